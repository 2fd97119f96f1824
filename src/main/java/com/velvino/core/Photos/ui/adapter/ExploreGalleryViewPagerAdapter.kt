/*
 * Supplies ViewPager2 pages, creating one ExploreGalleryFragment per SectionItem, and hands
 * fragment state saving over to FragmentStateAdapter, tied to the given lifecycle.
 */
package com.velvino.core.Photos.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.Photos.ui.ExploreGalleryFragment
import com.velvino.core.config.model.SectionItem

class ExploreGalleryViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val list: List<SectionItem>,
    val navigationPosition: Int,
    val sectionPosition: Int,
    private val albumId: String?,
    private val bIsFromSearch: Boolean,
    private val isFromMicroTab: Boolean

) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Only the section name and url change with position. The navigation and section
        // positions, albumId and both flags are the same on every page.
        return ExploreGalleryFragment.getInstance(
            list[position].name,
            list[position].url,
            navigationPosition,
            sectionPosition,
            albumId,
            bIsFromSearch,
            isFromMicroTab
        )
    }

    override fun getItemCount(): Int {
        // An empty list gives zero pages, so createFragment is never called.
        return list.size
    }
}
