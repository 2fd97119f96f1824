/*
 * Supplies the ViewPager2 pages for an author's tabs, one per SectionItem in tabList.
 * createFragment picks the page from the tab's type. Exactly "author_profile" gives the profile
 * page, "video" or "videos" in any letter case gives a video list, and any other type gives a news
 * list. The page count is the size of tabList.
 */
package com.velvino.core.ui.authordetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.config.model.SectionItem

class AuthorPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var tabList: List<SectionItem>
) :
    FragmentStateAdapter(
        fragmentManager,
        lifecycle
    ) {

    override fun createFragment(position: Int): Fragment {
        return when {
            // This match is case-sensitive, unlike the video check below.
            tabList[position].type.equals("author_profile") -> {
                AuthorProfileFragment.getInstance(tabList[position])
            }

            tabList[position].type.equals("video", ignoreCase = true)
                    || tabList[position].type.equals("videos", ignoreCase = true) -> {
                AuthorVideoListFragment.getInstance(tabItem = tabList[position])
            }

            else -> {
                AuthorNewsListFragment.getInstance(tabItem = tabList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return tabList.size
    }
}
