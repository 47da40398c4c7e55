package com.lanbetix.nearbypoc.ui.home.fragments

import android.view.View
import com.lanbetix.nearbypoc.storage.repository.DeviceRecordRepository

/**
 * Asks the server who owns the devices recorded today; the answer arrives in userLists.
 */
class DrlClickListener(private val fragment: DashboardFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val deviceIds = DeviceRecordRepository.getTodaysDeviceIds(fragment.requireContext())
        fragment.dashboardViewModel.getTodaysContactedUsers(deviceIds)
    }
}
