/*
 * Runs the app-wide Bluetooth beacon scanning, beacon advertising and proximity alerting, plus
 * reminders when location or Bluetooth is off. onCreate opens storage and preferences, registers
 * beacon layouts and a foreground scanning notification, binds to the beacon service and registers
 * a receiver for location and Bluetooth changes. Once the service connects, each ranging callback
 * keeps beacons that carry this device's stored UUID, stores close ones through
 * DeviceRecordRepository and feeds the group check. The group check is a two-phase cycle kept in
 * companion state: a first set of nearby minor ids starts a timed interval, and the first callback
 * after it ends fills a second set, compares them, may alert, then resets. The companion helpers
 * need onCreate to have created localStorageHandler first.
 */
package com.lanbetix.nearbypoc

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanbetix.nearbypoc.aws.SyncWorker
import com.lanbetix.nearbypoc.storage.ReddyDataBase
import com.lanbetix.nearbypoc.storage.repository.DeviceRecordRepository
import com.lanbetix.nearbypoc.ui.home.HomeActivity
import com.lanbetix.nearbypoc.utills.Constants
import com.lanbetix.nearbypoc.utills.Logger
import com.lanbetix.nearbypoc.utills.PrefHandler

import java.util.concurrent.TimeUnit

import kotlin.math.pow
import kotlin.system.exitProcess

import kotlinx.coroutines.runBlocking

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.BeaconTransmitter
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region
import org.altbeacon.beacon.startup.BootstrapNotifier
import org.altbeacon.beacon.startup.RegionBootstrap

/**
 * Also serves as the bootstrap notifier for region monitoring, whose three callbacks do nothing,
 * and as the consumer passed to bind, so onBeaconServiceConnect is where ranging starts.
 */
class BeaconApp:Application(), BootstrapNotifier, BeaconConsumer {

    companion object {
        /**
         * Set in init, so applicationContext() works once the Application object exists and throws
         * on the !! before then.
         */
        private var instance: BeaconApp? = null
        val TAG: String = BeaconApp::class.java.simpleName
        val bugFenderTag = "BugFenderTag"

        /**
         * Created in onCreate; the companion helpers and callbacks dereference it with !!, so
         * calling them earlier throws.
         */
        var localStorageHandler: PrefHandler? = null
        /**
         * Counts ids found in both sets during one group check; only
         * resetSocialDistancingVariables sets it back to zero.
         */
        var matchCount = 0
        /**
         * True from the moment an interval is posted until a reset or snooze clears it, and it
         * keeps checkAndRunOneMinuteHandler from posting a second interval.
         */
        var isTimerRunning = false
        /**
         * Set by the interval runnable; the next ranging callback consumes it by filling set 2 and
         * running the group check.
         */
        var isTimeIntervalComplete = false
        var sdHandler:Handler? = null
        var sdRunnable:Runnable? = null

        var locationLiveData = MutableLiveData<Boolean>()
        var bluetoothLiveData = MutableLiveData<Boolean>()
        var devicesFound = MutableLiveData<Boolean>()

        /**
         * Set 1 holds minor ids of nearby beacons seen while the interval runs, set 2 those seen
         * in the first callback after it ends; the group alert compares the two.
         */
        var nearByDevicesSet1 = HashSet<Int>()
        var nearByDevicesSet2 = HashSet<Int>()

        fun applicationContext(): Context {
            return instance!!.applicationContext
        }

        /**
         * Turns snooze on for time milliseconds. A pending interval is removed and isTimerRunning
         * cleared, so a new interval can start after the snooze; each call posts its own delayed
         * clear on the main thread, so the earliest pending one ends the snooze.
         */
        fun putSnoozeOn(time:Long) {
            localStorageHandler!!.isSnoozeOn = true
            if(null != sdHandler && null != sdRunnable) {
                sdHandler!!.removeCallbacks(sdRunnable!!)
                isTimerRunning = false
            }
            Handler(Looper.getMainLooper()).postDelayed({
                localStorageHandler!!.isSnoozeOn = false
            }, time)
        }

        fun enableBTandGpsNotif() {
            localStorageHandler!!.isBtAndGpsNotifOn = true
        }

        fun disableBTandGpsNotif() {
            localStorageHandler!!.isBtAndGpsNotifOn = false
        }

        /**
         * Removes only the pending interval runnable; the sets and the running flag keep their
         * values.
         */
        fun disableSocialDistancingNotif() {
            if (null != sdHandler && null != sdRunnable) {
                sdHandler!!.removeCallbacks(sdRunnable!!)
            }
        }

        /**
         * Puts the group check back at its start: empty sets, zero matches, and no interval
         * running or finished.
         */
        fun resetSocialDistancingVariables() {
            nearByDevicesSet1.clear()
            nearByDevicesSet2.clear()
            matchCount = 0
            isTimerRunning = false
            isTimeIntervalComplete = false
        }
    }

    init {
        instance = this
    }

    lateinit var beaconManager: BeaconManager
    lateinit var uuidString: String

    private var database: ReddyDataBase? = null
    private var receiverRegistered = false

    private var regionBootstrap: RegionBootstrap? = null

    var settingsHandler:Handler? = null
    var settingsRunnable:Runnable? = null

    override fun onCreate() {
        super.onCreate()
        // Storage and preferences come first because the scanning callbacks and the receiver read
        // localStorageHandler.
        database = ReddyDataBase.invoke(this)
        localStorageHandler = PrefHandler(this)

        beaconManager = BeaconManager.getInstanceForApplication(this)
        // Parsers, the foreground notification and the scan periods are set before bind, so the
        // service connects with that configuration; the connection then calls
        // onBeaconServiceConnect.
        setupBeaconScanning()
        beaconManager.bind(this)

        setUpWorkManager()

        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        filter.addAction(Intent.ACTION_PROVIDER_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Registered on the application for the process lifetime; location provider and Bluetooth
        // state changes reach broadCastReceiver.
        registerReceiver(broadCastReceiver, filter)
        receiverRegistered = true

        // Snooze is cleared on each process start, since the delayed clear posted by putSnoozeOn
        // ends with the process.
        localStorageHandler!!.isSnoozeOn = false
        resetSocialDistancingVariables()

        // Replaces the default handler for every thread: the crash is recorded, a notification
        // asks the user to reopen the app, and the process exits with status 0 without passing the
        // error to the earlier handler.
        Thread.setDefaultUncaughtExceptionHandler(
            object : Thread.UncaughtExceptionHandler {
                override fun uncaughtException(t: Thread, e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    showRestartNotification(applicationContext)
                    exitProcess(0)
                }
            }
        )
    }

    /**
     * Enqueues SyncWorker to repeat every 30 minutes with a 15-minute flex window, running only
     * while a network connection is available.
     */
    fun setUpWorkManager() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val periodicWorkRequest = PeriodicWorkRequest.Builder(
            SyncWorker::class.java, 30, TimeUnit.MINUTES, 15, TimeUnit.MINUTES
        )
            .addTag("periodic_work")
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance().enqueue(periodicWorkRequest)
    }

    /**
     * Enqueues one SyncWorker2 run per call; broadCastReceiver calls it on every location or
     * Bluetooth change it handles.
     */
    fun setBtAndGpsStatusWorkManager() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val oneTimeWorkRequest = OneTimeWorkRequest.from(SyncWorker2::class.java)

        WorkManager.getInstance().enqueue(oneTimeWorkRequest)
    }

    /**
     * The list is cleared first so only the layouts added here are parsed. The first layout is the
     * same one startAdvertising transmits, so devices running this app can range each other.
     */
    fun setupBeaconScanning() {
        beaconManager.beaconParsers
            .clear()
        var parser = BeaconParser().setBeaconLayout("m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25")
        parser.setHardwareAssistManufacturerCodes(intArrayOf(0x0118))
        beaconManager.beaconParsers.add(parser)
        parser = BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24")
        parser.setHardwareAssistManufacturerCodes(intArrayOf(0x004c))
        beaconManager.beaconParsers.add(parser)

        // The remaining layouts are added without hardware-assist codes.
        beaconManager.beaconParsers
            .add(BeaconParser().setBeaconLayout("s:0-1=fed8,m:2-2=00,p:3-3:-41,i:4-21v"))
        beaconManager.beaconParsers
            .add(BeaconParser().setBeaconLayout("x,s:0-1=feaa,m:2-2=20,d:3-3,d:4-5,d:6-7,d:8-11,d:12-15"))
        beaconManager.beaconParsers
            .add(BeaconParser().setBeaconLayout("s:0-1=feaa,m:2-2=00,p:3-3:-41,i:4-13,i:14-19"))
        beaconManager.beaconParsers
            .add(BeaconParser().setBeaconLayout("s:0-1=feaa,m:2-2=10,p:3-3:-41,i:4-21v"))

        BeaconManager.setDebug(false)

        // Notification shown while the library scans from a foreground service; tapping it opens
        // HomeActivity. On Android O and later it needs a channel, created here with default
        // importance.
        val builder = Notification.Builder(this)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle("Proximity Service Running")
        val intent = Intent(this, HomeActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setContentIntent(pendingIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                Constants.CHANNEL_ID,
                Constants.CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Used for scanning near by device"
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(channel)
            builder.setChannelId(channel.id)
        }
        // Foreground scanning is used instead of scheduled scan jobs, and the background scan and
        // pause lengths come from Constants.
        beaconManager.enableForegroundServiceScanning(builder.build(), 456)
        beaconManager.setEnableScheduledScanJobs(false)
        beaconManager.backgroundBetweenScanPeriod = Constants.backgroundBetweenScanPeriod
        beaconManager.backgroundScanPeriod = Constants.backgroundScanPeriod

        // A region whose identifiers are all null matches any beacon; RegionBootstrap monitors it
        // and reports to the empty callbacks below.
        val region = Region(Constants.REGIONID,null,null,null)
        regionBootstrap = RegionBootstrap(this, region)
    }

    override fun didEnterRegion(region: Region?) {

    }

    override fun didExitRegion(region: Region?) {

    }

    override fun didDetermineStateForRegion(state: Int, region: Region?) {

    }

    /**
     * Starts ranging in the same wildcard region and attaches the notifier; exceptions from either
     * step are caught without logging.
     */
    override fun onBeaconServiceConnect() {
        try {

            // Runs for each ranging cycle; an empty collection does nothing, not even the interval
            // check.
            val rangeNotifier = object : RangeNotifier {
                override fun didRangeBeaconsInRegion(
                    collection: MutableCollection<Beacon>,
                    region: Region?
                ) {
                    if (collection.size > 0) {
                        Log.e("Beacon", "found new beacons  " + collection.size)
                        var isNearbyDeviceFound = false

                        // Phase two of the group check: only after an interval has finished, with
                        // snooze off and the group feature on, the beacons of this one callback
                        // fill set 2. Unlike the loop below, this loop does not compare UUIDs. It
                        // runs before set 1 is refilled, so the reset inside the check is followed
                        // at once by new set 1 entries from this same collection.
                        if (isTimeIntervalComplete && !localStorageHandler!!.isSnoozeOn && localStorageHandler!!.groupSocialDistancingStatus) {
                            for (beacon in collection) {
                                // Layouts with two identifiers (Eddystone UID) have no minor id.
                                if (beacon.identifiers.size > 2 && round(beacon.distance, 2) <= Constants.nearByDistanceInMtr) {
                                    nearByDevicesSet2.add(beacon.id3.toInt())
                                }
                            }
                            isTimeIntervalComplete = false
                            runGroupSocialDistancingCheck(applicationContext)
                        }

                        for (beacon in collection) {
                            // Each beacon is handled in its own runBlocking block, so
                            // return@runBlocking skips just that beacon.
                            runBlocking {

                                // Rounded once so both distance tests below use the same value;
                                // the log lines print the raw distance.
                                val distance = round(beacon.distance, 2)
                                // The UUID comparison ignores case, and when no UUID is stored, or
                                // localStorageHandler is null, the test fails and every beacon is
                                // skipped.
                                val uuid = beacon.id1.toString()

                                // Only beacons sharing this device's UUID are recorded
                                if(!localStorageHandler?.deviceUUID.equals(uuid,true)) {
                                    return@runBlocking
                                }

                                try {
                                    // All three identifiers must be present before the beacon
                                    // counts as a device.
                                    if (beacon.id1 != null && beacon.id2 != null && beacon.id3 != null) {
                                        Log.e(
                                            "xoxo: ",
                                            "Device Added = " + beacon.id2 + "-" + beacon.id3 + "-" + beacon.id1 + " Distance =" + beacon.distance
                                        )

                                        Logger.e(
                                            bugFenderTag, "Device Added = " + beacon.id2 + "-" + beacon.id3 + "-" + beacon.id1 + " Distance =" + beacon.distance
                                        )

                                        // The minor id is padded to four digits, so 42 becomes
                                        // "0042" and the stored id reads "major-0042-uuid".
                                        val minorId = beacon.id3.toInt()

                                        // Phase one: a nearby device goes into set 1 and marks
                                        // this callback as having found one.
                                        if (distance <= Constants.nearByDistanceInMtr) {
                                            isNearbyDeviceFound = true
                                            nearByDevicesSet1.add(minorId)
                                        }

                                        val paddedMinorId =
                                            String.format("%04d", minorId)

                                        // Storing uses its own limit, separate from the nearby
                                        // limit, so a beacon can be stored without counting as
                                        // nearby, or the reverse.
                                        if (distance <= Constants.minimumDistanceForStoring) {
                                            DeviceRecordRepository.insertNewDeviceRecord(
                                                context = applicationContext,
                                                deviceID = "${beacon.id2}-$paddedMinorId-${beacon.id1}",
                                                nearbyDistance = distance
                                            )
                                        }
                                    }
                                } catch (exe: Exception) {
                                    // A failure on one beacon is logged, and the loop moves on to
                                    // the next.
                                    Log.e("----------", "Exception=" + exe.localizedMessage)
                                }
                            }
                        }

                        // Called after every non-empty callback; it starts an interval only once
                        // set 1 has reached GROUP_COUNT.
                        checkAndRunOneMinuteHandler()
                        // One LiveData post and one NEW_DEVICE_ACTION broadcast per callback,
                        // however many nearby beacons were seen.
                        if(isNearbyDeviceFound) {
                            devicesFound.postValue(true)
                            sendBroadcast(Intent(Constants.NEW_DEVICE_ACTION))
                        }
                    }
                }
            }

            try {
                beaconManager.startRangingBeaconsInRegion(Region(Constants.REGIONID,null,null,null))
                beaconManager.addRangeNotifier(rangeNotifier)
            } catch (e: RemoteException) {
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Starts phase one's timed interval. Once set 1 holds at least GROUP_COUNT ids and no interval
     * is pending, a main-thread runnable sets isTimeIntervalComplete after
     * SOCIAL_DISTANCING_INTERVAL_TIME. Snooze, or the group feature being off, blocks a start. For
     * example, with a GROUP_COUNT of 3, the third distinct nearby minor id starts the interval,
     * and later ids only add to set 1.
     */
    fun checkAndRunOneMinuteHandler() {
        if (isTimerRunning || localStorageHandler!!.isSnoozeOn || !localStorageHandler!!.groupSocialDistancingStatus) return


        if (nearByDevicesSet1.size >= Constants.GROUP_COUNT ) {
            isTimerRunning = true
            // The handler and runnable are kept in the companion so putSnoozeOn and
            // disableSocialDistancingNotif can remove the pending run.
            sdHandler = Handler(Looper.getMainLooper())
            sdRunnable = object: Runnable {
                override fun run() {
                    isTimeIntervalComplete = true
                }
            }
            sdHandler!!.postDelayed(sdRunnable!!, Constants.SOCIAL_DISTANCING_INTERVAL_TIME)
        }
    }

    /**
     * Each id common to both sets adds one to matchCount. Because both are HashSets, this equals
     * the intersection size. For example, set1 {1,2,3} and set2 {2,3,4} give 2. When set2 has
     * fewer than GROUP_COUNT ids, nothing is compared, but the round still ends in the reset.
     */
    fun runGroupSocialDistancingCheck(context: Context) {
        if (nearByDevicesSet2.size >= Constants.GROUP_COUNT) {
            for(set1Obj in nearByDevicesSet1) {
                for(set2Obj in nearByDevicesSet2) {
                    if (set1Obj == set2Obj) {
                        matchCount++
                    }
                }
            }

            // matchCount starts at zero here because every earlier check ended in a reset.
            if (matchCount >= Constants.GROUP_COUNT) {
                showSocialDistancingNotif(context)
            }
        }

        // Every check ends in a reset, so the next round starts from empty sets whether or not
        // the alert fired.
        resetSocialDistancingVariables()
    }

    /**
     * Called from the uncaught-exception handler just before the process exits, so the
     * notification is built and posted directly; the channel is created first because on Android O
     * and later the builder's channel id must exist.
     */
    fun showRestartNotification(context: Context) {
        Log.e("xoxo", "showRestartNotification called")
        val refreshIntent = Intent(context, HomeActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(context, Constants.RANGE_CRASH_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("KeepSafe - Refresh Required")
            .setContentText("Open the app to refresh once...")
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText("Open the app to refresh once.")
            )
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createChannel(notificationManager = notificationManager, channelId = Constants.RANGE_CRASH_CHANNEL_ID, channelName = Constants.RANGE_CRASH_CHANNEL_NAME)
        val notification = builder.build()
        // A fixed notification id means a later crash replaces the earlier notice instead of
        // adding a second one.
        notificationManager.notify(Constants.RANGE_CRASH_NOTIF_ID, notification)
    }

    /**
     * Alert raised by the group check; the intent carries SOCIAL_DISTANCE_INTENT set to 1 to
     * HomeActivity.
     */
    fun showSocialDistancingNotif(context: Context) {
        Log.e("xoxo", "showSocialDistancingNotif called")

        val intent = Intent(context,HomeActivity::class.java)
        intent.putExtra(Constants.SOCIAL_DISTANCE_INTENT,1)
        val pendingIntent = PendingIntent.getActivity(context,0,intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(context, Constants.SOCIAL_DISTANCING_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("KeepSafe")
            .setContentText("You are in close proximity...")
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText("You are in close proximity. Please practice social distancing.")
            )
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        createChannel(notificationManager = notificationManager, channelId = Constants.SOCIAL_DISTANCING_CHANNEL_ID, channelName = Constants.SOCIAL_DISTANCING_CHANNEL_NAME)

        val notification = builder.build()

        // Repeated alerts reuse SOCIAL_DISTANCE_NOTIF_ID, so only the latest one is shown.
        notificationManager.notify(Constants.SOCIAL_DISTANCE_NOTIF_ID, notification)
    }

    /**
     * Rounds half up to the given number of decimal places by scaling, rounding to a whole number
     * and scaling back. For example, 2.346 with places 2 gives factor 100, 234.6 rounds to 235,
     * and the result is 2.35. A negative places fails require with IllegalArgumentException.
     */
    fun round(value: Double, places: Int): Double {
        require(places >= 0)
        val factor = 10.0.pow(places.toDouble()).toLong()
        return Math.round(value * factor).toDouble() / factor
    }

    /**
     * Returns false without advertising when no UUID is stored or the device cannot transmit. True
     * means only that advertising was requested; the outcome arrives later through listener. The
     * beacon carries the stored major and minor ids, the manufacturer code that the first scan
     * parser uses for hardware assist, and one data field of 0 to fill the layout's d field.
     */
    fun startAdvertising(listener: AdvertiseListener):Boolean {
        uuidString = localStorageHandler?.deviceUUID ?: return false
        var majorId: Int? = localStorageHandler?.majorId
        var minorId: Int? = localStorageHandler?.minorId

        if (BeaconTransmitter.checkTransmissionSupported(this) != 0) {
            return false
        }

        var beacon: Beacon = Beacon.Builder()
            .setId1(uuidString)
            .setId2(majorId.toString())
            .setId3(minorId.toString())
            .setManufacturer(0x0118)
            .setTxPower(-59)
            .setDataFields(listOf(0L))
            .build()

        // Same layout as the first scan parser, so other devices running this app read the UUID,
        // major and minor back as id1, id2 and id3.
        var parser = BeaconParser().setBeaconLayout("m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25")

        var beaconTransmitter = BeaconTransmitter(applicationContext, parser)

        beaconTransmitter.startAdvertising(beacon, object: AdvertiseCallback() {
            override fun onStartFailure(errorCode: Int) {
                listener.onAdvertiseStatus(false)
            }

            override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
                listener.onAdvertiseStatus(true)
            }
        })
        return true
    }

    /**
     * Receives the asynchronous start result of startAdvertising.
     */
    interface AdvertiseListener {
        fun onAdvertiseStatus(success: Boolean)
    }

    /**
     * Only location provider changes and Bluetooth state changes are handled;
     * ACTION_PROVIDER_CHANGED, though it is in the filter, falls through with no effect.
     */
    private val broadCastReceiver = object: BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.e("xoxo", "onReceive() called")
            if(intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION || intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED)
            {
                // Only the GPS provider decides the location status.
                val locationManager = context?.getSystemService(LOCATION_SERVICE) as LocationManager

                val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

                // With GPS off, the group feature is also turned off and any pending interval is
                // removed. Turning GPS back on restores locationStatus but leaves the group
                // feature off.
                if (!isGpsEnabled) {
                    localStorageHandler!!.locationStatus = false
                    localStorageHandler!!.groupSocialDistancingStatus = false
                    disableSocialDistancingNotif()
                    locationLiveData.postValue(false)
                } else {
                    localStorageHandler!!.locationStatus = true
                    locationLiveData.postValue(true)
                }

                val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

                // Without a Bluetooth adapter, the stored Bluetooth status is left unchanged and
                // never triggers the reminder.
                if(mBluetoothAdapter != null) {
                    if (!mBluetoothAdapter.isEnabled) {
                        localStorageHandler!!.bluetoothStatus = false
                        bluetoothLiveData.postValue(false)
                    } else {
                        localStorageHandler!!.bluetoothStatus = true
                        bluetoothLiveData.postValue(true)
                    }
                }

                setBtAndGpsStatusWorkManager()

                // The reminder loop starts when either one is off; with both on it is not started
                // here, and a running loop stops itself on its next run.
                if (!isGpsEnabled || (null != mBluetoothAdapter && !mBluetoothAdapter.isEnabled)) {
                    startBTorGpsOffTimer(context)
                }
            }
        }
    }

    /**
     * Runs a reminder loop on the main thread. The first run is immediate. While location or
     * Bluetooth status is off and isBtAndGpsNotifOn is true, each run shows the reminder and
     * reposts itself after FIFTEEN_MINUTES_IN_MILLIS. The loop ends when both statuses are true or
     * the reminder setting is off, because then it does not repost.
     */
    fun startBTorGpsOffTimer(context: Context) {
        Log.e("xoxo", "showNotifAndstartTimer called")
        // A loop started by an earlier broadcast is replaced, so only one reminder loop runs.
        if (null != settingsHandler && null != settingsRunnable) {
            settingsHandler!!.removeCallbacks(settingsRunnable!!)
        }
        settingsHandler = Handler(Looper.getMainLooper())
        settingsRunnable = object:Runnable {
            override fun run() {
                // Both statuses are read with !!. When the loop is started from broadCastReceiver,
                // locationStatus has just been written, and bluetoothStatus is read only when
                // locationStatus is true.
                if (localStorageHandler!!.locationStatus!! && localStorageHandler!!.bluetoothStatus!!) {
                    try {
                        if(null != settingsHandler && null != settingsRunnable) {
                            settingsHandler!!.removeCallbacks(settingsRunnable!!)
                        }
                    } catch (e:Exception)  {
                    }
                } else {
                    if(localStorageHandler!!.isBtAndGpsNotifOn) {
                        showGpsAndBtNotification(context)
                        settingsHandler!!.postDelayed(this, Constants.FIFTEEN_MINUTES_IN_MILLIS)
                    }
                }
            }
        }
        settingsHandler!!.post(settingsRunnable!!)
    }

    /**
     * Reminder for location and Bluetooth. The ENABLE_GPS_BT extra is set to 1 for HomeActivity,
     * and GPS_AND_BT_NOTIF_ID makes each repeat replace the last one.
     */
    fun showGpsAndBtNotification(context: Context) {
        Log.e("xoxo", "showGpsAndBtNotification called")
        val intent = Intent(context,HomeActivity::class.java)
        intent.putExtra(Constants.ENABLE_GPS_BT,1)
        val pendingIntent = PendingIntent.getActivity(context,0,intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(context, Constants.GPS_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("KeepSafe")
            .setContentText("Turn ON your location and bluetooth to ensure your proximity at workplace...")
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText("Turn ON your location and bluetooth to ensure your proximity at workplace...")
            )
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        createChannel(notificationManager = notificationManager, channelId = Constants.GPS_CHANNEL_ID, channelName = Constants.GPS_CHANNEL_NAME)

        val notification = builder.build()

        notificationManager.notify(Constants.GPS_AND_BT_NOTIF_ID,notification)
    }


    /**
     * Creates a high-importance channel with the default notification sound and vibration before
     * each notification is posted. Below Android O, channels do not exist, so it returns at once.
     * For a channel id that already exists, the platform does not change sound or vibration, so
     * edits here reach only channels not yet created.
     */
    fun createChannel(
        notificationManager: NotificationManager,
        channelId: String,
        channelName: String
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val mChannel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
        // The vibration pattern alternates wait and vibrate durations in milliseconds, starting
        // with a 2000 ms wait.
        mChannel.vibrationPattern = longArrayOf(2000, 2000, 2000)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)

        notificationManager.createNotificationChannel(mChannel)
    }

}
