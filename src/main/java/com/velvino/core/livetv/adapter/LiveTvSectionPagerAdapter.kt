/*
 * Supplies one LiveTvFragment per section for a ViewPager2, keyed by list position. Each fragment
 * receives the section's type and URL plus the channel name, play URL and navigation indexes given
 * to this adapter. Only "upcomingshow" sections also receive the schedule URL.
 */
package com.velvino.core.livetv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.config.model.SectionItem
import com.velvino.core.livetv.ui.LiveTvFragment

class LiveTvSectionPagerAdapter(fragmentManager: FragmentManager,lifecycle: Lifecycle,list: List<SectionItem>,channelName: String?, private val mPlayUrl: String?, private val navigationPosition: Int, private val sectionPosition: Int,private val mScheduleUrl: String?)
    :FragmentStateAdapter(fragmentManager,lifecycle)
{
    /**
     * Holds the most recently created fragment, and is overwritten on every createFragment call.
     */
    private lateinit var liveTvFragment: Fragment
    private val mSectionList: List<SectionItem> = list
    private val mChannelName: String? = channelName

    override fun createFragment(position: Int): Fragment {

        // Every other section type gets an empty schedule URL.
        liveTvFragment = if(mSectionList[position].type == "upcomingshow"){
            LiveTvFragment.newInstance(mSectionList[position].type,mSectionList[position].url, mScheduleUrl, mChannelName, mPlayUrl, navigationPosition, sectionPosition)
        }else{
            LiveTvFragment.newInstance(mSectionList[position].type,mSectionList[position].url, "", mChannelName, mPlayUrl, navigationPosition, sectionPosition)
        }
        return liveTvFragment
    }


    /**
     * The page count tracks the section list, which is fixed at construction.
     */
    override fun getItemCount(): Int {
        return mSectionList.size
    }


}
