/*
 * Plays a single short vertical video inside a page and ties its playback, touch controls and
 * analytics to the fragment lifecycle. onCreate reads the item and flags from the arguments and
 * fires the view events. onViewCreated binds the title, listeners and an ExoPlayerManager, which
 * calls back into this fragment through OnPlayStateChange. onResume restores the stored mute state
 * and plays from mLastPosition, creating the player if none exists, and onPause saves that
 * position again. A single tap toggles mute and persists the choice; a long press pauses until the
 * finger lifts, which onTouch detects through the shared isLongPress flag.
 */
package com.velvino.core.shorts.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.DefaultTimeBar
import com.velvino.core.R
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentShortsPlayBinding
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.shorts.exoplayer.ExoPlayerManager
import com.velvino.core.shorts.ui.listeners.OnChangeVodPositionListener
import com.velvino.core.shorts.ui.listeners.OnPlayStateChange
import com.velvino.core.shorts.viewmodel.ShortsHomeViewModel
import com.velvino.core.singular.SingularEventHandler
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.uiUtil.ShareUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.getPublishDate
import com.velvino.core.video.videoplayerutil.InlineVideoUtils
import com.velvino.core.video.videoplayerutil.ima.player.Video
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShortsPlayFragment :
    BaseFragment(),
    OnPlayStateChange,
    View.OnClickListener,
    View.OnTouchListener {

        /**
         * Gesture detector to handle single tap and long press
         */
        private val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {

            /**
             * Pause when user long presses screen
             * @param e
             */
            override fun onLongPress(e: MotionEvent) {
                // Only a live player can be paused; otherwise the long press leaves playback and
                // controls untouched.
                if (binding.playerView.player != null) {
                    binding.playerView.player?.playWhenReady = false
                    // Raised here so that onTouch resumes playback and restores the hidden
                    // controls on the next ACTION_UP.
                    isLongPress = true
                    binding.playerView.hideController()
                    binding.controlLayout.visibility = View.GONE
                    binding.rlToolbar.visibility = View.GONE
                }
            }

            /**
             * Toggle mute on single tap
             * @param e
             * @return
             */
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A volume of exactly 0.0f counts as muted and is raised to full volume; any other
                // value takes the mute branch.
                val volume = binding.playerView.player?.volume
                binding.volumeLayout.visibility = View.VISIBLE
                binding.volumeLayout.setBackgroundColor(Color.TRANSPARENT)
                binding.mute.setBackgroundResource(R.drawable.circle_bg_transparent)
                if (volume == 0.0f) {
                    binding.playerView.player?.volume = 1.0f
                    binding.mute.visibility = View.VISIBLE
                    binding.mute.setImageResource(R.drawable.ic_sound_on)
                    // The stored flag is what onResume, onPlayerStateReady and the fullscreen
                    // resume record read later, so the choice carries over to other videos.
                    PreferencesManager.getInstance(context).setShortsMuted(false)

                    // track marfeel mute
                    val itemId = mNewsItem?.id.orEmpty()
                    if (itemId.isNotEmpty()) {
                        // Milliseconds are cut down to whole seconds, so a position of 12,750 ms
                        // is reported as 12.
                        val posSec = ((binding.playerView.player?.currentPosition ?: 0L) / 1000L).toInt()
                        MarfeelAnalyticsHandler.trackMediaUnmute(itemId, posSec)
                    }
                } else {
                    binding.playerView.player?.volume = 0.0f
                    binding.mute.visibility = View.VISIBLE
                    binding.mute.setImageResource(R.drawable.ic_sound_off)
                    PreferencesManager.getInstance(context).setShortsMuted(true)

                    // track marfeel mute
                    val itemId = mNewsItem?.id.orEmpty()
                    if (itemId.isNotEmpty()) {
                        val posSec = ((binding.playerView.player?.currentPosition ?: 0L) / 1000L).toInt()
                        MarfeelAnalyticsHandler.trackMediaMute(itemId, posSec)
                    }
                }
                // Hides the indicator 2000 ms after the tap; each tap posts its own runnable and
                // earlier ones are not cancelled.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.volumeLayout.visibility = View.GONE
                    binding.mute.visibility = View.GONE
                }, 2000)
                return super.onSingleTapUp(e)
            }

            // Returning true on the down event makes onTouch report the stream as consumed, so the
            // move and up events that tap and long-press detection need keep arriving.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }
        })
    /**
     * Built by initPlayer, replaced in onViewCreated and released in onDestroy.
     */
    var exoPlayerManager: ExoPlayerManager? = null
    private var previewTimeBar: DefaultTimeBar? = null
    private var isLongPress = false
    private var controlerLayout: ConstraintLayout? = null
    private var onPageListener: OnChangeVodPositionListener? = null
    private var mShortsHomeViewModel: ShortsHomeViewModel? = null
    private var mNewsItem: NewsItems? = null
    /**
     * Stays -1 only when no arguments were given; onPlayComplete then does not ask for the next
     * page.
     */
    private var currentPos = -1
    /**
     * Copied from the item in onViewCreated; items of type 1006 skip the mute display and setMute
     * calls in onResume.
     */
    private var itemType = -1
    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    private var webUrl = ""
    private var showMuteButton = false
    /**
     * Playback position in milliseconds, seeded from the play_position argument and overwritten
     * with the player position on each pause.
     */
    private var mLastPosition = 0L

    private var isSingleVideo = false

    /* Status of show more/less label happens here */
    private var lineCount = 0
    /**
     * Once true it stays true, so the title expands at most once per fragment.
     */
    private var isDetailExpanded = false // to avoid multiple clicks
    private var _binding: FragmentShortsPlayBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!
    private var isFromCardSwipe = false
    private var comscoreVideoAnalytics: ComscoreVideoAnalytics? = null
    /**
     * Set during onPause and passed to the GA4 screen view in the following onResume, which then
     * clears it.
     */
    private var isOnPauseCalled = false

    companion object {
        /**
         * The bundle is stored unchanged as the fragment arguments and read back in onCreate.
         */
        fun getInstance(bundle: Bundle?): Fragment {
            val shortsPlayFragment = ShortsPlayFragment()
            shortsPlayFragment.arguments = bundle
            return shortsPlayFragment
        }
    }

    /**
     * Card-swipe pages never touch the ad title here.
     */
    override fun hideAdTitle() {
        if (!isFromCardSwipe) {
            binding.adTitle.visibility = View.GONE
        }
    }

    /**
     * Creates the player manager for the current item
     */
    fun initPlayer(view: View?) {
        // When onResume passes a null view, both references stay null and only the binding's
        // player view is used.
        previewTimeBar = if (view != null) view.findViewById<DefaultTimeBar>(R.id.exo_progress) else null
        controlerLayout = if (view != null) view.findViewById<ConstraintLayout>(R.id.rl_parent) else null
        val playerView = binding.playerView

        // Passing this as the callback is how playback ready, completion and ad-title changes
        // reach this fragment.
        exoPlayerManager = ExoPlayerManager(
            Objects.requireNonNull(requireActivity()),
            Objects.requireNonNull(playerView),
            mNewsItem?.mediaFilePath,
            itemType,
            mNewsItem?.url,
            webUrl,
            mNewsItem?.media_duration,
            this,
            mNewsItem?.id,
            mNewsItem?.type
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The first tap lifts the two-line cap and makes the text scrollable; later taps do
            // nothing.
            com.velvino.core.R.id.txtTitle -> {
                if (!isDetailExpanded) {
                    isDetailExpanded = true
                    binding.txtTitle.maxLines = 100
                    binding.txtTitle.movementMethod = ScrollingMovementMethod()
                    // The short delay lets the expanded text lay out before it is scrolled back to
                    // the top.
                    Handler(Looper.getMainLooper()).postDelayed({ binding.txtTitle.scrollTo(0, 0) }, 100)
                }
            }

            com.velvino.core.R.id.share -> {
                ShareUtil.shareVideo(activity, mNewsItem)
            }

            com.velvino.core.R.id.iv_back -> {
                requireActivity().finish()
            }
        }
    }

    /**
     * There are 4 methods that we can use to give instance of a ViewModel
     * 1. Using ViewModelProviders class -> deprecated now
     * 2. Using ViewModelProvider class and pass AndroidViewModelFactory as arg
     * 3. Using ViewModelProvider and sending ViewModelProvider.Factory as arg (same as 2 and uses the AndroidViewModelFactory under the hood)
     * 4. Using ViewModelProvider and sending SavedStateViewModelFactory as arg, if you need to send saveStateHandle to your viewModel
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // fetch the default factory
        mViewModelFactory = defaultViewModelProviderFactory
        // Scoped to this fragment, so each page gets its own ShortsHomeViewModel.
        mShortsHomeViewModel = ViewModelProvider(this, mViewModelFactory)[ShortsHomeViewModel::class.java]
        if (arguments != null) {
            mNewsItem = requireArguments().getParcelable("news_item")
            currentPos = requireArguments().getInt("clicked_pos")
            // A present but null value would still be null, so the elvis operator keeps webUrl
            // non-null.
            webUrl = requireArguments().getString("web_url", "") ?: ""
            isFromCardSwipe = requireArguments().getBoolean("from_card_swipe", false)
            showMuteButton = requireArguments().getBoolean("should_show_mute_button", false)
            isSingleVideo = requireArguments().getBoolean("is_single_shorts_video", false)
            mLastPosition = requireArguments().getLong("play_position", 0L)
        }
        // View events fire only for an item with a non-empty id, once per fragment creation.
        if (mNewsItem != null && !TextUtils.isEmpty(mNewsItem!!.id)) {
            // track moengage on video play

            var media_duration = 0L
            val config_duration = mNewsItem!!.media_duration
            // The duration string is parsed with toLong, which throws on non-numeric text; a null
            // or empty value leaves 0.
            if (!TextUtils.isEmpty(config_duration)) {
                media_duration = config_duration!!.toLong()
            }
            MoEngageHelper.trackMoEngagePlayResumeEvent(
                requireContext(),
                "video_view",
                "",
                "video_id",
                mNewsItem!!.id,
                mNewsItem!!.title,
                media_duration,
                mNewsItem!!.mediaCategory,
                mNewsItem!!.mediaShow,
                mNewsItem!!.pubDate,
                -1,
                mNewsItem!!.vertical
            )

            /**
             * Track Singular video view event
             */
            SingularEventHandler.singularVideoViewEvent(
                mNewsItem!!.id,
                mNewsItem!!.title,
                mNewsItem!!.mediaCategory,
                mNewsItem!!.mediaShow ?: ""
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding exists from here on; every binding access before this point would throw.
        _binding = FragmentShortsPlayBinding.inflate(inflater, container, false)
        val view: View = binding.root
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only when the fragment itself is destroyed, not when its view is.
        exoPlayerManager?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // onPause on the manager returns the current position; without a manager the saved
        // position becomes 0.
        val lastPosition = exoPlayerManager?.onPause() ?: 0L
        mLastPosition = lastPosition

        // Record for fullscreen resume — only for the single-video case.
        if (isSingleVideo) {
            // Stores id, position and mute state so a fullscreen single-video screen can resume
            // where this one stopped.
            FullscreenResumeStore.record(
                mNewsItem?.id,
                lastPosition,
                PreferencesManager.getInstance(context).isShortsMuted()
            )
        }
        // The flag is set only when the host activity still reads STARTED at this moment.
        if (activity != null && requireActivity().lifecycle.currentState === Lifecycle.State.STARTED) {
            isOnPauseCalled = true
        }
    }

    override fun onPlayComplete() {
        // Asks the host to move past this page; from position 3 the listener receives 4.
        // Card-swipe pages and pages without a position do not advance.
        if (!isFromCardSwipe && currentPos != -1) {
            onPageListener?.onVideoCompleted(currentPos + 1)
        }
    }

    override fun onPlayerStateReady() {
        // Reacts only while muted: the mute indicator is shown when allowed and hidden otherwise.
        if (PreferencesManager.getInstance(context).isShortsMuted()) {
            if (showMuteButton && itemType != 1006) {
                binding.volumeLayout.visibility = View.VISIBLE
                binding.mute.visibility = View.VISIBLE
            } else {
                binding.volumeLayout.visibility = View.GONE
                binding.mute.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Stops pre-caching, presumably so this page's own playback is not competing with it.
        exoPlayerManager?.cancelPreCache()
        if (PreferencesManager.getInstance(context).isShortsMuted()) {
            if (showMuteButton && itemType != 1006) {
                binding.volumeLayout.visibility = View.VISIBLE
                binding.mute.visibility = View.VISIBLE
            }
        } else {
            if (itemType != 1006) {
                binding.volumeLayout.visibility = View.GONE
                binding.mute.visibility = View.GONE
            }
        }
        // An existing player is reused and seeked; otherwise a new one is built from the current
        // view before playing.
        if (exoPlayerManager?.getPlayer() != null) {
            if (itemType != 1006) {
                exoPlayerManager?.setMute(PreferencesManager.getInstance(context).isShortsMuted())
            }
            exoPlayerManager?.playShorts(mLastPosition)
        } else {
            initPlayer(view)
            exoPlayerManager?.onResume()
            if (itemType != 1006) {
                exoPlayerManager?.setMute(PreferencesManager.getInstance(context).isShortsMuted())
            }
            exoPlayerManager?.playShorts(mLastPosition)
        }

        // track marfeel video
        mNewsItem?.let {
            val itemId = it.id.orEmpty()
            if (itemId.isNotEmpty()) {
                MarfeelAnalyticsHandler.initializeVideoItem(
                    itemId,
                    itemId,
                    it.title,
                    it.mediaFilePath,
                    it.media_thumbnail
                )
            }
        }

        // Only card-swipe pages push a screen view here, and a category, when present, goes into
        // the screen name.
        if (isFromCardSwipe) {
            /**
             * Push GA4 Shorts Videos auto scroll screen view event
             */
            var screenName = "Vertical Video - " + mNewsItem?.id
            if (!TextUtils.isEmpty(mNewsItem?.mediaCategory)) {
                // With category News and id 42 the name becomes Vertical Video - News - 42.
                screenName = "Vertical Video - " + mNewsItem?.mediaCategory + " - " + mNewsItem?.id
            }
            GA4AnalyticsHandler.pushGA4ScreenView(
                requireContext(),
                screenName,
                "ShortsHomeFragment",
                mNewsItem?.title,
                mNewsItem?.by_line,
                getPublishDate(mNewsItem),
                mNewsItem?.id,
                mNewsItem?.mediaCategory,
                mNewsItem?.domain,
                isOnPauseCalled,
                mNewsItem?.link
            )

            // No card-swipe home stands in the tree to parent this page, so there is no recirculation source.
            MarfeelAnalyticsHandler.trackScreen(mNewsItem?.title)
        }
        // Cleared so the next screen view reports a pause only if another one happens before it.
        isOnPauseCalled = false
    }

    /**
     * To capture long press
     * @param view
     * @param motionEvent
     * @return
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        // The finger lifting after a long press resumes playback and brings the controls back.
        if (motionEvent.actionMasked == MotionEvent.ACTION_UP) {
            if (isLongPress) {
                if (binding.playerView.player != null) {
                    binding.playerView.player?.playWhenReady = true
                    binding.playerView.showController()
                    binding.controlLayout.visibility = View.VISIBLE
                    binding.rlToolbar.visibility = View.VISIBLE
                }
                isLongPress = false
            }
        }
        // Every event, including the up event handled above, still goes to the detector so taps
        // and long presses are recognised.
        return gestureDetector.onTouchEvent(motionEvent)
    }

    /**
     * onView functionality
     * @param view
     * @param savedInstanceState
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host context must implement OnChangeVodPositionListener, or this cast throws
        // ClassCastException.
        onPageListener = context as OnChangeVodPositionListener
        mNewsItem?.let {
            itemType = it.itemType
            // The text is shown only when the config flag equals 1; the description is preferred,
            // and the title is used only when the description is empty.
            if (!TextUtils.isEmpty(ConfigManager.getInstance().shortsTitleStatus) && "1" == ConfigManager.getInstance().shortsTitleStatus) {
                if (TextUtils.isEmpty(it.description)) {
                    if (!TextUtils.isEmpty(it.title)) {
                        binding.txtTitle.text = HtmlCompat.fromHtml("" + it.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        // Posted so that lineCount reflects the laid-out text when
                        // updateTitleLines reads it.
                        binding.txtTitle.post { updateTitleLines() }
                    } else {
                        binding.txtTitle.visibility = View.GONE
                    }
                } else {
                    binding.txtTitle.text = HtmlCompat.fromHtml("" + it.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.txtTitle.post { updateTitleLines() }
                }
            }
            // An item with a url is treated as an ad and shows the swipe ad title instead of the
            // controls.
            if (!TextUtils.isEmpty(it.url)) {
                showAdTitle()
            }
        }
        binding.playerView.setOnClickListener(this)
        binding.share.setOnClickListener(this)
        if (isSingleVideo) {
            binding.back.visibility = View.VISIBLE
            binding.back.setOnClickListener { requireActivity().finish() }
        } else {
            binding.back.visibility = View.GONE
        }

        binding.playerView.setOnTouchListener(this)
        // The only difference between the two trackers is the HLS flag taken from the item type.
        comscoreVideoAnalytics = if (InlineVideoUtils.getVideoType(mNewsItem?.type) == Video.VideoType.HLS) {
            ComscoreVideoAnalytics(mNewsItem?.id ?: "", true)
        } else {
            ComscoreVideoAnalytics(mNewsItem?.id ?: "", false)
        }
        // Without a media path no player is built here, and onResume then creates one through
        // initPlayer.
        if (mNewsItem?.mediaFilePath != null) {
            exoPlayerManager?.onDestroy()
            initPlayer(binding.root)

            // Runs on the IO dispatcher and is cancelled with the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                FVSMediaVersion.resetCountryVersionsIfNeeded()
            }

            exoPlayerManager?.onResume()
        }
    }

    /**
     * Update the text label of show more and less
     */
    private fun updateTitleLines() {
        // Text of more than two lines is capped at two and becomes tappable; five lines show as
        // two, and a tap then expands them through onClick.
        lineCount = binding.txtTitle.lineCount
        if (lineCount > 2) {
            binding.txtTitle.maxLines = 2
            binding.txtTitle.setOnClickListener(this)
            // Stops the parent from taking the gesture so the expanded text can scroll; returning
            // false still lets the click through.
            binding.txtTitle.setOnTouchListener { _, _ ->
                binding.txtTitle.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
        } else if (lineCount > 0) {
            // One or two lines keep their own count, and a zero count leaves maxLines unchanged.
            binding.txtTitle.maxLines = lineCount
        }
    }

    /**
     * Sends GA4 Play Pause button events
     * for Shorts Videos in VOD player page
     * Event name: video_interaction
     * New Params: method,item_variant,item_name,is_live,category
     * sub_sub_category,channel ,hub_name,video_id,show,domain,site_section
     */
    override fun sendGA4PlayPauseEvent(action: String) {
        // The item name is built as title - id, so a title Rain and id 42 give Rain - 42.
        GA4AnalyticsHandler.playPauseVideoEvents(
            requireContext(),
            "video_interaction",
            action,
            "",
            "Vertical Videos",
            "${mNewsItem?.title} - ${mNewsItem?.id}",
            mNewsItem?.mediaCategory,
            "",
            mNewsItem?.id,
            "",
            "",
            mNewsItem?.domain,
            mNewsItem?.link
        )
    }

    /**
     * For an ad item on a non-card-swipe page, the volume, control and toolbar layouts are hidden
     * and the ad label is shown.
     */
    override fun showAdTitle() {
        if (!isFromCardSwipe) {
            if (mNewsItem != null) {
                if (!TextUtils.isEmpty(mNewsItem?.url)) {
                    binding.volumeLayout.visibility = View.GONE
                    binding.controlLayout.visibility = View.GONE
                    binding.rlToolbar.visibility = View.GONE
                    binding.adTitle.visibility = View.VISIBLE
                    binding.adTitle.text = getString(com.velvino.core.R.string.swipe_ads_title)
                }
            } else {
                binding.adTitle.visibility = View.GONE
            }
        }
    }
}
