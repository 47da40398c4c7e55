/*
 * Drives the home activity, its dashboard fragment and their view models under Robolectric against
 * a local backend server, and checks screens, stored preferences and what the server received. A
 * server starts with each test instance, because JUnit builds one instance per test, and stop()
 * shuts it afterwards; reset() gives BeaconApp's shared LiveData fresh objects before each test.
 * Most tests launch the app and wait in loaded() until the dashboard shows the seeded user. They
 * then tap views, set LiveData or edit the server's seed, and pump the main looper with idle() or
 * Phone.waitUntil so network callbacks and delayed tasks run. Colours, backgrounds and dialogs are
 * read back through Robolectric shadows.
 */
package com.lanbetix.nearbypoc

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.lanbetix.nearbypoc.data.models.Nudge
import com.lanbetix.nearbypoc.restapi.RestClient
import com.lanbetix.nearbypoc.storage.repository.DeviceRecordRepository
import com.lanbetix.nearbypoc.ui.home.HomeActivity
import com.lanbetix.nearbypoc.ui.home.HomeViewModel
import com.lanbetix.nearbypoc.ui.home.fragments.DashboardFragment
import com.lanbetix.nearbypoc.ui.home.fragments.DashboardViewModel
import com.lanbetix.nearbypoc.ui.home.fragments.IntroductionContentFragment
import com.lanbetix.nearbypoc.ui.home.fragments.SelfCheckerBottomSheet
import com.lanbetix.nearbypoc.ui.home.fragments.UserListsBottomSheet
import com.lanbetix.nearbypoc.utills.Constants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** Home screen and dashboard jobs against the backend stand-in, and their rules. */
@RunWith(HostRunner::class)
class HomeJobsTest {
    /**
     * Phone.backend() starts the server on a free port and points RestClient's URL property at it,
     * so every request in this instance's test reaches this server.
     */
    private val server = Phone.backend()
    private val app get() = Phone.app
    private val prefs get() = BeaconApp.localStorageHandler!!

    @Before
    fun reset() {
        // New LiveData objects mean no value set in an earlier test in the same JVM is seen when
        // the next activity starts observing.
        BeaconApp.locationLiveData = MutableLiveData()
        BeaconApp.bluetoothLiveData = MutableLiveData()
        BeaconApp.devicesFound = MutableLiveData()
        freshRecords()
    }

    @After
    fun stop() = server.stop()

    /**
     * The nav host's primary navigation fragment is the destination now showing; the cast throws
     * unless that destination is the dashboard.
     */
    private fun dash(a: HomeActivity) = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as DashboardFragment

    /**
     * Polls for up to ten seconds, pumping the main looper between checks; the username text holds
     * the seeded name only once the dashboard response has been applied.
     */
    private fun loaded(a: HomeActivity): DashboardFragment = dash(a).also { f ->
        Phone.waitUntil("the dashboard") { f.binding.tvUserName.text.contains("Asha Menon") }
    }

    /** The last showing dialog holding a view with [id]. */
    private fun shown(id: Int): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }

    /**
     * Reads an ImageView's tint as one colour so it can be compared with a resolved colour
     * resource; a view without a tint list fails the !!.
     */
    private fun tint(v: View) = (v as ImageView).imageTintList!!.defaultColor
    private fun color(id: Int) = app.getColor(id)
    /**
     * Advances the paused main looper's clock by ms and runs everything due by then; idle(0) runs
     * only what is already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * The resource id the background drawable was inflated from, which lets a layer drawable be
     * matched against an R.drawable id.
     */
    private fun bgRes(v: View) = shadowOf(v.background).createdFromResId
    /**
     * Depth-first search of a view tree for any ProgressBar, used to pick the progress dialog out
     * from every dialog shown.
     */
    private fun hasProgress(v: View): Boolean = v is ProgressBar || (v is ViewGroup && (0 until v.childCount).any { hasProgress(v.getChildAt(it)) })
    /**
     * The insert is a suspend call, so runBlocking waits until the row is stored; each record here
     * gets distance 1.2, which the MainActivity test reads back as "1.2 m".
     */
    private fun record(id: String) = runBlocking { DeviceRecordRepository.insertNewDeviceRecord(app, id, 1.2) }

    @Test
    fun homeButtonsSocialDistancingSwitchTokenProgressAndErrors() {
        // The controller is kept so that pause().resume() later makes the activity ask for the
        // dashboard again.
        val c = Phone.launch()
        val a = c.get()
        loaded(a)
        // The progress dialog showed while the dashboard loaded and is gone now.
        val progress = ShadowDialog.getShownDialogs().first { hasProgress(it.window!!.decorView) }
        assertFalse(progress.isShowing)
        // The dashboard answered while the switch is off: the enable dialog; No keeps it off.
        shown(R.id.btn_no).findViewById<View>(R.id.btn_no).performClick()
        assertFalse(prefs.groupSocialDistancingStatus)
        // Location off: the warning bar, a red location button, and the switch asks for location instead.
        a.binding.executePendingBindings()
        assertEquals(View.VISIBLE, a.binding.locationOffText.visibility)
        assertEquals(color(R.color.red), tint(a.binding.locBtn))
        // Bluetooth is never enabled in this test, so its button is red as well.
        assertEquals(color(R.color.red), tint(a.binding.btBtn))
        a.binding.sdSwitch.performClick()
        shown(R.id.btn_okay).findViewById<View>(R.id.btn_okay).performClick()
        // Drains every activity started for result until the queue returns null and looks for the
        // location settings action among them, so other requests queued first do not break the
        // check.
        assertTrue(Settings.ACTION_LOCATION_SOURCE_SETTINGS in generateSequence { shadowOf(a).nextStartedActivityForResult }.map { it.intent.action })
        assertFalse(prefs.groupSocialDistancingStatus)
        // Location on (stored, then posted as the app's receiver does).
        prefs.locationStatus = true
        BeaconApp.locationLiveData.value = true
        a.binding.executePendingBindings()
        assertEquals(View.GONE, a.binding.locationOffText.visibility)
        assertEquals(color(R.color.green), tint(a.binding.locBtn))
        a.binding.sdSwitch.performClick()
        a.binding.executePendingBindings()
        assertTrue(prefs.groupSocialDistancingStatus)
        assertEquals("Social distancing notification enabled", ShadowToast.getTextOfLatestToast())
        assertEquals(color(R.color.green), tint(a.binding.sdSwitch))
        // The server keeps each status it receives, in order; exactly one Enabled so far shows one
        // request per switch change.
        Phone.waitUntil("Enabled at the server") { server.socialDistancingStatuses() == listOf("Enabled") }
        // Tapping again asks; No keeps it on, Yes turns it off.
        a.binding.sdSwitch.performClick()
        shown(R.id.btn_no).findViewById<View>(R.id.btn_no).performClick()
        assertTrue(prefs.groupSocialDistancingStatus)
        a.binding.sdSwitch.performClick()
        shown(R.id.btn_yes).findViewById<View>(R.id.btn_yes).performClick()
        a.binding.executePendingBindings()
        assertFalse(prefs.groupSocialDistancingStatus)
        assertEquals("Social distancing notification disabled", ShadowToast.getTextOfLatestToast())
        assertEquals(color(R.color.red), tint(a.binding.sdSwitch))
        Phone.waitUntil("Disabled at the server") { server.socialDistancingStatuses() == listOf("Enabled", "Disabled") }
        // A new FCM token stored in prefs reaches the server.
        prefs.fcmToken = "fcm-token-7"
        Phone.waitUntil("the token at the server") { "fcm-token-7" in server.tokens() }
        // A refused token is sent again a minute later, not at once.
        System.setProperty(RestClient.SERVER_URL_PROPERTY, server.url() + "x/")
        prefs.fcmToken = "fcm-token-8"
        System.setProperty(RestClient.SERVER_URL_PROPERTY, server.url())
        // For one second of wall time only tasks already due run, because idle(0) moves no looper
        // time; a retry scheduled a minute ahead cannot fire, so the token must still be missing.
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) { idle(0); Thread.sleep(20) }
        assertFalse("fcm-token-8" in server.tokens())
        // Each poll moves the looper one minute forward, which fires the scheduled retry, and the
        // token then arrives.
        Phone.waitUntil("the token a minute later") { idle(Constants.ONE_MINUTES_IN_MILLIS); "fcm-token-8" in server.tokens() }
        // An API error shows as a toast and the progress dialog goes away.
        System.setProperty(RestClient.SERVER_URL_PROPERTY, server.url() + "x/")
        c.pause().resume()
        Phone.waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() == "No route for POST /x/employee/user/dashboard" }
        // The progress dialog found at the start is hidden again after the failed load.
        assertFalse(progress.isShowing)
    }

    @Test
    fun alertNotificationOpensSnoozeAndPushOpensSelfCheck() {
        // Posts the notification straight from the application object. Its tap intent is reused
        // with the showHealthCheck extra added, so HomeActivity opens as a tap carrying that extra
        // would open it.
        app.showSocialDistancingNotif(app)
        val nm = app.getSystemService(NotificationManager::class.java)
        // single() also asserts that exactly one notification was posted.
        val intent = shadowOf(shadowOf(nm).allNotifications.single().contentIntent).savedIntent.putExtra("showHealthCheck", true)
        val a = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val f = loaded(a)
        // The extra makes the dashboard add the self-check sheet once its data has loaded; the
        // snooze dialog is then found by its button.
        Phone.waitUntil("the self-check sheet") { f.childFragmentManager.fragments.any { it is SelfCheckerBottomSheet } }
        val snooze = shown(R.id.btn_snooze)
        snooze.findViewById<View>(R.id.btn_snooze).performClick()
        assertFalse(snooze.isShowing)
        assertTrue(prefs.isSnoozeOn)
        // Snooze lasts ten minutes: one second before the end it is still on, and two seconds
        // later, one second past the end, it is off. That is 599 000 ms, then 601 000 ms in all.
        idle(Constants.TEN_MINUTES_IN_MILLIS - 1000)
        assertTrue(prefs.isSnoozeOn)
        idle(2000)
        assertFalse(prefs.isSnoozeOn)
    }

    @Test
    fun dashboardFromServerAndRoom() {
        // The BLE feature and an enabled adapter let the app start advertising, which is checked
        // below through the advertiser's request count.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val a = Phone.launch().get()
        val f = loaded(a)
        val b = f.binding
        // The seeded status is safe, so the safe text, the layer_safe background and the badge
        // show.
        assertEquals(app.getString(R.string.you_are_safe), b.tvUserStatusText.text.toString())
        assertEquals(R.drawable.layer_safe, bgRes(b.statusLayout))
        assertEquals(View.VISIBLE, b.ivSafeBadge.visibility)
        // The health label arrives later than the status, so bindings are flushed on each poll.
        Phone.waitUntil("the health label") { b.executePendingBindings(); b.tvHealthStatus.text == "No Risk" }
        assertEquals(View.VISIBLE, b.tvHealthStatus.visibility)
        // deviceIdNew "101-7-<uuid>": major 101, minor 7, the uuid stored and advertised.
        Phone.waitUntil("the device id") { prefs.deviceUUID == "9f1c2a3b-4d5e-4f60-8a71-b2c3d4e5f601" }
        assertEquals(101, prefs.majorId)
        assertEquals(7, prefs.minorId)
        assertTrue(shadowOf(adapter.bluetoothLeAdvertiser).advertisementRequestCount > 0)
        // Media pager with one indicator per item.
        assertEquals(View.VISIBLE, b.cvCarousel.visibility)
        // Two served media items give two pager pages and two indicator dots.
        assertEquals(2, b.viewPager.adapter!!.count)
        assertEquals(2, b.indicatorContainer.childCount)
        Phone.waitUntil("the served image on the first page") {
            f.childFragmentManager.fragments.any { it is IntroductionContentFragment && it.binding.image.drawable != null }
        }
        // The nudges valid now rotate every 5 s; after the last one the index starts again.
        assertEquals(View.VISIBLE, b.notificationLayout.visibility)
        assertEquals("Keep two metres from colleagues", b.tvNotificationText.text.toString())
        // Traced: at the start the first nudge shows, at 5 s the second, at 10 s the text is
        // unchanged, and at 15 s the first shows again.
        idle(5000)
        assertEquals("Wear your mask over nose and mouth", b.tvNotificationText.text.toString())
        idle(5000)
        assertEquals("Wear your mask over nose and mouth", b.tvNotificationText.text.toString())
        idle(5000)
        assertEquals("Keep two metres from colleagues", b.tvNotificationText.text.toString())
        // New install: the 14-day history is imported once; today's count follows new records.
        Phone.waitUntil("the 14-day import") { f.dashboardViewModel.contactedCount!!.value == "2" }
        assertFalse(prefs.isNewInstall)
        assertEquals("0", b.todayCount.text.toString())
        // A record stored now moves today's count from 0 to 1 and the total from 2 to 3.
        record("101-0015-9f1c2a3b-4d5e-4f60-8a71-b2c3d4e5f601")
        Phone.waitUntil("the new counts") { b.todayCount.text.toString() == "1" && f.dashboardViewModel.contactedCount!!.value == "3" }
    }

    @Test
    fun todaysContactsSheet() {
        val a = Phone.launch().get()
        val f = loaded(a)
        Phone.waitUntil("the 14-day import") { f.dashboardViewModel.contactedCount!!.value == "2" }
        // Two records are stored, but the sheet's rows follow the colleagues list the server
        // returns, not the record count.
        record("101-0015-9f1c2a3b-4d5e-4f60-8a71-b2c3d4e5f601")
        record("999-0001-9f1c2a3b-4d5e-4f60-8a71-b2c3d4e5f601")
        // Counts the sheets before the tap, waits for one more and returns the newest, because
        // sheets from earlier opens can still be in the fragment list.
        fun open(): UserListsBottomSheet {
            val before = f.childFragmentManager.fragments.count { it is UserListsBottomSheet }
            f.binding.drlLayout.performClick()
            Phone.waitUntil("the users sheet") { f.childFragmentManager.fragments.count { it is UserListsBottomSheet } > before }
            return f.childFragmentManager.fragments.last { it is UserListsBottomSheet } as UserListsBottomSheet
        }
        var sheet = open()
        assertEquals(listOf("Meera Iyer"), sheet.users.map { it.name })
        // The count text is the number followed by "people", with no singular form.
        assertEquals("1 people", sheet.binding.tvUserCount.text.toString())
        assertEquals(1, sheet.binding.recyclerView.adapter!!.itemCount)
        // JsonObject.add replaces the existing colleagues member, so the next response lists
        // nobody and the new sheet shows no rows and "0 people".
        server.seed().add("colleagues", JsonArray())
        sheet = open()
        assertEquals(0, sheet.binding.recyclerView.adapter!!.itemCount)
        assertEquals("0 people", sheet.binding.tvUserCount.text.toString())
    }

    /**
     * Phone.run brings waitUntil into scope. The lambda keeps the last showing AlertDialog titled
     * update_available, or null so that polling goes on.
     */
    private fun updateDialog(): AlertDialog = Phone.run {
        var d: AlertDialog? = null
        waitUntil("the update dialog") {
            d = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .lastOrNull { it.isShowing && shadowOf(it).title == app.getString(R.string.update_available) }
            d != null
        }
        d!!
    }

    @Test
    fun updateDialogDownloadsTheApk() {
        // Raising androidVersion in the seed makes the dashboard response offer an update; the
        // rules test shows 3.5 counting as newer.
        val current = server.seed().getAsJsonObject("currentApp")
        current.addProperty("androidVersion", "3.5")
        // Location granted at the first start (no permission request still pending).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val a = Phone.launch().get()
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // OK finishes the activity and enqueues exactly one download.
        assertTrue(a.isFinishing)
        val dm = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, dm.requestCount)
        // Request ids 0 and 1 are tried in turn and the first one present is taken; its URI is the
        // server's URL plus the seeded apk path.
        assertEquals(server.url() + "app/keepsafe.apk", shadowOf((0L..1L).firstNotNullOf { dm.getRequest(it) }).uri.toString())
        // No link: the dialog still shows, OK downloads nothing and nothing crashes.
        current.remove("androidLink")
        Phone.launch()
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // idle(100) lets anything the click posted run before the count is checked, and the count
        // stays at 1.
        idle(100)
        assertEquals(1, dm.requestCount)
    }

    @Test
    fun mainActivityPollsOnlyWhileResumed() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = c.get()
        // The placeholder text shows until the first poll has listed something.
        assertTrue("Please wait…" in Phone.texts(a.window.decorView))
        // The handler is a private field, read by reflection so the test can check whether
        // runnableCode is queued on it.
        val handler = MainActivity::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(a) as Handler
        // The next poll lists the stored records, a line each: device id, distance, time.
        record("101-0015-$THIS_UUID")
        record("999-0001-$THIS_UUID")
        // Three seconds of looper time is enough here for the next poll to run.
        idle(3000)
        // A record line is the id, two spaces, "1.2 m", two spaces, then a dd-dd-dddd date and an
        // eight-character time; only the stored records match it.
        val lines = { Phone.texts(a.window.decorView).filter { it.matches(Regex(".+  1\\.2 m  \\d\\d-\\d\\d-\\d{4} [\\d:]{8}")) } }
        Phone.waitUntil("both records listed") { lines().size == 2 }
        // The id is everything before the first double space.
        assertEquals(setOf("101-0015-$THIS_UUID", "999-0001-$THIS_UUID"), lines().map { it.substringBefore("  ") }.toSet())
        assertFalse("Please wait…" in Phone.texts(a.window.decorView))
        assertTrue(handler.hasCallbacks(a.runnableCode))
        // Pausing removes the queued poll and resuming queues it again, so polling runs only while
        // the activity is resumed.
        c.pause()
        assertFalse(handler.hasCallbacks(a.runnableCode))
        c.resume()
        assertTrue(handler.hasCallbacks(a.runnableCode))
    }

    @Test
    fun dashboardViewModelSummary() {
        // Built directly on the application with no activity; getDashBoardData() posts its results
        // to the LiveData read below.
        val vm = DashboardViewModel(app)
        vm.getDashBoardData()
        Phone.waitUntil("the summary") { vm.contactedCount!!.value != null }
        assertEquals("Asha Menon", vm.myName!!.value)
        assertEquals(true, vm.isSafe!!.value)
        // In this view model the count is posted as a sentence built around the number of people
        // met.
        assertEquals("You met with 2 people", vm.contactedCount!!.value)
        // With Observation seeded and the data loaded again, isSafe becomes false.
        server.seed().getAsJsonObject("user").addProperty("userStatus", "Observation")
        vm.getDashBoardData()
        Phone.waitUntil("not safe") { vm.isSafe!!.value == false }
    }

    @Test
    fun rulesVersionDeviceIdAndNudgeWindow() {
        // Version: only a newer androidVersion asks for the update; the link is kept either way.
        val vm = HomeViewModel()
        // Each pair is a served version and the expected forceUpdate value. 3.10 asks for the
        // update although it sorts before 3.4 as text, so the parts compare as numbers. 3.4.1 asks
        // and 3.4 does not, so an extra part counts, and an empty version asks for nothing.
        for ((version, update) in listOf("3.5" to "update", "3.10" to "update", "3.4.1" to "update", "3.4" to null, "" to null)) {
            // Cleared each round so a value left by the previous version is not taken for this
            // one's result.
            vm.forceUpdate.value = null
            vm.checkForVersionUpgrade(version, "u$version")
            // Runs the main-thread work the check posts before forceUpdate is read.
            idle(0)
            assertEquals(version, update, vm.forceUpdate.value)
            assertEquals("u$version", vm.apkUrl)
        }
        // Device id: "major-minor-rest" splits; no deviceIdNew falls back to deviceId; two parts post nothing.
        val user = server.seed().getAsJsonObject("user")
        // Examples: 12-34-ab-cd gives major 12, minor 34 and device id ab-cd, with the remaining
        // parts joined back by their dash; an empty deviceIdNew uses the seed's deviceId; 12-34
        // has no third part and leaves deviceId unset.
        for ((idNew, expected) in listOf("12-34-ab-cd" to "ab-cd", "" to user.get("deviceId").asString, "12-34" to null)) {
            user.addProperty("deviceIdNew", idNew)
            val m = HomeViewModel()
            m.getDashBoardData()
            Phone.waitUntil("the dashboard for $idNew") { m.hasDashBoardResponse.value == true }
            assertEquals(idNew, expected, m.deviceId.value)
            if (expected == "ab-cd") assertEquals(listOf(12, 34), listOf(prefs.majorId, prefs.minorId))
        }
        // Nudge window: today's HH:mm bounds, exclusive; "12:30" is half past noon.
        val f = DashboardFragment()
        // HostRunner sets the clock near noon, so 00:00–23:59 holds; 00:00–00:00 has no moment
        // strictly inside it.
        assertTrue(f.checkIfValidTime(Nudge("00:00-23:59", "now")))
        assertFalse(f.checkIfValidTime(Nudge("00:00-00:00", "never")))
        // Only the hour is checked: 12 shows the time is read on the 24-hour clock.
        val noon = Calendar.getInstance().apply { time = f.convertAndGetDate("01-06-2024 12:30") }
        assertEquals(12, noon.get(Calendar.HOUR_OF_DAY))
    }

    @Test
    fun rulesStatusColoursAndNudgeBranches() {
        val a = Phone.launch().get()
        val f = loaded(a)
        val b = f.binding
        val vm = f.dashboardViewModel
        // Setting isSafe on the main thread runs the fragment's observer at once, so the views can
        // be read straight after.
        vm.isSafe.value = "Observation"
        assertEquals(app.getString(R.string.you_are_under_observation), b.tvUserStatusText.text.toString())
        assertEquals(R.drawable.layer_observation, bgRes(b.statusLayout))
        assertEquals(color(R.color.sienna_yellow), b.btnStatus.currentTextColor)
        assertEquals(View.VISIBLE, b.btnStatus.visibility)
        // safetyStatus per status: Observation gives 2 and Positive 1; an unrecognised value such
        // as Unknown also gives 1 with the positive background; lower-case safe gives 0.
        assertEquals(2, f.safetyStatus)
        vm.isSafe.value = "Positive"
        assertEquals(app.getString(R.string.you_are_flagged), b.tvUserStatusText.text.toString())
        assertEquals(R.drawable.layer_positive, bgRes(b.statusLayout))
        assertEquals(color(R.color.flamingo_red), b.btnStatus.currentTextColor)
        assertEquals(1, f.safetyStatus)
        vm.isSafe.value = "Unknown"
        assertEquals(R.drawable.layer_positive, bgRes(b.statusLayout))
        assertEquals(1, f.safetyStatus)
        vm.isSafe.value = "safe"
        assertEquals(R.drawable.layer_safe, bgRes(b.statusLayout))
        assertEquals(0, f.safetyStatus)
        // One nudge valid now: shown; none valid: the line hides.
        vm.nudgeListData.value = arrayListOf(Nudge("00:00-23:59", "Only one"), Nudge("00:00-00:00", "Never"))
        assertEquals("Only one", b.tvNotificationText.text.toString())
        // With no valid nudge the whole notification layout is hidden, not only its text.
        vm.nudgeListData.value = arrayListOf(Nudge("00:00-00:00", "Never"))
        assertEquals(View.GONE, b.notificationLayout.visibility)
    }
}
