/*
 * Shows one channel of a widget at a time, as a live TV fragment in the card's own container. bind
 * draws the title and the switcher. When no page exists or the choice has changed, showChannel
 * looks up the channel's stream and then swaps the fragment in. selectedTitle is the shared state:
 * it is set before each lookup so that callbacks for an older choice are dropped, and it rolls
 * back on error. pauseIfPlaying, resumeIfPaused and release act on the current fragment, and
 * release also removes it.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemCardMultitabLiveTvBinding
import com.velvino.core.io.response.LiveTvUrlDetails
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.livetv.ui.LiveTvHomeFragment
import com.velvino.core.ui.compose.multitablivetv.ChannelSwitcher
import com.velvino.core.utils.UiUtil

/**
 * The multi-tab live TV card of the cards homepage: a channel switcher over the widget's channels
 * and the chosen channel's live TV page, added to the listing's fragment manager. The listing
 * pauses, resumes and releases its player through this holder.
 */
class MultiTabsLiveTvHolder(
    val binding: ItemCardMultitabLiveTvBinding,
    private val context: Context,
    private val mNavPos: Int,
    private val mSecPos: Int,
    private val mNavTitle: String,
    private val mSecTitle: String,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null before the first page is shown and after release.
     */
    private var liveTvFragment: LiveTvHomeFragment? = null
    /**
     * Set as soon as a channel is chosen, before its lookup returns, and read on each bind to keep
     * the choice.
     */
    private var selectedTitle: String? = null

    init {
        // Each card gets its own container id, so the fragment manager finds this card's container.
        binding.flLiveTvContainer.id = View.generateViewId()
        // The switcher's composition is disposed when the card leaves the window or the pool drops
        // the holder.
        binding.cvChannelSwitcher.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    fun bind(items: NewsItems, position: Int) {
        itemView.tag = position
        if (!TextUtils.isEmpty(items.title)) {
            binding.titleNow.visibility = View.VISIBLE
            binding.titleNow.text = UiUtil.getFromHtml(items.title)
        } else {
            binding.titleNow.visibility = View.GONE
        }
        val channels: List<NewsItems> = items.sublist ?: emptyList()
        // With no channels the switcher hides, and any page already shown stays.
        if (channels.isEmpty()) {
            binding.cvChannelSwitcher.visibility = View.GONE
            return
        }
        binding.cvChannelSwitcher.visibility = View.VISIBLE
        // An earlier choice is kept if it is still listed, otherwise the first channel is used.
        // With A, B and C and "B" chosen, B stays; with "D", A is shown.
        val initial = channels.firstOrNull { it.title == selectedTitle } ?: channels[0]
        binding.cvChannelSwitcher.setContent {
            ChannelSwitcher(list = channels, initial = initial) { item ->
                onNewsItemClick(position, this, channels, item)
            }
        }
        // A rebind of the channel already on screen starts no new lookup.
        if (liveTvFragment == null || selectedTitle != initial.title) {
            showChannel(initial)
        }
    }

    /** Looks the chosen tab's channel up in the "livetv-stream" feed, then shows its live TV page. */
    private fun showChannel(item: NewsItems) {
        // Kept to roll back to if this lookup fails.
        val previousTitle = selectedTitle
        selectedTitle = item.title
        val liveTvApi = ConfigManager.getInstance().getCustomApiObj("livetv-stream")
        if (liveTvApi == null || TextUtils.isEmpty(liveTvApi.url)) return
        LiveTvUrlDetails().getLiveTvDetails(liveTvApi.url, item.title, object : LiveTvUrlDetails.LiveTvExternalCallbacks {
            override fun onLiveTvSuccess(channel: LiveTvDetailNewResponse?) {
                // A result for a channel that is no longer chosen is dropped: tap A then B, and
                // A's late answer changes nothing.
                if (channel != null && item.title == selectedTitle) showChannel(item, channel)
            }

            override fun onLiveTvError(exception: Exception) {
                // The earlier choice is restored only when no newer one has been made since.
                if (item.title == selectedTitle) selectedTitle = previousTitle
            }
        })
    }

    private fun showChannel(item: NewsItems, channel: LiveTvDetailNewResponse) {
        val section = ConfigManager.getInstance().getSection(mSecPos, mNavPos)
        // Uses the section's web url when the section exists and has one, otherwise the default.
        val webUrl = section?.webUrl ?: ConfigManager.getInstance().getDefaultWebUrl()
        val fragment = LiveTvHomeFragment.newInstance(
            mNavPos, mSecPos, item.title, false, mSecTitle, "Live TV", "", true,
            channel, "", true, webUrl
        ) as LiveTvHomeFragment
        // The old page's player is released before the new page takes its place.
        liveTvFragment?.releaseVideoPlayer()
        liveTvFragment = fragment
        // Once state is saved no transaction runs, though the new fragment is still kept as
        // current.
        if (!fragmentManager.isStateSaved) {
            fragmentManager.beginTransaction()
                .replace(binding.flLiveTvContainer.id, fragment)
                .commitAllowingStateLoss()
        }
    }

    fun pauseIfPlaying() {
        liveTvFragment?.pauseVideoMultiTabIfPlaying()
    }

    fun resumeIfPaused() {
        liveTvFragment?.resumeVideoMultiTabIfPaused()
    }

    fun release() {
        val fragment = liveTvFragment ?: return
        fragment.releaseVideoPlayer()
        // The player is released in every case. The fragment is removed only when it is added and
        // state is not saved.
        if (!fragmentManager.isStateSaved && fragment.isAdded) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        liveTvFragment = null
    }

    companion object {
        fun create(
            parent: ViewGroup,
            context: Context,
            activityContext: Context,
            mNavPos: Int,
            mSecPos: Int,
            mNavTitle: String,
            mSecTitle: String,
            fragmentManager: FragmentManager
        ): MultiTabsLiveTvHolder {
            // The layout is inflated from context, while the holder keeps activityContext.
            val binding = ItemCardMultitabLiveTvBinding.inflate(LayoutInflater.from(context), parent, false)
            return MultiTabsLiveTvHolder(binding, activityContext, mNavPos, mSecPos, mNavTitle, mSecTitle, fragmentManager)
        }

        /** A channel chosen in the switcher: its live TV page replaces the one shown. */
        @JvmStatic
        fun onNewsItemClick(position: Int, holder: MultiTabsLiveTvHolder, list: List<*>, item: NewsItems) {
            // Choosing the channel already shown does nothing.
            if (item.title != holder.selectedTitle) {
                holder.showChannel(item)
            }
        }
    }
}
