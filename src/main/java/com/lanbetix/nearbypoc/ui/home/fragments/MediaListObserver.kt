package com.lanbetix.nearbypoc.ui.home.fragments

import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.lanbetix.nearbypoc.data.models.MediaToDisplay

/**
 * Fills the dashboard's media carousel and keeps its indicator dots on the current page.
 */
class MediaListObserver(private val fragment: DashboardFragment) : Observer<ArrayList<MediaToDisplay>> {

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            fragment.updateIndicators(position)
        }
    }

    override fun onChanged(list: ArrayList<MediaToDisplay>?) {
        val media = list ?: ArrayList()
        fragment.mediaList = media
        fragment.binding.cvCarousel.visibility = if (media.isEmpty()) View.GONE else View.VISIBLE
        fragment.binding.viewPager.adapter = fragment.MyPagerAdapter(fragment.childFragmentManager)
        // Re-added on each list so one listener stays registered.
        fragment.binding.viewPager.removeOnPageChangeListener(pageListener)
        fragment.binding.viewPager.addOnPageChangeListener(pageListener)
        fragment.updateIndicators(0)
    }
}
