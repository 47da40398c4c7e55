/*
 * Runs a nine-step health self-check questionnaire inside a rounded bottom sheet and sends the
 * answers to the server. setUpQuestions fills healthReportQuestion. On each tap of the submit
 * button, the listener reads the chosen options from MultiAdapter for the step at currentIndex. It
 * stores them in the matching field of SelfCheckerViewModel and advances the index, sometimes
 * skipping a follow-up step. setupQuestionOptions loads each step into the same adapter, and once
 * the index passes the last step it calls updateEmployeeHealth. That method builds a JSON body
 * from the stored answers and reports the outcome through the activity-scoped HomeViewModel.
 * Selection state lives on the Options objects themselves, so it survives rebinding.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.databinding.BottomSheetSelfCheckerBinding
import com.lanbetix.nearbypoc.restapi.ApiCallback
import com.lanbetix.nearbypoc.restapi.ApiService
import com.lanbetix.nearbypoc.restapi.RestClient
import com.lanbetix.nearbypoc.BeaconApp
import com.lanbetix.nearbypoc.ui.home.HomeViewModel
import com.lanbetix.nearbypoc.ui.models.Options
import com.lanbetix.nearbypoc.utills.GridItemDecorator
import com.lanbetix.nearbypoc.utills.RoundedBottomSheetDialogFragment
import com.lanbetix.nearbypoc.utills.SingleLiveEvent

/**
 * Must be created through newInstance, because onCreateView reads its arguments with a non-null
 * assertion and cannot build the view without them.
 */
class SelfCheckerBottomSheet : RoundedBottomSheetDialogFragment() {

    lateinit var binding: BottomSheetSelfCheckerBinding
    lateinit var dashBoardViewModel: HomeViewModel
    lateinit var viewmodel: SelfCheckerViewModel
    /**
     * The position of each entry is the step number that currentIndex and the submit branches rely
     * on, so reordering entries would pair answers with the wrong viewmodel fields.
     */
    var healthReportQuestion: ArrayList<HealthReport> = ArrayList()

    var cough = "Cough"
    var fever = "Fever"
    var breathingDifficulty = "Difficulty Breathing"
    var noneOfTheAbove = "None of the above"
    /**
     * The step being shown, from 0 to 8; a value of 9 or more means every step is done and any
     * call to setupQuestionOptions tries to send the report. It jumps by two when a follow-up step
     * is skipped.
     */
    var currentIndex = 0
    /**
     * Created once in onCreateView and reused for every step; the submit listener returns early
     * while it is null, and setupQuestionOptions asserts it is set.
     */
    var adapter: MultiAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the rounded shape of the sheet show instead of a
        // rectangular dialog background.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding =
            DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_self_checker, container, false)

        // Taken from the activity scope, so the progress, modal and status updates posted by the
        // report request reach the hosting screen; without an activity an exception is thrown and
        // no view is built.
        activity?.run {
            dashBoardViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        val args = arguments
        // True when a report was already submitted, which makes the questionnaire start at the
        // second step instead of the first.
        val isSubmitted: Boolean = args!!.getBoolean(KEY_IS_SUBMITTED)

        // Constructed directly rather than through a ViewModelProvider, so its answers and isSent
        // flag belong to this fragment view and start empty each time onCreateView runs.
        viewmodel = SelfCheckerViewModel()

        // Two columns of option chips; the decorator gets the same span count of 2 so its spacing
        // matches the grid.
        binding.recyclerView.layoutManager = GridLayoutManager(activity as Context, 2)
        val margin: Int = resources.getDimensionPixelSize(R.dimen._10sdp)
        binding.recyclerView.addItemDecoration(GridItemDecorator(margin, 2))

        viewmodel.isSubmitted = isSubmitted
        setUpQuestions()

        // Skips the pre-existing conditions step, so firstOption stays empty and answer1 is sent
        // as an empty array.
        if (isSubmitted) {
            currentIndex += 1
        }
        // Step 0 options are passed only so the adapter exists; setupQuestionOptions right below
        // replaces them with the options and selection mode of currentIndex.
        adapter = MultiAdapter(healthReportQuestion.get(0).options!!, true)
        binding.recyclerView.adapter = adapter


        setupQuestionOptions(currentIndex)


        // Each tap validates only the current step; an empty selection shows a toast and leaves
        // currentIndex unchanged, otherwise the index advances by one, or by two where a follow-up
        // is skipped.
        binding.submitButton.setOnClickListener {


            if (adapter == null) {
                return@setOnClickListener
            }

            var isAnswered = true

            // Multi-answer steps (0, 3, 4, 8) append every selected title to a list. Single-answer
            // steps keep the title of the last selected option in display order, which is the only
            // one when the adapter allows a single choice.
            if (currentIndex == 0) {

                for (option: Options in adapter!!.getSelected()) {
                    viewmodel.firstOption.add(option.title!!)
                }
                if (viewmodel.firstOption.size == 0) {
                    Toast.makeText(context, "Please select an answer", Toast.LENGTH_SHORT).show()
                    isAnswered = false
                }
            } else if (currentIndex == 1) {

                for (option: Options in adapter!!.getSelected()) {
                    viewmodel.secondOption = option.title!!
                }
                if (viewmodel.secondOption.length == 0) {
                    Toast.makeText(context, "Please select an answer", Toast.LENGTH_SHORT).show()
                    isAnswered = false
                } else {
                    // Skip the follow-up question when it does not apply
                    if (viewmodel.secondOption.contains(noneOfTheAbove)) {
                        currentIndex += 1
                    }

                    // Step 1 is a Yes/No question; a No in any letter case raises the index here
                    // and again below, so it goes from 1 to 3 and thirdOption is sent as an empty
                    // string.
                    if (viewmodel.secondOption.toLowerCase().equals("no")) {
                        currentIndex += 1
                    }
                }
            } else if (currentIndex == 2) {

                for (option: Options in adapter!!.getSelected()) {
                    viewmodel.thirdOption = option.title!!
                }
                if (viewmodel.thirdOption.length == 0) {
                    Toast.makeText(context, "Please select an answer", Toast.LENGTH_SHORT).show()
                    isAnswered = false
                }
            } else if (currentIndex == 3) {
                for (option: Options in adapter!!.getSelected()) {
                    viewmodel.fourthOption.add(option.title!!)
                }
                if (viewmodel.fourthOption.size == 0) {
                    Toast.makeText(context, "Please select an answer", Toast.LENGTH_SHORT).show()
                    isAnswered = false
                }
            } else if (currentIndex == 4) {
                for (option: Options in adapter!!.getSelected()) {
                    viewmodel.fifthOption.add(option.title!!)
                }
                if (viewmodel.fifthOption.size == 0) {
                    Toast.makeText(context, "Please select an answer", Toast.LENGTH_SHORT).show()
                    isAnswered = false
                }
            } else if (currentIndex == 5) {
                for (option: Options in adapter!!.getSelected()) {
                    viewmodel.sixthOption = option.title!!
                }
                if (viewmodel.sixthOption.length == 0) {
                    Toast.makeText(context, "Please select an answer", Toast.LENGTH_SHORT).show()
                    isAnswered = false
                }
            } else if (currentIndex == 6) {
                for (option: Options in adapter!!.getSelected()) {
                    viewmodel.seventhOption = option.title!!
                }
                if (viewmodel.seventhOption.length == 0) {
                    Toast.makeText(context, "Please select an answer", Toast.LENGTH_SHORT).show()
                    isAnswered = false
                } else if (viewmodel.seventhOption == "No") {
                    currentIndex += 1
                }
            } else if (currentIndex == 7) {
                for (option: Options in adapter!!.getSelected()) {
                    viewmodel.eighthOption = option.title!!
                }
                if (viewmodel.eighthOption.length == 0) {
                    Toast.makeText(context, "Please select an answer", Toast.LENGTH_SHORT).show()
                    isAnswered = false
                }
            } else if (currentIndex == 8) {
                // Last step; after it the index becomes 9 and setupQuestionOptions sends the
                // report instead of showing another question.
                for (option: Options in adapter!!.getSelected()) {
                    viewmodel.ninthOption.add(option.title!!)
                }
                if (viewmodel.ninthOption.size == 0) {
                    Toast.makeText(context, "Please select an answer", Toast.LENGTH_SHORT).show()
                    isAnswered = false
                }
            }

            // Once currentIndex is 9 or more, later taps match no branch, so isAnswered stays true
            // and each tap calls setupQuestionOptions again; the isSent flag in
            // updateEmployeeHealth blocks a second request unless the previous one failed.
            if (isAnswered) {
                currentIndex += 1
                setupQuestionOptions(currentIndex)
            }
        }

        return binding.root
    }

    /**
     * The range and last-step checks read currentIndex while the question data comes from index;
     * every caller passes currentIndex, so the two agree.
     */
    fun setupQuestionOptions(index: Int) {
        if (currentIndex < 9) {

            // On the last step the button shows the submit string and the disclaimer appears;
            // every earlier step hides the disclaimer.
            if (currentIndex == 8) {
                binding.submitButton.text = getString(R.string.submit)
                binding.disclimerTitle.visibility = View.VISIBLE
                binding.disclimerDescription.visibility = View.VISIBLE
            } else {
                binding.disclimerTitle.visibility = View.GONE
                binding.disclimerDescription.visibility = View.GONE
            }

            binding.questionTitle.text = healthReportQuestion[index].question
            // Hands the adapter the same Options objects held in healthReportQuestion, so their
            // isSelected flags carry the user's choices into getSelected.
            adapter!!.updateOptions(
                healthReportQuestion[index].options!!,
                healthReportQuestion[index].isMultSelect!!
            )
            // One-based step over the total, e.g. currentIndex 3 shows 4/9; skipped steps make it
            // jump, such as from 2/9 to 4/9.
            binding.currentCounter.text = "${this.currentIndex + 1}/${healthReportQuestion.size}"
        } else {
            // Reached for any index of 9 or more, on the first pass and on every later tap.
            viewmodel.updateEmployeeHealth()
        }
    }

    /**
     * Shows one step's options as chips. The mode comes from isMultSelect, and null behaves as
     * single choice because the click handler only tests for true.
     */
    inner class MultiAdapter(
        var items: ArrayList<Options>,
        var isMultSelect: Boolean?
    ) :
        RecyclerView.Adapter<MultiAdapterViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MultiAdapterViewHolder {
            return MultiAdapterViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.option_list_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }


        /**
         * A full refresh is used because both the list and the selection mode change between
         * steps.
         */
        fun updateOptions(items: ArrayList<Options>, isMultSelect: Boolean?) {
            this.items = items
            this.isMultSelect = isMultSelect
            notifyDataSetChanged()
        }

        /**
         * Background and text colour come from the option's own isSelected flag, so a recycled
         * holder always shows the model's state.
         */
        override fun onBindViewHolder(holder: MultiAdapterViewHolder, position: Int) {
            val option: Options = items[position]
            holder.optionText.text = option.title

            if (option.isSelected) {
                holder.parentView.background =
                    ContextCompat.getDrawable(context!!, R.drawable.chip_selected)
                holder.optionText.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            } else {
                holder.parentView.background =
                    ContextCompat.getDrawable(context!!, R.drawable.chip_un_selected)
                holder.optionText.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.chip_unselected_color
                    )
                )
            }

            holder.parentView.setOnClickListener {
                // Read before clearing, because the clear calls below may reset this same option;
                // toggling from the saved value makes a tap on a selected chip deselect it.
                // Example: with Diabetes and Heart disease selected, tapping None of the above
                // clears both and selects it; tapping Diabetes then clears None and selects
                // Diabetes.
                val wasSelected = option.isSelected
                // "No"/"None of the above" excludes every other answer
                if (isMultSelect == true) {
                    if (option.title.equals("No") || option.title.equals(
                            "None of the above",
                            true
                        )
                    ) {
                        clearAllOptionSelection()
                    } else {
                        clearNoneOptionSelection()
                    }
                } else {
                    clearAllOptionSelection()
                }
                option.isSelected = !wasSelected
                // Only the tapped row is redrawn here; rows changed by the clear calls were
                // already notified one by one.
                notifyItemChanged(position)
            }
        }

        /**
         * Returns the selected options in display order, or an empty list when nothing is chosen,
         * which the submit listener treats as unanswered.
         */
        fun getSelected(): ArrayList<Options> {
            val selectedItems: ArrayList<Options> = ArrayList()
            for (i in 0 until items.size) {
                if (items[i].isSelected) {
                    selectedItems.add(items[i])
                }
            }
            return selectedItems
        }

        /**
         * Notifies only the rows whose flag actually changed, so unaffected rows are not rebound.
         */
        fun clearAllOptionSelection() {
            for (i in 0 until items.size) {
                if (items[i].isSelected) {
                    items[i].isSelected = false
                    notifyItemChanged(i)
                }
            }
        }

        /**
         * Deselects only the exclusive answers, matching "No" exactly and "None of the above" in
         * any case, so picking a regular option drops them but keeps the other regular choices.
         */
        fun clearNoneOptionSelection() {
            for (i in 0 until items.size) {
                if (items[i].isSelected) {
                    if (items[i].title.equals("No") || items[i].title.equals(
                            "None of the above",
                            true
                        )
                    ) {
                        items[i].isSelected = false
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Expects option_list_item to hold a RelativeLayout with id parent_view and a text view with
     * id option_text; both lookups run once per holder.
     */
    class MultiAdapterViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        var parentView: RelativeLayout = view.findViewById(R.id.parent_view)
        var optionText: AppCompatTextView = view.findViewById(R.id.option_text)
    }

    /**
     * Appends to healthReportQuestion without clearing it, so it must run once per fragment
     * instance for the step numbers and the counter total of 9 to hold.
     */
    fun setUpQuestions() {
        val questionOne = ArrayList<Options>()
        questionOne.add(Options("Diabetes"))
        questionOne.add(Options("Heart disease"))
        questionOne.add(Options("Lung disease (asthma/COPD/etc)"))
        questionOne.add(Options("Blood pressure"))
        questionOne.add(Options("Any other chronic disease"))
        questionOne.add(Options("None of the above"))

        val questionTwo = ArrayList<Options>()
        questionTwo.add(Options("Yes"))
        questionTwo.add(Options("No"))

        val questionThree = ArrayList<Options>()
        questionThree.add(Options("Yes"))
        questionThree.add(Options("No"))

        val questionFour = ArrayList<Options>()
        questionFour.add(Options("Moderate to severe cough"))
        questionFour.add(Options("High Fever"))
        questionFour.add(Options("None of the above"))

        val questionFive = ArrayList<Options>()
        questionFive.add(Options("Difficulty in Breathing"))
        questionFive.add(Options("Diarrhea"))
        questionFive.add(Options("Loss of Taste"))
        questionFive.add(Options("Loss of Smell"))
        questionFive.add(Options("Fatigue"))
        questionFive.add(Options("Sore throat"))
        questionFive.add(Options("None of the above"))

        val questionSix = ArrayList<Options>()
        questionSix.add(Options("Public transport"))
        questionSix.add(Options("Company transport"))
        questionSix.add(Options("Self drive"))
        questionSix.add(Options("Dropped by a family member"))
        questionSix.add(Options("Dropped by Driver"))
        questionSix.add(Options("WFH"))
        questionSix.add(Options("Leave"))
        questionSix.add(Options("Week off/Holiday"))

        val questionSeven = ArrayList<Options>()
        questionSeven.add(Options("Yes"))
        questionSeven.add(Options("No"))

        val questionEight = ArrayList<Options>()
        questionEight.add(Options("Yes"))
        questionEight.add(Options("No"))

        val questionNine = ArrayList<Options>()
        questionNine.add(Options("Suffering from Moderate to severe cough or/and High Fever"))
        questionNine.add(Options("Experiencing any of the symptoms (Difficulty in Breathing, Diarrhea, Loss of Taste/Smell)"))
        questionNine.add(Options("Travel history in the last 14 days"))
        questionNine.add(Options("None of the above"))

        // The third argument turns on multi-select; steps 0, 2, 3, 4 and 8 use it, but the Yes/No
        // step 2 still ends with one choice because No clears all and Yes clears No.
        healthReportQuestion.add(
            HealthReport(
                "Do you have any of the below pre-existing conditions ? ",
                questionOne,
                true
            )
        )
        healthReportQuestion.add(
            HealthReport(
                " Do you have any (Inter/Intra-state/International) travel history in the last 14 days?",
                questionTwo,
                false
            )
        )
        healthReportQuestion.add(
            HealthReport(
                "Have you completed your OHC screening?",
                questionThree,
                true
            )
        )
        healthReportQuestion.add(
            HealthReport(
                "Do you have any of the below symptoms today?",
                questionFour,
                true
            )
        )
        healthReportQuestion.add(
            HealthReport(
                "Are you experiencing any of the below symptoms ?",
                questionFive,
                true
            )
        )
        healthReportQuestion.add(
            HealthReport(
                "How are you placed/mode of commute today?",
                questionSix,
                false
            )
        )
        healthReportQuestion.add(
            HealthReport(
                "Any resident from your building/house where you stay has been tested positive?",
                questionSeven,
                false
            )
        )
        healthReportQuestion.add(
            HealthReport(
                "Did you interact with him/her in the last 7 days?",
                questionEight,
                false
            )
        )
        healthReportQuestion.add(
            HealthReport(
                "Is any of the following true for your family member/Room-mate? ",
                questionNine,
                true
            )
        )
    }

    companion object {


        /**
         * Argument key shared by newInstance, which writes it, and onCreateView, which reads it.
         */
        val KEY_IS_SUBMITTED = "KEY_IS_SUBMITTED"

        /**
         * Stores whether a report was already submitted, which decides if the first step is shown.
         */
        fun newInstance(
            isAlreadySubmitted: Boolean
        ): SelfCheckerBottomSheet {
            val fragment = SelfCheckerBottomSheet()
            val args = Bundle()
            args.putBoolean(KEY_IS_SUBMITTED, isAlreadySubmitted)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Declared as an inner class so it can reach the fragment's dashBoardViewModel; the submit
     * listener fills the answer fields and updateEmployeeHealth reads them.
     */
    inner class SelfCheckerViewModel : ViewModel() {
        var isSubmitted = false
        val restClient = RestClient()
        /**
         * Kept between calls; each send sets the same keys again, and Gson's JsonObject replaces a
         * member with the same name, so a retry after an error overwrites the old answers instead
         * of adding to them.
         */
        val body = JsonObject()
        val firstOption = ArrayList<String>()
        var secondOption = ""
        var thirdOption = ""
        val fourthOption = ArrayList<String>()
        var fifthOption = ArrayList<String>()
        var sixthOption = ""
        var seventhOption = ""
        var eighthOption = ""
        var ninthOption = ArrayList<String>()

        val progress = SingleLiveEvent<Boolean>()
        /** True while a report is sent or after it was accepted; only an error allows sending again. */
        var isSent = false

        fun updateEmployeeHealth() {
            if (isSent) return
            isSent = true
            // Turned back to false in both callbacks below, so it never stays on once the request
            // ends.
            dashBoardViewModel.progressDialog!!.value = true

            // Multi-answer steps are sent as JSON arrays and single answers as strings; a skipped
            // step sends an empty array or an empty string, e.g. a No at step 1 gives answer3 "".
            val body1 = JsonArray()
            val body4 = JsonArray()
            val body5 = JsonArray()
            val body9 = JsonArray()

            for (item in firstOption) {
                body1.add(item)
            }

            for (item in fourthOption) {
                body4.add(item)
            }

            for (item in fifthOption) {
                body5.add(item)
            }
            for (item in ninthOption) {
                body9.add(item)
            }

            body.add("answer1", body1)
            body.addProperty("answer2", secondOption)
            body.addProperty("answer3", thirdOption)
            body.add("answer4", body4)
            body.add("answer5", body5)
            body.addProperty("answer6", sixthOption)
            body.addProperty("answer7", seventhOption)
            body.addProperty("answer8", eighthOption)
            body.add("answer9", body9)


            val service: ApiService = restClient.authClient
                .create(ApiService::class.java)

            // The result comes back through the two overrides below; isSent stays true after
            // success, so later taps do not send again.
            service.updateEmployHealth(body)
                .enqueue(object :
                    ApiCallback<JsonObject>() {
                    override fun onSuccessResponse(responseBody: JsonObject) {

                        dashBoardViewModel.progressDialog!!.value = false
                        dashBoardViewModel.isSelfCheckDone.set(true)
                        // Expects the response to wrap an integer status inside a success object;
                        // the progress and done flags are already updated before it is read.
                        val jsonObject = responseBody.getAsJsonObject("success")
                        val status = jsonObject.get("status").asInt

                        // Saved before branching, so a status outside 1 to 4 is still stored and
                        // isSelfCheckDone is still set, but no modal is requested.
                        BeaconApp.localStorageHandler!!.setHealthReportStatus(status)

                        // Each known status posts a modal name for the host and the same status as
                        // a string; postValue hands delivery to the main thread whichever thread
                        // runs this callback.
                        if (status == 3) {
                            dashBoardViewModel.showModals!!.postValue("ShowSuccessDialogueForHealthLow")
                            dashBoardViewModel.healthReportStatus.postValue("3")
                        } else if (status == 2) {
                            dashBoardViewModel.showModals!!.postValue("ShowSuccessDialogueForHealthMedium")
                            dashBoardViewModel.healthReportStatus.postValue("2")
                        } else if (status == 1) {
                            dashBoardViewModel.showModals!!.postValue("ShowSuccessDialogueForHealthHigh")
                            dashBoardViewModel.healthReportStatus.postValue("1")
                        } else if (status == 4) {
                            dashBoardViewModel.showModals!!.postValue("ShowSuccessDialogueForHealthCounselling")
                            dashBoardViewModel.healthReportStatus.postValue("4")
                        }
                    }

                    override fun onApiError(errorType: ApiCallback.ApiError, error: String?) {
                        // Clearing isSent lets the next submit tap, with currentIndex still at 9
                        // or more, send the stored answers again.
                        isSent = false
                        dashBoardViewModel.progressDialog!!.value = false
                        dashBoardViewModel.userMsg.postValue(error)
                    }
                })
        }
    }
}
