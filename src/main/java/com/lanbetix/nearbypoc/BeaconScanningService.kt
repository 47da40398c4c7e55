/*
 * Runs an Android service that scans for BLE beacons through the AltBeacon library and can also
 * advertise this device as a beacon. onCreate opens the database, gets the shared BeaconManager,
 * registers the parser layouts and the foreground notification in setupBeaconScanning, and then
 * binds. Once the binding connects, onBeaconServiceConnect starts ranging and installs a notifier
 * that records each ranged beacon whose first identifier matches the stored device UUID. When one
 * of those beacons is within Constants.nearByDistanceInMtr, the notifier also broadcasts.
 * onDestroy undoes the region bootstrap, the notifier and the binding.
 */
package com.lanbetix.nearbypoc

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.util.Log

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.lanbetix.nearbypoc.aws.SyncWorker
import com.lanbetix.nearbypoc.storage.ReddyDataBase
import com.lanbetix.nearbypoc.storage.repository.DeviceRecordRepository
import com.lanbetix.nearbypoc.ui.home.HomeActivity
import com.lanbetix.nearbypoc.utills.Constants
import com.lanbetix.nearbypoc.utills.Logger

import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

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
 * Implements BeaconConsumer so that beaconManager.bind(this) ends in onBeaconServiceConnect, and
 * BootstrapNotifier so that the RegionBootstrap created in setupBeaconScanning can report region
 * events to this service.
 */
class BeaconScanningService : Service(), BeaconConsumer, BootstrapNotifier {
    lateinit var beaconManager: BeaconManager
    private lateinit var database: ReddyDataBase
    private lateinit var regionBootstrap: RegionBootstrap
    lateinit var uuidString: String
    /**
     * Incremented once for each matching beacon whose record was inserted without an exception, so
     * it stays one above the number of records made since the service was created.
     */
    var counter = 1
    /**
     * Stays null until ranging starts without a RemoteException, so onDestroy removes a notifier
     * only when one was actually added.
     */
    private var rangeNotifier: RangeNotifier? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    fun applicationContext(): Context {
        return applicationContext
    }

    /**
     * Binding and unbinding go through the application context rather than the service itself.
     */
    override fun bindService(service: Intent, flags: Int, executor: Executor, conn: ServiceConnection): Boolean {
        return applicationContext.bindService(service, flags, executor, conn)
    }

    override fun unbindService(conn: ServiceConnection) {
        applicationContext.unbindService(conn)
    }

    /**
     * setupBeaconScanning runs before bind because the library expects parsers and foreground
     * scanning to be configured before the manager binds.
     */
    override fun onCreate() {
        Log.e("----------", "Oncreate")
        super.onCreate()
        database = ReddyDataBase(this)
        /**
         * Initializing the Beacon scanner
         */
        beaconManager = BeaconManager.getInstanceForApplication(this)
        setupBeaconScanning()
        beaconManager.bind(this)
    }

    /**
     * Releases what onCreate and the connection set up: the bootstrap's region monitoring, this
     * service's range notifier and its binding.
     */
    override fun onDestroy() {
        regionBootstrap.disable()
        rangeNotifier?.let { beaconManager.removeRangeNotifier(it) }
        beaconManager.unbind(this)
        super.onDestroy()
    }

    /**
     * Schedules SyncWorker every 30 minutes with a 15-minute flex window, and runs it only while a
     * network connection is available.
     */
    fun setUpWorkManager() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val periodicWorkRequest =
            PeriodicWorkRequest.Builder(SyncWorker::class.java, 30, TimeUnit.MINUTES, 15, TimeUnit.MINUTES)
                .addTag("periodic_work")
                .setConstraints(constraints)
                .build()

        WorkManager.getInstance().enqueue(periodicWorkRequest)
    }

    fun setupBeaconScanning() {

        // The BeaconManager is shared across the application, so the list is cleared first to stop
        // repeated setups from stacking duplicate layouts.
        beaconManager.beaconParsers.clear()
        // Two-byte prefix at bytes 2-3, then identifiers of 16, 2 and 2 bytes, a power byte and
        // one data byte. startAdvertising uses the same layout, so devices running this service
        // can range each other.
        beaconManager.beaconParsers.add(
            BeaconParser().setBeaconLayout("m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25").apply {
                setHardwareAssistManufacturerCodes(intArrayOf(0x0118))
            })

        // Iphone beacon manufacture code.
        beaconManager.beaconParsers.add(
            BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24").apply {
                setHardwareAssistManufacturerCodes(intArrayOf(0x004C))
            })

        // Matches frames with service UUID fed8. The single identifier is variable length over
        // bytes 4-21, and -41 is the calibration offset applied to the power byte.
        beaconManager.beaconParsers.add(
            BeaconParser().setBeaconLayout("s:0-1=fed8,m:2-2=00,p:3-3:-41,i:4-21v")
        )

        // Eddystone TLM.
        beaconManager.beaconParsers.add(
            BeaconParser().setBeaconLayout("x,s:0-1=feaa,m:2-2=20,d:3-3,d:4-5,d:6-7,d:8-11,d:12-15")
        )

        // Eddystone UID.
        beaconManager.beaconParsers.add(
            BeaconParser().setBeaconLayout("s:0-1=feaa,m:2-2=00,p:3-3:-41,i:4-13,i:14-19")
        )

        // Eddystone URL.
        beaconManager.beaconParsers.add(
            BeaconParser().setBeaconLayout("s:0-1=feaa,m:2-2=10,p:3-3:-41,i:4-21v")
        )

        BeaconManager.setDebug(false)

        // Notification for foreground service scanning.
        val builder = Notification.Builder(this@BeaconScanningService).run {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentTitle("Proximity Service Running")
            setContentIntent(
                PendingIntent.getActivity(
                    this@BeaconScanningService,
                    0,
                    Intent(this@BeaconScanningService, HomeActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            // Returns the builder itself, so builder is the configured Notification.Builder and
            // not a built Notification.
            return@run this
        }

        // Android 8 needs a notification channel to start a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                Constants.CHANNEL_ID,
                Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
            ).run {
                description = "Used for scanning near by device"
                this
            }

            val notificationManager =
                this@BeaconScanningService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            builder.setChannelId(channel.id)
        }

        // Set the Foreground service for beacon scanning
        beaconManager.enableForegroundServiceScanning(builder.build(), 456)
        // Scheduled scan jobs are turned off so that scanning runs inside the foreground service,
        // using the background scan periods from Constants.
        beaconManager.setEnableScheduledScanJobs(false)
        beaconManager.backgroundBetweenScanPeriod = Constants.backgroundBetweenScanPeriod
        beaconManager.backgroundScanPeriod = Constants.backgroundScanPeriod

        // With all three identifiers null, the region matches any beacon the parsers accept.
        val region = Region(Constants.REGIONID, null, null, null)
        regionBootstrap = RegionBootstrap(this, region)
    }

    /**
     * Invoked by the library after bind completes. The notifier is only defined here and takes
     * effect once it is added below.
     */
    override fun onBeaconServiceConnect() {
        try {
            Log.e(BeaconApp.TAG, "Service connected ")
            val notifier = object : RangeNotifier {
                override fun didRangeBeaconsInRegion(beacons: MutableCollection<Beacon>?, region: Region) {
                    // Only non-empty batches are processed; an empty batch posts nothing.
                    if (beacons?.size!! > 0) {
                        Log.e("Beacon", "found new beacons  " + beacons.size)

                        var needToRefreshUI = false
                        beacons.forEach {
                            // runBlocking holds the ranging callback thread until each beacon is
                            // handled. return@runBlocking ends the current beacon only and moves
                            // on to the next one.
                            runBlocking {
                                // Rounded to two places, so a distance of 3.14159 is stored as
                                // 3.14.
                                val distance = round(it.distance, 2)
                                val deviceUUID = it.id1.toString()

                                // Only beacons advertising the same UUID as this device are recorded.
                                if (!BeaconApp.localStorageHandler?.getDeviceUUID()
                                        .equals(deviceUUID, ignoreCase = true)
                                ) {
                                    return@runBlocking
                                }
                                try {
                                    if (it.id1 == null || it.id2 == null || it.id3 == null) {
                                        return@runBlocking
                                    }

                                    Logger.e(BeaconApp.bugFenderTag, "Device Added = " + it.id2 + "-" + it.id3 + "-" + it.id1 + " Distance =" + it.distance)

                                    // Distance only decides whether the UI is refreshed; matching
                                    // beacons are recorded at any distance.
                                    if (distance <= Constants.nearByDistanceInMtr) {
                                        needToRefreshUI = true
                                    }

                                    // Zero-pads the minor to four digits, so id3 of 7 becomes 0007
                                    // and the key becomes major-0007-uuid. If the conversion
                                    // throws, the catch below skips the beacon.
                                    val minorId = String.format("%04d", it.id3.toInt())

                                    DeviceRecordRepository.insertNewDeviceRecord(
                                        this@BeaconScanningService.applicationContext,
                                        "${it.id2}-$minorId-${it.id1}", distance
                                    )
                                } catch (e: Exception) {
                                    // A failed beacon is neither recorded nor counted.
                                    Log.e("----------", "Exception=${e.localizedMessage}")
                                    return@runBlocking
                                }

                                try {
                                    counter += 1
                                    Log.e("-----------", "  Device Added=")
                                } catch (e: Exception) {
                                    Log.e("----------", "Exception=${e.localizedMessage}")
                                }
                            }
                        }

                        // Broadcast only when a beacon came within the near-by distance.
                        if (needToRefreshUI) {
                            // Sends NEW_DEVICE_ACTION at most once per batch, however many beacons
                            // came close.
                            BeaconApp.devicesFound.postValue(true)
                            sendBroadcast(Intent(Constants.NEW_DEVICE_ACTION))

                        }

                        // Posted for every non-empty batch, even when no beacon matched the stored
                        // UUID.
                        BeaconApp.devicesFound.postValue(true)
                    }
                }
            }

            try {
                // Ranging starts before the notifier is added. If a RemoteException is thrown, the
                // notifier is dropped and rangeNotifier stays null.
                beaconManager.startRangingBeaconsInRegion(Region(Constants.REGIONID, null, null, null))
                beaconManager.addRangeNotifier(notifier)
                rangeNotifier = notifier
            } catch (e: RemoteException) {
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Region events from the bootstrap are ignored; all recording happens in the range notifier.
     */
    override fun didEnterRegion(region: Region?) {
    }

    override fun didExitRegion(region: Region?) {
    }

    override fun didDetermineStateForRegion(state: Int, region: Region?) {
    }

    /**
     * Scales by 10^places, rounds half up to a Long, then divides back. For 3.14159 with 2 places:
     * 314.159 becomes 314, which gives 3.14. A negative places value throws
     * IllegalArgumentException.
     */
    fun round(value: Double, places: Int): Double {
        require(places >= 0)
        val factor = Math.pow(10.0, places.toDouble())
        return Math.round(value * factor) / factor
    }


    /**
     * Returns false when no UUID is stored or when transmission is unsupported. Otherwise it
     * returns true right after requesting the advertisement, before the callback reports whether
     * it started.
     */
    fun startAdvertising(): Boolean {

        if (BeaconApp.localStorageHandler?.getDeviceUUID() == null) {

            return false
        } else {

            // Kept in the field so the success callback can log the UUID being advertised.
            uuidString = BeaconApp.localStorageHandler?.getDeviceUUID()!!
        }

        val major = BeaconApp.localStorageHandler?.getMajorId()
        val minor = BeaconApp.localStorageHandler?.getMinorId()
        // A result of 0 means the device supports BLE transmission; any other value is an error
        // code.
        val error = BeaconTransmitter.checkTransmissionSupported(this)
        if (error == 0) {
            // Advertises with manufacturer 0x0118, a measured power of -59 and a single data field
            // of 0, matching the first parser layout.
            val beacon = Beacon.Builder()
                .setId1(uuidString)
                .setId2("" + major)
                .setId3("" + minor)
                .setManufacturer(0x0118)
                .setTxPower(-59)
                .setDataFields(Arrays.asList(0L))
                .build()

            val parser = BeaconParser().setBeaconLayout("m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25")
            val beaconTransmitter = BeaconTransmitter(
                applicationContext,
                parser
            )
            beaconTransmitter.startAdvertising(
                beacon,
                object : AdvertiseCallback() {
                    override fun onStartFailure(errorCode: Int) {
                        Log.e(
                            "----------",
                            "Advertisement start failed with code: $errorCode"
                        )
                    }

                    override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
                        Log.e("-------", "Advertisement start succeeded. uuid" + uuidString)
                    }
                })
            return true
        } else {
            return false
        }
    }
}
