/*
 * Hosts full-screen video detail playback and keeps a rolling up-next playlist for it. onCreate
 * reads the launch extras, builds the toolbar and the optional bottom navigation, and puts a
 * VideoDetailFragment into play_container. When that fragment reports play-next or watch-more
 * through VideoUpNextCallback, loadMoreVideos asks VideoSectionViewModel for another page. Each
 * success arrives in onUiStateChanged, which replaces videoArrayList and swaps in a fresh fragment
 * through playVideoAtIndex. The shared state is videoArrayList, pageNumber, isFullScreen and the
 * mHandleTabChange flag, and mBottomBar and mOldConfig must be set in onCreate before the
 * listeners and configuration callbacks read them.
 */
package com.velvino.core.video.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.Node
import com.velvino.core.config.model.Stype
import com.velvino.core.fcm.FcmRegisterUtil
import com.velvino.core.io.utils.reObserve
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.PipActivity
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.common.util.BottomBarNavigationUtility
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.LifecycleUtil
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.findFirstUnPlayedIndex
import com.velvino.core.utils.getParcelableArrayListExtraCompat
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.video.videoplayerutil.VideoFragment
import com.velvino.core.video.videoplayerutil.VideoUpNextCallback
import com.velvino.core.video.viewmodel.VideoSectionViewModel
import unnamed.AppBarInsetsListener

class VideoPlayActivity : PipActivity(), BaseFragment.GCMListener, VideoUpNextCallback {

    /**
     * Snapshot of the configuration taken in onCreate and never reassigned, so
     * onConfigurationChanged always compares the night-mode bits against the launch configuration.
     */
    private var mOldConfig: Configuration? = null
    /**
     * Gate for bottom-navigation selections: while false, the next selection only flips it to true
     * and does not navigate; while true, a selection navigates.
     */
    private var mHandleTabChange: Boolean = false
    /**
     * Index into the bottom bar's menu title list, or -1 when no tab matches; the intent value
     * read in onCreate is overwritten by the title match later in onCreate.
     */
    private var mActiveBottomTabPos = -1
    private var mVideoTitle: String? = ""
    private var mVideoSlug: String? = ""
    private var mVideoId: String? = ""
    private var isNightMode: Boolean = false
    private var toolbar: Toolbar? = null
    private var toolbarTitle: String = ""
    /**
     * Navigation position from the intent, returned to the caller on back when opened from a
     * notification; -1 falls back to the config's default position.
     */
    private var mNavigationPos = -1
    private var isPremiumPurchaseVisible: Boolean = false
    private var bIsCubeClicked = false
    /**
     * Playlist for up-next: seeded from the inline extra in onCreate and replaced wholesale on
     * every non-empty fetch; indices passed to onPlayNextClicked refer into this list.
     */
    private var videoArrayList: ArrayList<NewsItems> = ArrayList()
    /**
     * Starts at 0 and is incremented before each request, so the first fetch asks for page 1, the
     * second for page 2, and it is never reset.
     */
    private var pageNumber = 0
    /**
     * Fullscreen mode remembered from the last loadMoreVideos call, so the video chosen after the
     * fetch opens in the same mode.
     */
    private var isFullScreen = false
    private var mediaKeywords = ""

    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var videoSectionViewModel: VideoSectionViewModel

    companion object {
        private const val TAG = "Video"

        /**
         * Requires mBottomBar and its menu to be non-null, since the size is read with a non-null
         * assertion; out-of-range positions do nothing. The player is released before
         * quitAndLaunchSelectedMenu is given the position.
         */
        fun onBottomMenuItemReselected(position: Int, activity: VideoPlayActivity) {
            if (position >= 0 && position < activity.mBottomBar?.menu?.size()!!) {
                GA4AnalyticsHandler.ga4ClickEvent(
                    activity,
                    "bottom_navigation_click",  // Event name
                    "element_title",
                    activity.mBottomBar.menu.getItem(position)?.title.toString(),  // Title of the menu item at the position
                    "",
                    ""
                )
                MoEngageHelper.trackMoEngageMenuClick(
                    activity,
                    "bottom_nav",
                    activity.mBottomBar.menu.getItem(position)?.title.toString()
                )
                activity.releaseDetailVideoPlayer()
                activity.quitAndLaunchSelectedMenu(position, true)
            }
        }

        /**
         * Each event is consumed once, so a model that is delivered again (for example to a
         * re-registered observer) does not replay its effect. An error only hides the loader; a
         * success with an empty or null result list also only hides the loader and leaves the
         * playlist as it was.
         */
        fun onUiStateChanged(activity: VideoPlayActivity, model: VideoSectionViewModel.UIModel) {
            // Consume the events
            if ((model.showError?.consumed == false)) {
                if (model.showError.consume() != null) {
                    activity.hideLoader()
                }
            }
            if ((model.showSuccess?.consumed == false)) {
                val feed = model.showSuccess.consume()
                if (feed != null) {
                    activity.hideLoader()
                    if (feed.results != null && feed.results!!.isNotEmpty()) {
                        activity.videoArrayList.clear()
                        activity.videoArrayList.addAll(feed.results!!)
                        // The watched list is stored in preferences, so videos seen in earlier
                        // sessions also count as played when choosing the next one.
                        val watchedList =
                            PreferencesManager.getInstance(activity.applicationContext)
                                .loadInfiniteInlineWatchedList()
                        val nextIndex =
                            findFirstUnPlayedIndex(activity.videoArrayList, watchedList, -1)
                        // When no unplayed video is found, another page is requested, which can
                        // chain page after page until a page yields an unplayed item or returns
                        // empty.
                        if (nextIndex != -1) {
                            // The current detail fragment is removed, and its player released,
                            // before the new one replaces it.
                            activity.removeVideoDetailFragment()
                            activity.playVideoAtIndex(
                                activity.videoArrayList,
                                nextIndex,
                                activity.isFullScreen
                            )
                        } else {
                            activity.loadMoreVideos(activity.isFullScreen)
                        }
                    }
                }
            }
        }
        /**
         * The menu item's itemId is used as the position in both the config menu list and the
         * bottom bar menu. Returning false for an external link keeps the tapped tab from becoming
         * selected. Example: a selection made while mHandleTabChange is false is swallowed and
         * sets the flag to true, and a later tap on position 3 navigates 50 ms after the listener
         * returns.
         */
        fun handleBottomNavSelection(
            activity: VideoPlayActivity,
            menuList: List<com.velvino.core.config.model.MenuItem?>?,
            item: android.view.MenuItem
        ): Boolean {
            val position = item.itemId
            // Keep the Compose bottom nav in sync with the selection.
            activity.refreshComposeBottomNav()
            // getOrNull turns a position past the end of the config list into a null URL, so that
            // tap falls through to normal tab handling instead of throwing.
            val url: String? = menuList?.getOrNull(position)?.url
            if (activity.mHandleTabChange && url != null && url.isNotEmpty()) {
                setAndUpdateHaptics(activity.mBottomBar, HapticFeedbackConstants.CONTEXT_CLICK)
                GA4AnalyticsHandler.ga4ClickEvent(
                    activity,
                    "bottom_navigation_click",
                    "element_title",
                    activity.mBottomBar.menu.getItem(position).title.toString(),
                    "", ""
                )
                MoEngageHelper.trackMoEngageMenuClick(
                    activity,
                    "bottom_nav",
                    activity.mBottomBar.menu.getItem(position).title.toString()
                )
                activity.openExternalLinks(url)
                return false
            }

            // The position is recorded before the flag check, so even a swallowed programmatic
            // selection updates mSelectedTabPos.
            activity.mSelectedTabPos = position

            if (activity.mHandleTabChange) {
                setAndUpdateHaptics(activity.mBottomBar, HapticFeedbackConstants.CONTEXT_CLICK)
                // Handler() binds to the calling thread's looper, here the main thread, so
                // navigation runs 50 ms later, after this listener has already returned true and
                // the selection is applied.
                Handler().postDelayed({
                    onBottomMenuItemReselected(position, activity)
                }, 50)
                return true
            } else {
                activity.mHandleTabChange = true
            }

            return true

        }
    }

    /**
     * Pins fontScale to 1.0 on a copy of the incoming configuration, so the system font-size
     * setting does not scale text on this screen; a null context is passed through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            val configuration: Configuration = Configuration(newBase.resources.configuration)
            configuration.fontScale = 1.0F
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onBackPressed() {
        setInteractionCount()
        // The VideoFragment is looked up inside the child fragment manager of whatever fragment
        // sits in play_container, not in the activity's own manager.
        val fragment = supportFragmentManager.findFragmentById(R.id.play_container)
        var mediaFragment : Fragment? = fragment?.childFragmentManager?.findFragmentById(R.id.media_container);
        if (mediaFragment != null && mediaFragment is VideoFragment) {
            mediaFragment.onBackPressed()
        }
        // While the player is fullscreen, back only leaves fullscreen and returns, so the activity
        // stays open.
        if (mediaFragment != null && mediaFragment is VideoFragment && mediaFragment.isFullscreen) {
            mediaFragment.toggleFullscreen()
            return
        }
        releaseDetailVideoPlayer()
        // Opened from a notification, the caller receives result code 5555 with a navigation
        // position; otherwise the picture-in-picture back handling runs instead.
        if (isFromNotification) {
            val selectedIntent = Intent()
            if (mNavigationPos >= 0) {
                selectedIntent.putExtra("navigation_position", mNavigationPos)
            } else {
                selectedIntent.putExtra(
                    "navigation_position",
                    ConfigManager.getInstance().defaultNavPos
                )
            }
            setResult(5555, selectedIntent)
        } else {
            handlePIPBackpress()
        }
        MarfeelAnalyticsHandler.applyBackRecirculation()
        super.onBackPressed()
    }

    /**
     * Only called for the changes this activity handles itself. A night-mode change closes the
     * screen when the app follows the system theme and forced dark mode is off, leaving a fresh
     * launch to pick up the new theme.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val nightModeFlags = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // Relies on mOldConfig having been set in onCreate; the non-null assertion throws
        // otherwise.
        if (nightModeFlags != (mOldConfig!!.uiMode and Configuration.UI_MODE_NIGHT_MASK)) {
            if (!PreferencesManager.getInstance(this).isForceDMEnabled && PreferencesManager.getInstance(
                applicationContext
                ).getIsSystemTheme("system_theme")
            ) {
                finish()
            }
        }
        // Landscape hides the action bar, bottom menu and toolbar for playback; portrait restores
        // them and reapplies toolbarTitle.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (supportActionBar != null) {
                supportActionBar!!.hide()
            }
            hideBottomMenu()
            // The title is still set while the toolbar is hidden, so it is already in place when
            // the toolbar is shown again.
            val viewTitleName: String? = toolbarTitle
            if (toolbar != null) {
                toolbar!!.visibility = View.GONE
            }
            if (toolbar != null && viewTitleName == null) {
                toolbar!!.setTitle("")
            } else if (toolbar != null) {
                toolbar!!.setTitle(viewTitleName)
            }
        } else {
            if (supportActionBar != null) {
                supportActionBar!!.show()
            }
            showBottomMenu()
            showToolBarView(toolbarTitle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)

        val localIntent = intent
        if (localIntent.extras != null) {
            mActiveBottomTabPos = localIntent.getIntExtra(
                "selected_bottom_nav_pos", -1
            )
            mClickedListPos = localIntent.getIntExtra(
                "deep_link_pos", -1
            )
            mShowAds = (localIntent
                .getStringExtra("video_show_ads"))
            mediaKeywords = localIntent
                .getStringExtra("video_keywords") ?: ""
            isFromNotification = localIntent.getBooleanExtra(
                "from_deeplinked_notification", false
            )
            mNavigationPos = localIntent.getIntExtra(
                "navigation_position", -1
            )
            // Seeding the playlist from the inline extra lets up-next play items before any fetch
            // has run.
            if (localIntent.hasExtra("video_array_list_inline")) {
                val inlineList: ArrayList<NewsItems>? =
                    localIntent.getParcelableArrayListExtraCompat(
                        "video_array_list_inline"
                    )
                if (inlineList != null) {
                    videoArrayList.addAll(inlineList!!)
                }
            }
        }
        mViewModelFactory = defaultViewModelProviderFactory
        videoSectionViewModel =
            ViewModelProvider(this, mViewModelFactory).get(VideoSectionViewModel::class.java)

        mOldConfig = Configuration(resources.configuration)
        isNightMode = PreferencesManager.getInstance(
            this
        ).getNightModeSettings("NIGHT_MODE_ENABLE_v1")

        // The toolbar title comes from the navigation entry of type newvideo; when there is none,
        // or its title is empty, the videos_title string is used.
        val videoNavigationIndex: Int =
            ConfigManager.getInstance().getNavigationIndexBasedOnType("newvideo")
        if (videoNavigationIndex != -1) {
            if (ConfigManager.getInstance().getNavigation(videoNavigationIndex) != null) {
                val videoNavigation: Navigation =
                    ConfigManager.getInstance().getNavigation(videoNavigationIndex)
                toolbarTitle = videoNavigation.getTitle()
            }
        }

        if (toolbarTitle.length == 0) {
            toolbarTitle = getString(R.string.videos_title)
        }

        val appBarLayout: AppBarLayout = findViewById<View>(R.id.app_bar_layout) as AppBarLayout
        mBottomBar =
            findViewById<View>(R.id.bottom_navigation) as BottomNavigationView
        setIsDetailPage(true)
        // Select the bottom tab whose title matches the toolbar title
        val menuTitleList: List<String>? = BottomBarNavigationUtility.getNewInstance().menuTitleList
        // contains is case-sensitive, but indexOfFirst ignores case and returns the earliest
        // match. Example: titles Home, VIDEOS, Videos with toolbarTitle Videos pass the contains
        // check and give index 1.
        mActiveBottomTabPos =
            if (menuTitleList != null && menuTitleList.isNotEmpty() && !TextUtils.isEmpty(this.toolbarTitle)
                && menuTitleList.contains(this.toolbarTitle)
            ) {
                menuTitleList.indexOfFirst { this.toolbarTitle.equals(it, ignoreCase = true) }
            } else {
                -1
            }
        // The bottom bar is only built and wired when it is enabled in config and the density
        // check returns false.
        if (BottomBarNavigationUtility.isBottomBarEnable()
            && !ApplicationUtils.isLowMediumHighDensityDevice(this)
        ) {
            BottomBarNavigationUtility.getNewInstance().setCurrentTitle(this.toolbarTitle)

            // The bottom navigation is built from the config's menu, as on the other screens.
            createBottomBarItem(mBottomBar)
            // Attach the Compose bottom navigation bar.
            attachComposeBottomNav(findViewById(R.id.bottom_navigation_compose))
            val menuList = BottomBarNavigationUtility.getNewInstance().mMenuItemList
            // With no matching tab, the flag starts true so the first user tap navigates rather
            // than being swallowed.
            if (mActiveBottomTabPos == -1) {
                mHandleTabChange = true
            }
            mBottomBar.setOnItemSelectedListener { item ->
                handleBottomNavSelection(this, menuList, item)
            }
            showBottomMenu()
            if (mActiveBottomTabPos == -1) {
                unselectBototmMenuTab()
                mHandleTabChange = true
            } else {
                // Selecting the matching tab happens while mHandleTabChange is false, so if it
                // fires the listener, that one selection is swallowed and only flips the flag.
                selectBottomBarItem(mActiveBottomTabPos)
            }
        }
        toolbar = findViewById<View?>(R.id.toolbar_actionbar) as Toolbar?
        if (toolbar != null) {
            toolbar!!.setContentInsetStartWithNavigation(0)
        }
        toolbar?.setTitleTextColor(UiUtil.getColorWrapper(this, R.color.hamburger_icn_color))
        toolbar?.title = toolbarTitle
        // The layout must contain toolbar_actionbar, since the non-null assertion throws when the
        // toolbar is missing.
        setSupportActionBar(toolbar!!)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // The stock back arrow is tinted with the same color as the toolbar title before being set
        // as the up indicator.
        val upArrow: Drawable = ContextCompat.getDrawable(
            this, R.drawable.abc_ic_ab_back_material
        )!!
        upArrow.setColorFilter(
            UiUtil.getColorWrapper(this, R.color.hamburger_icn_color),
            PorterDuff.Mode.SRC_ATOP
        )

        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(upArrow)
        }
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.root_layout),
            AppBarInsetsListener(appBarLayout, 1)
        )
        // Disable the navigation bar contrast scrim
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.setNavigationBarContrastEnforced(false)
        }
        setStatusBarParams()
        // set the retained fragment
        if (null == savedInstanceState) {
            val intent = intent
            if (null != intent.extras) {
                // Intent.getExtras returns a copy, so the strings put into intentExtras below
                // change only this copy, which then becomes the fragment's arguments.
                val intentExtras = intent.extras
                mVideoTitle = intentExtras!!.getString("video_item_title")
                mVideoSlug = intentExtras.getString("slug_name")
                intentExtras.putString("widget_title", toolbarTitle)

                mVideoId = intentExtras.getString("video_item_id")
                intentExtras.getString("video_show_ads")
                title = ""
                intentExtras.putString(
                    "deep_link_url",
                    intentExtras.getString("deep_link_url")
                )

                val fragment = VideoDetailFragment.getInstance(intent.extras)
                val videoDetailFragment : VideoDetailFragment = fragment as VideoDetailFragment
                // The launch fragment is registered for up-next with fullscreen false.
                videoDetailFragment.setVideoUpNextCallback(this,false)
                videoDetailFragment.setArguments(intentExtras)
                FragmentHelper.replaceFragment(this, R.id.play_container, videoDetailFragment)
            }
        }
        // Every UI model emitted by the view model for this lifecycle owner is routed to
        // onUiStateChanged.
        videoSectionViewModel.uiState.reObserve(this) { model ->
            onUiStateChanged(this, model)
        }
    }

    /**
     * index must lie within videoList, or the lookup throws. The full list goes into the arguments
     * so the new fragment can offer up-next from it. mVideoId is not changed here, so later
     * related-video requests keep using the id read in onCreate.
     */
    fun playVideoAtIndex(videoList: ArrayList<NewsItems>, index: Int, isFullScreen: Boolean) {
        val targetVideo = videoList[index]
        val bundle: Bundle? = Bundle()
        bundle?.putString("video_item_title", targetVideo.title)
        bundle?.putString("video_item_desc", targetVideo.description)
        bundle?.putString("video_item_path", targetVideo.mediaFilePath)
        bundle?.putString("video_item_image", targetVideo.media_fullImage)
        bundle?.putString("video_item_link", targetVideo.link)
        bundle?.putString("video_item_id", targetVideo.id)
        bundle?.putString("video_item_pubdate", targetVideo.pubDate)
        bundle?.putString("video_item_duration", targetVideo.media_duration)
        bundle?.putBoolean("infinite_video", true)
        bundle?.putBoolean("isFromInline", false)
        bundle?.putString("video_show_ads", targetVideo.media_ads)
        bundle?.putString("video_media_category", targetVideo.mediaCategory)
        bundle?.putInt("video_vertical", targetVideo.vertical)
        val nodevalue: Node? = UiUtil.getNodesFromDbOrApi(targetVideo)
        // slug_name is only set when the item's node has an stype; otherwise the key is absent
        // from the arguments.
        if (nodevalue?.stype != null) {
            val stypeval: Stype? = nodevalue.stype
            bundle?.putString("slug_name", stypeval!!.t)
        }
        bundle?.putString(
            "widget_title",
            ConfigManager.getInstance().getDeeplinkCategory(targetVideo.applink)
        )
        bundle?.putBoolean("homewidget", false)
        mVideoTitle = targetVideo.title
        mVideoSlug = targetVideo.slug
        // This second put replaces the deep-link category, so the fragment always receives
        // toolbarTitle as widget_title.
        bundle?.putString("widget_title", toolbarTitle)
        LogUtils.LOGD(TAG, "mVideoSlug    $mVideoSlug")
        bundle?.putString("deep_link_url",bundle.getString("deep_link_url"))
        bundle?.putParcelableArrayList("video_array_list_inline", videoList)
        val fragment = VideoDetailFragment.getInstance(intent.extras)
        val videoDetailFragment: VideoDetailFragment = fragment as VideoDetailFragment
        videoDetailFragment.setVideoUpNextCallback(this, isFullScreen)
        // Assigning arguments replaces the extras passed to getInstance with this bundle.
        videoDetailFragment.arguments = bundle
        FragmentHelper.replaceFragment(this, R.id.play_container, videoDetailFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        LifecycleUtil.setCurrentActivity(null)
    }

    /**
     * The up arrow releases the player and applies the exit transition before running the same
     * back path as the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            releaseDetailVideoPlayer()
            applyExitTransiiton()
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun onPipMenuClick() {
        val fragment = supportFragmentManager.findFragmentById(R.id.play_container)
        if (fragment is VideoDetailFragment) {
            fragment.onPipMenuClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // When bIsCubeClicked is set, the flag is cleared first so re-selecting the active tab is
        // swallowed rather than treated as a user tap.
        if (bIsCubeClicked) {
            mHandleTabChange = false
            selectBottomBarItem(mActiveBottomTabPos)
            bIsCubeClicked = false
        }
        LifecycleUtil.setCurrentActivity(VideoPlayActivity::class.java)
    }

    fun setHeaderTitle() {
        if (toolbar != null) {
            toolbar!!.setTitle(toolbarTitle)
        }
    }

    fun setInlineTitle() {
        if (toolbar != null) {
            toolbar!!.setTitle("")
        }
    }

    fun isPremiumPurchaseVisible(): Boolean {
        return isPremiumPurchaseVisible
    }

    fun setPremiumPurchaseVisible(premiumPurchaseVisible: Boolean) {
        isPremiumPurchaseVisible = premiumPurchaseVisible
    }

    fun setToolbarTitle(titleName: String?) {
        if (TextUtils.isEmpty(titleName)) {
            if (toolbar != null) toolbar!!.setTitle(toolbarTitle)
        } else {
            if (toolbar != null) toolbar!!.setTitle(titleName)
        }
    }

    fun showQualitySettings() {
        val fragment = supportFragmentManager.findFragmentById(R.id.play_container)
        if (fragment is VideoDetailFragment) {
            fragment.showQualitySettings()
        }
    }

    fun showToolBarView(viewTitleName: String?) {
        if (toolbar != null) {
            toolbar!!.visibility = View.VISIBLE
        }

        if (toolbar == null || viewTitleName != null) {
            if (toolbar != null) toolbar!!.setTitle(viewTitleName)
        } else {
            if (toolbar != null) toolbar!!.setTitle("")
        }
    }

    /**
     * The player is released before the fragment is removed; commitAllowingStateLoss lets the
     * removal proceed even after state has been saved.
     */
    fun removeVideoDetailFragment() {
        releaseDetailVideoPlayer()
        val supportFragmentManager = supportFragmentManager
        val fragListRoot = supportFragmentManager.findFragmentById(R.id.play_container)
        if (fragListRoot != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.remove(fragListRoot)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    fun releaseDetailVideoPlayer() {
        val fragment = supportFragmentManager.findFragmentById(R.id.play_container)
        if (fragment != null && fragment is VideoDetailFragment) {
            fragment.releaseVideoPlayer()
        }
    }

    fun loadMoreVideos(isFullscreen: Boolean) {
        showLoader()
        pageNumber++
        this.isFullScreen = isFullscreen
        var rawUrl: String = ConfigManager.getInstance().getBelowVideosRelatedUrl()
        rawUrl = rawUrl.replace("@video_id", mVideoId ?: "")
        rawUrl = rawUrl.replace("@tags", mediaKeywords)

        videoSectionViewModel.fetchVideoList(rawUrl, pageNumber, UrlUtils.getDefaultPageSize())
    }

    /**
     * index refers to videoArrayList; the current fragment is removed before the chosen video
     * replaces it.
     */
    override fun onPlayNextClicked(index: Int,isCallFromFullScreen: Boolean) {
        removeVideoDetailFragment()
        playVideoAtIndex(videoArrayList, index, isCallFromFullScreen)
    }

    /**
     * The fullscreen flag is stored by loadMoreVideos and reused once the next page arrives.
     */
    override fun onWatchMoreClicked(isfullscreen: Boolean) {
        loadMoreVideos(isfullscreen)
    }

    override fun onCancelClicked() {

    }

    override fun registerGCM() {
        FcmRegisterUtil.updateGcmToNdtvServer()
    }

    override fun unregisterGCM() {
    }

    /**
     * Maps the active bottom tab's title to a navigation index through ConfigManager; -1 when no
     * tab is active. It reads the title list by index without a bounds check.
     */
    val navDrawerPos: Int
        get() {
            if (mActiveBottomTabPos == -1 || BottomBarNavigationUtility.getNewInstance() == null) {
                return -1
            } else {
                val currentMenuTitle: String? =
                    BottomBarNavigationUtility.getNewInstance().menuTitleList.get(mActiveBottomTabPos)
                val navPos: Int = ConfigManager.getInstance().
                getNavigationIndexBasedOntitle(currentMenuTitle)
                return navPos
            }
        }

}
