package com.lanbetix.nearbypoc.ui.home.fragments

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.lanbetix.nearbypoc.data.models.Nudge

/**
 * Keeps the nudges valid now and rotates the dashboard's nudge line every few seconds;
 * DashboardFragment.onPause stops the rotation.
 */
class NudgeListObserver(private val fragment: DashboardFragment) : Observer<ArrayList<Nudge>> {

    companion object {
        private const val ROTATE_INTERVAL_MILLIS = 5_000L
    }

    override fun onChanged(list: ArrayList<Nudge>?) {
        fragment.getListForCurrentTime(list ?: ArrayList())
        // A new list rotates from its first nudge.
        fragment.currentNudgeIndex = 0
        val handler = fragment.mainHandler ?: Handler(Looper.getMainLooper()).also { fragment.mainHandler = it }
        fragment.runnable?.let { handler.removeCallbacks(it) }
        val rotate = object : Runnable {
            override fun run() {
                fragment.checkNextIndexTimeAndUpdate()
                handler.postDelayed(this, ROTATE_INTERVAL_MILLIS)
            }
        }
        fragment.runnable = rotate
        rotate.run()
    }
}
