/*
 * Bottom sheet that builds one checkbox per entry of a fixed symptom list, gathers the ticked ones
 * and posts them, with the alert target and the name, to the alertAdmin endpoint. newInstance
 * stores the target and the name as arguments, and onCreateView reads them back with non-null
 * assertions, so the sheet has to be created through newInstance. The activity-scoped
 * HomeViewModel is shared with the host screen. Its progressDialog flag is raised before the
 * request and lowered on either outcome, success posts "ShowSuccessDialogue" to showModals, and
 * errors go to userMsg.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.databinding.BottomSheetSelectSymptomsBinding
import com.lanbetix.nearbypoc.restapi.ApiCallback
import com.lanbetix.nearbypoc.restapi.ApiService
import com.lanbetix.nearbypoc.restapi.RestClient
import com.lanbetix.nearbypoc.ui.home.HomeViewModel
import com.lanbetix.nearbypoc.utills.RoundedBottomSheetDialogFragment

/**
 * Lets the user pick symptoms and alerts the admin ("MySelf" or "Colleague") with them.
 */
class SymptomsBottomSheet : RoundedBottomSheetDialogFragment() {

    lateinit var binding: BottomSheetSelectSymptomsBinding
    lateinit var dashBoardViewModel: HomeViewModel

    companion object {
        private const val KEY_ALERT_FOR = "KEY_ALERT_FOR"
        private const val KEY_NAME = "KEY_NAME"
        /**
         * List order is both the on-screen order of the checkboxes and the order in which picked
         * symptoms are sent, since they are read back through the checkboxes.
         */
        private val symptoms = listOf(
            "Fever", "Cough", "Difficulty in Breathing", "Sore throat",
            "Loss of Taste", "Loss of Smell", "Fatigue", "Diarrhea"
        )

        /**
         * Only the exact string "MySelf" switches the title to the first-person question; any
         * other value, including the default "Colleague", gets the colleague title but is still
         * sent unchanged as alertFor.
         */
        fun newInstance(alertFor: String = "Colleague", name: String): SymptomsBottomSheet {
            val fragment = SymptomsBottomSheet()
            fragment.arguments = Bundle().apply {
                putString(KEY_ALERT_FOR, alertFor)
                putString(KEY_NAME, name)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_select_symptoms, container, false)
        // The ViewModel is scoped to the activity, so this sheet and the host screen share one
        // instance; outside an activity this throws instead of returning a view.
        dashBoardViewModel = activity?.let { ViewModelProviders.of(it).get(HomeViewModel::class.java) }
            ?: throw Exception("Invalid Activity")
        val alertFor = requireArguments().getString(KEY_ALERT_FOR)!!
        val name = requireArguments().getString(KEY_NAME)!!

        binding.tvTitle.text =
            if (alertFor == "MySelf") "Which symptoms do you have?" else "Which symptoms does your colleague have?"
        binding.tvName.text = name
        // Each checkbox is added to symptomsContainer as it is created and also kept in this list,
        // which the send handler later filters, so the two stay in step.
        val checkBoxes = symptoms.map { symptom ->
            CheckBox(context).also {
                it.text = symptom
                binding.symptomsContainer.addView(it)
            }
        }
        binding.btnSend.setOnClickListener {
            // Collects labels in list order, not in tick order: ticking "Cough" and then "Fever"
            // gives ["Fever", "Cough"].
            val picked = checkBoxes.filter { it.isChecked }.map { it.text.toString() }
            // With nothing ticked only a toast appears; no request is made and the sheet stays
            // open.
            if (picked.isEmpty()) {
                Toast.makeText(context, "Please select at least one symptom", Toast.LENGTH_SHORT).show()
            } else {
                sendAlert(alertFor, name, picked)
            }
        }
        return binding.root
    }

    private fun sendAlert(alertFor: String, name: String, picked: List<String>) {
        // For example, alertFor "MySelf", name "A" and one pick "Fever" give
        // {"alertFor":"MySelf","name":"A","symptoms":["Fever"]}.
        val body = JsonObject()
        body.addProperty("alertFor", alertFor)
        body.addProperty("name", name)
        val symptomArray = JsonArray()
        picked.forEach { symptomArray.add(it) }
        body.add("symptoms", symptomArray)

        // setValue must run on the main thread, which holds here because this runs from the
        // button's click listener.
        dashBoardViewModel.progressDialog!!.value = true
        RestClient().getAuthClient().create(ApiService::class.java).alertAdmin(body)
            .enqueue(object : ApiCallback<JsonObject>() {
                override fun onSuccessResponse(responseBody: JsonObject) {
                    // The spinner flag is cleared before the sheet closes, so it is not left
                    // raised once the sheet is gone.
                    dashBoardViewModel.progressDialog!!.value = false
                    // The colleague sheet is not held by DashboardFragment, so it closes itself.
                    if (isAdded) dismissAllowingStateLoss()
                    // postValue, not setValue, so the success signal is delivered on the main
                    // thread whichever thread the callback runs on.
                    dashBoardViewModel.showModals!!.postValue("ShowSuccessDialogue")
                }

                override fun onApiError(errorType: ApiError, error: String?) {
                    // Both outcomes clear the progress flag; the error text is posted as it is,
                    // and it may be null.
                    dashBoardViewModel.progressDialog!!.value = false
                    dashBoardViewModel.userMsg.postValue(error)
                }
            })
    }
}
