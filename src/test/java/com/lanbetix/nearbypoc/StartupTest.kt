package com.lanbetix.nearbypoc

import android.widget.TextView
import com.lanbetix.nearbypoc.ui.home.fragments.DashboardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class StartupTest {
    private val server = Phone.backend()

    @After
    fun stop() = server.stop()

    @Test
    fun appStartsOnTheDashboardWithTheUserFromTheServer() {
        val activity = Phone.launch().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is DashboardFragment)
        val name = activity.findViewById<TextView>(R.id.tv_user_name)
        // The name arrives after the activity is up, so the test waits for it before checking the
        // exact text, leading space and comma included.
        Phone.waitUntil("the user name") { name.text.contains("Asha Menon") }
        assertEquals(" Hi Asha Menon,", name.text.toString())
    }
}
