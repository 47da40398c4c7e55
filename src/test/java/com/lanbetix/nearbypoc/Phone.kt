package com.lanbetix.nearbypoc

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lanbetix.nearbypoc.restapi.RestClient
import com.lanbetix.nearbypoc.ui.home.HomeActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/** What the tests do as the phone and its user: a backend stand-in on 127.0.0.1, the launcher start, waiting. */
object Phone {
    val app: BeaconApp get() = ApplicationProvider.getApplicationContext<Context>() as BeaconApp

    fun backend(): BackendServer =
        BackendServer.start(0).also { System.setProperty(RestClient.SERVER_URL_PROPERTY, it.url()) }

    /** Starts the manifest's launcher activity through its launcher intent and lets the dashboard load. */
    fun launch(): ActivityController<HomeActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<HomeActivity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Runs the main looper (as the phone does) until [done] holds; network callbacks arrive on it. */
    fun waitUntil(what: String, seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
