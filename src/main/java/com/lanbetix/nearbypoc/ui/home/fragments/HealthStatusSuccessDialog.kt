/*
 * Dialog showing a risk title, advice text and title color chosen from a level string given at
 * creation. newInstance stores the level in the fragment arguments. onCreateView reads it back,
 * picks one of four texts and wires the OK button to dismiss.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.lanbetix.nearbypoc.R

/**
 * Shows the result of the health self-check: level "1" at risk, "2" medium, "3" no risk,
 * "4" counselling (the status codes of SelfCheckerBottomSheet).
 */
class HealthStatusSuccessDialog : DialogFragment() {

    companion object {
        private const val KEY_LEVEL = "KEY_LEVEL"

        /**
         * Keeping the level in arguments lets it survive recreation; the return type is nullable,
         * but a dialog is always returned.
         */
        fun newInstance(level: String): HealthStatusSuccessDialog? {
            val fragment = HealthStatusSuccessDialog()
            fragment.arguments = Bundle().apply { putString(KEY_LEVEL, level) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_health_status, container, false)
        // Level "3", any unknown value and a missing level all take the else branch and show No
        // Risk in green; requireArguments throws if the dialog was made without arguments.
        val (title, advice, color) = when (requireArguments().getString(KEY_LEVEL)) {
            "1" -> Triple("At Risk", "Please do not come to the office. Consult a doctor and contact your Manager/HRBP or Site Admin for the next steps.", R.color.red)
            "2" -> Triple("Medium Risk", "Please work from home if you can, watch your symptoms and consult the OHC before coming to the office.", R.color.medium_risk_color)
            "4" -> Triple("Counselling", "Please get in touch with the OHC counsellor for guidance before coming to the office.", R.color.blue)
            else -> Triple("No Risk", "You are good to go. Keep following the safety guidelines and social distancing.", R.color.green)
        }
        val titleView = view.findViewById<TextView>(R.id.tv_title)
        titleView.text = title
        // The color is a resource id, so it is resolved to a color value against the current
        // context first.
        titleView.setTextColor(ContextCompat.getColor(requireContext(), color))
        view.findViewById<TextView>(R.id.tv_message).text = advice
        view.findViewById<Button>(R.id.btn_ok).setOnClickListener { dismiss() }
        return view
    }
}
