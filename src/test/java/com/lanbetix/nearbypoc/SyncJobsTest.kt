package com.lanbetix.nearbypoc

import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.google.gson.JsonObject
import com.lanbetix.nearbypoc.aws.SyncWorker
import com.lanbetix.nearbypoc.restapi.RestClient
import com.lanbetix.nearbypoc.storage.ReddyDataBase
import com.lanbetix.nearbypoc.storage.repository.DeviceRecordRepository
import com.lanbetix.nearbypoc.utills.Constants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/**
 * The device's full id; records() pairs every stored record with it, matching the deviceId field
 * that the uploads carry.
 */
private const val FULL_ID = "201-5-$THIS_UUID"

@RunWith(HostRunner::class)
class SyncJobsTest {
    private val server = Phone.backend()
    private val app get() = Phone.app
    private val prefs get() = BeaconApp.localStorageHandler!!
    private val main get() = shadowOf(Looper.getMainLooper())
    private val notifications get() = app.getSystemService(NotificationManager::class.java)
    /**
     * The notification now posted under the reminder id, or null; after cancelAll it stays null
     * until the reminder loop posts again.
     */
    private val reminder get() = shadowOf(notifications).getNotification(Constants.GPS_AND_BT_NOTIF_ID)
    private lateinit var db: ReddyDataBase
    private var seeded = 0

    @Before
    fun phone() {
        db = freshRecords()
        seeded = server.proximityEvents().size
    }

    @After
    fun stop() = server.stop()

    private val gps get() = shadowOf(app.getSystemService(LocationManager::class.java))
    private val bluetooth get() = shadowOf(BluetoothAdapter.getDefaultAdapter())

    /**
     * The exact JSON a device-info upload should hold; tests compare by equality, so field names
     * and the ON/OFF strings must match.
     */
    private fun status(gps: String, bt: String) = JsonObject().apply { addProperty("gpsStatus", gps); addProperty("btStatus", bt) }

    @Test
    fun bluetoothOrGpsChangeIsStoredUploadedAndRemindedWhileOff() {
        // Set to true first, so that the assertion below can see GPS going off clear it.
        prefs.groupSocialDistancingStatus = true
        BeaconApp.enableBTandGpsNotif()
        // New LiveData objects hold null, so any value read later was set by the change below.
        BeaconApp.locationLiveData = MutableLiveData()
        BeaconApp.bluetoothLiveData = MutableLiveData()
        bluetooth.setState(BluetoothAdapter.STATE_ON)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false) // the phone broadcasts PROVIDERS_CHANGED
        Phone.waitUntil("the status upload") { server.deviceInfos().isNotEmpty() }
        assertEquals(setOf(status("OFF", "ON")), server.deviceInfos().toSet())
        assertEquals(listOf(false, true), listOf(prefs.locationStatus, prefs.bluetoothStatus))
        assertEquals(listOf(false, true), listOf(BeaconApp.locationLiveData.value, BeaconApp.bluetoothLiveData.value))
        assertFalse("GPS off turns the group alert off", prefs.groupSocialDistancingStatus)
        assertEquals(Constants.GPS_CHANNEL_ID, reminder!!.channelId)
        notifications.cancelAll()
        // With the main looper paused, one millisecond short of the interval shows nothing and the
        // next millisecond brings the reminder. This pins the repeat at exactly
        // FIFTEEN_MINUTES_IN_MILLIS.
        main.idleFor(Duration.ofMillis(Constants.FIFTEEN_MINUTES_IN_MILLIS - 1))
        assertNull(reminder)
        main.idleFor(Duration.ofMillis(1))
        assertNotNull(reminder)

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Waits on last(), since the list still holds the first upload.
        Phone.waitUntil("the second upload") { server.deviceInfos().last() == status("ON", "ON") }
        assertEquals(listOf(true, true), listOf(prefs.locationStatus, BeaconApp.locationLiveData.value))
        notifications.cancelAll()
        main.idleFor(Duration.ofMillis(Constants.FIFTEEN_MINUTES_IN_MILLIS))
        assertNull("both on: the reminders stop", reminder)
    }

    @Test
    fun bluetoothOffIsSentAndRemindersOffPostNothing() {
        // Reminders are turned off before Bluetooth goes off, so the status is still uploaded but
        // no notification is posted.
        BeaconApp.disableBTandGpsNotif()
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        bluetooth.setState(BluetoothAdapter.STATE_OFF)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)) // as the phone's Bluetooth service does
        Phone.waitUntil("the status upload") { server.deviceInfos().isNotEmpty() }
        assertEquals(setOf(status("ON", "OFF")), server.deviceInfos().toSet())
        assertEquals(false, prefs.bluetoothStatus)
        assertNull(reminder)
        // Turning reminders on again after the loop has stopped does not restart it, even after a
        // full interval.
        BeaconApp.enableBTandGpsNotif()
        main.idleFor(Duration.ofMillis(Constants.FIFTEEN_MINUTES_IN_MILLIS))
        assertNull("a loop stopped with reminders off does not come back", reminder)
    }

    private fun store(vararg ids: String) = runBlocking {
        // Distances come from the index (1.0, 2.0, …), so each stored record differs from the
        // others.
        ids.forEachIndexed { i, id -> DeviceRecordRepository.insertNewDeviceRecord(app, id, 1.0 + i) }
    }

    /** What reached the stand-in since the test began: (deviceId, connectedDeviceId, distance, time). */
    private fun uploaded() = server.proximityEvents().drop(seeded)
        .map { e -> listOf("deviceId", "connectedDeviceId", "distance", "time").map { e.get(it).asString } }

    /**
     * Builds the same four-string shape as uploaded(): full id, device id, distance text and
     * recordedOn millis. The sets are equal only if every field reached the server unchanged.
     */
    private fun records() = db.recordDao().getAll().map { listOf(FULL_ID, it.device_id, "${it.distance}", "${it.recordedOn.time}") }

    @Test
    fun syncWorkUploadsEachStoredRecordAndDeletesIt() {
        prefs.deviceFullUUID = FULL_ID
        store("101-0012-$THIS_UUID", "102-0003-$THIS_UUID")
        val stored = records().toSet()
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(SyncWorker::class.java))
        // Waits for the database to empty, since the worker deletes each record it has uploaded.
        Phone.waitUntil("the upload", 30) { records().isEmpty() }
        assertEquals(stored, uploaded().toSet())
    }

    /** The worker as WorkManager's WorkerWrapper makes it, run in place so the test can act between its steps. */
    private fun syncWorker(): SyncWorker {
        val wm = WorkManagerImpl.getInstance(app)
        // Filled in as WorkerWrapper does: a random id, empty input, no tags, run attempt 0, and
        // WorkManager's own executors and updaters.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, listOf(), WorkerParameters.RuntimeExtras(), 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        // createWorkerWithDefaultFallback asks the configured factory first and falls back to
        // building SyncWorker by reflection.
        return wm.configuration.workerFactory.createWorkerWithDefaultFallback(app, SyncWorker::class.java.name, params) as SyncWorker
    }

    /**
     * Runs the worker off the main thread, as WorkManager does, while the main looper delivers the network answers;
     * [beforeAnswer] runs once the config answer is waiting on the main looper.
     */
    private fun sync(beforeAnswer: () -> Unit = {}): ListenableWorker.Result {
        val worker = syncWorker()
        var result: ListenableWorker.Result? = null
        // doWork runs on a plain thread, and the thread writes its result into the local variable.
        val run = Thread { result = worker.doWork() }.apply { start() }
        val end = System.currentTimeMillis() + 10_000
        // Polls every 10 ms until a task is queued on the main looper, the worker ends, or 10
        // seconds pass. Then beforeAnswer runs before that queued answer is handled.
        while (main.isIdle && run.isAlive && System.currentTimeMillis() < end) Thread.sleep(10)
        beforeAnswer()
        Phone.waitUntil("the sync run") { !run.isAlive }
        // If doWork threw, result is still null and this throws.
        return result!!
    }

    @Test
    fun syncKeepsRecordsTheServerDidNotAcceptAndSendsNothingWithoutUuid() {
        store("101-0012-$THIS_UUID", "102-0003-$THIS_UUID")
        prefs.deviceFullUUID = null
        // With no uuid the run still succeeds, but it keeps both records and sends nothing.
        assertTrue(sync() is ListenableWorker.Result.Success)
        assertEquals(2, records().size)
        assertEquals(emptyList<Any>(), uploaded())

        // The AppSync key changes between the config answer and the upload: each mutation is refused, and the run
        // asks to be retried.
        prefs.deviceFullUUID = FULL_ID
        val stored = records().toSet()
        // Saved so it can be put back once the rotated-key case is done.
        val key = server.apiKey()
        assertEquals(ListenableWorker.Result.retry(), sync { server.seed().addProperty("appSyncApiKey", "rotated") })
        assertEquals(stored, records().toSet())
        assertEquals(emptyList<Any>(), uploaded())

        // The config request fails: nothing is sent, and the run asks to be retried.
        server.seed().addProperty("appSyncApiKey", key)
        System.setProperty(RestClient.SERVER_URL_PROPERTY, server.url() + "x/")
        assertEquals(ListenableWorker.Result.retry(), sync())
        assertEquals(stored, records().toSet())

        // With the URL and key back, the run succeeds, uploads every record kept so far and
        // empties the database.
        System.setProperty(RestClient.SERVER_URL_PROPERTY, server.url())
        assertTrue(sync() is ListenableWorker.Result.Success)
        assertEquals(emptyList<Any>(), records())
        assertEquals(stored, uploaded().toSet())
    }
}
