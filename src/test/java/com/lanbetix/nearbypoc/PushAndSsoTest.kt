/*
 * Checks how MyFirebaseNotification handles data pushes, the SSO hand-off to the home screen and
 * the crash-restart notification. push() wraps an optional Msg JSON string in a RemoteMessage and
 * calls onMessageReceived on a service built by Robolectric. Results are read from a shadow
 * NotificationManager and from the stored preferences. Only the status-change test needs a backend
 * server, which it starts and stops within itself.
 */
package com.lanbetix.nearbypoc

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.lanbetix.nearbypoc.notification.MyFirebaseNotification
import com.lanbetix.nearbypoc.sso.SSOLoginActivity
import com.lanbetix.nearbypoc.sso.TokenActivity
import com.lanbetix.nearbypoc.ui.home.HomeActivity
import com.lanbetix.nearbypoc.utills.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class PushAndSsoTest {
    private val app = Phone.app
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** LocalBroadcastManager afresh: the singleton outlives the test, and with it earlier tests' activities' receivers. */
    @Before
    fun freshLocalBroadcasts() {
        // Setting the static instance field to null makes the next getInstance() build a new
        // manager.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun push(msg: String?) {
        // A null msg leaves the bundle with no Msg key at all.
        val data = Bundle().apply { if (msg != null) putString("Msg", msg) }
        Robolectric.setupService(MyFirebaseNotification::class.java).onMessageReceived(RemoteMessage(data))
    }

    @Test
    fun healthStatusPushOpensTheHealthCheck() {
        // An earlier push left untapped: the tap action still carries this push's extras.
        push("""{"title":"Status","description":"Your status changed","action":"StatusChange"}""")
        push("""{"title":"Health check","description":"Please fill in today's self-check","action":"HealthStatus"}""")
        // single() shows the second push replaced the first rather than adding one, and its tap
        // intent carries the second push's extra.
        val posted = notifications.allNotifications.single()
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opens.component!!.className)
        assertTrue(opens.getBooleanExtra("showHealthCheck", false))
        assertEquals("Health check", shadowOf(posted).contentTitle)
    }

    @Test
    fun statusChangeRefreshesTheOpenDashboardAndNotifies() {
        val server = Phone.backend()
        try {
            val a = Phone.launch().get()
            val status = a.findViewById<TextView>(R.id.tv_user_status_text)
            // Waiting for the progress flag too keeps the push's refresh from overlapping the
            // first load.
            Phone.waitUntil("the dashboard") { status.text == app.getString(R.string.you_are_safe) && a.homeViewModel.progressDialog!!.value == false }
            // The seed changes before the push, so the refresh the push triggers fetches the new
            // status.
            server.seed().getAsJsonObject("user").addProperty("userStatus", "Observation")
            push("""{"title":"Status","description":"Your status changed","action":"StatusChange"}""")
            Phone.waitUntil("the new status on screen") { status.text == app.getString(R.string.you_are_under_observation) }
            assertEquals(1, notifications.allNotifications.size)
        } finally {
            server.stop()
        }
    }

    @Test
    fun onsiteAndOffsiteSwitchTheRemindersAndPostNothing() {
        push("""{"action":"onsite"}""")
        assertTrue(BeaconApp.localStorageHandler!!.isBtAndGpsNotifOn)
        push("""{"action":"offsite"}""")
        assertFalse(BeaconApp.localStorageHandler!!.isBtAndGpsNotifOn)
        // A missing Msg and a non-JSON one are ignored without throwing and post nothing.
        push(null)
        push("not json")
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun ssoRegistrationCarriesOnThroughTokenActivityToHome() {
        val login = Robolectric.buildActivity(SSOLoginActivity::class.java).setup().get()
        // Setting up the login activity starts TokenActivity directly, and that intent is handed
        // to the next activity built.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(TokenActivity::class.java.name, next.component!!.className)
        val token = Robolectric.buildActivity(TokenActivity::class.java, next).setup().get()
        assertNotNull(token.authState)
        assertEquals(HomeActivity::class.java.name, shadowOf(token).nextStartedActivity.component!!.className)
        assertTrue(token.isFinishing)
    }

    @Test
    fun crashHandlerIsInstalledAndPostsTheRefreshNotification() {
        val handler = System.getProperties()[HostRunner.APP_CRASH_HANDLER] as Thread.UncaughtExceptionHandler
        // HostRunner stored the app's handler and installed its own, so the two differ; the stored
        // one's class name begins with BeaconApp's, as the names of nested and anonymous classes
        // do.
        assertNotSame(Thread.getDefaultUncaughtExceptionHandler(), handler)
        assertTrue(handler.javaClass.name.startsWith(BeaconApp::class.java.name))
        app.showRestartNotification(app)
        val posted = notifications.allNotifications.single()
        assertEquals(Constants.RANGE_CRASH_CHANNEL_ID, posted.channelId)
        assertEquals(HomeActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
