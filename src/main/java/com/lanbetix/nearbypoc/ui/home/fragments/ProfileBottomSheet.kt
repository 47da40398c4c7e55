/*
 * Shows one UserInfo profile in a bottom sheet. newInstance stores the profile as a serializable
 * argument, and onCreateView inflates the data-bound layout and hands the profile to it.
 * onViewCreated then changes the photo and fills the ID, residence and work-location text, so
 * binding must already be assigned before it or setDisplayData run.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.data.models.UserInfo
import com.lanbetix.nearbypoc.databinding.ProfileBottomsheetBinding

/**
 * Shows the profile given to newInstance, which keeps it in this sheet's arguments.
 */
class ProfileBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView; reading it before that throws, because it is lateinit.
     */
    lateinit var binding: ProfileBottomsheetBinding

    /**
     * Read from the arguments, so a sheet the system restores shows the same profile and another
     * sheet's newInstance does not change it.
     */
    val userInfo: UserInfo? get() = arguments?.getSerializable("userInfo") as UserInfo?

    companion object {
        fun newInstance(mUserInfo: UserInfo?): ProfileBottomSheet {
            return ProfileBottomSheet().apply {
                arguments = Bundle().apply { putSerializable("userInfo", mUserInfo) }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the custom theme is set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.profile_bottomsheet,
            container, false
        )

        // The layout's own expressions receive the profile here, and it can be null if newInstance
        // was given null.
        binding.userInfoObj = userInfo

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gender is matched ignoring case; any other value, or none, keeps the layout's default
        // photo.
        if (userInfo!!.gender.equals("female", true)) {
            binding.ivProfilePhoto.setImageResource(R.drawable.ic_profile_female)
        }
        // Runs after the gender check, once binding is inflated, so the text views exist.
        setDisplayData()
    }


    fun setDisplayData() {
        // An exception anywhere in this block is caught and dropped, so views already set keep
        // their new text and the rest keep their layout defaults.
        try {
            // A contractor ID, when present, is shown in place of the employee ID.
            if (userInfo!!.contractorId != null) {
                binding.tvEmployeeId.setText(userInfo!!.contractorId)
            } else {
                binding.tvEmployeeId.setText(userInfo!!.employeeId)
            }

            // Empty or null parts are skipped, so address "A", city "B" and state "C" give " A, B,
            // C", while only city "B" gives "B, ".
            var resAddress = ""
            val resObject = userInfo!!.residence
            if (resObject.address != null && resObject.address!!.isNotEmpty()) resAddress =
                " " + resObject.address + ", "
            if (resObject.city != null && resObject.city!!.isNotEmpty()) resAddress =
                resAddress + resObject.city + ", "
            if (resObject.state != null && resObject.state!!.isNotEmpty()) resAddress =
                resAddress + resObject.state
            binding.tvAddress.setText(resAddress)
        } catch (e: Exception) {

        }
        // A separate try, so a failure while building the residence text does not stop the work
        // location being shown; unit "U", location "L" and zone "Z" give "U, L, Z ".
        try {
            var address = ""
            if (userInfo!!.unit != null && userInfo!!.unit!!.isNotEmpty())
                address = address + userInfo!!.unit + ", "
            if (userInfo!!.location != null && userInfo!!.location!!.isNotEmpty())
                address = address + userInfo!!.location
            if (userInfo!!.zone != null && userInfo!!.zone!!.isNotEmpty())
                address = address + ", " + userInfo!!.zone + " "
            binding.tvLocation.setText(address)
        } catch (e: Exception) {
        }
    }
}
