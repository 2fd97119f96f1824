/*
 * Fills the title and description from its arguments. On first creation only, it puts a new
 * VideoFragment built from those arguments into video_container. isVideoActive and activeVideoUrl
 * record that the child player exists: they are set both when this fragment adds the player and
 * when the child fragment manager brings it back after recreation, and releaseVideoPlayer clears
 * only the flag. Without arguments, no title, description or video is set.
 */
package com.velvino.core.video.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.ui.BaseFragment
import com.velvino.core.video.videoplayerutil.InlineVideoUtils
import com.velvino.core.video.videoplayerutil.VideoFragment
import com.velvino.core.video.videoplayerutil.ima.player.Video

/**
 * The inline video continued on its own page in InLineVideoDetailActivity: the player (a
 * VideoFragment in video_container) from the seek time the card reached, with title and
 * description. The activity reads isVideoActive and activeVideoUrl to hide its banner under a
 * playing video.
 */
class InLineVideoDetailFragment : BaseFragment() {

    @JvmField
    var isVideoActive = false

    @JvmField
    var activeVideoUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_inline_video_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: return
        view.findViewById<TextView>(R.id.video_title).text = args.getString(InLineVideoDetailActivity.VIDEO_TITLE)
        view.findViewById<TextView>(R.id.video_description).text = args.getString(InLineVideoDetailActivity.VIDEO_DESCRIPTION)
        val videoUrl = args.getString(InLineVideoDetailActivity.VIDEO_PLAY_URL)
        // On recreation the child fragment manager restores its own fragments, so adding another
        // here would replace the restored player.
        if (savedInstanceState == null && !TextUtils.isEmpty(videoUrl)) {
            val title = args.getString(InLineVideoDetailActivity.VIDEO_TITLE)
            // "0" in video_show_ads turns the preroll off for this video.
            val adTag = if ("0" == args.getString(InLineVideoDetailActivity.VIDEO_SHOW_ADS)) "" else AdUtils.getVideoPreRollAdId()
            // The detected type also sets the HLS flag passed below.
            val videoType = InlineVideoUtils.getVideoType(videoUrl)
            // The title is passed twice; a missing seek time reads as 0, and so does a missing
            // video_vertical.
            val videoFragment = VideoFragment.newInstance(
                videoUrl, adTag, videoType, title, title,
                args.getString(InLineVideoDetailActivity.VIDEO_ID),
                args.getString(InLineVideoDetailActivity.VIDEO_CHANNEL_ID),
                args.getString(InLineVideoDetailActivity.VIDEO_CONTENT_TYPE),
                args.getString(InLineVideoDetailActivity.VIDEO_SHOW_TYPE),
                args.getString(InLineVideoDetailActivity.VIDEO_IMAGE),
                args.getLong(InLineVideoDetailActivity.VIDEO_SEEK_TIME), videoType == Video.VideoType.HLS, "",
                false, "Inline Detail", false, false, false, false, "",
                "", "Inline Player", "", args.getInt("video_vertical"),
                args.getString(InLineVideoDetailActivity.VIDEO_LINK), args.getString("video_item_pubdate"), false, ""
            )
            // Does not throw when state is already saved, but in that case the player may be
            // missing after a restore.
            childFragmentManager.beginTransaction().replace(R.id.video_container, videoFragment).commitAllowingStateLoss()
            isVideoActive = true
            activeVideoUrl = videoUrl
        } else if (childFragmentManager.findFragmentById(R.id.video_container) is VideoFragment) {
            isVideoActive = true
            activeVideoUrl = videoUrl
        }
    }

    /**
     * Releases the child player if one is present; activeVideoUrl keeps its last value.
     */
    fun releaseVideoPlayer() {
        (childFragmentManager.findFragmentById(R.id.video_container) as? VideoFragment)?.releasePlayer()
        isVideoActive = false
    }

    companion object {
        /**
         * The bundle becomes the arguments as given, and the fragment reads its text and video
         * from it.
         */
        @JvmStatic
        fun getInstance(bundle: Bundle?): InLineVideoDetailFragment = InLineVideoDetailFragment().apply { arguments = bundle }
    }
}
