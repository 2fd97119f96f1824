/*
 * Feeds a ViewPager2 with one NewsListingFragment per entry of the section list, passing each page
 * a one-item list plus the shared section and widget settings. Page IDs combine a list generation
 * counter with the position, so after updateList swaps the list, every ID from the old list stops
 * matching. The pager then discards the old fragments and builds new ones rather than reusing
 * them.
 */
package com.velvino.core.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.NewsListingFragment

class TabtasticPagerAdapter(
    private val mNavigation: Navigation,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private var mSections: List<NewsItems>,
    private val mSecTitle: String,
    private val mNavigationPos: Int,
    private val mSecPos: Int,
    private val mMultiTabWidgetType: String,
    private val mMultiTabWidgetTitle: String,
    private val isFromTabtasticMulti: Boolean,
    private val isFromCardHp: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var mCurrentFragment: Fragment? = null

    /**
     * Goes up by one on each real list change and forms the upper 32 bits of every page ID.
     */
    private var mListGeneration = 0L

    // Copies the item's type into its content type and wraps it in a single-item list
    private fun contentTypedItem(newsItemsList: List<NewsItems>, position: Int): List<NewsItems> {
        newsItemsList[position].contentType= newsItemsList[position].type
        return  listOf(newsItemsList[position])
    }

    private fun getFragment(newsItemsList: List<NewsItems>, position: Int): Fragment {
        val fragment = NewsListingFragment.newInstance(
            if (isFromTabtasticMulti) contentTypedItem(mSections,position) else listOf(newsItemsList[position]),
            mSecTitle,
            true,
            true,
            "",
            mNavigationPos,
            mSecPos,
            mMultiTabWidgetType,
            mMultiTabWidgetTitle,
            newsItemsList[position].title,
            isFromCardHp,
            true,
        )
        return  fragment
    }



    override fun createFragment(position: Int): Fragment {
        return  getFragment(mSections, position)
    }

    override fun getItemCount(): Int {
        return mSections.count()
    }

    override fun getItemId(position: Int): Long {
        // For example, generation 2 and position 3 give 2 × 2^32 + 3 = 8589934595.
        return (mListGeneration shl 32) + position
    }

    override fun containsItem(itemId: Long): Boolean {
        // An ID matches only if its upper bits equal the current generation and its lower 32 bits
        // index an existing page.
        return (itemId shr 32) == mListGeneration && (itemId and 0xFFFFFFFFL) < mSections.count()
    }

    fun updateList(newList: List<NewsItems>) {
        // List equality compares elements in order, so a new list with equal contents keeps the
        // current pages.
        if (mSections == newList) {
            return
        } else {
            mSections = newList
            // Raising the generation before notifying makes every earlier ID fail containsItem.
            mListGeneration++
            notifyDataSetChanged()
        }
    }

}
