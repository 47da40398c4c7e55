/*
 * Opens each dashboard bottom sheet and dialog through its button, then checks what it shows, the
 * toasts for missing values and the bodies the server receives. open() launches the app, and
 * attach() finds the activity and its dashboard fragment and waits until the view model holds user
 * info. reload() asks again after a test edits the server's seeded user. Taps go through click()
 * or tap(), each followed by settle(), and shown<T>() waits for a showing dialog fragment of type
 * T in the dashboard's child fragment manager. Two tests recreate the activity to check that a
 * showing sheet comes back with its own arguments.
 */
package com.lanbetix.nearbypoc

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.lanbetix.nearbypoc.ui.faq.FaqActivity
import com.lanbetix.nearbypoc.ui.home.HomeActivity
import com.lanbetix.nearbypoc.ui.home.fragments.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.time.Duration

@RunWith(HostRunner::class)
class SheetJobsTest {
    /**
     * Started per test instance on a free port, with RestClient's URL property pointed at it.
     */
    private val server: BackendServer = Phone.backend()
    /**
     * A getter on the live seed object, so edits change the server's next responses; the screen
     * sees them only after reload().
     */
    private val user: JsonObject get() = server.seed().getAsJsonObject("user")
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var activity: HomeActivity
    private lateinit var dash: DashboardFragment

    @After
    fun stop() = server.stop()

    /** Launches the app and waits until the dashboard shows the stand-in's user. */
    private fun open() {
        // Clears earlier toasts so the latest toast read later comes from this test.
        ShadowToast.reset()
        controller = Phone.launch()
        attach()
    }

    /** The activity and its dashboard, once it shows the stand-in's user. */
    private fun attach() {
        activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        dash = host.childFragmentManager.primaryNavigationFragment as DashboardFragment
        // userInfo is set once the dashboard response has been applied.
        Phone.waitUntil("the dashboard") { dash.dashboardViewModel.userInfo != null }
        settle()
    }

    /** The dashboard asks the stand-in again, as on each resume. */
    private fun reload() {
        val before = dash.dashboardViewModel.userInfo
        dash.dashboardViewModel.getDashBoardData()
        // Compared by identity: each response yields a new object, so even an unchanged user
        // counts as a fresh load.
        Phone.waitUntil("the dashboard again") { dash.dashboardViewModel.userInfo !== before }
        settle()
    }

    /**
     * Runs whatever is due within 50 ms of looper time, enough for the work a tap or dismiss
     * posts.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Reified so the is-check works on T; the last showing instance is returned because dismissed
     * sheets of the same type can still be listed.
     */
    private inline fun <reified T : DialogFragment> shown(): T {
        Phone.waitUntil(T::class.java.simpleName) {
            dash.childFragmentManager.fragments.any { it is T && it.dialog?.isShowing == true }
        }
        settle()
        return dash.childFragmentManager.fragments.filterIsInstance<T>().last { it.dialog?.isShowing == true }
    }

    /**
     * Counts attached fragments of type T, whether they are showing or not.
     */
    private inline fun <reified T> count() = dash.childFragmentManager.fragments.count { it is T }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Depth-first; returns the first TextView whose whole text equals text.
     */
    private fun find(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view showing [text] (or its clickable parent, as a finger would). */
    private fun tap(root: View, text: String) {
        var view: View = find(root, text) ?: throw AssertionError("no '$text' in ${Phone.texts(root)}")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun resId(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun statusButtonOpensTheGuidelinesOfEachStatus() {
        open()
        // Each case pairs a status with its sheet background and step-dot drawables and with the
        // expected description.
        val cases = listOf(
            Triple("Safe", R.drawable.top_rounded_corner_blue_layout, R.drawable.blue_circle) to
                "A few steps you can take if you are safe",
            Triple("Observation", R.drawable.top_rounded_corner_yellow_layout, R.drawable.yellow_circle) to
                "A few steps you can take if you are flagged under observation",
            Triple("Positive", R.drawable.top_rounded_corner_red_layout, R.drawable.red_circle) to
                "A few steps you can take if you are flagged positive"
        )
        val firstSteps = mapOf("Safe" to "Follow safety and health guidelines",
            "Observation" to "Self quarantine yourself at home", "Positive" to "Follow the government regulations")
        for ((status, description) in cases) {
            // Safe is already the seeded status, so only the other two need a reload.
            if (status.first != "Safe") {
                user.addProperty("userStatus", status.first)
                reload()
            }
            click(R.id.btn_status)
            val sheet = shown<GuidelinesBottomSheet>()
            val root = sheet.requireView()
            assertEquals(description, text(root, R.id.tv_description))
            assertEquals(status.second, resId(root))
            val steps = root.findViewById<ViewGroup>(R.id.recycler_view)
            // The Safe sheet lists three steps, the other two list four.
            assertEquals(if (status.first == "Safe") 3 else 4, steps.childCount)
            val row = steps.getChildAt(0)
            assertEquals(firstSteps[status.first], text(row, R.id.tv_text))
            assertEquals(status.third, resId(row.findViewById(R.id.view_circle)))
            sheet.dismiss()
            settle()
        }
        // The system restores an open sheet as it was made, whatever another sheet was made with since.
        click(R.id.btn_status)
        // The loop ended on Positive, so the sheet opened above is Positive's; this other instance
        // is made but never shown.
        GuidelinesBottomSheet.newInstance(0, listOf("Another sheet's step"))
        // recreate() rebuilds the activity, and attach() picks up the new activity and dashboard
        // before the restored sheet is read.
        controller.recreate()
        attach()
        val restored = shown<GuidelinesBottomSheet>().requireView()
        assertEquals("A few steps you can take if you are flagged positive", text(restored, R.id.tv_description))
        assertEquals(4, restored.findViewById<ViewGroup>(R.id.recycler_view).childCount)
    }

    @Test
    fun qrSheetDecodesToTheEmployeeAndNeedsAllFourValues() {
        open()
        click(R.id.generate_qr_code)
        val sheet = shown<QRCodeBottomSheet>()
        val root = sheet.requireView()
        assertEquals(listOf("Asha Menon", "E10234", "+91 90000 11111"),
            listOf(R.id.employ_name, R.id.employ_id, R.id.mobile_number).map { text(root, it) })
        // The QR bitmap's pixels go to ZXing, which binarises and decodes them; both texts are
        // parsed as JSON so key order and spacing do not matter.
        val bitmap = (root.findViewById<ImageView>(R.id.qr_image).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val decoded = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        assertEquals(JsonParser().parse("""{"employeeName":"Asha Menon","employeeId":"E10234",
            "phoneNumber":"+91 90000 11111","location":"Bachupally"}"""), JsonParser().parse(decoded))
        sheet.dismiss()
        settle()

        // With the location empty the sheet is refused with a toast, so name, id, phone and
        // location must all be present.
        user.addProperty("location", "")
        reload()
        ShadowToast.reset()
        click(R.id.generate_qr_code)
        assertEquals("Some of the values are empty, please refresh", ShadowToast.getTextOfLatestToast())
        assertEquals(0, count<QRCodeBottomSheet>())
    }

    @Test
    fun profilePhotoOpensTheProfileSheetWithItsLines() { // with the address rules
        open()
        click(R.id.iv_profile_photo)
        var root = shown<ProfileBottomSheet>().requireView()
        // The expected lines keep the leading space of the address and the trailing space of the
        // location, as the sheet builds them.
        assertEquals(listOf("Asha Menon", "E10234", " 12 Lake View Road, Hyderabad, Telangana", "Formulations Unit 3, Bachupally, North "),
            listOf(R.id.tv_name, R.id.tv_employee_id, R.id.tv_address, R.id.tv_location).map { text(root, it) })
        assertEquals(R.drawable.ic_profile_female,
            shadowOf(root.findViewById<ImageView>(R.id.iv_profile_photo).drawable).createdFromResId)

        // A contractor id wins over the employee id; missing parts drop out of both lines.
        user.addProperty("contractorId", "C20044")
        user.getAsJsonObject("residence").remove("address")
        user.remove("unit")
        user.remove("zone")
        user.remove("gender") // no gender: the default photo
        reload()
        click(R.id.iv_profile_photo)
        root = shown<ProfileBottomSheet>().requireView()
        assertEquals(listOf("C20044", "Hyderabad, Telangana", "Bachupally"),
            listOf(R.id.tv_employee_id, R.id.tv_address, R.id.tv_location).map { text(root, it) })
        assertEquals(R.drawable.ic_profile_male,
            shadowOf(root.findViewById<ImageView>(R.id.iv_profile_photo).drawable).createdFromResId)

        // A restored sheet shows the profile it was made with, whatever another sheet was made with since.
        ProfileBottomSheet.newInstance(null)
        controller.recreate()
        attach()
        root = shown<ProfileBottomSheet>().requireView()
        assertEquals("C20044", text(root, R.id.tv_employee_id))
    }

    /** Answers the self-check: taps each option of [picks], then Next/Submit. */
    private fun answer(sheet: SelfCheckerBottomSheet, vararg picks: String) {
        // Each pick is tapped in order, then the button that moves on: Next, or Submit on the last
        // question.
        val root = sheet.requireView()
        picks.forEach { tap(root, it) }
        root.findViewById<View>(R.id.submit_button).performClick()
        settle()
    }

    private fun counter(sheet: SelfCheckerBottomSheet) = text(sheet.requireView(), R.id.current_counter)

    /** The result dialog's title, read before its OK closes it. */
    private fun resultDialog(): String = shown<HealthStatusSuccessDialog>().requireView().let { root ->
        text(root, R.id.tv_title).also { tap(root, "OK") }
    }

    /**
     * Builds the expected body with 1-based keys; strings become string members and lists become
     * arrays. For example, answers(listOf("A"), "No") gives answer1 ["A"] and answer2 "No".
     */
    private fun answers(vararg values: Any): JsonObject = JsonObject().also { body ->
        values.forEachIndexed { i, v ->
            if (v is String) body.addProperty("answer${i + 1}", v)
            else body.add("answer${i + 1}", JsonArray().also { a -> (v as List<*>).forEach { a.add(it as String) } })
        }
    }

    @Test
    fun selfCheckSkipsWhatDoesNotApplyAndShowsTheServersResult() {
        open()
        val label = activity.findViewById<TextView>(R.id.tv_health_status)
        assertEquals("No Risk", label.text.toString())
        click(R.id.select_symptoms_layout)
        val sheet = shown<SelfCheckerBottomSheet>()
        val root = sheet.requireView()
        // The counter shows the question number over nine.
        assertEquals("1/9", counter(sheet))
        // "None of the above" clears the other picks, and any other pick clears it.
        tap(root, "Diabetes"); tap(root, "Heart disease"); tap(root, "None of the above")
        // Blood pressure then clears "None of the above", so the first answer is Blood pressure
        // alone.
        tap(root, "Blood pressure")
        answer(sheet)
        assertEquals("2/9", counter(sheet))
        // With nothing picked the toast shows and the counter stays on question 2.
        answer(sheet) // nothing picked
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast())
        assertEquals("2/9", counter(sheet))
        answer(sheet, "No") // no travel: no OHC screening question
        // No travel skips question 3, so the counter goes from 2/9 to 4/9 and answer3 is sent as
        // an empty string.
        assertEquals("4/9", counter(sheet))
        answer(sheet, "None of the above")
        answer(sheet, "None of the above")
        answer(sheet, "WFH")
        assertEquals("7/9", counter(sheet))
        answer(sheet, "No") // no positive resident: no question about meeting them
        // Question 8 is skipped the same way: 7/9 goes to 9/9 and answer8 is empty.
        assertEquals("9/9", counter(sheet))
        assertEquals("Submit", text(root, R.id.submit_button))
        answer(sheet, "None of the above")
        // The title is the result the server returns; the dashboard label then shows it and the
        // stored healthReportStatus becomes 4.
        assertEquals("Counselling", resultDialog())
        assertEquals(listOf(answers(listOf("Blood pressure"), "No", "", listOf("None of the above"),
            listOf("None of the above"), "WFH", "No", "", listOf("None of the above"))), server.healthAnswers())
        assertEquals("Counselling", label.text.toString())
        assertEquals(4, BeaconApp.localStorageHandler!!.healthReportStatus)
    }

    @Test
    fun selfCheckAlreadySubmittedStartsAtTravelAndAsksTheFollowUps() {
        // With a known disease and a submitted report in the seed, tapping shows the stored result
        // instead of the sheet.
        user.add("existingDiseases", JsonArray().apply { add("Asthma") })
        server.seed().addProperty("healthReportStatus", true)
        open()
        click(R.id.select_symptoms_layout) // done already: the stored result shows
        assertEquals("No Risk", resultDialog())
        assertEquals(0, count<SelfCheckerBottomSheet>())

        // Posting showHealthCheck opens the sheet as a push would; with diseases already known it
        // starts at 2/9, and answer1 goes out as an empty array.
        dash.dashboardViewModel.showModals!!.postValue("showHealthCheck") // as a HealthStatus push does
        val sheet = shown<SelfCheckerBottomSheet>()
        val root = sheet.requireView()
        assertEquals("2/9", counter(sheet))
        // Travel Yes keeps question 3, so the counter goes from 2/9 to 3/9.
        answer(sheet, "Yes")
        assertEquals("3/9", counter(sheet))
        // In the screening question "No" (multi-select) clears "Yes" and "Yes" clears "No".
        tap(root, "Yes"); tap(root, "No")
        // Tapping Yes again clears No, so answer3 goes out as the string Yes.
        answer(sheet, "Yes")
        answer(sheet, "High Fever")
        answer(sheet, "Fatigue", "Sore throat")
        answer(sheet, "Self drive")
        answer(sheet, "Yes")
        // Question 8 is asked because question 7 was answered Yes.
        assertEquals("8/9", counter(sheet))
        answer(sheet, "Yes")
        answer(sheet, "Travel history in the last 14 days")
        assertEquals("At Risk", resultDialog())
        assertEquals(listOf(answers(listOf<String>(), "Yes", "Yes", listOf("High Fever"), listOf("Fatigue", "Sore throat"),
            "Self drive", "Yes", "Yes", listOf("Travel history in the last 14 days"))), server.healthAnswers())
        assertEquals("At Risk", activity.findViewById<TextView>(R.id.tv_health_status).text.toString())
    }

    @Test
    fun alertAdminSendsTheSymptomsAndShowsSuccess() {
        open()
        click(R.id.alert_admin_layout)
        val sheet = shown<SymptomsBottomSheet>()
        val root = sheet.requireView()
        assertEquals("Asha Menon", text(root, R.id.tv_name))
        root.findViewById<View>(R.id.btn_send).performClick()
        // Sending with no symptom picked only shows the toast, and the sheet stays open.
        assertEquals("Please select at least one symptom", ShadowToast.getTextOfLatestToast())
        tap(root, "Fever"); tap(root, "Loss of Smell")
        root.findViewById<View>(R.id.btn_send).performClick()
        assertEquals("Admin alerted", text(shown<SuccessDialog>().requireView(), R.id.tv_title))
        // The symptoms arrive in tap order, with alertFor Colleague and the user's name.
        assertEquals(JsonParser().parse("""{"alertFor":"Colleague","name":"Asha Menon","symptoms":["Fever","Loss of Smell"]}"""),
            server.alerts().single())
        // After the success dialog the symptoms sheet has been removed.
        assertEquals(0, count<SymptomsBottomSheet>())

        user.addProperty("name", "")
        reload()
        click(R.id.alert_admin_layout)
        // An empty name blocks the sheet with a toast.
        assertEquals("Your name is empty, please refresh", ShadowToast.getTextOfLatestToast())
        assertEquals(0, count<SymptomsBottomSheet>())
    }

    @Test
    fun helpSheetLinksItsNumbersAndFaqOpens() {
        open()
        click(R.id.btn_help)
        val root = shown<GetHelpBottomSheet>().requireView()
        for ((id, tel) in listOf(R.id.mobile_india to "+91 40 4455 6677", R.id.mobile_oversease to "+1 609 555 0142",
                R.id.mobile_others to "+44 20 7946 0958")) {
            // Each number is linked with a URLSpan. The expected tel: URL keeps only the digits
            // and the plus sign, and spaces are stripped from the actual URL before the two are
            // compared.
            val spans = (root.findViewById<TextView>(id).text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }
            assertEquals("tel:" + tel.filter { it.isDigit() || it == '+' }, spans.single().url.replace(" ", ""))
        }
        root.findViewById<View>(R.id.tv_email_title).performClick()
        // The email title opens the help link as the next started activity.
        assertEquals("https://helpdesk.example", shadowOf(activity).nextStartedActivity.dataString)

        click(R.id.view_useful_res)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FaqActivity::class.java.name, intent.component!!.className)
        // The FAQ activity is built from the same intent the dashboard started.
        val faq = Robolectric.buildActivity(FaqActivity::class.java, intent).setup().get()
        assertTrue(Phone.texts(faq.window.decorView).contains("What does this app do?"))
        faq.findViewById<View>(R.id.btn_back).performClick()
        // Back finishes the FAQ activity.
        assertTrue(faq.isFinishing)
    }

    @Test
    fun snoozeSheetSnoozesForTheChosenTime() {
        open()
        val prefs = BeaconApp.localStorageHandler!!
        // Snooze starts off so the first choice's effect can be seen.
        prefs.isSnoozeOn = false
        val looper = shadowOf(Looper.getMainLooper())
        for ((choice, minutes) in listOf("1 minute" to 1L, "5 minutes" to 5L, "10 minutes" to 10L,
                "15 minutes" to 15L, "30 minutes" to 30L, null to 0L)) {
            // A new sheet for each choice, shown on the activity's manager rather than the
            // dashboard's.
            val sheet = SnoozeBottomSheet.newInstance()
            sheet.show(activity.supportFragmentManager, "snooze")
            settle()
            // The sheet closes either way; snooze turns on only for a real choice, and Cancel ends
            // the loop.
            tap(sheet.requireView(), if (choice == null) "Cancel" else "Snooze for $choice")
            assertFalse(sheet.isAdded)
            assertEquals(choice != null, prefs.isSnoozeOn)
            if (choice == null) continue
            // (the sandbox's clock drifts by some ms while the looper runs, hence the margin)
            looper.idleFor(Duration.ofMinutes(minutes).minusSeconds(2))
            assertTrue("$choice", prefs.isSnoozeOn)
            looper.idleFor(Duration.ofSeconds(4))
            assertFalse("$choice", prefs.isSnoozeOn)
        }
    }
}
