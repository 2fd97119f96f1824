/*
 * Splits a channel screen into two child panes: a player in media_container and a programme list
 * in schedule_container. onCreate copies the arguments that getInstance wrote into fields. On a
 * first view creation, playStream fills the player pane and a LiveTvFragment of type
 * "upcomingshow" fills the list pane; on restore, both are left to the child fragment manager. The
 * list calls back through VideoItemClickListener: a tapped item plays its media path, and the
 * now-playing name goes into the title view. mShareUrl is shared by every later playStream call,
 * so a looked-up channel's share link replaces the one from the arguments.
 */
package com.velvino.core.livetv.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.response.LiveTvUrlDetails
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.livetv.dto.Program
import com.velvino.core.ui.BaseFragment
import com.velvino.core.video.videoplayerutil.VideoFragment

/**
 * A "player" section: the channel's stream on top and, below it, its programme list
 * (LiveTvFragment of type "upcomingshow"). Tapping a programme of another channel switches to it.
 */
class LiveTvScheduleFragment : BaseFragment(), LiveTvFragment.VideoItemClickListener {

    private var mTitle: String? = null
    private var mScheduleUrl: String? = null
    private var mStreamUrl: String? = null
    private var mShareUrl: String? = null
    private var mAssetKey: String? = null
    /**
     * -1 stands for no position, both when the argument is absent and as the default given to
     * getInt.
     */
    private var mNavigationPosition = -1
    private var mSectionPosition = -1
    private var nowPlayingTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTitle = it.getString("title")
            mScheduleUrl = it.getString("schedule_url")
            mStreamUrl = it.getString("play_url")
            mShareUrl = it.getString("share_url")
            mAssetKey = it.getString("asset_key")
            mNavigationPosition = it.getInt("navigation_position", -1)
            mSectionPosition = it.getInt("section_position", -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_live_tv_schedule, container, false)
        nowPlayingTitle = view.findViewById(R.id.now_playing_title)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on a first creation. After recreation the child manager restores both panes,
        // and replacing them would put a fresh player in place of the restored one.
        if (savedInstanceState == null) {
            playStream(mTitle, mStreamUrl, mAssetKey)
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.schedule_container,
                    LiveTvFragment.newInstance("upcomingshow", null, mScheduleUrl, mTitle, mStreamUrl, mNavigationPosition, mSectionPosition)
                )
                .commit()
        }
    }

    private fun playStream(channelName: String?, streamUrl: String?, assetKey: String?) {
        // With no stream URL (null or empty), the player pane is left as it is, so the current
        // stream keeps playing.
        if (TextUtils.isEmpty(streamUrl)) return
        val videoFragment = VideoFragment.newInstance(
            streamUrl, AdUtils.getLiveTvPreRollAdId(), true, channelName, channelName, "", "", "", "", "",
            0L, true, assetKey, false, "Live TV", false, false, false, true, mShareUrl,
            "", "Live TV", "", 0, mShareUrl, "", false, "", "", "", false
        )
        // replace drops the previous player from media_container, so the pane holds one player at
        // a time. State loss is allowed because this also runs from the network callback, which
        // can arrive after the state is saved.
        childFragmentManager.beginTransaction().replace(R.id.media_container, videoFragment).commitAllowingStateLoss()
    }

    override fun onVideoItemClicked(item: NewsItems) {
        // The list item's title serves as the channel name and its mediaFilePath as the stream; an
        // empty asset key is passed.
        playStream(item.title, item.mediaFilePath, "")
    }

    /** Looks the programme's channel up in the "livetv-stream" feed and plays its stream. */
    override fun onNowPlayingItemClick(program: Program) {
        // With no configured "livetv-stream" API, or with an empty URL, the tap does nothing.
        val api = ConfigManager.getInstance().getCustomApiObj("livetv-stream") ?: return
        if (TextUtils.isEmpty(api.url)) return
        LiveTvUrlDetails().getLiveTvDetails(api.url, program.channelName, object : LiveTvUrlDetails.LiveTvExternalCallbacks {
            override fun onLiveTvSuccess(channel: LiveTvDetailNewResponse?) {
                // The answer can arrive after the fragment is detached. The isAdded check keeps
                // the child transaction off a fragment that is no longer attached.
                if (channel == null || !isAdded) return
                // Set before playStream, which reads mShareUrl for the new player.
                mShareUrl = channel.shareurl
                playStream(channel.title, channel.url, channel.asset_key)
            }

            // A failed lookup is ignored, and the current stream keeps playing.
            override fun onLiveTvError(exception: Exception) {
            }
        })
    }

    override fun nowPlayingVideo(name: String?, image: String?) {
        // The image is dropped. The title view exists only after onCreateView, hence the safe
        // call.
        nowPlayingTitle?.text = name
    }

    companion object {
        @JvmStatic
        fun getInstance(
            title: String?, scheduleUrl: String?, streamUrl: String?, navigationPosition: Int,
            sectionPosition: Int, shareUrl: String?, assetKey: String?
        ): LiveTvScheduleFragment = LiveTvScheduleFragment().apply {
            // These keys must match the ones onCreate reads.
            arguments = Bundle().also {
                it.putString("title", title)
                it.putString("schedule_url", scheduleUrl)
                it.putString("play_url", streamUrl)
                it.putString("share_url", shareUrl)
                it.putString("asset_key", assetKey)
                it.putInt("navigation_position", navigationPosition)
                it.putInt("section_position", sectionPosition)
            }
        }
    }
}
