/*
 * Tests, run on a Robolectric host, for the beacon side of BeaconApp and BeaconScanningService:
 * start-up wiring, ranging passes that record near peers with this phone's UUID, the group
 * social-distancing interval and its alert, and advertising this phone as a beacon. Each test
 * begins in phone(), which empties the Room database, sets this phone's UUID, installs the
 * distance calculator, replaces devicesFound and collects NEW_DEVICE_ACTION broadcasts. Ranging is
 * driven by calling the notifier that onBeaconServiceConnect registers, with synthetic beacons
 * from peer() whose RSSI is solved for a wanted distance. Time moves only when the test idles the
 * main looper.
 */
package com.lanbetix.nearbypoc

import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanbetix.nearbypoc.aws.SyncWorker
import com.lanbetix.nearbypoc.storage.ReddyDataBase
import com.lanbetix.nearbypoc.utills.Constants
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region
import org.altbeacon.beacon.distance.ModelSpecificDistanceCalculator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Peers must carry this UUID to be recorded or counted.
 */
internal const val THIS_UUID = "9f1c2a3b-4d5e-4f60-8a71-b2c3d4e5f601"
/**
 * A foreign UUID: peers with it are never recorded, even at 1 m.
 */
private const val OTHER_UUID = "11111111-2222-3333-4444-555555555555"
/**
 * All three identifiers are null, so in the library's terms this region matches every beacon.
 */
private val REGION = Region(Constants.REGIONID, null, null, null)
/**
 * Compared as an ordered list of strings, so the app must register exactly these parsers in this
 * order.
 */
private val LAYOUTS = listOf(
    "m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25", "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24",
    "s:0-1=fed8,m:2-2=00,p:3-3:-41,i:4-21v", "x,s:0-1=feaa,m:2-2=20,d:3-3,d:4-5,d:6-7,d:8-11,d:12-15",
    "s:0-1=feaa,m:2-2=00,p:3-3:-41,i:4-13,i:14-19", "s:0-1=feaa,m:2-2=10,p:3-3:-41,i:4-21v"
)

/** Room afresh and empty for this test's phone: the database singleton outlives the test that built it. */
internal fun freshRecords(): ReddyDataBase {
    // Nulls the private static instance field through reflection, so the next database is built
    // against this test's application.
    ReddyDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    return ReddyDataBase(Phone.app).apply { clearAllTables() }
}

@RunWith(HostRunner::class)
class BeaconJobsTest {
    private val app get() = Phone.app
    private val prefs get() = BeaconApp.localStorageHandler!!
    private val notifications get() = app.getSystemService(NotificationManager::class.java)
    /**
     * Actions of the broadcasts received since phone() ran or since the last clear().
     */
    private val broadcasts = mutableListOf<String>()
    /**
     * Set only by tests that start the backend stub; stop() shuts it down after each test.
     */
    private var server: stubs.backend.BackendServer? = null

    @Before
    fun phone() {
        freshRecords()
        // Some tests clear this to check behaviour when the phone has no UUID.
        prefs.deviceUUID = THIS_UUID
        // What the library's BeaconService does when it starts (without remote model updates).
        Beacon.setDistanceCalculator(ModelSpecificDistanceCalculator(app, null))
        // A new, empty LiveData for each test, so a true left by an earlier test cannot satisfy a
        // check or stop a null check from passing.
        BeaconApp.devicesFound = androidx.lifecycle.MutableLiveData()
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { broadcasts += i.action!! }
        }, IntentFilter(Constants.NEW_DEVICE_ACTION))
    }

    @After
    fun stop() { server?.stop() }

    /** The range notifier that [connect] registers when the beacon service connects, as the library calls it. */
    private fun notifier(connect: () -> Unit): RangeNotifier {
        // Clearing first means single() sees only what connect adds; it throws when connect
        // registers none or more than one notifier.
        app.beaconManager.removeAllRangeNotifiers()
        connect()
        return app.beaconManager.rangingNotifiers.single()
    }

    /** A peer whose RSSI (tx power -59) makes the library estimate [metres]. */
    private fun peer(minor: Int, metres: Double, uuid: String = THIS_UUID, major: Int = 101): Beacon {
        // Bisection over RSSI from -59 to -127 dBm: near always keeps a distance below metres and
        // far one at or above it. Sixty halvings of the 68 dB span leave a width of about 6e-17
        // dB, so the result lies just under the target, and 2.004 m then rounds to 2.0.
        var near = -59.0
        var far = -127.0
        repeat(60) {
            val mid = (near + far) / 2
            if (Beacon.getDistanceCalculator().calculateDistance(-59, mid) < metres) near = mid else far = mid
        }
        // Major defaults to 101, so peer(12, …) is stored as "101-0012-<uuid>"; setRssi gets the
        // value truncated to an Int, while the running average keeps it exact.
        return Beacon.Builder().setId1(uuid).setId2("$major").setId3("$minor").setTxPower(-59)
            .setRssi(near.toInt()).setRunningAverageRssi(near).build()
    }

    /**
     * A set of (device id, distance) pairs, so tests check which records exist regardless of their
     * order.
     */
    private fun records() = ReddyDataBase(app).recordDao().getAll().map { it.device_id to it.distance }.toSet()

    /**
     * Advances the Robolectric main-looper clock, running every task that falls due on the way.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun startUpSetsUpStorageScanningSyncAndTheStatusReceiver() {
        // getSharedPreferences hands out one cached instance per name, so assertSame shows that
        // PrefHandler opened keepsafe_prefs in private mode.
        assertSame(app.getSharedPreferences("keepsafe_prefs", Context.MODE_PRIVATE), prefs.pref)
        val manager = app.beaconManager
        assertEquals(LAYOUTS, manager.beaconParsers.map { it.layout })
        // Each of the first two parsers carries exactly one hardware-assist manufacturer code.
        assertEquals(listOf(0x0118, 0x004c), manager.beaconParsers.take(2).map { it.hardwareAssistManufacturers.single() })
        assertEquals(Constants.CHANNEL_ID, manager.foregroundServiceNotification.channelId)
        assertNotNull(notifications.getNotificationChannel(Constants.CHANNEL_ID))
        assertFalse(manager.scheduledScanJobsEnabled)
        assertEquals(Constants.backgroundScanPeriod, manager.backgroundScanPeriod)

        val works = WorkManager.getInstance(app).getWorkInfosByTag("periodic_work").get(5, TimeUnit.SECONDS)
        // WorkManager tags every request with its worker's class name, which is how SyncWorker is
        // identified among the periodic_work entries.
        assertTrue(works.any { it.state == WorkInfo.State.ENQUEUED && SyncWorker::class.java.name in it.tags })
        // Keeps only receivers whose class is declared inside BeaconApp; one of them must listen
        // for both the location-provider and the Bluetooth-state actions.
        val filters = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver.javaClass.enclosingClass == BeaconApp::class.java }
        assertTrue(filters.any { it.intentFilter.hasAction(LocationManager.PROVIDERS_CHANGED_ACTION) && it.intentFilter.hasAction(BluetoothAdapter.ACTION_STATE_CHANGED) })
        assertFalse(prefs.isSnoozeOn)
        assertFalse(BeaconApp.isTimerRunning || BeaconApp.isTimeIntervalComplete || BeaconApp.nearByDevicesSet1.isNotEmpty())
    }

    @Test
    fun rangingPassStoresNearPeersOfThisPhonesUuid() {
        val rangeNotifier = notifier(app::onBeaconServiceConnect)
        val near = peer(12, 1.5)
        // Only the 1.5 m peer is recorded: 3.2 m is past the storing limit, and the OTHER_UUID
        // peer is ignored at any distance.
        rangeNotifier.didRangeBeaconsInRegion(mutableListOf(near, peer(3, 3.2), peer(5, 1.0, OTHER_UUID)), REGION)
        Phone.waitUntil("the near peer's record") { records().isNotEmpty() }
        // The stored distance is the library's estimate rounded to two places, and the minor is
        // zero-padded to four digits.
        assertEquals(setOf("101-0012-$THIS_UUID" to Math.round(near.distance * 100) / 100.0), records())
        Phone.waitUntil("the new-device broadcast") { broadcasts == listOf(Constants.NEW_DEVICE_ACTION) }
        assertEquals(true, BeaconApp.devicesFound.value)

        // Distances count rounded to two places: 2.004 m is near and 3.004 m is stored; 2.006 m is not near.
        freshRecords()
        broadcasts.clear()
        BeaconApp.devicesFound = androidx.lifecycle.MutableLiveData()
        // Peer 7 lies just under 2.006 m and rounds to 2.01, so it is stored but not near; peer 8
        // rounds to 3.0 and is stored; peer 9 rounds to 3.01 and is dropped.
        rangeNotifier.didRangeBeaconsInRegion(mutableListOf(peer(7, 2.006), peer(8, 3.004), peer(9, 3.006)), REGION)
        Phone.waitUntil("two records") { records().size == 2 }
        assertEquals(setOf("101-0007-$THIS_UUID" to 2.01, "101-0008-$THIS_UUID" to 3.0), records())
        // With no near peer in the pass there is no broadcast, and devicesFound stays unset.
        assertEquals(emptyList<String>(), broadcasts)
        assertNull(BeaconApp.devicesFound.value)
        // Just under 2.004 m rounds to 2.0, which is within the near limit, so this record does
        // trigger the broadcast.
        rangeNotifier.didRangeBeaconsInRegion(mutableListOf(peer(10, 2.004)), REGION)
        Phone.waitUntil("the record at 2.0 m") { "101-0010-$THIS_UUID" to 2.0 in records() }
        assertEquals(listOf(Constants.NEW_DEVICE_ACTION), broadcasts)
    }

    @Test
    fun groupOfNearPeersOverOneIntervalRaisesTheAlert() {
        // The social-distancing state is static on BeaconApp and outlives earlier tests, so it is
        // reset first.
        BeaconApp.resetSocialDistancingVariables()
        prefs.groupSocialDistancingStatus = true
        prefs.isSnoozeOn = false
        val rangeNotifier = notifier(app::onBeaconServiceConnect)
        fun pass(vararg minors: Int) = rangeNotifier.didRangeBeaconsInRegion(minors.map { peer(it, 1.0) }.toMutableList(), REGION)
        val alert = { shadowOf(notifications).getNotification(Constants.SOCIAL_DISTANCE_NOTIF_ID) }

        // Two near ids are below GROUP_COUNT, so no interval starts.
        pass(1, 2)
        assertFalse(BeaconApp.isTimerRunning)
        // The third id arrives in a later pass and still starts the interval, so near ids add up
        // across passes.
        pass(3)
        assertTrue(BeaconApp.isTimerRunning)
        // The interval completes exactly at SOCIAL_DISTANCING_INTERVAL_TIME: one millisecond short
        // it is still open.
        idleFor(Constants.SOCIAL_DISTANCING_INTERVAL_TIME - 1)
        assertFalse(BeaconApp.isTimeIntervalComplete)
        idleFor(1)
        assertTrue(BeaconApp.isTimeIntervalComplete)
        // Too few near ids in the sample: no alert, but the round ends; the group met over a new interval alerts.
        // A near Eddystone UID beacon (two identifiers, no minor) in the sample is passed over.
        val eddystone = Beacon.Builder().copyBeaconFields(peer(4, 1.0))
            .setIdentifiers(listOf(Identifier.parse("0x00010203040506070809"), Identifier.parse("0x0a0b0c0d0e0f"))).build()
        rangeNotifier.didRangeBeaconsInRegion(mutableListOf(peer(1, 1.0), peer(2, 1.0), peer(3, 2.5), eddystone), REGION)
        assertNull(alert())
        assertFalse(BeaconApp.isTimerRunning)
        // A fresh interval with the same three ids at its start and its end raises the alert.
        pass(1, 2, 3)
        idleFor(Constants.SOCIAL_DISTANCING_INTERVAL_TIME)
        pass(1, 2, 3)
        assertNotNull(alert())

        notifications.cancelAll()
        BeaconApp.resetSocialDistancingVariables()
        pass(1, 2, 3)
        idleFor(Constants.SOCIAL_DISTANCING_INTERVAL_TIME)
        // The sample shares only ids 2 and 3 with the first set, fewer than GROUP_COUNT, so there
        // is no alert and matchCount stays 0.
        pass(2, 3, 4)
        assertNull("two common ids are not a group", alert())
        assertEquals(0, BeaconApp.matchCount)

        pass(5, 6, 7)
        idleFor(Constants.SOCIAL_DISTANCING_INTERVAL_TIME)
        // All of 5, 6 and 7 are back, plus a newcomer 8, which is enough to alert; the first set
        // becomes this whole sample.
        pass(5, 6, 7, 8)
        val notification = alert()!!
        assertEquals(Constants.SOCIAL_DISTANCING_CHANNEL_ID, notification.channelId)
        // Tapping the alert opens an intent whose SOCIAL_DISTANCE_INTENT extra is 1.
        assertEquals(1, shadowOf(notification.contentIntent).savedIntent.getIntExtra(Constants.SOCIAL_DISTANCE_INTENT, 0))
        assertEquals(setOf(5, 6, 7, 8), BeaconApp.nearByDevicesSet1)
        assertTrue("the next interval starts from this pass", BeaconApp.isTimerRunning)

        // Snooze cancels the running interval; when it ends, the group is watched again.
        notifications.cancelAll()
        // Five minutes of snooze: any interval that is running is dropped, and passes during the
        // snooze start none.
        BeaconApp.putSnoozeOn(Constants.FIVE_MINUTES_IN_MILLIS)
        idleFor(Constants.SOCIAL_DISTANCING_INTERVAL_TIME)
        pass(5, 6, 7)
        assertFalse(BeaconApp.isTimeIntervalComplete)
        // The snooze ends on its own after its span, clearing the stored flag.
        idleFor(Constants.FIVE_MINUTES_IN_MILLIS)
        assertFalse(prefs.isSnoozeOn)
        pass(5, 6, 7)
        idleFor(Constants.SOCIAL_DISTANCING_INTERVAL_TIME)
        pass(5, 6, 7)
        assertNotNull(alert())

        // With the group switch off, no interval starts.
        notifications.cancelAll()
        BeaconApp.resetSocialDistancingVariables()
        // With the group switch off, even three near ids start no interval.
        prefs.groupSocialDistancingStatus = false
        pass(1, 2, 3)
        assertFalse(BeaconApp.isTimerRunning)
    }

    private fun canTransmit(yes: Boolean) {
        // The BLE feature flag decides whether startAdvertising may run; the adapter is also set
        // to on.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, yes)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setState(BluetoothAdapter.STATE_ON)
    }

    private fun advertised(): ByteArray? {
        val advertiser = app.getSystemService(BluetoothManager::class.java).adapter.bluetoothLeAdvertiser
        // Returns the manufacturer data under code 0x0118 from the last advertisement, or null if
        // nothing has been advertised yet.
        return shadowOf(advertiser).lastAdvertisingData?.manufacturerSpecificData?.get(0x0118)
    }

    @Test
    fun dashboardDeviceIdStartsAdvertisingThisPhoneAsABeacon() {
        canTransmit(true)
        prefs.deviceUUID = null
        server = Phone.backend()
        Phone.launch()
        Phone.waitUntil("the advertisement") { advertised() != null }
        assertEquals(THIS_UUID, prefs.deviceUUID)
        // The expected payload is "beac", the UUID as hex without dashes, then the fields 0065 and
        // 0007 and the bytes c5 and 00, all as lower-case hex.
        val expected = "beac" + THIS_UUID.replace("-", "") + "0065" + "0007" + "c5" + "00"
        assertEquals(expected, advertised()!!.joinToString("") { "%02x".format(it) })
    }

    @Test
    fun startAdvertisingReportsThroughTheListenerAndNeedsUuidAndTransmitter() {
        val results = mutableListOf<Boolean>()
        val listener = object : BeaconApp.AdvertiseListener {
            override fun onAdvertiseStatus(success: Boolean) { results += success }
        }
        prefs.majorId = 12
        prefs.minorId = 345
        canTransmit(true)
        assertTrue(app.startAdvertising(listener))
        // The listener hears success exactly once.
        Phone.waitUntil("the advertising result") { results == listOf(true) }
        // majorId 12 and minorId 345 appear big-endian as 000c and 0159, followed by the bytes c5
        // and 00.
        assertTrue(advertised()!!.joinToString("") { "%02x".format(it) }.endsWith("000c0159c500"))

        prefs.deviceUUID = null
        // Without a UUID, startAdvertising returns false straight away.
        assertFalse(app.startAdvertising(listener))
        prefs.deviceUUID = THIS_UUID
        canTransmit(false)
        // Without the BLE feature it also returns false, even with a UUID set.
        assertFalse(app.startAdvertising(listener))
    }

    @Test
    fun scanningServiceSetsUpScanningAndRecordsPeersOfThisPhonesUuid() {
        // Parsers and channel are removed first, so the assertions below prove that the service's
        // create() sets them up itself.
        app.beaconManager.beaconParsers.clear()
        notifications.deleteNotificationChannel(Constants.CHANNEL_ID)
        val controller = Robolectric.buildService(BeaconScanningService::class.java).create()
        val service = controller.get()
        assertEquals(LAYOUTS, service.beaconManager.beaconParsers.map { it.layout })
        assertEquals(Constants.CHANNEL_ID, service.beaconManager.foregroundServiceNotification.channelId)
        assertNotNull(notifications.getNotificationChannel(Constants.CHANNEL_ID))

        val rangeNotifier = notifier(service::onBeaconServiceConnect)
        val near = peer(12, 1.5)
        val far = peer(3, 4.0)
        // The service records the 4.0 m peer as well, unlike the app's notifier, which drops peers
        // past 3.0 m; the foreign-UUID peer is still ignored.
        rangeNotifier.didRangeBeaconsInRegion(mutableListOf(near, far, peer(5, 1.0, OTHER_UUID)), REGION)
        Phone.waitUntil("both peers' records") { records().size == 2 }
        assertEquals(setOf("101-0012-$THIS_UUID" to Math.round(near.distance * 100) / 100.0,
            "101-0003-$THIS_UUID" to Math.round(far.distance * 100) / 100.0), records())
        Phone.waitUntil("the new-device broadcast") { broadcasts == listOf(Constants.NEW_DEVICE_ACTION) }
        assertEquals(true, BeaconApp.devicesFound.value)

        canTransmit(true)
        assertTrue(service.startAdvertising())
        assertTrue(advertised()!!.joinToString("") { "%02x".format(it) }.startsWith("beac" + THIS_UUID.replace("-", "")))
        prefs.deviceUUID = null
        // As with the app, clearing the UUID makes the service's startAdvertising return false.
        assertFalse(service.startAdvertising())

        // Destroyed: its range notifier no longer records what the library ranges.
        controller.destroy()
        assertEquals(emptySet<RangeNotifier>(), app.beaconManager.rangingNotifiers)
    }
}
