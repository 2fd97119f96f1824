/*
 * Shows one video's player, title and description, and can switch to another video in place.
 * onCreate copies the arguments bundle into the fields. onViewCreated shows the text and, only on
 * a fresh start, puts a VideoFragment into the media container. A list tap (onVideoItemClicked)
 * and a finished deep-link fetch both overwrite those same fields and then call showDetails and
 * playVideo. When a video ends, the current id's place in the argument list decides whether the
 * up-next callback plays the next item or asks for more.
 */
package com.velvino.core.video.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentVideoDetailBinding
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.ui.BackgroundVideoItem
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.PipActivity
import com.velvino.core.utils.LogUtils
import com.velvino.core.video.videoplayerutil.InlineVideoUtils
import com.velvino.core.video.videoplayerutil.VideoEndCallback
import com.velvino.core.video.videoplayerutil.VideoFragment
import com.velvino.core.video.videoplayerutil.VideoUpNextCallback
import com.velvino.core.video.videoplayerutil.ima.player.Video

/**
 * A video's page in VideoPlayActivity: its player (a VideoFragment in media_container), title and
 * description. When the video ends, the next one of the list plays, or the activity fetches more.
 */
class VideoDetailFragment : BaseFragment(), VideoEndCallback {

    /**
     * Holds a value only from onCreateView until onDestroyView. Reading binding outside that span
     * throws, so code that can run after the view is gone (the deep-link result,
     * showQualitySettings, playerFragment) checks _binding instead.
     */
    private var _binding: FragmentVideoDetailBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by the host through setVideoUpNextCallback. While it is null, onVideoEnd does nothing.
     */
    private var upNextCallback: VideoUpNextCallback? = null
    private var isFullScreen = false

    /**
     * Readable from outside. It is replaced, along with the other m-fields, each time a new video
     * is shown.
     */
    var videoTitle: String? = null
        private set
    private var mVideoId: String? = null
    private var mVideoPath: String? = null
    private var mVideoImage: String? = null
    private var mVideoLink: String? = null
    private var mVideoDescription: String? = null
    private var mShowAds: String? = null
    private var mDeepLinkUrl: String? = null
    private var deepLinkLoad: Disposable? = null
    /**
     * Used only to find the current video's position in onVideoEnd. It stays empty when the
     * argument is missing, and every video end then asks for more.
     */
    private var mVideoList: List<NewsItems> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            videoTitle = it.getString("video_item_title")
            mVideoId = it.getString("video_item_id")
            mVideoPath = it.getString("video_item_path")
            mVideoImage = it.getString("video_item_image")
            mVideoLink = it.getString("video_item_link")
            mVideoDescription = it.getString("video_item_desc")
            mShowAds = it.getString("video_show_ads")
            mDeepLinkUrl = it.getString("deep_link_url")
            mVideoList = it.getParcelableArrayList<NewsItems>("video_array_list_inline") ?: emptyList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDetails()
        binding.share.setOnClickListener { shareVideo() }
        binding.pip.setOnClickListener { onPipMenuClick() }
        binding.videoQualitySettings.setOnClickListener { playerFragment()?.showQualitySelectionBottomSheet() }
        // After recreation, the child fragment manager brings back the VideoFragment it had.
        // Replacing it again here would put a fresh player in place of the restored one.
        if (savedInstanceState == null) {
            playVideo()
        }
    }

    private fun showDetails() {
        binding.videoTitle.text = videoTitle
        binding.videoDescription.text = mVideoDescription
    }

    private fun playVideo() {
        // An item without a media path is taken to come from a link, so its details are fetched
        // first.
        if (TextUtils.isEmpty(mVideoPath)) {
            loadDeepLinkedVideo()
            return
        }
        val isHls = InlineVideoUtils.getVideoType(mVideoPath) == Video.VideoType.HLS
        // "0" in video_show_ads turns the preroll off for this video.
        val adTag = if ("0" == mShowAds) "" else AdUtils.getVideoPreRollAdId()
        // The current video's path, ad tag, title, id, image and link go in at fixed positions
        // among constant values. Many of these parameters are strings or booleans, so a shifted
        // argument would still compile; the order must match VideoFragment.newInstance exactly.
        val videoFragment = VideoFragment.newInstance(
            mVideoPath, adTag, false, "", videoTitle, mVideoId, "", "", "", mVideoImage,
            0L, isHls, "", false, "Video Detail", false, false, false, false, mVideoLink,
            "", "Video", "", 0, mVideoLink, "", false, "", "", mVideoLink, false
        )
        // Replacing drops any player already in the container, which is how a tapped item takes
        // over. Allowing state loss lets a late call, such as a deep-link result, commit without
        // throwing after the state is saved.
        childFragmentManager.beginTransaction().replace(binding.mediaContainer.id, videoFragment).commitAllowingStateLoss()
    }

    /** A video opened by its link alone: its detail (the deep link URL) is fetched, then shown and played. */
    private fun loadDeepLinkedVideo() {
        val url = mDeepLinkUrl
        // At most one fetch runs per view: deepLinkLoad stays set after the fetch finishes and is
        // cleared only in onDestroyView.
        if (TextUtils.isEmpty(url) || deepLinkLoad != null) return
        // url is not null here, because TextUtils.isEmpty is true for null.
        deepLinkLoad = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java).getVideoItemData(url!!)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ videos ->
                val video = videos.videoList?.firstOrNull()
                // Only the first video counts. It is shown only if the view still exists and the
                // video has a media path; without a path, playVideo would just come back to this
                // method.
                if (video != null && _binding != null && !TextUtils.isEmpty(video.mediaFilePath)) onVideoItemClicked(video)
            }, { error -> LogUtils.LOGE("VideoDetailFragment", "video detail failed: " + error.message) })
    }

    /**
     * Returns null when the view is gone or the container holds something other than a
     * VideoFragment.
     */
    private fun playerFragment(): VideoFragment? =
        _binding?.let { childFragmentManager.findFragmentById(it.mediaContainer.id) as? VideoFragment }

    fun setVideoUpNextCallback(callback: VideoUpNextCallback, isFullScreen: Boolean) {
        upNextCallback = callback
        this.isFullScreen = isFullScreen
    }

    /** A video tapped in a list below the player plays here in place of the current one. */
    fun onVideoItemClicked(item: NewsItems) {
        videoTitle = item.title
        mVideoId = item.id
        mVideoPath = item.mediaFilePath
        mVideoImage = item.media_fullImage
        mVideoLink = item.link
        mVideoDescription = item.description
        showDetails()
        playVideo()
    }

    override fun onVideoEnd(isFullscreen: Boolean) {
        val callback = upNextCallback ?: return
        // Example: for list ids [a, b, c], current b gives index 1, and 2 < 3, so item 2 plays
        // next. Current c, or an id not in the list (index -1), asks for more instead.
        val index = mVideoList.indexOfFirst { it.id == mVideoId }
        if (index >= 0 && index + 1 < mVideoList.size) {
            callback.onPlayNextClicked(index + 1, isFullscreen)
        } else {
            callback.onWatchMoreClicked(isFullscreen)
        }
    }

    /**
     * A snapshot for playing on in the background. The position is 0 when no player is attached.
     */
    val backgroundVideoItem: BackgroundVideoItem
        get() = BackgroundVideoItem(
            mVideoId, videoTitle, mVideoPath, mVideoImage, playerFragment()?.player?.currentPosition ?: 0L,
            InlineVideoUtils.getVideoType(mVideoPath)
        )

    /**
     * Does nothing when the host activity is not a PipActivity.
     */
    fun onPipMenuClick() {
        (activity as? PipActivity)?.enterPipMode()
    }

    /** The quality button shows once playback (or its ad) has started. */
    fun showQualitySettings() {
        _binding?.videoQualitySettings?.visibility = View.VISIBLE
    }

    fun releaseVideoPlayer() {
        playerFragment()?.releasePlayer()
    }

    private fun shareVideo() {
        // Without a link there is nothing to share, so no chooser opens.
        if (TextUtils.isEmpty(mVideoLink)) return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, videoTitle)
            .putExtra(Intent.EXTRA_TEXT, mVideoLink)
        startActivity(Intent.createChooser(intent, videoTitle))
    }

    override fun onDestroyView() {
        // The subscription is disposed before the binding is cleared, so a fetch that finishes
        // later does not reach a view that is gone.
        deepLinkLoad?.dispose()
        deepLinkLoad = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * A null bundle leaves every field null. playVideo then goes to loadDeepLinkedVideo, which
         * returns because there is no URL.
         */
        @JvmStatic
        fun getInstance(bundle: Bundle?): Fragment = VideoDetailFragment().apply { arguments = bundle }
    }
}
