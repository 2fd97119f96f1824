/*
 * Shows one show's episodes and plays the selected episode in an embedded player. newInstance
 * packs the show's details into the fragment arguments, and onCreate copies them into fields.
 * onCreateView hosts a Compose tree that puts a player container above either a spinner or the
 * episode panel. onViewCreated fetches the episode list through Retrofit, and the callback fills
 * the Compose state and plays the first episode. Each later selection swaps a new VideoFragment
 * into the same container through the child FragmentManager.
 */
package com.velvino.core.shows.ui

import android.content.res.Configuration
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.video.dto.VideoItem
import com.velvino.core.video.dto.Videos
import com.velvino.core.video.videoplayerutil.VideoFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowsDetailFragment : BaseFragment() {
    /**
     * Bundle keys. newInstance writes each parameter under one key, and onCreate reads it back
     * under the same key.
     */
    companion object {
        private const val ARG_LINK = "show_link"
        private const val ARG_TITLE = "show_title"
        private const val ARG_NAV_POS = "show_nav_pos"
        private const val ARG_ID = "show_id"
        private const val ARG_DESCRIPTION = "show_description"
        private const val ARG_IMAGE = "show_image"

        @JvmStatic
        fun newInstance(
            link: String?,
            title: String?,
            navigationPos: Int,
            id: String?,
            description: String?,
            image: String?,
        ): ShowsDetailFragment {
            val fragment = ShowsDetailFragment()
            val args =
                bundleOf(
                    ARG_LINK to link,
                    ARG_TITLE to title,
                    ARG_NAV_POS to navigationPos,
                    ARG_ID to id,
                    ARG_DESCRIPTION to description,
                    ARG_IMAGE to image,
                )
            // Fragment arguments are kept by the FragmentManager across recreation, so onCreate
            // can read them again after a restart.
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These fields stay null (or 0) until onCreate copies them from the arguments. showLink
     * decides whether episodes are fetched.
     */
    private var showLink: String? = null
    private var showTitle: String? = null
    /**
     * Read with getInt, so it is 0 when the key is absent.
     */
    private var navigationPos: Int = 0
    /**
     * Passed to the GA4 screen view in onResume.
     */
    private var showId: String? = null
    private var showDescription: String? = null
    /**
     * Passed to ShowsDetailScreen, with null replaced by an empty string.
     */
    private var showImage: String? = null

    // Compose state — observed by ShowsDetailScreen composable
    private var episodes by mutableStateOf<List<VideoItem>>(emptyList())
    /**
     * Index into episodes. It is reset to 0 when a list arrives, and onEpisodeSelected compares
     * against it to ignore a repeat selection.
     */
    private var selectedEpisodeIndex by mutableIntStateOf(0)
    /**
     * Starts true, so the spinner shows until the fetch callback clears it on success, on an empty
     * result or on failure.
     */
    private var isLoading by mutableStateOf(true)

    // ID of the media container; the VideoFragment is added into it
    // via the child FragmentManager.
    private val mediaContainerId = View.generateViewId()
    /**
     * Holds the VideoFragment most recently created by playEpisode.
     */
    private var currentVideoFragment: VideoFragment? = null

    /**
     * Set in onPause only when the activity is at STARTED. It is sent with the next GA4 screen
     * view and then cleared.
     */
    private var isOnPauseCalled = false

    /**
     * Reads isLoading, episodes and selectedEpisodeIndex, so writing any of them triggers a
     * recomposition.
     */
    @Composable
    private fun ShowsDetailContent() {
        // The episode player (a VideoFragment added by playEpisode) sits above the show's panel.
        Column(modifier = Modifier.fillMaxSize()) {
            // Kept outside the isLoading branch, so the container stays in the view tree while the
            // panel below switches from spinner to list. At full width 1080 px, the 16:9 ratio
            // gives a height of 607.5 px.
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                factory = { context -> FrameLayout(context).apply { id = mediaContainerId } }
            )
            if (isLoading) {
                // In a Column this box is measured after the player, so it fills only the height
                // left below it.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                // Orientation is read from resources on each recomposition, and the tab index is
                // fixed at 0.
                ShowsDetailScreen(
                    videos = episodes,
                    selectedIndex = selectedEpisodeIndex,
                    showTitle = showTitle ?: "",
                    showImageUrl = showImage ?: "",
                    isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    currentTabIndex = 0,
                    onEpisodeSelected = { index -> onEpisodeSelected(index) },
                )
            }
        }
    }

    /**
     * Handles user selection of an episode from the list.
     * Replaces the currently embedded VideoFragment with a new one
     * pointed at the selected episode's media file path.
     */
    private fun onEpisodeSelected(index: Int) {
        // Choosing the episode that is already selected does nothing, so the player is not
        // restarted.
        if (selectedEpisodeIndex == index) return
        selectedEpisodeIndex = index
        // Requires index to lie within episodes; otherwise the list access throws.
        playEpisode(episodes[index])
    }

    /**
     * Creates a new VideoFragment for the given episode and swaps it into
     * the media container via FragmentTransaction replace.
     */
    private fun playEpisode(episode: VideoItem) {
        // The child FragmentManager can be used only while this fragment is attached, and the
        // fetch callback can arrive after detachment.
        if (!isAdded) return
        // Pre-roll: if episode.media_ads == "0" (no ads), don't pass an ad ID
        val videoPreRollAdId =
            if (TextUtils.isEmpty(episode.media_ads) || episode.media_ads != "0") {
                AdUtils.getVideoPreRollAdId()
            } else {
                ""
            }

        // The arguments are positional, and the trailing comments name each one. Autoplay is off,
        // so the user starts playback.
        val videoFragment =
            VideoFragment.newInstance(
                episode.mediaFilePath,
                videoPreRollAdId,
                false, // playNext
                showTitle, // videoPlaylistTitle
                episode.videoTitle, // videoTitle
                episode.id, // videoID
                null, // videoOGImagePath
                null, // videoDescription
                showTitle, // videoNavTitle
                episode.image, // imgPath
                0L, // CuePointMilliSecs
                false, // rewinded
                null, // cuePointAdID
                false, // returningFromAd
                "Video", // mediaType
                false, // shouldAutoPlayVideo
                false, // monetizedContentUsingGAM
                false, // paidPlusMonetizedContent
                false, // forceDownload
                episode.link, // videoWebPath
                null, // cuePointAdIdPlay
                "Video", // mediaTypePre
                null, // showTitlePre
                episode.vertical, // vertical
                episode.link, // videoShareUrl
                episode.pubDate, // pubDate
                false, // isLiveVideo
                null, // animSelector
                null, // navPos
                null, // containerInfoPojo
                true, // showRelatedArticles
            )

        // Gives the player a one-item list at position 0, so its list holds only this episode.
        videoFragment.setVideoListArray(listOf(episode), 0)
        currentVideoFragment = videoFragment

        // Swap the previous VideoFragment out of the media container
        // with the new one for the selected episode.
        childFragmentManager
            .beginTransaction()
            .replace(mediaContainerId, videoFragment)
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments, every field keeps its null or 0 default.
        arguments?.let { args ->
            showLink = args.getString(ARG_LINK)
            showTitle = args.getString(ARG_TITLE)
            navigationPos = args.getInt(ARG_NAV_POS)
            showId = args.getString(ARG_ID)
            showDescription = args.getString(ARG_DESCRIPTION)
            showImage = args.getString(ARG_IMAGE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The superclass's returned view is discarded, and the ComposeView below is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle is destroyed, instead of when
        // the view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { ShowsDetailContent() }
        return composeView
    }

    override fun onPause() {
        super.onPause()
        // Checks the activity's state rather than the fragment's. The flag is set only if the
        // activity is at STARTED when this fragment pauses.
        if (activity != null && activity?.lifecycle?.currentState == Lifecycle.State.STARTED) {
            isOnPauseCalled = true
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.apply {
            title = showTitle
            enableBackButton(true)
            hideSearchBar()
            hideSearchTextView()
            invalidateOptionsMenu()
        }
        MarfeelAnalyticsHandler.setCurrentScreenType("Show Detail")
        MarfeelAnalyticsHandler.setCurrentNavTitle(showTitle)
        // The pending source is consumed here once and then reused for both tracking calls below.
        val recirculationSource = MarfeelAnalyticsHandler.consumePendingRecirculationSource()
        MarfeelAnalyticsHandler.trackScreen(showTitle, recirculationSource)
        MarfeelAnalyticsHandler.trackPage(activity, showLink, recirculationSource)

        // GA4 is skipped when the title is null or empty. A title "Cooking" gives the screen name
        // "Show - Cooking".
        if ((activity != null) && !TextUtils.isEmpty(showTitle)) {
            val screenName = "Show - $showTitle"
            GA4AnalyticsHandler.pushGA4ScreenView(activity, screenName, "ShowsDetailFragment", showTitle, "", null, showId, null, null, isOnPauseCalled, null)
        }
        // Cleared after every resume, so only the first resume after a qualifying pause reports
        // it.
        isOnPauseCalled = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // TextUtils.isEmpty is true for null, so the !! below can only run on a non-empty link.
        // The fetch repeats each time the view is created.
        if (!TextUtils.isEmpty(showLink)) {
            val call =
                RetrofitInstance
                    .getRetrofitInstance()
                    .create(
                        ApiService::class.java,
                    ).getVideosList(showLink!!)
            // enqueue runs the request asynchronously, and Retrofit on Android delivers the
            // callback on the main thread.
            call?.enqueue(FetchEpisodesCallback(this))
        }
    }

    /**
     * Callback for fetching the show's episodes; fills the episode list
     * and starts playing the first episode.
     */
    private class FetchEpisodesCallback(
        private val fragment: ShowsDetailFragment,
    ) : Callback<Videos?> {
        override fun onResponse(
            call: Call<Videos?>,
            response: Response<Videos?>,
        ) {
            // No activity means the fragment is detached, so nothing is updated and isLoading
            // stays true.
            if (fragment.activity == null) return
            fragment.isLoading = false
            val body = response.body()
            // A null body or list becomes an empty list, and null entries are dropped.
            val videoList = body?.videoList?.filterNotNull().orEmpty()
            // With no episodes, the panel shows an empty list and the player container stays
            // empty.
            if (videoList.isNotEmpty()) {
                fragment.episodes = videoList
                // Matches the index to the episode started on the next line.
                fragment.selectedEpisodeIndex = 0
                fragment.playEpisode(videoList[0])
            }
        }

        override fun onFailure(
            call: Call<Videos?>,
            t: Throwable,
        ) {
            // Only clears loading. No activity check is made here, and episodes stays empty.
            fragment.isLoading = false
        }
    }
}
