package com.velvino.core.shorts.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.config.model.NewsItems
import com.velvino.core.shorts.ui.ShortsPlayFragment

/** One ShortsPlayFragment page per Short (or MREC ad item) of the list. */
class ShortsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val videoList: List<NewsItems>,
    private val webUrl: String?,
    private val isSingleVideo: Boolean,
    private val startPositionMs: Long,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = videoList.size

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putParcelable("news_item", videoList[position])
        bundle.putInt("clicked_pos", position)
        bundle.putString("web_url", webUrl ?: "")
        bundle.putBoolean("is_single_shorts_video", isSingleVideo)
        // Only a single Short resumes where it was left; list pages start from the beginning.
        if (isSingleVideo) bundle.putLong("play_position", startPositionMs)
        return ShortsPlayFragment.getInstance(bundle)
    }
}
