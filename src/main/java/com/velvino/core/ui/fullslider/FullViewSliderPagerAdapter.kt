/*
 * Feeds a ViewPager one SliderPagerFragment per item of newsList, giving each page its index, the
 * section and nav positions, the click listener and the shared view model. Only the visible page's
 * fragment is resumed; the others stay at most started.
 */
package com.velvino.core.ui.fullslider

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velvino.core.config.model.NewsItems
import com.velvino.core.flip.utils.NewsBeepClickListener
import com.velvino.core.ui.fullslider.viewmodel.FullViewSliderViewModel

class FullViewSliderPagerAdapter(
    fm: FragmentManager, var newsList: List<NewsItems>,
    var navPos: Int, var secPos: Int, var clickListener: NewsBeepClickListener,
    var fullViewSliderViewModel: FullViewSliderViewModel
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count follows newsList, so a replaced list only shows up after the pager is told
     * its data changed.
     */
    override fun getCount(): Int {
        return newsList.size
    }

    /**
     * pos must lie in 0 until newsList.size, or the list lookup throws.
     */
    override fun getItem(pos: Int): Fragment {
        val newsItems = newsList[pos]
        return  SliderPagerFragment.newInstance(newsItems, pos, secPos, navPos, clickListener, fullViewSliderViewModel)
    }
}
