/*
 * Builds one Live TV page per section for a ViewPager2. Each section title is matched against the
 * channel list, ignoring case. The first matching channel becomes a LiveTvHomeFragment, with the
 * web URL of the configured section. The adapter also remembers the fragment it created most
 * recently.
 */
package com.velvino.core.ui.adapters

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.livetv.ui.LiveTvHomeFragment

class MultiTabLiveTvPagerAdapter(fm: FragmentManager, val mNavPos: Int,
                                 val mSecPos: Int, val mSections: List<NewsItems>?, lifeCycle: Lifecycle,
                                 val mChannelList : List<LiveTvDetailNewResponse>,val textColor: String) :
    FragmentStateAdapter(fm, lifeCycle) {

    private var mCurrentFragment: Fragment? = null

    override fun createFragment(position: Int): Fragment {
        // This is overwritten on every call, including calls for pages that are not on screen.
        mCurrentFragment = getFragment(mSections, position)
        // Shows an empty page when no channel title matches the section title at this position.
        return mCurrentFragment ?: Fragment()
    }

    @SuppressLint("SuspiciousIndentation")
    fun getFragment(newsItemsList: List<NewsItems>?, position: Int): Fragment? {
        // The section is looked up by section position first, then navigation position; when it is
        // null, the title passed on is an empty string.
        val section = ConfigManager.getInstance().getSection(mSecPos, mNavPos)
        val webUrl = if(section!=null) section.webUrl else ConfigManager.getInstance().getDefaultWebUrl()

        var fragment: Fragment? = null
        for (i in mChannelList.indices) {
            // For example, a section titled "hindi" matches a channel titled "Hindi".
            if (mChannelList[i].title.equals(newsItemsList?.get(position)?.title, ignoreCase = true)) {
                fragment = LiveTvHomeFragment.newInstance(
                    mNavPos,
                    mSecPos,
                    mChannelList[i].title,
                    false,
                    section?.title ?: "",
                    "Live TV",
                    "",
                    true,
                    mChannelList[i],textColor,true,webUrl)
                // Only the first matching channel is used; later channels with the same title are
                // ignored.
                break
            }
        }
        return fragment
    }

    override fun getItemCount(): Int {
        // A null section list throws here, so the adapter needs a non-null list.
        return mSections!!.size
    }

    /**
     * This is the fragment that createFragment built last, which is not always the page being
     * shown.
     */
    val currentFragment: Fragment? get() = mCurrentFragment

}
