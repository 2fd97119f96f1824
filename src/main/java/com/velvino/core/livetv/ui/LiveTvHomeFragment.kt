/*
 * Runs a live TV screen made of a horizontal channel strip, a player child fragment, a
 * program-name line, a schedule sheet and ads. In multitab mode it is a single inline player for a
 * channel passed in the arguments. A channel reaches the screen either from the channel-list fetch
 * through setAdapter or from a tap in the strip. applyChannelResponse then picks the stream URL,
 * stores the channel's fields, sets or requests the program name and calls loadVideoFragment,
 * which adds or swaps the player in media_container (tagged with the stream URL) or hands off to
 * the cast screen while a cast session is connected. A CountDownTimer reloads the schedule when
 * the current show ends, isProgramChanged carries that reload into onResume if the view was
 * hidden, and a main-thread Handler delays multitab play and pause requests, keeping at most one
 * pending.
 */
package com.velvino.core.livetv.ui

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.moengage.inapp.MoEInAppHelper
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.dfp.DFPTopAds
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.ads.util.ApsContentUrl
import com.velvino.core.analytics.ClarityAnalyticsHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.databinding.FragmentLiveTvHomeBinding
import com.velvino.core.databinding.TaboolaDfpBottomWidgetBinding
import com.velvino.core.io.response.LiveTvUrlDetails
import com.velvino.core.livetv.adapter.LiveTvChannelAdapter
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.livetv.dto.Program
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.ui.BackgroundVideoItem
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.ChromecastPlayFragment
import com.velvino.core.ui.HomeFragment
import com.velvino.core.ui.PipActivity
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.util.ChromecastUtil
import com.velvino.core.utils.LocaleHelper
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getSerializableCompat
import com.velvino.core.utils.getTaboolaPublisherId
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.video.videoplayerutil.VideoFragment
import com.velvino.core.video.videoplayerutil.ima.player.Video
import com.velvino.core.views.WrapContentLinearLayoutManager
import com.cyratra.android.Taboola
import com.cyratra.android.listeners.TBLClassicListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.launch
import unnamed.AdLogger
import unnamed.LiveTvClickListener
import unnamed.LiveTvPlaybackRunnable
import unnamed.LogMessageBuilder2

/**
 * Handles share, quality and picture-in-picture button clicks itself, and of the list callbacks
 * only onLiveTvChannelClick does any work.
 */
class LiveTvHomeFragment : ChromecastPlayFragment(), View.OnClickListener, BaseFragment.LiveTvItemClickListner {


    /**
     * Navigation index from the arguments, -1 when absent; it is passed to every config lookup for
     * the nav title, section and web URL.
     */
    private var mNavPos = -1
    /**
     * True between onResume and onPause; the show timer reloads the schedule at once only while
     * this is true, otherwise it leaves the reload to onResume.
     */
    internal var isViewVisible: Boolean = false
    private var mSectionPosition: Int = 0
    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var mLiveTvName: String? = null
    private var mSpecialChannelProgramName: String? = null // used for special chanel only
    private var liveTVURL: String? = null
    private var daiAssetKey: String? = null
    private var title: String? = null
    private var mAdapter: LiveTvChannelAdapter? = null
    private lateinit var taboolaFeedBinding: TaboolaDfpBottomWidgetBinding
    /**
     * Becomes true once a player fragment has been committed; onResume forwards its resume to the
     * player only after that.
     */
    private var isLoaded: Boolean = false
    /**
     * Last title sent to analytics, used by sendToAnalytics to drop an immediate repeat of the
     * same channel.
     */
    private var mPrevSelectedTitle: String? = null
    private var webUrl: String? = null
    /**
     * Holds the single show timer; scheduleTimerForNextShow cancels it before starting a new one
     * and onDestroy cancels it.
     */
    private var timer: CountDownTimer? = null
    private var liveTvGaType: String? = null
    private var clink: String? = null
    private var _binding: FragmentLiveTvHomeBinding? = null
    /**
     * Set by the show timer when it fires; if the schedule could not be reloaded right then,
     * onResume reloads it and clears the flag.
     */
    internal var isProgramChanged: Boolean = false
    internal var mScheduleUrl: String? = null
    /**
     * Show now airing, passed to the player, the cast metadata and the engagement events; empty
     * when no program is known.
     */
    private var mLiveTvShowName = ""
    private var mLiveTvShowImageUrl: String? = null
    private var mShareUrl: String? = null
    private var isFromMultitabLiveTv = false
    private var isFromCardsHp = false // whether the multitab live tv came from cards HP
    private var mNowPlayingTextColor: String? = ""
    private var storyImageMultiTab: String? = ""
    /**
     * Receives channel and program text in cards-HP multitab mode, where the fragment's own inline
     * header stays hidden.
     */
    private var inlineProgramDataListener: OnInlineProgramDataListener? = null
    private var liveTvDetailNewResponse: LiveTvDetailNewResponse? = null
    private var redDotMoveAnim: Animation? = null
    /**
     * Read from the arguments with a default of true and passed to every player fragment created
     * here.
     */
    private var startMuted: Boolean = true
    /**
     * Handler and runnable of the one pending multitab request; both are null when nothing is
     * pending.
     */
    private var multiTabPlaybackHandler: Handler? = null
    private var multiTabPlaybackRunnable: Runnable? = null
    private var isFromDeeplink: Boolean = false
    private var menu: Menu? = null

    /**
     * Non-null view of _binding; reading it before onCreateView has inflated the layout throws.
     */
    internal val binding: FragmentLiveTvHomeBinding
        get() = _binding!!

    /**
     * Pairs with showScheduleBottomSheet: the sheet's opening paused the player, and when the
     * sheet reaches the hidden state the player is resumed if it had been playing.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                resumeVideoIfPaused()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /**
     * Device can be either in Full-Screen or Small Screen mode.
     * When in small screen mode, user can still open Landscape mode using sensor.
     * When this happens, video should takeover full screen and all other stuff should be hidden.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // In landscape the player container gets full-size FrameLayout params and the header,
        // list, controls and mid ad are hidden, so only video remains.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            _binding!!.apply {
                toolBarLayout.visibility = View.GONE
                layoutPlayerControls.visibility = View.GONE
                headerLayout.visibility = View.GONE
                listContainer.visibility = View.GONE
                mediaContainer.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                hideDfpMidAd()
            }
        } else {
            _binding!!.apply {
                toolBarLayout.visibility = View.VISIBLE
                layoutPlayerControls.visibility = View.VISIBLE
                headerLayout.visibility = View.VISIBLE
                listContainer.visibility = View.VISIBLE
                // In portrait the existing params are reused with full width and a height of 0.
                mediaContainer.layoutParams = mediaContainer.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = 0
                }
                // Must run after the views above are made visible, because in multitab mode it
                // hides the header, list and controls again.
                setupMultiTabLayout()
            }
            // The top ad is requested again on return to portrait; loadDfpTopAd returns early
            // itself in multitab, HD or picture-in-picture states.
            loadDfpTopAd()
        }
    }

    /**
     * Schedule sheet and the schedule URL and title taken from the first channel entry in
     * setAdapter; showScheduleBottomSheet does nothing while the URL is empty.
     */
    private var bottomSheet: LiveTvScheduleBottomSheet? = null
    private var tvScheduleUrl: String? = null
    private var tvScheduleTitle: String? = null
    private var hiddenNavTitle: String? = null
    /**
     * True only when pauseVideoIfPlaying found the player playing; resumeVideoIfPaused resumes
     * only in that case and then clears it.
     */
    private var isPausedOnShowSchedule = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match those written by newInstance; missing booleans read as false except the
        // start-muted flag, which defaults to true, and the channel response is read back only in
        // multitab mode.
        arguments?.apply {
            mNavPos = getInt("navigation_position", -1)
            hiddenNavTitle = getString("hidden_nav_title")
            mSectionPosition = getInt("section_position")
            mLiveTvName = getString("live_tv_name")
            isFromDeeplink = getBoolean("is_fromDeepLinking")
            title = getString("title")
            liveTvGaType = getString("ga_type")
            mSpecialChannelProgramName = getString("message")
            isFromMultitabLiveTv =  getBoolean("multitab_live_tv")
            isFromCardsHp = getBoolean("cards_hp_multitab_live_tv")
            mNowPlayingTextColor = getString("channel_now_playing_color_inline")
            webUrl = getString("web_url")
            startMuted = getBoolean("is_multi_tab_start_muted", true)
            if (isFromMultitabLiveTv) {
                liveTvDetailNewResponse = getSerializableCompat("channel_live_response_data")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLiveTvHomeBinding.inflate(inflater, container, false)
        // The bottom widget binding is bound to the same root view, so its views live inside this
        // fragment's layout.
        taboolaFeedBinding = TaboolaDfpBottomWidgetBinding.bind(_binding!!.root)

        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UiUtil.setColorFilter(requireContext(), _binding!!.horizontalLoader.indeterminateDrawable)

        // Full-screen mode fetches the channel list from the "livetv-stream" API with the loader
        // showing; without a configured URL only a toast is shown and no channel is loaded.
        if (!isFromMultitabLiveTv) {
            // getting live TV video channel
            val liveTvStreamApi = ConfigManager.getInstance().getCustomApiObj("livetv-stream")
            if (liveTvStreamApi != null && !TextUtils.isEmpty(liveTvStreamApi.url)) {
                showLoader()
                val liveTvUrlDetails = LiveTvUrlDetails()
                liveTvUrlDetails.getLiveTvChannelList(
                    liveTvStreamApi.url!!,
                    LiveTvHomeFragmentGetLiveTvChannelsList(this, liveTvStreamApi)
                )
            } else {
                if (activity != null) {
                    UiUtil.showToastS(resources.getString(R.string.login_error_msg))
                }
            }

            // The schedule title click goes through LiveTvClickListener built with code 0.
            _binding!!.scheduleTitle.setOnClickListener(LiveTvClickListener(this, 0))
        }
        else {
            // in case of inline multitab video
            liveTvDetailNewResponse?.let { applyChannelResponse(it) }
        }

        // Runs in both modes, but only changes views in multitab mode.
        setupMultiTabLayout()
        _binding!!.share.setOnClickListener(this)
        _binding!!.videoQualitySettings.setOnClickListener(this)
        _binding!!.pip.setOnClickListener(this)
    }

    override fun onLiveTvItemClicked(view: View?, item: Program?, dateString: String?) {
        // this callback is not needed in this fragment so made it empty.
    }

    override fun onLiveTvItemClicked(position: Int, url: String?) {
        // this callback is not needed in this fragment so made it empty.
    }

    override fun onLiveTvChannelClick(liveTvDetailNewResponse: LiveTvDetailNewResponse, position: Int) {
        // The quality button is hidden until showQualitySettings shows it again for the new
        // player.
        binding.videoQualitySettings.visibility = View.GONE
        // Cleared before applying the channel so the previous channel's show name is not passed to
        // the new player while the new schedule is still loading.
        mLiveTvShowName = ""
        applyChannelResponse(liveTvDetailNewResponse)
        sendToAnalytics(liveTvDetailNewResponse.title, liveTvDetailNewResponse.link)
        mLayoutManager?.let { layoutManager ->
            val itemView = layoutManager.findViewByPosition(position)
            if (itemView != null) {
                // center the selected channel in the list
                layoutManager.scrollToPositionWithOffset(position, binding.recyclerView.width / 2 - itemView.width / 2)
            } else {
                binding.recyclerView.smoothScrollToPosition(position)
            }
        }
    }

    internal fun getLiveTvSchedule(scheduleUrl: String) {
        // The schedule result is handled by the LiveTvHomeFragmentGetLiveTvSchedule callback given
        // this fragment.
        LiveTvUrlDetails().getLiveTvSchedule(scheduleUrl, LiveTvHomeFragmentGetLiveTvSchedule(this))
    }

    /**
     * Returns the programs from the one now airing onward: with starts at 18:00, 19:00 and 20:00
     * and the time 19:30, index 2 is the first future start, so the list from index 1 is returned.
     * If the first program is still ahead, maxOf keeps the start at 0. Programs without a parsable
     * time are skipped, and an empty list or one with no future start gives null. The result is a
     * subList view backed by the input.
     */
    internal fun getUpComingProgramList(programList: List<Program>): List<Program>? {
        for (index in programList.indices) {
            val program = programList[index]
            val currentTime = Calendar.getInstance().time
            val programTime = ApplicationUtils.getProgramTime(program)
            if (programTime != null && currentTime.time < programTime.time) {
                // start from the program currently on air, if there is one
                return programList.subList(maxOf(index - 1, 0), programList.size)
            }
        }
        return null
    }

    /**
     * Starts a timer that fires when the next show begins. When addDuration is set, duration
     * minutes are added to showTime first.
     */
    internal fun scheduleTimerForNextShow(showTime: String?, duration: String?, addDuration: Boolean) {
        try {
            // Both times are reduced to HH:mm and parsed again, so only the clock time counts: a
            // show at 20:30 plus "30" is 21:00, and at 20:45 the difference is 900000 ms, or 15
            // minutes.
            val format: DateFormat = SimpleDateFormat("HH:mm")
            val showDate = format.parse(showTime)
            val calendar = Calendar.getInstance()
            calendar.time = showDate
            if (addDuration) {
                calendar.add(Calendar.MINUTE, Integer.parseInt(duration))
            }
            val nextShowTime = format.format(calendar.time)
            val currentShowTime = format.format(Date(System.currentTimeMillis()))
            val timeDifference = format.parse(nextShowTime).time - format.parse(currentShowTime).time
            val differenceInMinutes = timeDifference / 1000L / 60L
            LogUtils.LOGD(TAG, "LiveTvnextShowTime =" + nextShowTime + "currentShowTime=" + currentShowTime)
            LogUtils.LOGD(TAG, "LiveTv time difference in minutes $differenceInMinutes")
            // Only a positive whole number of minutes starts a timer: 45 seconds ahead gives 0,
            // and an end that wraps past midnight, such as 23:45 plus 30, gives a negative
            // difference.
            if (differenceInMinutes > 0L) {
                timer?.cancel()
                // Ticks every second but does nothing until it finishes.
                val nextShowTimer = object : CountDownTimer(timeDifference, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        // The flag is set first and cleared only after a reload is started, so a
                        // timer that fires while the view is hidden leaves the reload to onResume.
                        isProgramChanged = true
                        if (isViewVisible && !TextUtils.isEmpty(mScheduleUrl)) {
                            getLiveTvSchedule(mScheduleUrl!!)
                            isProgramChanged = false
                        }
                    }
                }
                timer = nextShowTimer
                nextShowTimer.start()
            }
        } catch (e: Exception) {
            // A null showTime, a non-numeric duration or a parse error ends here with no timer
            // started.
            e.printStackTrace()
        }
    }

    /**
     * channelList must hold at least one entry, because index 0 supplies the schedule title and
     * URL before any special channel is added.
     */
    internal fun setAdapter(channelList: MutableList<LiveTvDetailNewResponse>) {
        val activity = activity ?: return
        mLayoutManager = WrapContentLinearLayoutManager(activity, 0, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.itemAnimator = null
        tvScheduleTitle = channelList[0].schedule_title
        tvScheduleUrl = channelList[0].schedule
        binding.scheduleTitle.text = tvScheduleTitle
        if (!TextUtils.isEmpty(mLiveTvName)) {
            // The special channel title compared case-insensitively: a channel built from the
            // "specialtv" API entry is inserted at position 0, taking its url and icon only when
            // they are non-empty.
            if (mLiveTvName.equals("NDTV Special", true)) {
                val specialTvApi = ConfigManager.getInstance().getCustomApiObj("specialtv")
                if (specialTvApi != null) {
                    val specialChannel = LiveTvDetailNewResponse()
                    specialChannel.title = mLiveTvName!!
                    if (!TextUtils.isEmpty(specialTvApi.url)) {
                        specialChannel.url = specialTvApi.url!!
                    }
                    if (!TextUtils.isEmpty(specialTvApi.icon)) {
                        specialChannel.thumb_image = specialTvApi.icon!!
                    }
                    specialChannel.sel_image = specialTvApi.playicon
                    channelList.add(0, specialChannel)
                }
            }
            // findChannelIndex falls back to 0 when no title matches, so the first channel plays.
            val selectedIndex = findChannelIndex(mLiveTvName!!, channelList)
            mAdapter = LiveTvChannelAdapter(activity, channelList, selectedIndex, this)
            binding.recyclerView.adapter = mAdapter
            applyChannelResponse(channelList[selectedIndex])
            // Scrolls after a fixed 1000 ms on the main looper, later than the adapter setup; a
            // view destroyed in that time would make binding throw.
            Handler(Looper.getMainLooper()).postDelayed({ binding.recyclerView.scrollToPosition(selectedIndex) }, 1000L)
            sendToAnalytics(channelList[selectedIndex].title, channelList[selectedIndex].link)
            // Returns so the default-channel branch below is not also applied.
            return
        }
        // Without a requested channel, the navigation entry's default channel is selected; if it
        // has none, no adapter is set and no channel plays.
        val navigation = ConfigManager.getInstance().resolveNavigation(mNavPos, hiddenNavTitle)
        if (navigation != null && !TextUtils.isEmpty(navigation.defaultChannel)) {
            val selectedIndex = findChannelIndex(navigation.defaultChannel!!, channelList)
            mAdapter = LiveTvChannelAdapter(activity, channelList, selectedIndex, this)
            binding.recyclerView.adapter = mAdapter
            applyChannelResponse(channelList[selectedIndex])
            Handler(Looper.getMainLooper()).postDelayed({ binding.recyclerView.scrollToPosition(selectedIndex) }, 1000L)
            sendToAnalytics(channelList[selectedIndex].title, channelList[selectedIndex].link)
        }
    }

    internal fun showInAppContent(message: String?) {
        showInAppContentBase(message)
    }

    /**
     * Skips the call only when the previous and new titles are both non-empty and equal, so
     * selecting "Channel A" twice in a row logs once, while an empty title is always sent.
     */
    fun sendToAnalytics(subTitle: String, webUrl: String?) {
        if (!TextUtils.isEmpty(mPrevSelectedTitle)) {
            if (!TextUtils.isEmpty(subTitle)) {
                if (mPrevSelectedTitle == subTitle) return
            }
        }
        mPrevSelectedTitle = subTitle
        if (activity != null) {
            // The screen name joins the fragment title and channel, for example "Live TV - Channel
            // A".
            val screenName = "$title - $subTitle"
            GA4AnalyticsHandler.pushGA4ListScreenView(requireContext(), screenName, "LiveTvHomeFragment", title, webUrl, false, webUrl)

            val suffix = "livetv_"
            val eventId = suffix + subTitle
            val eventName = "Play"

            GA4AnalyticsHandler.playPauseVideoEvents(
                requireContext(),
                eventId,
                eventName,
                subTitle,
                "Live TV",
                "",
                "",
                "",
                "",
                "",
                "",
                webUrl,
                webUrl
            )

            // When webUrl is empty and a configuration exists, the recirculation URL comes from
            // the navigation entry if a hidden nav title is set, otherwise from the
            // configuration's web URL for mNavPos.
            var recirculationUrl = webUrl
            if (ConfigManager.getInstance()
                    .getConfiguration() != null && TextUtils.isEmpty(webUrl) && !hiddenNavTitle.isNullOrEmpty()
            ) {
                val navigation = ConfigManager.getInstance().resolveNavigation(mNavPos, hiddenNavTitle)
                recirculationUrl = navigation?.webUrl
            } else if (ConfigManager.getInstance()
                    .getConfiguration() != null && TextUtils.isEmpty(webUrl)
            ) {
                recirculationUrl = ConfigManager.getInstance().getConfiguration().getWebUrl(mNavPos)
            }
            val marfeelScreenName = "$title - $subTitle"
            MarfeelAnalyticsHandler.trackScreen(marfeelScreenName, _binding!!.recyclerView)
            MarfeelAnalyticsHandler.trackPage(activity, recirculationUrl, _binding!!.recyclerView)

        }
    }

    override fun onPause() {
        super.onPause()

        // The pending recirculation source is set only when no parent pager swipe is under way,
        // falling back to "Live TV" when the nav title is empty.
        val parentHomeFragment: HomeFragment? =
            if (parentFragment is HomeFragment) parentFragment as HomeFragment else null
        if (parentHomeFragment == null || !parentHomeFragment.isPagerSwipeInProgress) {
            val configuration = ConfigManager.getInstance().configuration
            val currentNavTitle = configuration?.getNavTilte(mNavPos)
            val marfeelFallbackTitle = if (TextUtils.isEmpty(currentNavTitle)) "Live TV" else currentNavTitle
            MarfeelAnalyticsHandler.setPendingRecirculationSource(marfeelFallbackTitle)
        }

        // The mid ad is hidden whenever picture-in-picture is enabled for the activity.
        if (activity != null && ApplicationUtils.pipEnabled(activity)) {
            hideDfpMidAd()
        }

        // Cleared before pausing so a show timer firing from now on defers its reload to onResume.
        isViewVisible = false
        pauseVideoIfPlaying()
    }

    /**
     * Cancels the timer and any pending multitab request so neither runs against a destroyed
     * fragment.
     */
    override fun onDestroy() {
        timer?.cancel()
        cancelMultiTabPlayback()
        super.onDestroy()
    }

    /**
     * Requires the host to be LiveTvActivity, since the cast to it is unchecked; with a cast
     * session connected only a toast is shown.
     */
    fun onPipMenuClick() {
        if (activity != null) {
            if (!isAppConnectedToCastDevice()) {
                (activity as LiveTvActivity).enterPipMode()
                return
            }
            UiUtil.showToastS(getString(R.string.message_chromecast_already_connected))
        }
    }

    override fun onResume() {
        super.onResume()

        val configuration = ConfigManager.getInstance().configuration
        val fullNavTitle =
            if (configuration != null) configuration.getNavTilte(mNavPos) else null
        // Falls back to "Live TV" when the nav title is empty or the configuration is missing.
        val screenType = if (!TextUtils.isEmpty(fullNavTitle)) fullNavTitle else "Live TV"

        MarfeelAnalyticsHandler.setCurrentScreenType(screenType)
        MarfeelAnalyticsHandler.setCurrentNavTitle(fullNavTitle)
        ClarityAnalyticsHandler.setCurrentScreenName(if (TextUtils.isEmpty(fullNavTitle)) "Live TV" else fullNavTitle)

        activity?.invalidateOptionsMenu()

        if (activity is LiveTvActivity) {
            (activity as LiveTvActivity).setLiveTvTitle()
        }

        isViewVisible = true

        // Non-multitab screens load the bottom widget and top ad only for users who are not
        // subscribed; multitab screens outside the cards home page start the red dot animation.
        activity?.apply {
            if (!isFromMultitabLiveTv) {
                val configManager = PreferencesManager.getInstance(this)
                if (!configManager.getIsSubscribedUser()) {
                    loadTaboolaBottomWidget()
                    loadDfpTopAd()
                }
            } else {
                if (!isFromCardsHp)
                    startRedDotAnimation()  //building inline floating animation
            }
        }

        val videoFragment = childFragmentManager.findFragmentById(R.id.media_container)

        // The player is resumed only after one has been committed, so a resume before the first
        // channel loads is skipped.
        if (videoFragment is VideoFragment && isLoaded) {
            videoFragment.onResume()
        }

        // Reloads the schedule if the show timer fired while the view was hidden; the flag is
        // cleared either way.
        if (isProgramChanged && !TextUtils.isEmpty(mScheduleUrl)) {
            getLiveTvSchedule(mScheduleUrl!!)
        }

        isProgramChanged = false

        MoEInAppHelper.getInstance().showInApp(NdtvApplication.getApplication().applicationContext)

        try {
            // Hides the cast button when no cast devices are available; any exception from cast
            // setup is printed and the button keeps its state.
            CastButtonFactory.setUpMediaRouteButton(requireContext(), _binding!!.mediaRouteButton)
            val mMediaRouterButton = binding.mediaRouteButton
            val castState =
                CastContext.getSharedInstance(requireContext()).castState
            if (CastState.NO_DEVICES_AVAILABLE == castState) {
                mMediaRouterButton.visibility = View.GONE
            } else {
                mMediaRouterButton.visibility = View.VISIBLE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    fun releaseVideoPlayer() {
        // Cancels any pending multitab request first, so no delayed request runs after the player
        // is released.
        cancelMultiTabPlayback()
        val videoFragment = childFragmentManager.findFragmentById(R.id.media_container)
        if (videoFragment != null && videoFragment is VideoFragment) {
            videoFragment.releasePlayer()
        }
    }

    /**
     * Removes the pending runnable from its handler and forgets both, leaving nothing scheduled;
     * the schedulers below call it before posting.
     */
    fun cancelMultiTabPlayback() {
        multiTabPlaybackRunnable?.let {
            multiTabPlaybackHandler?.removeCallbacks(it)
        }
        multiTabPlaybackHandler = null
        multiTabPlaybackRunnable = null
    }

    fun pauseVideoIfPlaying() {
        // The tag is the stream URL that loadVideoFragment stored, so this finds the player added
        // for the current channel; nothing happens before the fragment is added.
        val currentVideoFragmentTag = UiUtil.getCurrentVideoFragmentTag()
        if (isAdded) {
            val fragment = childFragmentManager.findFragmentByTag(currentVideoFragmentTag)
            if (fragment is VideoFragment) {
                // Records whether the player was playing, so a later resumeVideoIfPaused restarts
                // only a player this call stopped.
                isPausedOnShowSchedule = fragment.isPlaying()
                fragment.pause()
            }
        }
    }

    override val mediaInfo: MediaInfo
        get() = ChromecastUtil.createMediaInfo(liveTVURL, mLiveTvName, mLiveTvShowName, mLiveTvShowImageUrl, mLiveTvShowImageUrl)

    val backgroundVideoItem: BackgroundVideoItem
        get() = BackgroundVideoItem("", mLiveTvName ?: "", liveTVURL ?: "", mLiveTvShowImageUrl ?: "", -1L, Video.VideoType.HLS)

    val keyForPipGA: String
        get() = "channel_name"

    val titleForPipGA: String?
        get() = mLiveTvName

    /**
     * Null when media_container holds the cast screen or nothing.
     */
    val childPlayerFragment: Fragment?
        get() {
            val fragment = childFragmentManager.findFragmentById(R.id.media_container)
            return if (fragment is VideoFragment) fragment else null
        }

    fun resumeVideoIfPaused() {
        val currentVideoFragmentTag = UiUtil.getCurrentVideoFragmentTag()
        if (isAdded) {
            val fragment = childFragmentManager.findFragmentByTag(currentVideoFragmentTag)
            if (fragment is VideoFragment && isPausedOnShowSchedule) {
                fragment.resume()
                isPausedOnShowSchedule = false
            }
        }
    }

    /**
     * Replaces any pending request with LiveTvPlaybackRunnable code 0 after 1500 ms, so a pause
     * followed by this call within that time leaves only this request.
     */
    fun resumeVideoMultiTabIfPaused() {
        cancelMultiTabPlayback()
        val handler = Handler(Looper.getMainLooper())
        val runnable = LiveTvPlaybackRunnable(this, 0)
        multiTabPlaybackHandler = handler
        multiTabPlaybackRunnable = runnable
        handler.postDelayed(runnable, 1500L)
    }

    /**
     * Same scheduling as the method above with code 1; whichever call comes last within 1500 ms is
     * the only one that runs.
     */
    fun pauseVideoMultiTabIfPlaying() {
        cancelMultiTabPlayback()
        val handler = Handler(Looper.getMainLooper())
        val runnable = LiveTvPlaybackRunnable(this, 1)
        multiTabPlaybackHandler = handler
        multiTabPlaybackRunnable = runnable
        handler.postDelayed(runnable, 1500L)
    }

    /**
     * Reloads the player with the stored channel fields.
     */
    fun playVideo() {
        loadVideoFragment()
    }

    override fun addCastScreen() {
        // Replace removes the player from media_container; commitAllowingStateLoss lets the commit
        // go through even after the state has been saved.
        val castFragmentTransaction = childFragmentManager.beginTransaction()
        val castFragment: Fragment = CastScreenFragment.newInstance(mLiveTvShowImageUrl)
        castFragmentTransaction.replace(R.id.media_container, castFragment)
        castFragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Does the same as addCastScreen.
     */
    fun addChromeCastFragment() {
        val castFragmentTransaction = childFragmentManager.beginTransaction()
        val castFragment: Fragment = CastScreenFragment.newInstance(mLiveTvShowImageUrl)
        castFragmentTransaction.replace(R.id.media_container, castFragment)
        castFragmentTransaction.commitAllowingStateLoss()
    }

    fun dismissBottomSheet() {
        // Dismisses only when the sheet exists and is visible; the hide callback then resumes a
        // player paused by the sheet.
        if (bottomSheet != null && bottomSheet!!.isVisible) {
            bottomSheet!!.dismiss()
        }
    }

    fun hideDfpMidAd() {
        binding.dfpMidLayout.visibility = View.GONE
        binding.dfpMidView.visibility = View.GONE
    }

    /**
     * Needs a resolvable navigation entry. The widget is set up only when its view has not yet
     * been laid out, the network is on, the id is non-empty and the widget is enabled for live TV.
     * Content is fetched and the view shown every time navigation resolves.
     */
    fun loadTaboolaBottomWidget() {
        val navigation = ConfigManager.getInstance().resolveNavigation(mNavPos, hiddenNavTitle)
        if (navigation != null) {
            val taboolaBottomId = navigation.taboolaBottomId
            if (NetworkUtil.isInternetOn(activity) && !TextUtils.isEmpty(taboolaBottomId)) {
                if (AdUtils.isTaboolaWidgetEnabledForLiveTV(taboolaBottomId)) {
                    if (!taboolaFeedBinding.taboolaBottomView.isLaidOut) {
                        setTaboolaProgressVisible(false)
                        LogUtils.LOGD(TAG, "Bottom Widget called")
                        // Requires a custom ads entry for the navigation's bottom id, as the
                        // unwrap throws when it is missing.
                        val customAds = ConfigManager.getInstance().getCustomAdsObj(taboolaBottomId)!!
                        val mPublisherId = getTaboolaPublisherId(activity)
                        taboolaFeedBinding.taboolaBottomView
                            .setPublisherName(mPublisherId)
                            .setTargetType("mix")
                            .setInterceptScroll(true)

                        val extraProperties = HashMap<String, String>()
                        // The online-template flag is set first, so a shared extra property with
                        // the same key overrides it.
                        extraProperties["useOnlineTemplate"] = "true"
                        extraProperties.putAll(AdUtils.getTaboolaExtraProperties())

                        taboolaFeedBinding.taboolaBottomView.setUnitExtraProperties(extraProperties)
                        val classicPage = Taboola.getClassicPage(customAds.pageurl,customAds.pagetype)
                        classicPage
                            .addUnitToPage(
                                taboolaFeedBinding.taboolaBottomView,
                                customAds.taboolaplacement,
                                customAds.mode,
                                2,
                                object : TBLClassicListener() {
                                    override fun onAdReceiveSuccess() {
                                        super.onAdReceiveSuccess()
                                        setTaboolaProgressVisible(true)
                                        LogUtils.LOGD(TAG, "Taboola Widget onAdReceiveSuccess")
                                    }
                                }
                            )
                    }
                }
            }
            // Runs even when setup was skipped above, so each resume fetches content again.
            taboolaFeedBinding.taboolaBottomView.fetchContent()
            setTaboolaProgressVisible(true)
            taboolaFeedBinding.taboolaBottomView.visibility = View.VISIBLE
            return
        }
        // Without a navigation entry only the progress bar is hidden.
        setTaboolaProgressVisible(true)
    }

    // true hides the progress bar, false shows it
    fun setTaboolaProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            taboolaFeedBinding.taboolaProgressBar.visibility = View.GONE
        } else {
            taboolaFeedBinding.taboolaProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Checks run in order, and any match before the last branch hides the mid ad: multitab mode
     * returns without touching the ad, then HD, picture-in-picture and landscape each hide it.
     */
    fun loadDfpTopAd() {
        if (isFromMultitabLiveTv) {
            return
        }
        if (LogMessageBuilder2.isHdEnabled())  // if HD version
        {
            hideDfpMidAd()
            return
        } else if (activity is PipActivity && (activity as PipActivity?)!!.isPipEnabled) {
            hideDfpMidAd()
            return
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideDfpMidAd()
            return
        } else if (activity != null && NetworkUtil.isInternetOn(activity) && AdUtils.isCustomAdsEnabled("Livetv_detail_300x250_banner")) {
            LogUtils.LOGD("DFP TOP", "DFP Top Widget called")
            // Old banner views are removed before loading so repeated calls do not stack ads.
            binding.pobBannerMid.removeAllViews()

            binding.dfpMidLayout.visibility = View.VISIBLE
            binding.dfpMidView.visibility = View.VISIBLE

            val apsAppId = requireActivity().resources.getString(R.string.aps_ron_300x250_atf)
            // The channel link is set as the screen content URL and also passed to the ad loader.
            ApsContentUrl.setScreenContentUrl(clink)

            DFPTopAds(
                requireActivity(),
                binding.pobBannerMid,
                0,
                0,
                AdUtils.getCustomAdsUnit("Livetv_detail_300x250_banner"),
                AdUtils.getCustomAdsPubUnit("Livetv_detail_300x250_banner"),
                1,
                apsAppId,
                clink
            ).loadAd()
        } else {
            hideDfpMidAd()
        }
    }

    /**
     * Loads the animation once and reuses it, playing it on the inline dot in multitab mode and on
     * the main dot otherwise.
     */
    fun startRedDotAnimation() {
        if (redDotMoveAnim == null) {
            redDotMoveAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_in)
        }

        redDotMoveAnim?.let { animation ->
            if (isFromMultitabLiveTv) _binding!!.ivDotLiveTv.startAnimation(animation)
            else _binding!!.ivDot.startAnimation(animation)

        }
    }

    /**
     * Only acts in multitab mode: the inline header shows unless the screen comes from the cards
     * home page, while the header, list, controls, mid ad and loaders are hidden.
     */
    fun setupMultiTabLayout() {
        if (isFromMultitabLiveTv) {
            if (isFromCardsHp) {
                binding.constraintLayoutInline.visibility = View.GONE
            } else {
                binding.constraintLayoutInline.visibility = View.VISIBLE
            }
            binding.apply {
                txtNow.visibility = View.VISIBLE
                txtNow.text = ""
                horizontalLoader.visibility = View.GONE
                linearLayout.visibility = View.VISIBLE
                hideLoader()
                headerLayout.visibility = View.GONE
                hideDfpMidAd()
                listContainer.visibility = View.GONE
                ivDot.visibility = View.GONE
                layoutPlayerControls.visibility = View.GONE
            }
        }
    }

    /**
     * "livetv_interact" is always logged as a share interaction and action is ignored; any other
     * event logs action in lowercase.
     */
    fun sendMoEngageLiveTvEvent(eventName: String, action: String) {
        if (eventName == "livetv_interact") {
            MoEngageHelper.trackMoEngagePlayResumeEvent(
                requireContext(),
                eventName,
                "interaction_type",
                "share",
                mLiveTvName,
                mLiveTvShowName
            )
        } else {
            MoEngageHelper.trackMoEngagePlayResumeEvent(
                requireContext(),
                eventName,
                "action",
                action.lowercase(),
                mLiveTvName,
                mLiveTvShowName
            )
        }
    }

    /**
     * Picks the stream from switchtobg and the HD setting. With switchtobg "1" (any case) the
     * background URL is used, HD or not; otherwise HD uses urlhd and the plain URL is used in all
     * other cases.
     */
    fun applyChannelResponse(response: LiveTvDetailNewResponse) {
        // Reset first so only the plain-URL case below carries an asset key to the player.
        daiAssetKey = null
        if (response.switchtobg.equals("1", true)) {
            if (LogMessageBuilder2.isHdEnabled()) {
                liveTVURL = response.bgurlhd
            } else {
                liveTVURL = response.bgurl
            }
        } else if (LogMessageBuilder2.isHdEnabled()) {
            liveTVURL = response.urlhd
        } else {
            liveTVURL = response.url
            daiAssetKey = response.asset_key
        }
        clink = response.link
        mShareUrl = response.shareurl
        mScheduleUrl = response.schjson
        mLiveTvName = response.title
        mLiveTvShowImageUrl = response.thumb_image
        // The story image is kept only for multitab mode and is preferred over the thumbnail in
        // the HD player swap.
        if (isFromMultitabLiveTv) {
            storyImageMultiTab = response.story_image
        }
        // Without a schedule URL the program name is set at once: the special channel shows the
        // message from the arguments, and other channels show just their name. With one, the
        // schedule is fetched.
        if (TextUtils.isEmpty(mScheduleUrl)) {
            if (!TextUtils.isEmpty(mLiveTvName) && mLiveTvName.equals("NDTV Special", true)) {
                setProgramName(mSpecialChannelProgramName)
            } else {
                setProgramName("")
            }
        } else {
            getLiveTvSchedule(mScheduleUrl!!)
        }
        // The player loads before ads are requested; multitab mode loads no ads.
        loadVideoFragment()
        if (!isFromMultitabLiveTv) {
            loadDfpTopAd()
            loadTaboolaBottomWidget()
        }
    }

    /**
     * Hides the favourite item, shows share only with a share URL and quality only for subscribed
     * users, when a menu is held.
     */
    fun loadVideoFragment() {
        menu?.findItem(R.id.menu_fav)?.isVisible = false
        menu?.findItem(R.id.live_tv_menu_share)?.isVisible = !TextUtils.isEmpty(mShareUrl)
        menu?.findItem(R.id.menu_quality)?.isVisible =
            PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext).getIsSubscribedUser()
        AdLogger.logMessage("Live tv url = ",liveTVURL,TAG)
        // mLiveTvName must be non-null here. A blocked channel has its player removed and the
        // blocked image shown, with a click handled by LiveTvClickListener code 1.
        if (LocaleHelper.isBlocked(mLiveTvName!!)) {
            childFragmentManager.findFragmentById(R.id.media_container)?.let {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
            // Without the "livetv_blocked_locales" entry the method returns after removing the
            // player, without showing the image.
            val blockedLocales =
                ConfigManager.getInstance().getCustomApiObj("livetv_blocked_locales") ?: return
            binding.blockedImage.apply {
                visibility = View.VISIBLE
                Glide
                    .with(this@LiveTvHomeFragment)
                    .load(blockedLocales.inlineImg)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            LogUtils.LOGD(TAG, "image load failed")
                            e?.message?.let { LogUtils.LOGD(TAG, it) }
                            // Returning false lets Glide go on with its normal failure handling on
                            // the target.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false

                    })
                    .into(this)

                setOnClickListener(LiveTvClickListener(this@LiveTvHomeFragment, 1))
            }
            return
        }
        binding.blockedImage.visibility = View.GONE

        // Hides share for the special channel; nothing here shows it again for later channels.
        if (!TextUtils.isEmpty(mLiveTvName) && mLiveTvName.equals("NDTV Special", true)) {
            _binding!!.share.visibility = View.GONE // so that share functionality is gone.
        }

        val fragmentManager = childFragmentManager
        // The stored tag equals the tag used when adding the player below, which is how pause and
        // resume find it.
        UiUtil.setCurrentVideoFragmentTag(liveTVURL)
        // A non-empty story image wins, then the thumbnail, then "": with story "" and thumbnail
        // "a.jpg" the result is "a.jpg".
        val imageUrl = storyImageMultiTab?.takeIf { it.isNotEmpty() } ?: mLiveTvShowImageUrl ?: ""
        val section = ConfigManager.getInstance()
            .resolveSection(mSectionPosition, mNavPos, hiddenNavTitle)
            // Replaces the web URL read from the arguments with the section's, or the default when
            // no section resolves.
            webUrl = if (section != null) {
            section.webUrl
        } else {
            ConfigManager.getInstance().getDefaultWebUrl()
        }

        // With a cast session connected the stream plays remotely and no local player is added.
        if (isAppConnectedToCastDevice()) {
            startPlayRemote()
        } else {
            val fragment = fragmentManager.findFragmentById(R.id.media_container)

            // First load: a player is added with the pre-roll ad id and asset key, whatever the HD
            // setting.
            if (fragment == null) {
                val ft: FragmentTransaction = fragmentManager.beginTransaction()
                val preAd = AdUtils.getLiveTvPreRollAdId()
                // With a section, its channel, content type, show and icon are passed; without
                // one, empty strings, the show name and the story image take those places.
                val videoFragment = if (section != null) {
                    VideoFragment.newInstance(
                        liveTVURL,
                        preAd,
                        true,
                        mLiveTvName,
                        mLiveTvName,
                        "",
                        section.channel,
                        section.contentType,
                        section.show,
                        section.channelIcon,
                        0L,
                        true,
                        daiAssetKey,
                        false,
                        "Live TV",
                        false,
                        false,
                        false,
                        true,
                        mShareUrl,
                        mLiveTvShowName,
                        liveTvGaType,
                        "",
                        0,
                        webUrl,
                        "",
                        isFromMultitabLiveTv,
                        "",
                        webUrl,
                        clink,
                        startMuted
                    )
                } else {
                    VideoFragment.newInstance(
                        liveTVURL,
                        preAd,
                        true,
                        mLiveTvName,
                        mLiveTvName,
                        "",
                        "",
                        "",
                        mLiveTvShowName,
                        storyImageMultiTab,
                        0L,
                        true,
                        daiAssetKey,
                        false,
                        "Live TV",
                        false,
                        false,
                        false,
                        true,
                        mShareUrl,
                        mLiveTvShowName,
                        liveTvGaType,
                        "",
                        0,
                        webUrl,
                        "",
                        isFromMultitabLiveTv,
                        "",
                        webUrl,
                        clink,
                        startMuted
                    )
                }
                ft.add(R.id.media_container, videoFragment, liveTVURL)
                ft.commitAllowingStateLoss()
                isLoaded = true

            } else {
                // Swap in HD: the old player is removed and the new one gets no pre-roll id, false
                // in place of the true used elsewhere, and an empty asset key.
                if (LogMessageBuilder2.isHdEnabled()) {
                    val ft: FragmentTransaction = fragmentManager.beginTransaction()
                    ft.remove(fragment)
                    val videoFragment = if (section != null) {
                        VideoFragment.newInstance(
                            liveTVURL,
                            null,
                            true,
                            mLiveTvName,
                            mLiveTvName,
                            "",
                            section.channel,
                            section.contentType,
                            section.show,
                            section.channelIcon,
                            0L,
                            false,
                            "",
                            false,
                            "Live TV",
                            false,
                            false,
                            false,
                            true,
                            mShareUrl,
                            mLiveTvShowName,
                            liveTvGaType,
                            "",
                            0,
                            webUrl,
                            "",
                            isFromMultitabLiveTv,
                            "",
                            webUrl,
                            clink,
                            startMuted
                        )
                    } else {
                        VideoFragment.newInstance(
                            liveTVURL,
                            null,
                            true,
                            mLiveTvName,
                            mLiveTvName,
                            "",
                            "",
                            "",
                            mLiveTvShowName,
                            imageUrl,
                            0L,
                            false,
                            "",
                            false,
                            "Live TV",
                            false,
                            false,
                            false,
                            true,
                            mShareUrl,
                            mLiveTvShowName,
                            liveTvGaType,
                            "",
                            0,
                            webUrl,
                            "",
                            isFromMultitabLiveTv,
                            "",
                            webUrl,
                            clink,
                            startMuted
                        )
                    }
                    ft.add(R.id.media_container, videoFragment, liveTVURL)
                    ft.commitAllowingStateLoss()
                    isLoaded = true

                } else {
                    // Swap outside HD: same arguments as a first load, after removing the old
                    // player.
                    val ft: FragmentTransaction = fragmentManager.beginTransaction()
                    ft.remove(fragment)
                    val preAd = AdUtils.getLiveTvPreRollAdId()
                    val videoFragment = if (section != null) {
                        VideoFragment.newInstance(
                            liveTVURL,
                            preAd,
                            true,
                            mLiveTvName,
                            mLiveTvName,
                            "",
                            section.channel,
                            section.contentType,
                            section.show,
                            section.channelIcon,
                            0L,
                            true,
                            daiAssetKey,
                            false,
                            "Live TV",
                            false,
                            false,
                            false,
                            true,
                            mShareUrl,
                            mLiveTvShowName,
                            liveTvGaType,
                            "",
                            0,
                            webUrl,
                            "",
                            isFromMultitabLiveTv,
                            "",
                            webUrl,
                            clink,
                            startMuted
                        )
                    } else {
                        VideoFragment.newInstance(
                            liveTVURL,
                            preAd,
                            true,
                            mLiveTvName,
                            mLiveTvName,
                            "",
                            "",
                            "",
                            mLiveTvShowName,
                            storyImageMultiTab,
                            0L,
                            true,
                            daiAssetKey,
                            false,
                            "Live TV",
                            false,
                            false,
                            false,
                            true,
                            mShareUrl,
                            mLiveTvShowName,
                            liveTvGaType,
                            "",
                            0,
                            webUrl,
                            "",
                            isFromMultitabLiveTv,
                            "",
                            webUrl,
                            clink,
                            startMuted
                        )
                    }
                    ft.add(R.id.media_container, videoFragment, liveTVURL)
                    ft.commitAllowingStateLoss()
                    isLoaded = true

                }
            }
        }
        // Runs after every local or remote load, but not when the channel is blocked.
        startRedDotAnimation()
    }

    override fun onClick(view: View?) {
        view?.let {
            setAndUpdateHaptics(it)
            // The container is read only while the fragment is added, so a click on a detached
            // view finds no player.
            var videoFragment: Fragment? = null

            if (isAdded) {
                videoFragment = childFragmentManager.findFragmentById(R.id.media_container)
            }

            when (view.id) {
                // Only a LiveTvActivity host handles the picture-in-picture button; any other host
                // does nothing.
                R.id.pip -> {
                    if (activity != null && activity is LiveTvActivity) {
                        val ltvActivity = activity as LiveTvActivity
                        ltvActivity.onPipMenuClick()
                        return
                    }
                }
                R.id.share -> {
                    // Share and quality act on the player only; with the cast screen in place
                    // nothing happens.
                    val fragment =
                        if (videoFragment is VideoFragment) videoFragment else null

                    fragment?.shareLiveTvUrl()
                }

                R.id.videoQualitySettings -> {
                    val fragment =
                        if (videoFragment is VideoFragment) videoFragment else null
                    fragment?.showQualitySelectionBottomSheet()
                }
            }
        }
    }

    /**
     * Shows "channel: program" parsed as HTML, for example "Channel A: Morning News", and stores
     * the program as the show name. An empty program shows the channel name as plain text and
     * clears the show name.
     */
    fun setProgramName(channelProgramName: String?) {
        if (!TextUtils.isEmpty(channelProgramName)) {
            val spannedHtml = HtmlCompat.fromHtml(  "$mLiveTvName: $channelProgramName", HtmlCompat.FROM_HTML_MODE_LEGACY)

            _binding!!.programName.apply {
                text = spannedHtml
                mLiveTvShowName = channelProgramName!!
            }

        } else if (mLiveTvName != null) {
            val spannedHtml = HtmlCompat.fromHtml(mLiveTvName!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            _binding!!.programName.text = spannedHtml.toString()
            mLiveTvShowName = ""
        } else {
            mLiveTvShowName = ""
        }

        binding.programName.apply {
            // Five lines are allowed first; text that takes more than one line is collapsed to one
            // with a down arrow.
            maxLines = 5
            if (lineCount > 1) {
                binding.arrow.visibility = View.VISIBLE
                maxLines = 1
                _binding?.arrow?.setImageResource(R.drawable.ic_keyboard_arrow_down)
            } else {
                binding.arrow.visibility = View.GONE
            }
        }

        // The expanded state is local to this call, so each new program name starts collapsed and
        // replaces the previous arrow listener.
        var isTextExpanded = false

        _binding!!.arrow.setOnClickListener {
            isTextExpanded = !isTextExpanded
            binding.apply {
                if (isTextExpanded) {
                    arrow.setImageResource(R.drawable.ic_keyboard_arrow_up)
                    programName.maxLines = 5
                    arrow.visibility = View.VISIBLE

                } else {
                    arrow.setImageResource(R.drawable.ic_keyboard_arrow_down)
                    programName.maxLines = 1
                    arrow.visibility = View.VISIBLE
                }
            }
        }

        // Cards-HP multitab hands the text to the listener and hides the inline header. Other
        // multitab shows "now playing" in the inline header, and full-screen mode hides it.
        if (isFromMultitabLiveTv && isFromCardsHp) {
            _binding!!.constraintLayoutInline.visibility = View.GONE
            if (isFromMultitabLiveTv && isFromCardsHp) {
                inlineProgramDataListener?.onProgramDataChanged(
                    mLiveTvName,
                    channelProgramName,
                    mNowPlayingTextColor
                )
            }
        } else if (isFromMultitabLiveTv){
            _binding!!.apply {
                constraintLayoutInline.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(mNowPlayingTextColor))
                    // The colour string must be one Color.parseColor accepts, such as "#FF0000",
                    // or this throws.
                    titleNow.setTextColor(Color.parseColor(mNowPlayingTextColor))
                if (!TextUtils.isEmpty(channelProgramName)) {
                    titleNow.text = HtmlCompat.fromHtml( getString(R.string.now_playing) + ": "+  channelProgramName, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else if (mLiveTvName != null) {
                    titleNow.text = HtmlCompat.fromHtml(getString(R.string.now_playing) + ": "+ mLiveTvName!!, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                }
            }
        }else
        {
            _binding!!.constraintLayoutInline.visibility = View.GONE
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnInlineProgramDataListener {
        fun onProgramDataChanged(channelTitle: String?, programName: String?, nowPlayingTextColor: String?)
    }

    override fun startPlayRemote() {
        // The base class runs first, then remote playback starts, and the cast screen replaces the
        // local player.
        super.startPlayRemote()
        playVideoRemote()
        val castFragmentTransaction = childFragmentManager.beginTransaction()
        val castFragment: Fragment = CastScreenFragment.newInstance(mLiveTvShowImageUrl)
        castFragmentTransaction.replace(R.id.media_container, castFragment)
        castFragmentTransaction.commitAllowingStateLoss()
    }

    override fun hideCastOptionFromOptionMenu() {
    }

    /**
     * Reports muted when no player is in the container.
     */
    fun isMultiTabMuted(): Boolean {
        val videoFragment = childFragmentManager.findFragmentById(R.id.media_container)
        if (videoFragment is VideoFragment) {
            return videoFragment.isMultiTabMuted()
        } else {
            return true
        }
    }

    fun muteMultiTabIfPlaying() {
        val videoFragment = childFragmentManager.findFragmentById(R.id.media_container)
        if (videoFragment is VideoFragment) {
            videoFragment.muteMultiTabIfPlaying()
        }
    }

    fun hideLoader() {
        // Runs in the activity's lifecycleScope, whose main dispatcher makes the view change on
        // the main thread; isAdded is checked when it runs, and nothing happens without an
        // activity.
        activity?.lifecycleScope?.launch {
            if (isAdded) {
                _binding?.apply {
                    horizontalLoader.visibility = View.GONE
                }
            }
        }
    }

    fun showLoader() {
        _binding?.horizontalLoader?.visibility = View.VISIBLE
    }

    fun showQualitySettings() {
        // Posts LiveTvPlaybackRunnable code 2 to the button only when the button is not already
        // visible; multitab mode never shows it.
        if (!isFromMultitabLiveTv) {
            if (binding.videoQualitySettings.visibility != View.VISIBLE) {
                binding.videoQualitySettings.post(LiveTvPlaybackRunnable(this, 2))
            }
        }
    }

    fun setInlineProgramDataListener(listener: OnInlineProgramDataListener) {
        // A listener set after the program name is known gets the current channel and show name at
        // once, in cards-HP multitab mode with a non-empty channel name.
        this.inlineProgramDataListener = listener
        if (isFromMultitabLiveTv && isFromCardsHp) {
            if (!mLiveTvName.isNullOrEmpty()) {
                val channelName = mLiveTvName
                val programName = mLiveTvShowName

                if (isFromMultitabLiveTv && isFromCardsHp) {
                    inlineProgramDataListener?.onProgramDataChanged(channelName, programName, mNowPlayingTextColor)
                }
            }
        }
    }

    companion object {

        /**
         * Argument keys must match those read in onCreate; startMuted defaults to true, and a null
         * channel response is stored as null.
         */
        fun newInstance(navigationPosition: Int, sectionPosition: Int, liveTvName: String?, isFromDeeplinking: Boolean, title: String?, liveTvGaType: String?, specialChannelProgramName: String?, isFromMultitabLiveTv: Boolean, liveTvDetailNewResponse: LiveTvDetailNewResponse? = null, nowPlayingTextColor: String = "",isFromCardHp: Boolean = false, webUrl: String?, startMuted: Boolean = true,hiddenNavTitle: String? = null): Fragment {
            return LiveTvHomeFragment().apply {
                arguments = Bundle().also {
                    it.putInt("navigation_position", navigationPosition)
                    it.putInt("section_position", sectionPosition)
                    it.putString("live_tv_name", liveTvName)
                    it.putBoolean("is_fromDeepLinking", isFromDeeplinking)
                    it.putString("title", title)
                    it.putString("ga_type", liveTvGaType)
                    it.putString("message", specialChannelProgramName)
                    it.putString("title", title)
                    it.putString("ga_type", liveTvGaType)
                    it.putBoolean("multitab_live_tv", isFromMultitabLiveTv)
                    it.putBoolean("cards_hp_multitab_live_tv", isFromCardHp)
                    it.putSerializable("channel_live_response_data", liveTvDetailNewResponse)
                    it.putString("channel_now_playing_color_inline", nowPlayingTextColor)
                    it.putString("web_url", webUrl)
                    it.putString("hidden_nav_title", hiddenNavTitle)
                    it.putBoolean("is_multi_tab_start_muted", startMuted)
                }
            }
        }

        /**
         * Pauses the player and records whether it was playing before showing the sheet;
         * bottomSheetCallback resumes it when the sheet is hidden. Nothing happens without a
         * schedule URL.
         */
        @JvmStatic
        fun showScheduleBottomSheet(liveTvHomeFragment: LiveTvHomeFragment) {
            if (!TextUtils.isEmpty(liveTvHomeFragment.tvScheduleUrl)) {
                liveTvHomeFragment.pauseVideoIfPlaying()
                liveTvHomeFragment.bottomSheet = LiveTvScheduleBottomSheet.newInstance(liveTvHomeFragment.tvScheduleUrl!!)
                liveTvHomeFragment.bottomSheet?.setBottomSheetCallBack(liveTvHomeFragment.bottomSheetCallback)
                liveTvHomeFragment.bottomSheet?.show(liveTvHomeFragment.childFragmentManager, "ModalBottomSheet")
            }
        }

        @JvmStatic
        fun showVideoQualitySettings(liveTvHomeFragment: LiveTvHomeFragment) {
            // Shows the quality button directly, with no multitab or visibility check.
            liveTvHomeFragment.binding.videoQualitySettings.visibility = View.VISIBLE
        }

        @JvmStatic
        fun findChannelIndex(selectedChannelName: String, channelList: List<LiveTvDetailNewResponse>): Int {
            channelList.forEachIndexed { index, channel ->
                if (channel.title.equals(selectedChannelName, true))
                    return index
            }
            return 0
        }
    }
}
