/*
 * Drives the home dashboard: it inflates a data-bound layout, shares an activity-scoped
 * HomeViewModel, wires click listeners that open bottom sheets and dialogs, and redraws views as
 * the view model's LiveData changes. Commands travel as strings through showModals, so one click
 * handler can post a value and the showModals observer below reacts to it, dismissing a tracked
 * sheet and opening a dialog. Nudges are filtered to those whose daily time window holds now, and
 * each call to checkNextIndexTimeAndUpdate shows the next one. Device counts refresh in onResume,
 * on the NEW_DEVICE_ACTION broadcast and on BLE device changes, and the receiver is registered in
 * onResume and unregistered in onPause.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.lanbetix.nearbypoc.BeaconApp
import com.lanbetix.nearbypoc.BuildConfig
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.data.models.MediaToDisplay
import com.lanbetix.nearbypoc.data.models.Nudge
import com.lanbetix.nearbypoc.databinding.FragmentDashboardBinding
import com.lanbetix.nearbypoc.storage.repository.DeviceRecordRepository
import com.lanbetix.nearbypoc.ui.faq.FaqActivity
import com.lanbetix.nearbypoc.ui.home.HomeViewModel
import com.lanbetix.nearbypoc.utills.Constants
import com.lanbetix.nearbypoc.utills.DownloadController
import com.lanbetix.nearbypoc.utills.Logger

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DashboardFragment : Fragment() {

    /**
     * Index into filteredNudgeList of the nudge checkNextIndexTimeAndUpdate shows next; it runs
     * from 0 up to the list size, then wraps back to 0.
     */
    var currentNudgeIndex: Int = 0

    /**
     * The open sheets are kept here so the showModals observer can dismiss them and null them out
     * once a later step succeeds.
     */
    var symptomsBottomSheet: SymptomsBottomSheet? = null
    var selfCheckerBottomSheet: SelfCheckerBottomSheet? = null
    var alertAdminBottomSheet: AlertAdminBottomSheet? = null
    private val slidesCount = 4
    var safetyStatus = 0//0=safe;1=positive;2=observation
    var currentPosition = 0
    /**
     * Assigned in onViewCreated before initView runs, and read by every listener and observer;
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dashboardViewModel: HomeViewModel
    /**
     * Copied from the view model when forceUpdate fires, and read later by the update dialog's OK
     * button.
     */
    var apkDownloadUrl: String? = null
    lateinit var downloadController: DownloadController
    lateinit var binding: FragmentDashboardBinding
    /**
     * Read by updateIndicators and MyPagerAdapter, so it must be assigned before either one uses
     * it.
     */
    lateinit var mediaList: ArrayList<MediaToDisplay>
    /**
     * Only onPause reads mainHandler and runnable, and it removes the pending callbacks only when
     * both are set.
     */
    var mainHandler: Handler? = null
    /**
     * Holds only the nudges whose time window was valid when getListForCurrentTime last filtered
     * them.
     */
    lateinit var filteredNudgeList: List<Nudge>
    /**
     * Recounts devices whenever a NEW_DEVICE_ACTION broadcast arrives while the fragment is
     * resumed, which is the span between registerReceiver in onResume and unregisterReceiver in
     * onPause.
     */
    private val deviceUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
            // Kotlin's nullable String equals is used here, so an intent with a null action
            // compares false and nothing happens.
            if (intent.action.equals(Constants.NEW_DEVICE_ACTION)) {
                initCountView()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Attached with attachToRoot false, because the fragment system adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)
        // A lifecycle owner must be set, or LiveData expressions in the layout would not refresh
        // the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so this fragment shares one HomeViewModel instance with the
        // activity and its other fragments; with no activity it throws instead.
        val viewModel = activity?.let {
            ViewModelProviders.of(it).get(HomeViewModel::class.java)
        }
        viewModel?.let {
            dashboardViewModel = viewModel
            binding.dashboardViewModel = dashboardViewModel
            // initView runs only after dashboardViewModel and the binding variable are set, since
            // its listeners and observers read both.
            initView()
        } ?: throw Exception("Invalid Activity")
    }

    //init view elements and set click listeners
    private fun initView() {
        // Html.fromHtml shows the build version name in bold after the label.
        binding.tvVersionNumber.text = Html.fromHtml("Version: <b>${BuildConfig.VERSION_NAME}</b>")
        //alert Admin click listener
        binding.alertAdminLayout.setOnClickListener {
             //Show  alert admin for myself or college
            if (!TextUtils.isEmpty(dashboardViewModel.myName?.value)) {
                // TextUtils.isEmpty treats null as empty, so the check above makes these !! safe
                // to evaluate.
                symptomsBottomSheet = SymptomsBottomSheet.newInstance(name = dashboardViewModel.myName!!.value!!)
                symptomsBottomSheet?.show(childFragmentManager, "")
            } else {
                Toast.makeText(activity, "Your name is empty, please refresh", Toast.LENGTH_SHORT).show()
            }
        }

        //btnStatus click listener
        binding.btnStatus.setOnClickListener {
            // status 0 = safe, 1= positive,2= observation
            when (safetyStatus) {
                // The value comes from the isSafe observer. 0, 1 and 2 each open
                // GuidelinesBottomSheet with their own advice list, and any other value opens
                // nothing.
                0 -> {
                    //well practice screen
                    GuidelinesBottomSheet.newInstance(
                        safetyStatus, listOf(
                            "Follow safety and health guidelines",
                            "Keep practicing social distancing",
                            "Improve your immunity with healthy food and physical routine"
                        )
                    ).show(childFragmentManager, "")
                }
                1 -> {
                    //Positive BottomSheet Content and Values
                    GuidelinesBottomSheet.newInstance(
                        safetyStatus, listOf(
                            "Follow the government regulations",
                            "Consult a doctor",
                            "Isolate yourself and do not get in contact with family members",
                            "Contact your Manager/HRBP or Site Admin for more details and instructions on next steps"
                        )
                    ).show(childFragmentManager, "")
                }
                2 -> {
                    //Obervation BottomSheet Content and Values
                    GuidelinesBottomSheet.newInstance(
                        safetyStatus, listOf(
                            "Self quarantine yourself at home",
                            "Do not come to office and work from home",
                            "Take necessary precautions as per government guideline",
                            "Contact your Manager/HRBP or Site Admin for more details and instructions on next steps"
                        )
                    ).show(childFragmentManager, "")
                }
            }
        }

        //generate QRCode
        binding.generateQrCode.setOnClickListener {
            // All four values must be non-null and non-blank for the QR sheet to open;
            // TextUtils.isEmpty also guards each !! below.
            if (!TextUtils.isEmpty(dashboardViewModel.myName?.value)
                && !TextUtils.isEmpty(dashboardViewModel.employId)
                && !TextUtils.isEmpty(dashboardViewModel.location)
                && !TextUtils.isEmpty(dashboardViewModel.mobileNumber)) {
                // The name, employee id, location and mobile number are passed to the sheet in
                // that order.
                QRCodeBottomSheet.newInstance(
                    dashboardViewModel.myName!!.value!!
                    , dashboardViewModel.employId!!,
                    dashboardViewModel.location!!,
                    dashboardViewModel.mobileNumber!!
                ).show(childFragmentManager, "")
            } else {
                Toast.makeText(activity, "Some of the values are empty, please refresh", Toast.LENGTH_SHORT).show()
            }
        }

        //self checker click listener
        binding.selectSymptomsLayout.setOnClickListener {
            //check if health status is checked
            if (dashboardViewModel.isSelfCheckDone.get()!!) {
                //update UI and show status and message
                when (BeaconApp.localStorageHandler!!.healthReportStatus) {
                    // Each stored report code posts a command to showModals, and the observer
                    // below turns it into HealthStatusSuccessDialog with the same code: 3→"3",
                    // 2→"2", 1→"1", 4→"4". Any other code does nothing.
                    3 -> {
                        //OK- Normal case
                        dashboardViewModel.showModals!!.postValue("ShowSuccessDialogueForHealthLow")
                    }
                    2 -> {
                        //Health Check - medium
                        dashboardViewModel.showModals!!.postValue("ShowSuccessDialogueForHealthMedium")
                    }
                    1 -> {
                        //At Risk
                        dashboardViewModel.showModals!!.postValue("ShowSuccessDialogueForHealthHigh")
                    }
                    4 -> {
                        //Counselling
                        dashboardViewModel.showModals!!.postValue("ShowSuccessDialogueForHealthCounselling")
                    }
                }

            } else {
                //open bottom sheet to confirm health status
                selfCheckerBottomSheet = SelfCheckerBottomSheet.newInstance(dashboardViewModel.hasExistingDiseases.get()!!)
                // The sheet is stored so that a later ShowSuccessDialogueFor… command can dismiss
                // it.
                selfCheckerBottomSheet?.show(childFragmentManager, "")
            }
        }

        //check the gender
        dashboardViewModel.gender.observe(viewLifecycleOwner, Observer {
            // The match ignores case and only ever swaps in the female icon; other values keep
            // whatever image is already shown.
            if (it.equals("female", true)) {
                requireView().findViewById<AppCompatImageView>(R.id.iv_profile_photo)
                    .setImageResource(R.drawable.ic_profile_female)
            }
        })

        // userInfo is passed as it is when tapped, so it may still be null if the data has not
        // loaded.
        requireView().findViewById<AppCompatImageView>(R.id.iv_profile_photo).setOnClickListener {
            ProfileBottomSheet.newInstance(dashboardViewModel.userInfo)
                .show(childFragmentManager, "")
        }


        // Status strings are matched without regard to case. Any value other than Safe,
        // Observation or Positive leaves the status views and safetyStatus unchanged, and only the
        // greeting is rewritten.
        dashboardViewModel.isSafe.observe(viewLifecycleOwner, Observer {
            binding.tvUserName.text = " Hi ${dashboardViewModel.userInfo?.name},"

            if (it.equals("Safe", true)) {
                //Safe
                binding.tvUserStatusText.text = getString(R.string.you_are_safe)
                binding.statusLayout.setBackgroundDrawable(
                    activity!!.resources.getDrawable(R.drawable.layer_safe))
                binding.tvAdvisoryText.visibility = View.VISIBLE
                binding.clBestPracticesIcons.visibility = View.VISIBLE
                binding.ivSafeBadge.visibility = View.VISIBLE
                // This value sets which guidelines list btnStatus opens: 0 safe, 2 observation, 1
                // positive.
                safetyStatus = 0
            } else if (it.equals("Observation", true)) {
                //Under observation
                binding.tvUserStatusText.text = getString(R.string.you_are_under_observation)
                binding.statusLayout.setBackgroundDrawable(
                    activity!!.resources.getDrawable(R.drawable.layer_observation))
                binding.btnStatus.setTextColor(activity!!.resources.getColor(R.color.sienna_yellow))
                binding.btnStatus.visibility = View.VISIBLE
                safetyStatus = 2

            } else if (it.equals("Positive", true)) {
                //Positive
                binding.tvUserStatusText.text = getString(R.string.you_are_flagged)
                binding.statusLayout.setBackgroundDrawable(
                    activity!!.resources.getDrawable(R.drawable.layer_positive))
                binding.btnStatus.setTextColor(activity!!.resources.getColor(R.color.flamingo_red))
                binding.btnStatus.visibility = View.VISIBLE
                safetyStatus = 1
            }
        })

        // A named observer class is used here, and it gets this fragment as its argument.
        dashboardViewModel.mediaListData.observe(viewLifecycleOwner, MediaListObserver(this))

        //force Update for app
        dashboardViewModel.forceUpdate.observe(viewLifecycleOwner, Observer {
            // Any non-empty value means an update is required, so the dialog opens with mustUpdate
            // set to true.
            if (!TextUtils.isEmpty(it)) {
                apkDownloadUrl = dashboardViewModel.apkUrl
                showUpdateDialog(true)
            }
        })

        //observer for trigger of dialog
        dashboardViewModel.showModals!!.observe(viewLifecycleOwner, Observer {
            // showModals works as a command channel. Each string picks one action, and strings
            // that no branch matches are ignored.
            it?.let {
                when (it) {
                    "ShowSuccessDialogue" -> {
                        // The stored symptoms sheet is dismissed and cleared before the success
                        // dialog opens, so the dialog does not stack on top of it.
                        symptomsBottomSheet?.let {
                            it.dismiss()
                            symptomsBottomSheet = null
                        }
                        val dialog = SuccessDialog()
                        dialog.show(childFragmentManager, "")
                    }
                    "hideAlertAdminMySelf" -> {
                        //To open alert admin for last sign up for MySelf.

                        alertAdminBottomSheet?.let {
                            it.dismiss()
                            alertAdminBottomSheet = null
                        }
                        // The sheet opens with "MySelf" as the first argument and the user's name
                        // as the second.
                        symptomsBottomSheet = SymptomsBottomSheet.newInstance("MySelf", dashboardViewModel.myName!!.value!!)
                        symptomsBottomSheet?.show(childFragmentManager, "")
                    }
                    "hideAlertAdminCollege" -> {
                        //To open alert admin for last sign up for college.

                        alertAdminBottomSheet?.let {
                            it.dismiss()
                            alertAdminBottomSheet = null
                        }

                        // This sheet lives only in a local variable, so symptomsBottomSheet keeps
                        // whatever value it had before.
                        val sheet =
                            SymptomsBottomSheet.newInstance(name = dashboardViewModel.myName!!.value!!)
                        sheet.show(childFragmentManager, "")
                    }
                    "showHealthCheck" -> {
                        //showing the healthcheak bottomsheet
                        selfCheckerBottomSheet = SelfCheckerBottomSheet.newInstance(dashboardViewModel.hasExistingDiseases.get()!!)
                        selfCheckerBottomSheet?.show(childFragmentManager, "")
                    }

                    "ShowSuccessDialogueForHealthLow" -> {
                        // All four health branches dismiss and clear the self-checker sheet first,
                        // then show the dialog with their code. Low→"3", Medium→"2", High→"1",
                        // Counselling→"4".
                        if (selfCheckerBottomSheet != null) {
                            selfCheckerBottomSheet!!.dismiss()
                            selfCheckerBottomSheet = null
                        }
                        // The factory's return value is force-unwrapped, so if it returned null
                        // this line would throw.
                        HealthStatusSuccessDialog.newInstance("3")!!.show(childFragmentManager, "")
                    }
                    "ShowSuccessDialogueForHealthMedium" -> {
                        if (selfCheckerBottomSheet != null) {
                            selfCheckerBottomSheet!!.dismiss()
                            selfCheckerBottomSheet = null
                        }
                        HealthStatusSuccessDialog.newInstance("2")!!.show(childFragmentManager, "")
                    }
                    "ShowSuccessDialogueForHealthHigh" -> {
                        if (selfCheckerBottomSheet != null) {
                            selfCheckerBottomSheet!!.dismiss()
                            selfCheckerBottomSheet = null
                        }
                        HealthStatusSuccessDialog.newInstance("1")!!.show(childFragmentManager, "")
                    }
                    "ShowSuccessDialogueForHealthCounselling" -> {
                        if (selfCheckerBottomSheet != null) {
                            selfCheckerBottomSheet!!.dismiss()
                            selfCheckerBottomSheet = null
                        }
                        HealthStatusSuccessDialog.newInstance("4")!!.show(childFragmentManager, "")
                    }
                }
            }
        })

        /**
        updating the selfchecker status view.
         */
        dashboardViewModel.healthReportStatus.observe(
            viewLifecycleOwner,
            Observer<String?> { t ->
                requireView().findViewById<AppCompatTextView>(R.id.tv_health_status)
                    .setBackgroundDrawable(activity!!.resources.getDrawable(R.drawable.rounded_yellow_bg))
                // The yellow background and visibility set here are the defaults. The branches
                // below may swap the background or hide the view again.
                requireView().findViewById<AppCompatTextView>(R.id.tv_health_status).visibility =
                    View.VISIBLE
                // Codes map as follows: "1" is red At Risk, "2" is orange Medium, "3" is No Risk
                // on the default yellow, and "4" is blue Counselling. The label goes into
                // selfCheckerStatus via postValue, so it shows up on a later main-thread pass.
                t?.let {
                    when (t) {
                        "1" -> {
                            dashboardViewModel.selfCheckerStatus.postValue("At Risk")
                            requireView().findViewById<AppCompatTextView>(R.id.tv_health_status)
                                .setBackgroundDrawable(activity!!.resources.getDrawable(R.drawable.rounded_red_bg))
                        }
                        "2" -> {
                            dashboardViewModel.selfCheckerStatus.postValue("Medium")
                            requireView().findViewById<AppCompatTextView>(R.id.tv_health_status)
                                .setBackgroundDrawable(activity!!.resources.getDrawable(R.drawable.rounded_orange_bg))
                        }
                        "3" -> {
                            // No background is set in this branch, so the yellow default applied
                            // above stays.
                            dashboardViewModel.selfCheckerStatus.postValue("No Risk")
                        }
                        "4" -> {
                            dashboardViewModel.selfCheckerStatus.postValue("Counselling")
                            requireView().findViewById<AppCompatTextView>(R.id.tv_health_status)
                                .setBackgroundDrawable(activity!!.resources.getDrawable(R.drawable.rounded_blue_bg))
                        }
                        else -> {
                            // An unknown code hides the badge and clears the label, which is the
                            // same result as a null code.
                            requireView().findViewById<AppCompatTextView>(R.id.tv_health_status).visibility =
                                View.GONE
                            dashboardViewModel.selfCheckerStatus.postValue("")
                        }
                    }
                } ?: run {
                    // A null report hides the status view and posts an empty label.
                    requireView().findViewById<AppCompatTextView>(R.id.tv_health_status).visibility =
                        View.GONE
                    dashboardViewModel.selfCheckerStatus.postValue("")
                }
            })

        //set click listener on drl images
        binding.drlLayout.setOnClickListener(DrlClickListener(this)
        )

        //user list
        dashboardViewModel.userLists.observe(viewLifecycleOwner, Observer {
            // A new sheet opens for every emission. That includes the current value LiveData
            // delivers when this observer attaches, if a value is already set.
            UserListsBottomSheet.newInstance(it).show(childFragmentManager, "")
        })

        //faq click listener
        binding.viewUsefulRes.setOnClickListener {
            // Opens the FAQ screen as a separate activity.
            startActivity(Intent(activity, FaqActivity::class.java))
        }

        //help click listener
        binding.btnHelp.setOnClickListener {
           GetHelpBottomSheet.newInstance().show(childFragmentManager,"")
        }

        //observer for devices found BLE
        BeaconApp.devicesFound.observe(viewLifecycleOwner, Observer {
            // Each change to the BLE device list runs initCountView again, which attaches new
            // observers each time.
            initCountView()
        })

        // A named observer class handles nudge lists, and it gets this fragment as its argument.
        dashboardViewModel.nudgeListData.observe(viewLifecycleOwner, NudgeListObserver(this))


    }

    /**
     * Runs on every return to the foreground: the dashboard data reloads, the broadcast receiver
     * is registered, and the counts are rebuilt.
     */
    override fun onResume() {
        super.onResume()
        dashboardViewModel.getDashBoardData()
        // Must stay paired with unregisterReceiver in onPause; a second registration or an extra
        // unregister would break that pairing.
        context?.registerReceiver(deviceUpdateReceiver, IntentFilter(Constants.NEW_DEVICE_ACTION))
        initCountView()

    }


    /**
     * Returns true only when now is strictly after today's start time and strictly before today's
     * end time. For example, "09:00-18:00" is true at 12:30 but false at exactly 09:00 or 18:00.
     */
    fun checkIfValidTime(nudge: Nudge): Boolean {

        // The start time is part [0] and the end time is part [1], both in HH:mm. A duration
        // without "-" throws IndexOutOfBounds when part [1] is read.
        val timeString = nudge.nudgeDuration.split("-")
        val calendar= Calendar.getInstance()
        val currentDate=calendar.get(Calendar.DATE)
        // Calendar.MONTH counts from 0, so one is added to match the MM field the parser expects.
        val currentMonth=calendar.get(Calendar.MONTH)+1
        val currentYear=calendar.get(Calendar.YEAR)
        // Both bounds are set on today's date, so a window that crosses midnight, such as
        // "22:00-02:00", never returns true.
        return if (Date().compareTo(convertAndGetDate("$currentDate-$currentMonth-$currentYear ${timeString[1]}")) < 0 && Date().compareTo(convertAndGetDate("$currentDate-$currentMonth-$currentYear ${timeString[0]}")) > 0) {
            true
        } else {
            false
        }
    }

    /**
     * Replaces filteredNudgeList only when the input has items. An empty input leaves the previous
     * filtered list in place.
     */
    fun getListForCurrentTime(nudgeList:ArrayList<Nudge>) {
        if(nudgeList.size>0){
            filteredNudgeList= nudgeList.filter { checkIfValidTime(it) }
        }
    }

    /**
     * Each call shows the nudge at currentNudgeIndex if it is still in its window, then moves the
     * index on. With three nudges the calls show indexes 0, 1 and 2, the fourth call resets to 0
     * and refilters, and the fifth call shows index 0 again.
     */
    fun checkNextIndexTimeAndUpdate() {
        try{
            // If filteredNudgeList was never assigned, reading it throws here. The catch below
            // swallows that, so the banner is left as it was.
            if(filteredNudgeList.size>0){
                if (currentNudgeIndex<filteredNudgeList.size&&
                    checkIfValidTime(
                        filteredNudgeList[currentNudgeIndex]
                    )
                )  {
                    binding.notificationLayout.visibility=View.VISIBLE
                    val animation = AnimationUtils.loadAnimation(activity!!, R.anim.vibrate_animation)
                    // The bell vibrates only when more than one nudge is in rotation.
                    if(filteredNudgeList.size>1)binding.ivNotificationBell.startAnimation(animation)
                    binding.tvNotificationText.text=filteredNudgeList[currentNudgeIndex].nudgeMessage
                }

                // The reset happens only after the index has passed the last item, so the call
                // that wraps shows nothing.
                if(currentNudgeIndex>=filteredNudgeList.size){
                    //if current index over list size reset
                    currentNudgeIndex=0
                    // Refiltering the list it already holds drops nudges whose windows have since
                    // closed. If none are left, the old list stays because getListForCurrentTime
                    // skips empty input.
                    getListForCurrentTime(filteredNudgeList as ArrayList<Nudge>)
                }else currentNudgeIndex++  //else get next index
            }else binding.notificationLayout.visibility=View.GONE

        }catch (e:Exception){

        }
    }

 /* get and convert datetime */
  fun convertAndGetDate(dateInString: String):Date{
      // Built with the default locale and time zone. Parsing is lenient, so one-digit day and
      // month values such as "5-3-…" are accepted. Input that does not fit the pattern throws
      // ParseException.
      val formatter = SimpleDateFormat("dd-MM-yyyy HH:mm")
      return formatter.parse(dateInString)
  }

   /* update indicator icons */
    internal fun updateIndicators(position:Int) {
        // Errors are swallowed. If mediaList is unassigned, the exception comes before
        // removeAllViews and the container is left untouched. If position is out of range, the
        // grey dots are already added but none is highlighted.
        try{
            // One dot for each media item, and each dot is recreated on every call.
            val indicatorDots = arrayOfNulls<ImageView>(mediaList.size)
            binding.indicatorContainer.removeAllViews()
            for (i in mediaList.indices) {
                indicatorDots[i] = ImageView(activity)
                val params =
                    LinearLayout.LayoutParams(12, 12)
                // Each dot is 12×12 pixels with a 15 pixel gap after it; these are raw pixels, not
                // dp.
                params.marginEnd=15
                indicatorDots[i]!!.layoutParams = params

                indicatorDots[i]!!.background =
                    activity!!.getDrawable(R.drawable.indicator_unselected_grey)
                binding.indicatorContainer.addView(indicatorDots[i])

            }
            // After all dots are drawn grey, only the dot at position is marked selected.
            indicatorDots[position]!!.background =
                activity!!.getDrawable(R.drawable.purple_circle)

        }catch (e:Exception){

        }

    }

    /**
     * Pages are built from mediaList whenever it is read, so the adapter needs
     * notifyDataSetChanged after mediaList is replaced.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Return the Fragment associated with a specified position.
         *
         * @param pos
         */
        override fun getItem(pos: Int): Fragment {

          // Each page is a content fragment for the media item at the same index.
          return IntroductionContentFragment.newInstance(mediaList[pos])
        }


        /**
         * Return the number of views available.
         */
        override fun getCount(): Int {
            return mediaList.size
        }
    }

    //pause the handler when view is paused
    override fun onPause() {
        // Undoes the registration made in onResume.
        context?.unregisterReceiver(deviceUpdateReceiver)
        try{
          // Pending nudge or slide callbacks are removed so they don't run while the fragment is
          // paused.
          if(mainHandler!=null&&runnable!=null)  mainHandler?.removeCallbacks(runnable!!)
        }catch (e:Exception){

        }
        super.onPause()

    }

    /**
     * Used only by onPause, which removes it from mainHandler.
     */
    var runnable:Runnable?=null

    /**
     * Shows the app update dialog
     */
    private fun showUpdateDialog(mustUpdate: Boolean) {
        // The OK button's listener is attached in setOnShowListener, because the button exists
        // only once the dialog is shown.
        val builder = AlertDialog.Builder(activity)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(getString(R.string.update_available))
            .setPositiveButton("OK", null)

        val dialog = builder.create()
        dialog.setOnShowListener { shownDialog ->
            val button = (shownDialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener {
                if (mustUpdate)
                    requireActivity().finishAffinity()
                val linkUrl = apkDownloadUrl

                shownDialog.dismiss()

                // A download is queued only when a URL was copied from the view model.
                if (!linkUrl.isNullOrEmpty()) {
                    downloadController = DownloadController(requireActivity(), linkUrl)
                    downloadController.enqueueDownload()
                }
                if (checkStoragePermission()) {
                    // Do your Yes progress
                } else {
                    // Request for Storage permission
                    requestPermission()
                }

            }
        }
        // The dialog can be cancelled, and cancelling just closes it without starting any
        // download.
        dialog.setCancelable(true)
        dialog.setMessage(getString(R.string.update_message))
        dialog.show()
    }

    /**
     * Returns true only on API 23 or higher, and only when write-storage permission is granted.
     */
    private fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if we have storage permission
            val permission =
                activity!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            return permission == PackageManager.PERMISSION_GRANTED
        } else {
            // Below API 23 the result is false, and requestPermission then does nothing on those
            // versions.
            return false
        }
    }

    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 100 is the value onRequestPermissionsResult checks.
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                100
            )
            return
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 100) {
            val writeExternalStorage = grantResults[0]
        }

    }

    /**
     * Each call adds fresh observers tied to viewLifecycleOwner, so they are removed when the view
     * is destroyed. If the repository returns null, a LiveData holding 0 is used in its place.
     */
    private fun initCountView() {

        // context!! throws if the fragment is detached, which can happen if the broadcast arrives
        // at that moment.
        val todayDeviceCount = DeviceRecordRepository.getTodayDeviceCount(context!!) ?: MutableLiveData(0)
        Logger.e("-------", "deviceCount=" + todayDeviceCount.value)
        // Today's count is written straight into the todayCount view.
        todayDeviceCount.observe(viewLifecycleOwner, Observer {
            binding.todayCount.text = it.toString()
        })

        // The 14-day count goes through the same null fallback to 0.
        val deviceCountForLast14Days = DeviceRecordRepository.getDeviceCountForLast14Days(context!!) ?: MutableLiveData(0)
        Logger.e("-------", "last14DaysCount=" + deviceCountForLast14Days.value)
        deviceCountForLast14Days
            .observe(viewLifecycleOwner, Observer {
                // Unlike today's count, this value is posted to contactedCount as a string and not
                // written to a view here.
                dashboardViewModel.contactedCount!!.postValue(it.toString())
            })
    }

}
