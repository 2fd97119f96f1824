/*
 * ViewPager adapter that builds one StickyCricketFragment per match, passing each the shared icon
 * URL. Fragments are created on demand from list, so replacing or mutating that list and calling
 * notifyDataSetChanged refreshes the pages.
 */
package com.velvino.core.ui.stikcyfragments

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velvino.core.cricket.dto.MatchItemModel

class PagerAdapter(fragmentManager: FragmentManager, list: ArrayList<MatchItemModel>, var iconUrl: String?) : FragmentStatePagerAdapter(fragmentManager) {
    /**
     * Keeps the caller's list object, so changes the caller makes to it are seen here on the next
     * refresh.
     */
    var list: List<MatchItemModel> = list

    override fun getItem(position: Int): Fragment {
        return StickyCricketFragment.newInstance(list[position], iconUrl)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all fragments with fresh
        // match data.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }
}
