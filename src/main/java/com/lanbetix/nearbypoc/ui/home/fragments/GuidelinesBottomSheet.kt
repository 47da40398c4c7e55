package com.lanbetix.nearbypoc.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.databinding.GuidelineBottomsheetBinding
import com.lanbetix.nearbypoc.databinding.RowStepItemBinding
import com.lanbetix.nearbypoc.utills.RoundedBottomSheetDialogFragment

class GuidelinesBottomSheet : RoundedBottomSheetDialogFragment() {

    lateinit var binding: GuidelineBottomsheetBinding

    /**
     * Kept in this sheet's arguments, so a sheet the system restores shows the same values and a
     * later newInstance call does not change them.
     */
    val stepItemList:List<String>? get() = arguments?.getStringArrayList("stepItemList")
    val safetyStatus:Int? get() = arguments?.getInt("safetyStatus")

    companion object{
        /**
         * status selects the theme: 0 is blue with the safe text, 1 is red with the positive
         * text, and 2 is yellow with the under-observation text. Any other value leaves the
         * layout's default background, text and row circles.
         */
        fun newInstance(status:Int,steps: List<String>):GuidelinesBottomSheet{
            return GuidelinesBottomSheet().apply {
                arguments = Bundle().apply {
                    putStringArrayList("stepItemList", ArrayList(steps))
                    putInt("safetyStatus", status)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.guideline_bottomsheet, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list comes from the arguments, so the sheet must be made with newInstance. If
        // stepItemList is null, getItemCount throws.
        val adapter = Adapter(stepItemList)
//Safet status
        when(safetyStatus){
            0->{
                binding.rootLayout.setBackgroundResource(R.drawable.top_rounded_corner_blue_layout)
                binding.tvDescription.setText("A few steps you can take if you are safe")
            }
            1->{
                binding.rootLayout.setBackgroundResource(R.drawable.top_rounded_corner_red_layout)
                binding.tvDescription.setText("A few steps you can take if you are flagged positive")
            }
            2->{
                binding.rootLayout.setBackgroundResource(R.drawable.top_rounded_corner_yellow_layout)
                binding.tvDescription.setText("A few steps you can take if you are flagged under observation")
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }



    inner class Adapter(private val items:List<String>?): RecyclerView.Adapter<Adapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = RowStepItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount() = items!!.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items!![position])
        }

        inner class ViewHolder(val binding: RowStepItemBinding) :RecyclerView.ViewHolder(binding.root) {
            fun bind(item:String){
                binding.tvText.text=item

                // The circle colour follows the same safetyStatus as the sheet background, so rows
                // match the sheet's colour.
                when(safetyStatus){
                    0-> binding.viewCircle.setBackgroundResource(R.drawable.blue_circle)

                    1-> binding.viewCircle.setBackgroundResource(R.drawable.red_circle)

                    2->  binding.viewCircle.setBackgroundResource(R.drawable.yellow_circle)

                }

            }
        }

    }



}
