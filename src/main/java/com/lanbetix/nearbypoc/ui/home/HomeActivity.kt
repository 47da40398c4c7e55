/*
 * Drives the home screen: it ties the stored location, Bluetooth, social-distancing and push-token
 * state to HomeViewModel and to beacon advertising in BeaconApp. onCreate wires the data binding,
 * LiveData observers, click listeners, a shared-preference listener and a local broadcast
 * receiver. onDestroy unregisters the listener and the receiver and dismisses the dialogs.
 * Advertising starts once the view model delivers a device ID, and again when location, Bluetooth
 * or permissions come back. Whenever location is found off, the group social-distancing opt-in is
 * cleared in storage, in BeaconApp and on the switch, so enabling it always goes through a
 * location check first.
 */
package com.lanbetix.nearbypoc.ui.home

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.lanbetix.nearbypoc.BeaconApp
import com.lanbetix.nearbypoc.MainActivity
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.databinding.ActivityHomeBinding
import com.lanbetix.nearbypoc.utills.BaseActivity
import com.lanbetix.nearbypoc.utills.Constants
import com.lanbetix.nearbypoc.utills.CustomeProgressDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Overrides callbacks declared in BaseActivity (location, Bluetooth, permissions) and calls its
 * requestPerms, turnOnLocation and turnOnBluetooth helpers.
 */
class HomeActivity : BaseActivity() {


    companion object {

        /**
         * Action matched by the IntentFilter for statusUpdateReceiver. Senders must broadcast this
         * same string through LocalBroadcastManager. Because it is a var, the value it holds when
         * onCreate runs is the one that gets registered.
         */
        var BROADCAST_UPDATE_STATUS = "BROADCAST_UPDATE_STATUS"

        val TAG: String = MainActivity::class.java.getSimpleName()
        private var pinpointManager: PinpointManager? = null

        /**
         * Asks Firebase for the instance ID asynchronously and stores its token in
         * localStorageHandler.fcmToken. Nothing here sends it to the server. prefListener does
         * that when the "fcm_token" key changes.
         */
        fun generateToken() {
            FirebaseInstanceId.getInstance().instanceId
                    .addOnCompleteListener(OnCompleteListener { task ->
                        if (!task.isSuccessful) {

                            // On failure the token is not stored, so any earlier token stays in
                            // storage.
                            return@OnCompleteListener
                        }

                        // Get new Instance ID token
                        val token = task.result!!.token

                        // With a null localStorageHandler the safe call discards the token
                        // silently.
                        BeaconApp.localStorageHandler?.fcmToken = token
                    })
        }
    }

    lateinit var navController: NavController
    lateinit var homeViewModel: HomeViewModel
    lateinit var binding: ActivityHomeBinding
    /**
     * Becomes true only when a non-null device ID arrives. It gates the restarts in
     * onLocationUpdate, onBlueToothTurnedOn and onAllPermissionGiven.
     */
    private var canAdvertisementStarted = false
    /**
     * Holds the last result of startAdvertising or its listener, and is set false whenever
     * location or Bluetooth is reported off.
     */
    private var isAdvertisementStarted = false
    var customeProgressDialog: CustomeProgressDialog? = null
    /**
     * Kept in a field so the dashboard observer can dismiss an earlier enable dialog before
     * showing a new one. It is not in shownDialogs, so onDestroy dismisses it on its own.
     */
    var enableSdDialog: AlertDialog? = null
    /** The non-cancelable dialogs this activity showed; onDestroy dismisses them. */
    private val shownDialogs = ArrayList<AlertDialog>()

    /**
     * Held in a field because SharedPreferences keeps only weak references to change listeners; a
     * listener with no strong reference could be collected and stop firing.
     */
    var prefListener: SharedPreferences.OnSharedPreferenceChangeListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            if ("fcm_token" == key) {
                // The double !! throws if the stored token is null when this key changes.
                homeViewModel.updateDeviceToken(BeaconApp.localStorageHandler!!.fcmToken!!)
            } else if ("bluetooth_status" == key) {
                if (!BeaconApp.localStorageHandler!!.bluetoothStatus!!) {
                    binding.bluetoothOffText.visibility = View.VISIBLE
                    binding.bluetoothOffText.text = "Turn on your bluetooth from settings to continue tracking"
                } else {
                    binding.bluetoothOffText.visibility = View.GONE
                }
            } else if ("location_status" == key) {
                if (!BeaconApp.localStorageHandler!!.locationStatus!!) {
                    binding.locationOffText.visibility = View.VISIBLE
                    binding.locationOffText.text = resources.getString(R.string.turn_on_your_location)
                } else {
                    binding.locationOffText.visibility = View.GONE

                }
            } else if ("isNewInstall" == key) {
                // Only a change to true triggers a refetch of the 14-day count on the IO
                // dispatcher; a change to false does nothing.
                if (BeaconApp.localStorageHandler!!.isNewInstall) {
                    GlobalScope.launch(Dispatchers.IO) {
                        homeViewModel.getLast14DaysCountFromAPI(applicationContext)
                    }
                }
            }
        }
    }

    /**
     * A StatusChange push signals a new status at the server: the dashboard is loaded again.
     * Registered in onCreate and unregistered in onDestroy, like the preference listener.
     */
    private val statusUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            homeViewModel.getDashBoardData()
        }
    }

    /**
     * Order matters: the layout is bound first so the nav host and binding exist, and the view
     * model is created before any observer or listener uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("xoxo", "HomeActivity onCreate() called")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        binding.viewModel = homeViewModel

        //prevent opening of navigation drawer by swiping
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // A missing extra reads as 0, so the prompts only run when the launcher passed 1. Each
        // prompt is opened only for a service whose stored status is off.
        if (intent.getIntExtra(Constants.ENABLE_GPS_BT, 0) == 1) {
            if (!BeaconApp.localStorageHandler!!.locationStatus!!) {
                turnOnLocation()
            }
            if (!BeaconApp.localStorageHandler!!.bluetoothStatus!!) {
                turnOnBluetooth()
            }
        }
        if (intent.getIntExtra(Constants.SOCIAL_DISTANCE_INTENT, 0) == 1) {
            showSnoozePopUp()
        }


        //listen for device ID, so as to start advertisement when received from server
        homeViewModel.deviceId.observe(this, Observer { deviceId : String? ->
            deviceId?.let {
                // The UUID is stored before startAdvertiseBeacons runs. A null ID is ignored by
                // let and leaves canAdvertisementStarted false.
                BeaconApp.localStorageHandler?.deviceUUID = it
                canAdvertisementStarted = true
                startAdvertiseBeacons()
            }
        })

        binding.btBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                // get()!! throws if isBleEnabled was never set. When Bluetooth is already on, the
                // click does nothing.
                if (!homeViewModel.isBleEnabled.get()!!) {
                    turnOnBluetooth()
                }
            }
        })

        binding.locBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                if (!homeViewModel.isLocEnabled.get()!!) {
                    turnOnLocation()
                }
            }
        })
        binding.sdSwitch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Enabling requires location. With location off, only the location dialog appears
                // and the stored opt-in stays false. Disabling always goes through a confirmation
                // dialog rather than acting at once.
                if (!BeaconApp.localStorageHandler!!.groupSocialDistancingStatus!!) {
                    //disabling to enabling group social distancing
                    if (!BeaconApp.localStorageHandler!!.locationStatus!!) {
                        //location status is off
                        showLocationDialog()
                    } else {
                        // Enabling resets BeaconApp's social-distancing variables, updates the
                        // switch and storage, and sends 1 to the server through
                        // changeSocialDistancingStatus.
                        BeaconApp.resetSocialDistancingVariables()
                        homeViewModel.isGroupSocialDistancingEnabled.set(true)
                        BeaconApp.localStorageHandler!!.groupSocialDistancingStatus = true
                        showToast("Social distancing notification enabled")
                        homeViewModel.changeSocialDistancingStatus(1)
                    }

                } else {  //enabling to disabling group social distancing
                    showSocialDistancingDisableDialog()
                }
            }
        })

        if (intent.getBooleanExtra("showHealthCheck", false)) {
            // postValue delivers on the main thread later, so observers set up elsewhere still
            // receive it.
            homeViewModel.showModals!!.postValue("showHealthCheck")
        }
        generateToken()

        customeProgressDialog = CustomeProgressDialog(this)
        // A null value would throw at bool!!. true shows the shared progress dialog and false
        // dismisses it.
        homeViewModel.progressDialog?.observe(this, Observer { bool : Boolean? ->
            if (bool!!) {
                customeProgressDialog?.show()
            } else {
                customeProgressDialog?.dismiss()
            }
        })


        // Both registrations are paired with the unregister calls in onDestroy.
        BeaconApp.localStorageHandler!!.pref.registerOnSharedPreferenceChangeListener(prefListener)
        LocalBroadcastManager.getInstance(this).registerReceiver(statusUpdateReceiver, IntentFilter(BROADCAST_UPDATE_STATUS))


        homeViewModel.userMsg.observe(this, Observer { msg ->
            if (msg != null) {
                Toast.makeText(this@HomeActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })

        // Stored values are pushed only when non-empty. An empty name or status leaves whatever
        // the view model already holds.
        if (!TextUtils.isEmpty(BeaconApp.localStorageHandler!!.name)) {
            homeViewModel.myName?.postValue(BeaconApp.localStorageHandler!!.name)
        }
        if (!TextUtils.isEmpty(BeaconApp.localStorageHandler!!.userStatus)) {
            homeViewModel.isSafe.postValue(BeaconApp.localStorageHandler!!.userStatus)
        }
        binding.bluetoothOffText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View?) {
                turnOnBluetooth()
            }
        })

        binding.locationOffText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View?) {
                turnOnLocation()
            }
        })


        // Fetches the 14-day count on every creation, independent of the isNewInstall trigger in
        // prefListener.
        GlobalScope.launch(Dispatchers.IO) {
            homeViewModel.getLast14DaysCountFromAPI(applicationContext)
        }

        // checkLocation reads the stored status, not `b`. It therefore relies on the stored value
        // being written before this value is posted, as checkBtAndGpsOnAppStart does.
        BeaconApp.locationLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                homeViewModel.isLocEnabled.set(b)
                checkLocation()

            }

        })

        BeaconApp.bluetoothLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                // As with location, checkBluetooth is run after the observable field is updated.
                homeViewModel.isBleEnabled.set(b)
                checkBluetooth()
            }
        })



        // A false value does nothing. On true, an open enable dialog is dismissed first, so at
        // most one enable dialog is on screen. Then the stored opt-in decides between asking the
        // user again and switching on.
        homeViewModel.hasDashBoardResponse.observe(this, Observer { b ->
            if (b) {
                if (enableSdDialog != null) {
                    enableSdDialog!!.dismiss()
                }
                if (!BeaconApp.localStorageHandler!!.groupSocialDistancingStatus!!) {
                    homeViewModel.isGroupSocialDistancingEnabled.set(false)
                    showSocialDistancingEnableDialog()
                } else {
                    homeViewModel.isGroupSocialDistancingEnabled.set(true)
                }

            }
        })

    }

    /**
     * Re-checks on each resume, so the banners and advertising follow changes made while the
     * activity was paused.
     */
    override fun onResume() {
        super.onResume()
        requestPerms()
        checkBluetooth()
        checkLocation()

    }

    /**
     * Reads the GPS provider and the default Bluetooth adapter, writes each stored status and then
     * posts it to BeaconApp's LiveData, where this activity's observers react. With no adapter,
     * the stored Bluetooth status is left unchanged. It always ends by reporting the device status
     * through updateDeviceStatus.
     */
    fun checkBtAndGpsOnAppStart() {
        val manager : LocationManager = applicationContext.getSystemService(LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            BeaconApp.localStorageHandler!!.locationStatus = false
            BeaconApp.locationLiveData.postValue(false)
        } else {
            BeaconApp.localStorageHandler!!.locationStatus = true
            BeaconApp.locationLiveData.postValue(true)
        }
        try {
            val bluetoothAdapter : BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter != null) {
                if (!bluetoothAdapter.isEnabled) {

                    BeaconApp.localStorageHandler!!.bluetoothStatus = false
                    BeaconApp.bluetoothLiveData.postValue(false)

                } else {
                    BeaconApp.localStorageHandler!!.bluetoothStatus = true
                    BeaconApp.bluetoothLiveData.postValue(true)

                }
            }
        } catch (ex : Exception) {
            // Adapter errors are only logged, so the location result and the status update still
            // go through.
            Log.e("Device_exception", "checkBtAndGpsOnAppStart exception: $ex")
        }
        //update current device status
        homeViewModel.updateDeviceStatus()

    }

    /**
     * Decides from the stored status, not from LiveData. Unlike the callbacks below, it starts
     * advertising without checking canAdvertisementStarted.
     */
    fun checkLocation() {
        if (BeaconApp.localStorageHandler!!.locationStatus!!) {
            startAdvertiseBeacons()
            showGpsWarning(false)
        } else {
            showGpsWarning(true)
            // Location off also clears the opt-in in three places (storage, BeaconApp
            // notifications, switch) so they stay consistent.
            isAdvertisementStarted = false

            //disable group social distancing if location is turned off
            BeaconApp.localStorageHandler!!.groupSocialDistancingStatus = false
            BeaconApp.disableSocialDistancingNotif()
            //disable social distancing switch
            homeViewModel.isGroupSocialDistancingEnabled.set(false)
        }
    }

    fun showGpsWarning(toShow : Boolean) {
        if (toShow) {
            binding.locationOffText.visibility = View.VISIBLE
            binding.locationOffText.text = resources.getString(R.string.turn_on_your_location)
        } else {
            binding.locationOffText.visibility = View.GONE

        }
    }

    /**
     * Updates the observable location flag and reports device status in both branches. Advertising
     * restarts only when location is on and a device ID has arrived. In every other case the
     * social-distancing opt-in is cleared, as in checkLocation.
     */
    override fun onLocationUpdate(isOn : Boolean) {
        homeViewModel.isLocEnabled.set(isOn)
        if (isOn && canAdvertisementStarted) {
            startAdvertiseBeacons()
            homeViewModel.updateDeviceStatus()
        } else {
            isAdvertisementStarted = false
            homeViewModel.updateDeviceStatus()
            //disable group social distancing if location is turned off
            BeaconApp.localStorageHandler!!.groupSocialDistancingStatus = false
            BeaconApp.disableSocialDistancingNotif()
            //disable social distancing switch
            homeViewModel.isGroupSocialDistancingEnabled.set(false)
        }
    }


    /**
     * Same gate as onLocationUpdate, but neither the view model nor the server status is updated
     * here.
     */
    override fun onBlueToothTurnedOn(isOn : Boolean) {

        if (isOn && canAdvertisementStarted) {
            startAdvertiseBeacons()
        } else {
            isAdvertisementStarted = false
        }
    }

    /**
     * Restarts advertising if a device ID is known, then re-reads the hardware status. Its
     * LiveData posts go on to run checkLocation and checkBluetooth through the observers.
     */
    override fun onAllPermissionGiven() {
        if (canAdvertisementStarted) {
            startAdvertiseBeacons()
        }
        checkBtAndGpsOnAppStart()
    }

    /**
     * The immediate return value of startAdvertising is stored first. The listener can overwrite
     * it later with the reported outcome. The cast requires the application object to be a
     * BeaconApp.
     */
    private fun startAdvertiseBeacons() {
        isAdvertisementStarted = (application as BeaconApp).startAdvertising(object : BeaconApp.AdvertiseListener {
            override fun onAdvertiseStatus(success : Boolean) {
                isAdvertisementStarted = success
            }
        })
    }


    /**
     * Unregisters before super.onDestroy so no listener or receiver callback touches this
     * activity's binding afterwards.
     */
    override fun onDestroy() {
        BeaconApp.localStorageHandler!!.pref.unregisterOnSharedPreferenceChangeListener(prefListener)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusUpdateReceiver)
        shownDialogs.forEach { it.dismiss() }
        enableSdDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Shown before being made non-cancelable, so from then on back presses and outside touches
     * leave it open. The snooze button calls putSnoozeOn with Constants.TEN_MINUTES_IN_MILLIS.
     * Okay only closes the dialog.
     */
    fun showSnoozePopUp() {
        val dialogView : View = LayoutInflater.from(this).inflate(R.layout.layout_dialog_snooze, null)
        val dialogBuilder : AlertDialog.Builder = AlertDialog.Builder(this).setView(dialogView)
        val alertDialog : AlertDialog = dialogBuilder.show()
        shownDialogs.add(alertDialog)
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        val tvOkay = dialogView.findViewById<TextView>(R.id.tv_okay)
        val button = dialogView.findViewById<Button>(R.id.btn_snooze)
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View?) {
                BeaconApp.putSnoozeOn(Constants.TEN_MINUTES_IN_MILLIS)
                alertDialog.dismiss()
            }
        })
        tvOkay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View?) {
                alertDialog.dismiss()
            }
        })
    }

    /**
     * Confirms turning social distancing off. Yes disables notifications, stores false and sends 0
     * to the server.
     */
    fun showSocialDistancingDisableDialog() {
        val dialogView : View = LayoutInflater.from(this).inflate(R.layout.layout_dialog_snooze_confirmation, null)
        val dialogBuilder : AlertDialog.Builder = AlertDialog.Builder(this).setView(dialogView)
        val alertDialog : AlertDialog = dialogBuilder.show()
        shownDialogs.add(alertDialog)
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        val btnYes = dialogView.findViewById<RadioButton>(R.id.btn_yes)
        val btnNo = dialogView.findViewById<RadioButton>(R.id.btn_no)
        btnYes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                //disable social distancing notification
                BeaconApp.disableSocialDistancingNotif()
                alertDialog.dismiss()
                homeViewModel.isGroupSocialDistancingEnabled.set(false)
                BeaconApp.localStorageHandler!!.groupSocialDistancingStatus = false
                showToast("Social distancing notification disabled")
                homeViewModel.changeSocialDistancingStatus(0)
            }
        })


        btnNo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                // No writes true back to the bound field and storage, so the switch shows on again
                // after the click that opened this dialog.
                homeViewModel.isGroupSocialDistancingEnabled.set(true)
                BeaconApp.localStorageHandler!!.groupSocialDistancingStatus = true
                alertDialog.dismiss()
            }
        })
    }

    /**
     * Confirms turning social distancing on after a dashboard response. Yes with location off
     * dismisses this dialog and shows the location warning, and the stored opt-in stays false.
     */
    fun showSocialDistancingEnableDialog() {
        val dialogView : View = LayoutInflater.from(this).inflate(R.layout.layout_dialog_snooze_enable_confirmation, null)
        val dialogBuilder : AlertDialog.Builder = AlertDialog.Builder(this).setView(dialogView)
        enableSdDialog = dialogBuilder.show()
        enableSdDialog!!.setCancelable(false)
        enableSdDialog!!.setCanceledOnTouchOutside(false)
        val btnYes = dialogView.findViewById<RadioButton>(R.id.btn_yes)
        val btnNo = dialogView.findViewById<RadioButton>(R.id.btn_no)
        btnYes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                if (!BeaconApp.localStorageHandler!!.locationStatus!!) {
                    enableSdDialog!!.dismiss()
                    showLocationDialog()
                } else {
                    // Storage is set before the reset and the server call (value 1), the same
                    // steps the switch uses when enabling.
                    BeaconApp.localStorageHandler!!.groupSocialDistancingStatus = true
                    BeaconApp.resetSocialDistancingVariables()
                    enableSdDialog!!.dismiss()
                    homeViewModel.isGroupSocialDistancingEnabled.set(true)
                    showToast("Social distancing notification enabled")
                    homeViewModel.changeSocialDistancingStatus(1)
                }
            }
        })


        btnNo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                // No only sets the switch off. The stored opt-in is already false here, so this
                // dialog can appear again on the next dashboard response.
                homeViewModel.isGroupSocialDistancingEnabled.set(false)
                enableSdDialog!!.dismiss()
            }
        })
    }

    /**
     * Long duration, unlike the short toasts used for userMsg.
     */
    fun showToast(text : String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    /**
     * Okay opens the location prompt only if location is still off, and closes the dialog either
     * way.
     */
    fun showLocationDialog() {
        val dialogView : View = LayoutInflater.from(this).inflate(R.layout.layout_dialog_location_warning, null)
        val dialogBuilder : AlertDialog.Builder = AlertDialog.Builder(this).setView(dialogView)
        val alertDialog : AlertDialog = dialogBuilder.show()
        shownDialogs.add(alertDialog)
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)

        val button = dialogView.findViewById<Button>(R.id.btn_okay)
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                if (!BeaconApp.localStorageHandler!!.locationStatus!!) {
                    turnOnLocation()
                    alertDialog.dismiss()
                } else {
                    alertDialog.dismiss()
                }

            }
        })
    }


}
