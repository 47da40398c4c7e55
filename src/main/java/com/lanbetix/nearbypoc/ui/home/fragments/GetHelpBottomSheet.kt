/*
 * Shows a rounded bottom sheet with help contacts. onCreateView inflates the data-binding layout
 * and gets the activity's HomeViewModel. It also turns text in the three mobile views into
 * tappable links. Once the view exists, a click on the email title opens a web page. binding is
 * lateinit and set only in onCreateView, so setEmailHyperlink must run after it.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.databinding.BottomSheetGetHelpBinding
import com.lanbetix.nearbypoc.ui.home.HomeViewModel
import com.lanbetix.nearbypoc.utills.RoundedBottomSheetDialogFragment

class GetHelpBottomSheet : RoundedBottomSheetDialogFragment() {

    lateinit var binding:BottomSheetGetHelpBinding
    lateinit var dashBoardViewModel: HomeViewModel
    companion object{
        fun newInstance():GetHelpBottomSheet{

            return GetHelpBottomSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_get_help, container, false)
        // Scoping to the activity gives this sheet the same HomeViewModel instance as its host.
        // With no attached activity, creation throws.
        dashBoardViewModel= activity?.let { ViewModelProviders.of(it).get(HomeViewModel::class.java) } ?:throw Exception("Invalid Activity")
        // Linkify.ALL makes every kind of link that Linkify detects in the text clickable.
        Linkify.addLinks(binding.mobileIndia, Linkify.ALL)
        Linkify.addLinks(binding.mobileOversease, Linkify.ALL)
        Linkify.addLinks(binding.mobileOthers, Linkify.ALL)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      setEmailHyperlink()
    }

    fun setEmailHyperlink(){
       binding.tvEmailTitle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // startActivity throws ActivityNotFoundException if no installed app handles
                // ACTION_VIEW for this URI.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://helpdesk.example"))
                startActivity(intent)
            }
        })
    }


}
