/*
 * Supplies a ViewPager2 with one page per news item, and picks which fragment to build for each
 * item. getItemViewType maps an item to one of the three constants, and createFragment switches on
 * that value to build a native story, a shorts video player or a web page. Each fragment gets the
 * item at its position together with the two fixed positions passed to the constructor.
 */
package com.velvino.core.ui.cardswipe.adapter

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.config.model.NewsItems
import com.velvino.core.shorts.ui.ShortsPlayFragment
import com.velvino.core.ui.cardswipe.CardSwipeNativeStoryFragment
import com.velvino.core.ui.cardswipe.CardSwipeWebkitFragment

/**
 * mNavPos and mSecPos are passed unchanged to every page. webUrl goes only to video pages.
 */
class CardSwipeViewPagerAdapter(
    fm: FragmentManager, lifecycle: Lifecycle, private val mNewsList: List<NewsItems>,
    private val mNavPos: Int, private val mSecPos: Int, private val webUrl: String?
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * These are the values returned by getItemViewType and switched on in createFragment.
     */
    companion object {
        const val TYPE_NATIVE_STORY = 1
        const val TYPE_VIDEO = 2
        const val TYPE_WEBPAGE = 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (getItemViewType(position)) {
            TYPE_NATIVE_STORY -> CardSwipeNativeStoryFragment.newInstance(
                mNewsList[position], mNavPos, mSecPos, position
            )
            // The video player gets its input as a Bundle under fixed keys. webUrl may be null
            // here.
            TYPE_VIDEO -> {
                val args = Bundle()
                args.putParcelable("news_item", mNewsList[position])
                args.putBoolean("from_card_swipe", true)
                args.putString("web_url",webUrl)
                ShortsPlayFragment.getInstance(args)
            }
            TYPE_WEBPAGE -> CardSwipeWebkitFragment.newInstance(
                mNewsList[position],
                mNavPos,
                mSecPos
            )
            else -> CardSwipeWebkitFragment.newInstance(
                mNewsList[position],
                mNavPos,
                mSecPos
            )
        }
    }

    override fun getItemCount(): Int {
        return mNewsList.size
    }

    /**
     * The item's type or content type picks the page kind. Any other or empty value falls back to
     * a web page. For example, type "" with content type "story" and template "WebPage" gives
     * TYPE_WEBPAGE, and type "video" gives TYPE_VIDEO.
     */
    override fun getItemViewType(position: Int): Int {
        val newsItems = mNewsList[position]
        // The item's type wins; its content type is the fallback
        return when (
            when {
                !TextUtils.isEmpty(newsItems.type) -> newsItems.type
                !TextUtils.isEmpty(newsItems.contentType) -> newsItems.contentType
                else -> null
            }
        ) {
            "story" -> {
                // The template is compared ignoring case, so a story whose template is "Webpage"
                // is shown as a web page, not a native story.
                if (!TextUtils.isEmpty(newsItems.template) && newsItems.template.equals(
                        "webpage", true
                    )
                )
                    TYPE_WEBPAGE
                else
                    TYPE_NATIVE_STORY
            }
            "video" -> TYPE_VIDEO
            else -> TYPE_WEBPAGE
        }
    }
}
