package com.lanbetix.nearbypoc.utills

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanbetix.nearbypoc.R

/** Bottom sheet with rounded top corners (CustomBottomSheetDialogTheme). */
open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme
}
