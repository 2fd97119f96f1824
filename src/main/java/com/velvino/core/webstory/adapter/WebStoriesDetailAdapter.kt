/*
 * Pages through a list of NewsItems, creating one BasicWebViewFragments per item with the
 * navigation and section positions and a flag that hides the toolbar. Under
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed. Each fragment made in
 * getItem is stored by position in a SparseArray for later lookup; entries are never removed, so a
 * position keeps the last fragment created for it.
 */
package com.velvino.core.webstory.adapter

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velvino.core.config.model.NewsItems
import com.velvino.core.flip.utils.NewsBeepClickListener
import com.velvino.core.ui.BasicWebViewFragments
import java.util.ArrayList

class WebStoriesDetailAdapter(
    fm: FragmentManager,
    newsList: List<NewsItems>,
    navPos: Int,
    private var mSectionPos: Int,
    private var mFromSearch: Boolean,
    private var mContext: Context,
    private var mClickListener: NewsBeepClickListener
) : FragmentStatePagerAdapter(
    fm,
    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private val mHideToolbar = true
    /**
     * The caller must pass an ArrayList, or this cast throws ClassCastException.
     */
    private var mNewsList: ArrayList<NewsItems> = newsList as ArrayList<NewsItems>
    private var activeFragmentMap: SparseArray<Fragment>? = SparseArray()
    private var mNavPos: Int

    override fun getItem(position: Int): Fragment {
        val mPostDetailCard = mNewsList[position]
        val fragment: Fragment = BasicWebViewFragments.newInstance(
            mPostDetailCard, mNavPos, mSectionPos,
            mHideToolbar, mClickListener
        )
        activeFragmentMap!!.put(position, fragment)
        return fragment
    }

    override fun getCount(): Int {
        return mNewsList.size
    }

    fun getPreviousFragment(position: Int): Fragment? {
        // Returns null for any position at which getItem has not yet created a fragment.
        return if (activeFragmentMap != null && activeFragmentMap!![position] != null) {
            activeFragmentMap!![position]
        } else null
    }

    fun getCurrentFragment(position: Int): Fragment? {
        return if (activeFragmentMap != null && activeFragmentMap!![position] != null) {
            activeFragmentMap!![position]
        } else null
    }

    init {
        mNavPos = navPos
    }
}
