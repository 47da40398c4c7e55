/*
 * Offers a choice of snooze lengths in a bottom sheet. Each option passes its Constants duration
 * to BeaconApp.putSnoozeOn and then dismisses the sheet, while cancel only dismisses it. The sheet
 * takes no arguments: binding is assigned in onCreateView and the listeners are attached in
 * onViewCreated.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.lanbetix.nearbypoc.BeaconApp
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.databinding.SnoozeBottomsheetBinding
import com.lanbetix.nearbypoc.utills.Constants
import com.lanbetix.nearbypoc.utills.RoundedBottomSheetDialogFragment

class SnoozeBottomSheet : RoundedBottomSheetDialogFragment() {
    lateinit var binding: SnoozeBottomsheetBinding

    companion object {
        fun newInstance(): SnoozeBottomSheet {
            return SnoozeBottomSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.snooze_bottomsheet,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners are attached here, not in onCreateView, once the binding and its views
        // exist.
        binding.apply {
            tvRemindOneMin.setOnClickListener {
                // The duration is stored through BeaconApp before dismiss, so the choice is kept
                // after the sheet closes.
                BeaconApp.putSnoozeOn(Constants.ONE_MINUTES_IN_MILLIS)
                dismiss()
            }
            tvRemindFiveMin.setOnClickListener {
                BeaconApp.putSnoozeOn(Constants.FIVE_MINUTES_IN_MILLIS)
                dismiss()
            }
            tvRemindTenMin.setOnClickListener {
                BeaconApp.putSnoozeOn(Constants.TEN_MINUTES_IN_MILLIS)
                dismiss()
            }
            tvRemindFifteenMin.setOnClickListener {
                BeaconApp.putSnoozeOn(Constants.FIFTEEN_MINUTES_IN_MILLIS)
                dismiss()
            }
            tvRemindThirtyMin.setOnClickListener {
                BeaconApp.putSnoozeOn(Constants.THIRTY_MINUTES_IN_MILLIS)
                dismiss()
            }
            // Closes without calling putSnoozeOn, so the snooze state is left as it was.
            tvCancel.setOnClickListener { dismiss() }
        }
    }
}
