/*
 * Bottom sheet with two choices; each posts a fixed string to the activity-scoped HomeViewModel's
 * showModals LiveData instead of acting itself.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.databinding.BottomSheetAlertAdminBinding
import com.lanbetix.nearbypoc.ui.home.HomeViewModel
import com.lanbetix.nearbypoc.utills.RoundedBottomSheetDialogFragment

/**
 * Asks whether the admin alert is for the user or a colleague; DashboardFragment opens the
 * symptoms sheet on the posted choice.
 */
class AlertAdminBottomSheet : RoundedBottomSheetDialogFragment() {

    lateinit var binding: BottomSheetAlertAdminBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_alert_admin, container, false)
        // Scoping the ViewModel to the activity lets other fragments of that activity observe the
        // posted value; a sheet with no activity throws here.
        val dashBoardViewModel = activity?.let { ViewModelProviders.of(it).get(HomeViewModel::class.java) }
            ?: throw Exception("Invalid Activity")
        binding.forMyself.setOnClickListener {
            // postValue delivers on the main thread, observers receive these exact strings, and a
            // null showModals throws.
            dashBoardViewModel.showModals!!.postValue("hideAlertAdminMySelf")
        }
        binding.forColleague.setOnClickListener {
            dashBoardViewModel.showModals!!.postValue("hideAlertAdminCollege")
        }
        return binding.root
    }
}
