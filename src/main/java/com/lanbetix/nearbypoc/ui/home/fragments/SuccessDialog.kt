/*
 * Shows the dialog_success layout as a dialog fragment whose OK button dismisses it; it takes no
 * arguments and keeps no state.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.lanbetix.nearbypoc.R

/**
 * Tells the user the admin has been alerted; OK closes it.
 */
class SuccessDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the dialog
        // itself.
        val view = inflater.inflate(R.layout.dialog_success, container, false)
        view.findViewById<Button>(R.id.btn_ok).setOnClickListener { dismiss() }
        return view
    }
}
