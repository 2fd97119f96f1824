/*
 * Runs every home-style screen through one flow. onCreate notes whether a config is stored;
 * showSplashDialogue and downloadConfig fetch one; onConfigReady, reached from a download or from
 * the stored copy, then sets the layout, finds the views, fills the drawer and bottom bar and
 * opens the first page. The navigation state (mNavigationPos, mSelectedDrawerPos,
 * mLastSelectedTabPos, bIsTabUnselected) is kept in step by updateNavigationIndex and
 * updateBottomMenu before launchPager replaces the page in R.id.container. Links are split by
 * getQueryValue and routed by onHandleDeepLink. Static helpers that take the activity give other
 * classes its private banner, cube, alert and audio state.
 */
package com.velvino.core.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.flip.ui.NewsBeepFragment;
import com.velvino.core.gcm.GcmDeeplinkingFragment;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.config.model.NotificationItems;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.moengage.MoEngageHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.CastingFunction;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import com.velvino.core.NdtvApplication;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.InterstitialAdHelper;
import com.velvino.core.ads.util.LaunchInterstitialAdHelper;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.ComscoreHandler;
import com.velvino.core.Photos.ui.DeeplinkingAlbumActivity;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.AudioResponse;
import com.velvino.core.config.model.Voice;
import com.velvino.core.language.IconChangeBottomSheet;
import com.velvino.core.nativedetail.io.NativeStoryManager;
import com.velvino.core.nativedetail.ui.GamePlayActivity;
import com.velvino.core.shows.ui.ShowsDetailFragment;
import com.velvino.core.shows.ui.TvShowsFragment;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.utils.UrlUtils;

import java.util.List;
import android.media.AudioManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.GestureDetector;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvino.core.config.model.CubeFeed;
import android.widget.FrameLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import com.velvino.core.io.viewmodel.BreakingSSELiveData;
import com.velvino.core.io.viewmodel.CubeViewModel;
import com.velvino.core.newcube.io.CubeFeedManager;
import com.velvino.core.ui.adapters.NdtvBotFloaterController;
import com.velvino.core.logout.LogoutFragment;
import com.velvino.core.databinding.NavigationHeaderBinding;
import com.velvino.core.login.VerifyOtpResponse;
import com.velvino.core.mediaplayer.services.MediaPlayerServiceConnection;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.podcast.PodcastPlaybackManager;
import com.velvino.core.search.ui.SearchFragment;
import com.velvino.core.subscription.ui.AdsFreeNew;
import com.velvino.core.settings.ui.MaterialsSettingsFragment;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.ui.VideoPlayActivity;
import com.velvino.core.ui.comments.ui.CommentsFragment;
import com.velvino.core.ui.uiUtil.ShareUtil;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.io.NewsManager;
import java.util.ArrayList;
import kotlin.Unit;

import unnamed.ActivityObserver;
import unnamed.BannerAdRunnable;
import unnamed.PodcastSheetCallback;
import unnamed.SearchActionHandler;

/**
 * Base of the app's screens. It downloads the config behind a splash dialogue, then lays out the
 * toolbar, the navigation drawer (one entry per navigation of the config) and the bottom bar (the
 * config's "bottom_nav" items), and opens a navigation's sections in HomeFragment in the content
 * container. Links (app links of the form "ndtv://category=...&subcategory=...") open the
 * navigation and section they name.
 */
public class BaseActivity extends AppCompatActivity implements ConfigManager.ConfigDownloadCallbacks,
        OnDeepLinkingInterface, NavigationView.OnNavigationItemSelectedListener, BaseFragment.ListItemClkListener,
        BannerAdFragment.AdListener, BaseFragment.HyperLinkClickedListener, BaseFragment.OnNativeInlineLinkListener,
        BaseFragment.WapLinkClickedListener, BaseFragment.SettingsFragmentListener {
    /**
     * Log tag of this class; getNativeTag hands the same tag out to other classes.
     */
    private static final String TAG = LogUtils.makeLogTag(BaseActivity.class);

    public Toolbar mToolbar;
    public LinearLayout linearLayoutToolbar;
    public BottomNavigationView mBottomBar;
    public NavigationView mNavigationView;
    public DrawerLayout mDrawerLayout;
    public RecyclerView audioRecyclerView;
    private AppBarLayout mAppBarLayout;
    private View mBottomContainer;
    private Dialog mSplashDialog;
    private NavigationHeaderBinding mNavigationHeader;
    private NavigationDrawerToggle mDrawerToggle;
    private ConfigManager.ConfigDownloadCompleteCallback mConfigDownloadCompleteCallback;

    /**
     * Index into the config's navigation list of the navigation on screen. launchPager and
     * updateNavigationIndex set it, and links, search, logout and the premium screen fall back to
     * it.
     */
    public int mNavigationPos;
    public int mSelectedDrawerPos;
    /**
     * Bottom bar positions are indexes into the config's bottom_nav items, and these are also the
     * menu item ids; -1 means no tab has been chosen yet.
     */
    public int mSelectedTabPos = -1;
    public int mLastSelectedTabPos = -1;
    /**
     * The bottom bar listener opens a page only while this is true, and sets it back to true after
     * every selection. Clearing it before selecting an item from code therefore keeps that one
     * selection from launching a page.
     */
    public boolean mHandleTabChange = true;
    public boolean bIsMoreClicked;
    /**
     * Set while the bottom bar shows no selected item; getActiveBottomTabPos then answers -1
     * instead of the last tab.
     */
    public boolean bIsTabUnselected;
    public boolean mIsFromHomeWidget;
    public boolean mIsFromMoreStories;
    public boolean mIsFromGcm;
    public boolean mIsAppRefresh;
    public boolean mIAdLoaded;
    public boolean isDeferredDownload;
    public String singularDeeplinkUrl;
    public boolean isHomeActivityPaused;
    public boolean isAdsConfigDownloadFail;
    public boolean isLanguageConfigDownloadFail;
    public boolean mRestartAfter20MinsBoolean;
    /**
     * Static, so one count is shared by every BaseActivity of the process. setInteractionCount
     * adds one, and launchInAppReview sets it back to 0 after a successful review task.
     */
    public static int inAppReviewInteractionCount;
    /**
     * True when no config was stored at the moment onCreate ran, that is before this screen had
     * downloaded one.
     */
    private boolean mIsVeryFirstLaunch;
    private boolean mIsDetailPage;
    private String mWidgetType;
    private String mSelectedNewsId;
    private boolean mShowEditionMenu;
    private boolean mNewsListingActive;
    private boolean mListingIsHomePage;
    /**
     * Kept so clearTopNavIconClickListener can tell whether the listing that leaves is still the
     * one the icon serves.
     */
    private View.OnClickListener mTopNavIconClickListener;
    private BeepsAudioCancelListener mBeepsAudioCancelListener;
    private ActivityObserver mBreakingAlertObserver;
    /**
     * Bound to the main looper, so banner runnables posted here run on the UI thread, and
     * loadBannerAd can remove one that has not run yet.
     */
    private final Handler mBannerHandler = new Handler(Looper.getMainLooper());
    private Runnable mBannerRunnable;
    private String mBannerContentUrl;
    /**
     * Hub and message of the breaking alert on screen. addNavigationFromFCM sets them,
     * performOnClickSseDismiss clears them, and breakingNewsClicked leaves them in place for
     * getSSEDefaultNav and getSSEMessage.
     */
    private String mAlertNav;
    private String mAlertMessage;
    private List<Voice> mVoiceHosts;
    /**
     * Id of the voice chosen for beeps audio; it stays null until setVoiceHosts or onVoiceSelected
     * fills it.
     */
    private String mSelectedVoiceId;
    private NewsItems mBeepsItem;
    private AudioResponse mBeepsAudio;
    /**
     * The beeps player's state: the story playing, its generated audio, and the queue that
     * playBeepsAudioAtIndex picks from.
     */
    private List<NewsItems> mBeepsQueue;
    private static final int REQUEST_LOCATION_PERMISSION = 1201;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared request queue is obtained with this context before any download starts.
        VolleyRequestQueue.getInstance(this);
        // Read before this screen downloads anything, so it reflects only what was stored before
        // this start.
        mIsVeryFirstLaunch = PreferencesManager.getInstance(this).getConfig() == null;
    }

    public boolean isVeryFirstLaunch() {
        return mIsVeryFirstLaunch;
    }

    /**
     * Finds the toolbar (its search bar submitting to the search page), drawer, bottom bar and content views of
     * R.layout.activity_home.
     */
    public void initViews() {
        mNavigationView = findViewById(R.id.nav_view);
        // The drawer is taken as the navigation view's direct parent. A layout that nests the view
        // deeper leaves mDrawerLayout null, and the drawer helpers below then skip their work.
        if (mNavigationView != null && mNavigationView.getParent() instanceof DrawerLayout) {
            mDrawerLayout = (DrawerLayout) mNavigationView.getParent();
        }
        mToolbar = findViewById(R.id.toolbar);
        linearLayoutToolbar = findViewById(R.id.ll_toolbar);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        mBottomBar = findViewById(R.id.bottom_navigation);
        mBottomContainer = findViewById(R.id.bottom_container);
        if (mToolbar != null) {
            // The toolbar becomes the action bar before the drawer toggle is built, so
            // enableBackButton later finds an action bar on which to switch the up arrow.
            setSupportActionBar(mToolbar);
        }
        SearchView searchBar = findViewById(R.id.search_bar);
        if (searchBar != null) {
            // Submitted queries are handled by SearchActionHandler, which is given this activity.
            searchBar.setOnQueryTextListener(new SearchActionHandler(this));
        }
        if (mNavigationView != null) {
            mNavigationView.setNavigationItemSelectedListener(this);
            // updateNavigationHeader dereferences mNavigationView, so the header is built only
            // when that view exists.
            updateNavigationHeader();
        }
        if (mDrawerLayout != null && mToolbar != null) {
            mDrawerToggle = new NavigationDrawerToggle(this, this, mDrawerLayout, mToolbar,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            mDrawerLayout.addDrawerListener(mDrawerToggle);
            // While the drawer indicator is off and the up arrow shows, a tap on the arrow runs
            // onBackPressed, which closes an open drawer before going back.
            mDrawerToggle.setToolbarNavigationClickListener(v -> onBackPressed());
            mDrawerToggle.syncState();
        }
        // The player views live in the same R.layout.activity_home that onConfigReady has just
        // set, so they are looked up now.
        initPlayerViews();
        if (mBottomBar != null) {
            mBottomBar.setOnItemSelectedListener(item -> {
                if (mHandleTabChange) {
                    // The item id is the index into bottom_nav that createBottomBarItem gave it,
                    // so it is passed on as the bottom position.
                    mSelectedTabPos = item.getItemId();
                    launchSectionFromBottomMenu(item.getItemId(), false);
                }
                // Reset after every selection, whether or not a page was opened; returning true
                // lets the bar show the item as selected.
                mHandleTabChange = true;
                return true;
            });
        }
    }

    // ------------------------------------------------------------------ splash and config

    /**
     * Covers the screen with R.layout.splash_dialogue until the config has been handled.
     */
    public void showSplashDialogue() {
        // Fullscreen and without a title, the dialogue covers the activity's empty window until
        // the layout is set.
        mSplashDialog = new Dialog(this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        mSplashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSplashDialog.setContentView(R.layout.splash_dialogue);
        // Not cancelable, so back cannot uncover a screen that has no layout yet; only
        // dismissSplashDialogue closes it.
        mSplashDialog.setCancelable(false);
        mSplashDialog.show();
    }

    private void dismissSplashDialogue() {
        // Checked before dismissing, and the field is cleared afterwards, so onConfigReady, the
        // splash ad timer and onDestroy may each call this in any order.
        if (mSplashDialog != null && mSplashDialog.isShowing()) {
            mSplashDialog.dismiss();
        }
        mSplashDialog = null;
    }

    /**
     * Downloads the config from url; once it is handled, callback.onConfigDownloadComplete runs.
     */
    public void downloadConfig(String url, boolean isRefresh, boolean isFromLanguageChange,
                               ConfigManager.ConfigDownloadCompleteCallback callback) {
        // Kept until onConfigReady runs it once. A second call before the first download ends
        // replaces it, and the earlier callback is not run.
        mConfigDownloadCompleteCallback = callback;
        // This activity receives the result as onSuccessConfigDownload or onErrorConfigDownload.
        ConfigManager.getInstance().downloadConfig(this, url, this);
    }

    public void downloadLanguageConfig(String url) {
        // An empty url starts no download and leaves isLanguageConfigDownloadFail as it was.
        if (!TextUtils.isEmpty(url)) {
            ConfigManager.getInstance().downloadLanguageConfig(this, url, this);
        }
    }

    public void downloadAdsConfig(String url) {
        // An empty url starts no download and leaves isAdsConfigDownloadFail as it was.
        if (!TextUtils.isEmpty(url)) {
            ConfigManager.getInstance().downloadAdsConfig(this, url, this);
        }
    }

    /**
     * Called once the config is in place; screens that keep the language config up to date
     * (HomeActivity) download it here.
     */
    public void onDownloadLanguageConfig() {
    }

    /**
     * Called once the config is in place; screens that show ads (HomeActivity) download the ad
     * config here.
     */
    public void onDownloadAdsConfig() {
    }

    @Override
    public void onSuccessConfigDownload(Configuration configuration) {
        // The manager holds the new config before the layout is built, because launchNavigation
        // and the bottom bar read it through ConfigManager.
        ConfigManager.getInstance().setConfiguration(configuration);
        onConfigReady(configuration);
    }

    /**
     * Without a download the config saved by the last successful one is used; without either the
     * splash stays and the network dialogue tells why.
     */
    @Override
    public void onErrorConfigDownload(String message) {
        LogUtils.LOGE(TAG, "config download failed: " + message);
        // Example: offline on a later start, the stored config still builds the screen; offline on
        // the very first start nothing is stored, so the splash stays, with the network dialogue
        // above it.
        Configuration saved = PreferencesManager.getInstance(this).getConfig();
        if (saved != null) {
            ConfigManager.getInstance().setConfiguration(saved);
            onConfigReady(saved);
        } else {
            showNetworkDialogue(getString(R.string.network_timeout_msg));
        }
    }

    private void onConfigReady(Configuration configuration) {
        // Order matters: the layout is set before initViews looks up its views, and those views
        // exist before launchNavigation fills the drawer and bottom bar and opens the first page.
        setContentView(R.layout.activity_home);
        initViews();
        launchNavigation(configuration, false);
        // The bot container is cast to FrameLayout, so the layout declares it as one.
        NdtvBotFloaterController.bind((FrameLayout) findViewById(R.id.ndtv_bot_container));
        // The breaking alert and the cube need both the config and this layout, so they start
        // here; each guards against being started a second time.
        registerBreakingBroadcastAlert();
        initCube();
        // The splash closes only once the first page is in place.
        dismissSplashDialogue();
        // The language and ads configs follow the main one, through the hooks that subclasses
        // override; here they do nothing.
        onDownloadLanguageConfig();
        onDownloadAdsConfig();
        // Run once and then cleared, so a later onConfigReady does not call it again.
        if (mConfigDownloadCompleteCallback != null) {
            mConfigDownloadCompleteCallback.onConfigDownloadComplete();
            mConfigDownloadCompleteCallback = null;
        }
    }

    @Override
    public void onLanguageConfigSuccessDownload(boolean successful) {
        // Kept as a flag for later checks; a completed download that reports false counts as a
        // failure.
        isLanguageConfigDownloadFail = !successful;
    }

    @Override
    public void onErrorLanguageConfigDownload(String message) {
        isLanguageConfigDownloadFail = true;
    }

    @Override
    public void onAdsConfigSuccessDownload(boolean successful) {
        isAdsConfigDownloadFail = !successful;
    }

    @Override
    public void onErrorAdsConfigDownload(String message) {
        isAdsConfigDownloadFail = true;
    }

    // ------------------------------------------------------------------ navigation

    /**
     * Fills the drawer with the config's navigations and the bottom bar with its bottom_nav items;
     * unless isDetailPage, opens the default navigation.
     */
    public void launchNavigation(Configuration configuration, boolean isDetailPage) {
        // Stored before the null check, so the detail flag is set even when no config is given.
        mIsDetailPage = isDetailPage;
        if (configuration == null) return;
        if (mNavigationView != null && configuration.getNavigationList() != null) {
            Menu menu = mNavigationView.getMenu();
            // Cleared first, so calling this again after a config refresh leaves no duplicate
            // entries.
            menu.clear();
            List<Navigation> navigations = configuration.getNavigationList();
            for (int i = 0; i < navigations.size(); i++) {
                // The item id, order and position all equal the navigation's index. This lets
                // onNavigationItemSelected pass the item id straight on as both navigation and
                // drawer position.
                menu.add(0, i, i, navigations.get(i).getTitle()).setCheckable(true);
            }
        }
        // The bottom bar is rebuilt even when there is no navigation view.
        createBottomBarItem(mBottomBar);
        if (!isDetailPage) {
            // Passing -1 makes launchDefaultSection pick the config's default navigation.
            launchDefaultSection(-1, false);
        }
    }

    /**
     * One bottom bar item per entry of the config's "bottom_nav" custom api (at most the five a
     * bottom bar holds); the bar hides when there are none.
     */
    public void createBottomBarItem(BottomNavigationView bottomBar) {
        if (bottomBar == null) return;
        Menu menu = bottomBar.getMenu();
        // Cleared first, so repeated calls never stack items.
        menu.clear();
        List<com.velvino.core.config.model.MenuItem> items = ConfigManager.getInstance().getCustomApiMenuItem("bottom_nav");
        if (items == null || items.isEmpty()) {
            bottomBar.setVisibility(View.GONE);
            return;
        }
        // Example: seven bottom_nav entries on a bar that holds five give items 0 to 4, and
        // entries 5 and 6 never show. Each item's id is its index, which
        // launchSectionFromBottomMenu reads back.
        for (int i = 0; i < items.size() && i < bottomBar.getMaxItemCount(); i++) {
            menu.add(0, i, i, items.get(i).getName());
        }
        bottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * Opens navigation navPos, or when it is -1 the config's "default_section" ("Home/Top Stories")
     * and else the first navigation.
     */
    public void launchDefaultSection(int navPos, boolean refreshBottomBar) {
        // Rebuilt first, so updateBottomMenu below matches against the fresh items.
        if (refreshBottomBar) {
            createBottomBarItem(mBottomBar);
        }
        int secPos = 0;
        if (navPos < 0) {
            navPos = 0;
            String defaultSection = ConfigManager.getInstance().getCustomApiUrl("default_section");
            if (!TextUtils.isEmpty(defaultSection) && ConfigManager.getInstance().getConfiguration() != null) {
                // The value names a navigation title and, after the first '/', a section; the
                // limit of 2 keeps any further '/' inside the section name.
                String[] parts = defaultSection.split("/", 2);
                int index = ConfigManager.getInstance().getNavigationIndexBasedOntitle(parts[0]);
                if (index >= 0) {
                    navPos = index;
                    if (parts.length > 1) {
                        // Example: 'Home/Top Stories' gives the index of 'Home' and the position
                        // of 'Top Stories' within it. A value without '/' keeps secPos 0, a
                        // section position below 0 is raised to 0, and a title that names no
                        // navigation leaves navigation 0 and section 0.
                        secPos = Math.max(0, ConfigManager.getInstance().getSectionPositionInNavigation(
                                ConfigManager.getInstance().getNavigation(index), parts[1]));
                    }
                }
            }
        }
        // The drawer and bottom bar are updated before the page opens, so both already show the
        // navigation being opened.
        updateNavigationIndex(navPos);
        updateBottomMenu(navPos);
        launchPager(navPos, secPos, false, false);
    }

    /**
     * Shows the sections of navigation navPos in a new HomeFragment, opening section secPos.
     */
    public void launchPager(int navPos, int secPos, boolean isFromDeeplink, boolean isFromWidget) {
        Navigation navigation = ConfigManager.getInstance().getNavigation(navPos);
        // A position with no navigation in the config opens nothing and leaves mNavigationPos as
        // it was.
        if (navigation == null) return;
        // Set before the type checks, so shows and settings navigations also count as the
        // navigation on screen.
        mNavigationPos = navPos;
        // A "shows" navigation is the TV shows list itself (it reads its first section).
        if ("shows".equalsIgnoreCase(navigation.type)) {
            // The shows list receives the navigation's position and web URL as arguments.
            TvShowsFragment shows = new TvShowsFragment();
            Bundle args = new Bundle();
            args.putInt("navigation_position", navPos);
            args.putString("web_url", navigation.getWebUrl());
            shows.setArguments(args);
            FragmentHelper.replaceFragment(this, R.id.container, shows);
            return;
        }
        // A "settings" navigation is the settings list itself; its rows open in onSettingsResult.
        if ("settings".equalsIgnoreCase(navigation.type)) {
            FragmentHelper.replaceFragment(this, R.id.container, MaterialsSettingsFragment.newInstance(navPos, null, null, null));
            return;
        }
        // A negative section, as callers pass when they name none, opens the first section.
        HomeFragment fragment = HomeFragment.newInstance(navPos, Math.max(secPos, 0));
        FragmentHelper.replaceFragment(this, R.id.container, fragment);
    }

    /** A settings row's sub-screen (language, notifications, offline reading ...) opens over the list. */
    @Override
    public void onSettingsResult(Fragment fragment) {
        // Added through addContentFragment, so the sub-screen lands on the back stack over the
        // settings list.
        addContentFragment(fragment);
    }

    /**
     * Sends the notification topics the reader has on and off ("default_selected_values"), over the
     * topic list of the config's notification settings, as the notification settings screen does.
     */
    public void saveNotificationSettings() {
        // Nothing is sent when the config names no notification settings URL.
        String url = ConfigManager.getInstance().getNotificationSettingsUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The request runs on the IO scheduler and its result is handled on the main thread. The
        // response is cast to NotificationItems and its topic list is set as a user attribute; a
        // failure is only logged.
        RetrofitInstance.getRetrofitInstance().create(ApiService.class).getNotificationList(url)
                .map(new CastingFunction(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> MoEngageHelper.INSTANCE.setUserNotificationAttribute(this,
                                new ArrayList<>(((NotificationItems) items).getNotifications())),
                        error -> LogUtils.LOGE(TAG, "notification settings not sent: " + error));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes before the page opens.
        closeNavDrawer();
        // The item id equals the navigation index set in launchNavigation, so it serves as both
        // the navigation and the drawer position, with section 0.
        onNavigationItemSelected(item.getItemId(), 0, item.getItemId(), null, null, null, null, false);
        return true;
    }

    /**
     * Opens navigation navPos at section secPos, as a choice from the drawer at drawerPos.
     */
    public void onNavigationItemSelected(int navPos, int secPos, int drawerPos, String title, String subCategory,
                                         String tab, String deeplink, boolean isFromDeeplink) {
        if (drawerPos >= 0) {
            mSelectedDrawerPos = drawerPos;
        }
        // updateNavigationIndex ignores a negative position, and launchPager opens nothing when
        // the config has no navigation at navPos.
        updateNavigationIndex(navPos);
        updateBottomMenu(navPos);
        launchPager(navPos, secPos, isFromDeeplink, false);
    }

    /**
     * After a drawer choice: back to the top level of the app.
     */
    public void onNavigationItemselected() {
        // enableBackButton(false) brings back the drawer indicator in place of the up arrow.
        enableBackButton(false);
        showBottomMenu();
    }

    /**
     * Opens the navigation that bottom bar item pos names ("nav_name").
     */
    public void launchSectionFromBottomMenu(int pos, boolean isVideos) {
        List<com.velvino.core.config.model.MenuItem> items = ConfigManager.getInstance().getCustomApiMenuItem("bottom_nav");
        // A position outside the bottom_nav list, or an item whose nav_name matches no navigation
        // title, opens nothing and keeps the last tab.
        if (items == null || pos < 0 || pos >= items.size()) return;
        int navPos = ConfigManager.getInstance().getNavigationIndexBasedOntitle(items.get(pos).getNav_name());
        if (navPos < 0) return;
        // updateBottomMenu is not called here, since the bar has already selected this item
        // itself.
        mLastSelectedTabPos = pos;
        updateNavigationIndex(navPos);
        launchPager(navPos, 0, false, false);
    }

    /**
     * Checks drawer entry navPos.
     */
    public void updateNavigationIndex(int navPos) {
        // A negative position, which is what an unknown title yields, changes nothing.
        if (navPos < 0) return;
        mNavigationPos = navPos;
        mSelectedDrawerPos = navPos;
        // The bound check keeps getItem away from a position that the drawer menu does not hold.
        if (mNavigationView != null && navPos < mNavigationView.getMenu().size()) {
            mNavigationView.getMenu().getItem(navPos).setChecked(true);
        }
    }

    /**
     * Selects the bottom bar item whose navigation is navPos, without opening it again; with none,
     * no item is selected.
     */
    public void updateBottomMenu(int navPos) {
        // With no bottom bar, or a bar that createBottomBarItem left empty, there is nothing to
        // select.
        if (mBottomBar == null || mBottomBar.getMenu().size() == 0) return;
        Navigation navigation = ConfigManager.getInstance().getNavigation(navPos);
        List<com.velvino.core.config.model.MenuItem> items = ConfigManager.getInstance().getCustomApiMenuItem("bottom_nav");
        if (navigation != null && items != null) {
            for (int i = 0; i < items.size() && i < mBottomBar.getMenu().size(); i++) {
                // Titles match nav_name without regard to case, and the first match wins. Example:
                // navigation 'Videos' with bottom_nav [Home, Videos] selects item 1 and stores 1
                // as the last tab.
                if (navigation.getTitle() != null && navigation.getTitle().equalsIgnoreCase(items.get(i).getNav_name())) {
                    // Checking is switched back on for group 0, which unselectBototmMenuTab may
                    // have switched off.
                    mBottomBar.getMenu().setGroupCheckable(0, true, true);
                    mLastSelectedTabPos = i;
                    bIsTabUnselected = false;
                    new BottomBarTabSelector(this, i).run();
                    return;
                }
            }
        }
        // No bottom item opens this navigation, so the bar shows no selection and
        // getActiveBottomTabPos answers -1.
        unselectBototmMenuTab();
    }

    public void unselectBototmMenuTab() {
        if (mBottomBar == null) return;
        // With group 0 not checkable no item shows as selected, while mLastSelectedTabPos keeps
        // its value until a tab is selected again.
        mBottomBar.getMenu().setGroupCheckable(0, false, true);
        bIsTabUnselected = true;
    }

    public void selectBottomBarItem(int pos) {
        if (mBottomBar != null && pos >= 0 && pos < mBottomBar.getMenu().size()) {
            mBottomBar.getMenu().setGroupCheckable(0, true, true);
            new BottomBarTabSelector(this, pos).run();
        }
    }

    public int getActiveBottomTabPos() {
        // The video and photo screens receive this value as selected_bottom_nav_pos.
        return bIsTabUnselected ? -1 : mLastSelectedTabPos;
    }

    public static boolean isAdFragment(BaseActivity activity) {
        return false;
    }

    public void refreshComposeBottomNav() {
        if (mBottomBar != null) {
            mBottomBar.invalidate();
        }
    }

    public void onNavigationDrawerOpened() {
        updateNavigationHeader();
        scrollNavDrawerToSelectedPos();
    }

    /**
     * The drawer's account header: signed out it offers the login, signed in it shows the user;
     * a tap opens the login or the account screen.
     */
    public void updateNavigationHeader() {
        // The header is inflated once, and added again only if the view has lost all its headers;
        // later calls just refresh its contents.
        if (mNavigationHeader == null || mNavigationView.getHeaderCount() == 0) {
            mNavigationHeader = NavigationHeaderBinding.inflate(getLayoutInflater(), mNavigationView, false);
            mNavigationView.addHeaderView(mNavigationHeader.getRoot());
        }
        VerifyOtpResponse response = PreferencesManager.getInstance(this).getUserAuthDetail();
        // Signed in means a stored auth detail that carries a user. onLogout clears the detail,
        // which turns the header back to the login offer on its next refresh.
        boolean signedIn = response != null && response.getUser() != null;
        mNavigationHeader.logIn.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        mNavigationHeader.userName.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        if (signedIn) {
            String name = response.getUser().getFullName();
            String email = response.getUser().getEmail();
            // The name shown falls back from the full name to the email to the mobile number,
            // taking the first that is not empty.
            mNavigationHeader.userName.setText(!TextUtils.isEmpty(name) ? name
                    : !TextUtils.isEmpty(email) ? email : response.getUser().getMobile());
        }
        // A new listener is set on each refresh, so a tap acts on the auth detail read just now.
        mNavigationHeader.loginLayout.setOnClickListener(new LoginLogoutClickListener(this, response,
                mNavigationHeader.logIn, mNavigationHeader.userName));
    }

    public void scrollNavDrawerToSelectedPos() {
        // Re-checks the stored drawer position each time the drawer opens, so the checked entry
        // follows the page on screen.
        updateNavigationIndex(mSelectedDrawerPos);
    }

    public void closeNavDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    public boolean isDrawerOpened() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void lockDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void unLockDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Drawer choices by position; position -1 with the tab's "chooselayouttitle" opens the layout
     * chooser on the current home page layout.
     */
    public void navDrawerItemSelected(int position, Bundle bundle) {
        // A position of 0 or more is a navigation index and is handled like a drawer choice.
        if (position >= 0) {
            closeNavDrawer();
            onNavigationItemSelected(position, 0, position, null, null, null, null, false);
        } else if (bundle != null && bundle.containsKey("chooselayouttitle")) {
            // The chooser starts on the home page layout stored in preferences.
            ChooseLayoutBottomSheet.newInstance(PreferencesManager.getInstance(this).getHomePageType())
                    .show(getSupportFragmentManager(), "ChooseLayoutBottomSheet");
        }
    }

    public void hideHumburger(boolean hide) {
        if (mDrawerToggle != null) {
            // Passing true hides the drawer indicator.
            mDrawerToggle.setDrawerIndicatorEnabled(!hide);
        }
    }

    public ImageView getStickyScreenShot() {
        return findViewById(R.id.stikcy_image_view);
    }

    public View getStickyScreenShotWebView() {
        return findViewById(R.id.stickyWebView);
    }

    /**
     * Nothing fills the sticky banner views yet, so they stay hidden.
     */
    public void handleHtmlSticky() {
        // Both views are looked up on each call, so a layout that lacks one is simply skipped.
        View image = getStickyScreenShot();
        View web = getStickyScreenShotWebView();
        if (image != null) image.setVisibility(View.GONE);
        if (web != null) web.setVisibility(View.GONE);
    }

    /**
     * Whether the toolbar offers the edition menu; the menu is rebuilt to match.
     */
    public void showPopUp(boolean show) {
        mShowEditionMenu = show;
        invalidateOptionsMenu();
    }

    // ------------------------------------------------------------------ content

    public Fragment getCurrentFragment() {
        // The fragment in R.id.container is the page on screen, however it was placed there.
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public int getBackstackCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    public void addContentFragment(Fragment fragment) {
        // The fragment's simple class name is its back stack tag, so pages of the same type share
        // one tag.
        FragmentHelper.replaceAndAddToBackStack(this, R.id.container, fragment, fragment.getClass().getSimpleName());
    }

    public void addContentFragmentWithAnimation(Fragment fragment, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        FragmentHelper.replaceAndAddToBackStack(this, R.id.container, fragment, fragment.getClass().getSimpleName(),
                enterAnim, exitAnim, popEnterAnim, popExitAnim);
    }

    public void addLoginFragment(Fragment fragment) {
        addContentFragment(fragment);
    }

    // ------------------------------------------------------------------ links

    /**
     * Opens what an app link names: "ndtv://category=<navigation>&subcategory=<section>" opens that
     * navigation's section, a link with an id opens that video, album or story; a web link opens
     * in the browser.
     */
    @Override
    public void onHandleDeepLink(NewsItems newsItems, String url, int navigationPos, int sectionPos,
                                 boolean isHighlight, boolean isNotificationHub, boolean isFromInline, int position,
                                 String link, int clickedPos, boolean isFromBreaking, boolean isFromTrending,
                                 boolean bannerAdClick, List<NewsItems> sublist, String gaWidgetType, String widgetTitle) {
        // With no app link, a plain web link, if one is given, opens outside the app; with
        // neither, nothing happens.
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(link)) {
                openExternalLinks(link);
            }
            return;
        }
        // Example: a link whose part after '://' is 'category=videos&id=42' opens video 42, while
        // 'category=World&subcategory=Asia' opens that listing. An http link without these keys
        // opens in the browser. Anything else opens navigation navigationPos at its first section,
        // or the config's default when it is -1.
        String category = getQueryValue(url, "category");
        String id = getQueryValue(url, "id");
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(id)) {
            openLinkedItem(newsItems, url, category, id, navigationPos, sectionPos, isNotificationHub, isFromInline, widgetTitle);
        } else if (!TextUtils.isEmpty(category)) {
            launchDeepLinkingListingPage(url, category, isNotificationHub, isFromInline, navigationPos, false, false);
        } else if (url.startsWith("http")) {
            openExternalLinks(url);
        } else {
            launchDefaultSection(navigationPos, false);
        }
    }

    /**
     * A link to one item ("category=...&id=..."): a video plays, an album opens, a story opens in
     * the detail screen.
     */
    private void openLinkedItem(NewsItems newsItems, String url, String category, String id, int navPos, int secPos,
                                boolean isNotification, boolean isFromInline, String widgetTitle) {
        // A missing item is replaced by an empty one, and its app link and id are filled from the
        // link only where they are empty; a caller's item is changed in place.
        NewsItems item = newsItems != null ? newsItems : new NewsItems();
        if (TextUtils.isEmpty(item.applink)) item.applink = url;
        if (TextUtils.isEmpty(item.id)) item.id = id;
        // Singular and plural category names both count, in any case.
        if (category.equalsIgnoreCase("video") || category.equalsIgnoreCase("videos")) {
            // The video URL is built from the id and the item's media source id; a missing title
            // is passed as an empty string.
            launchVideoDetailBasedOnType(UrlUtils.getVideoUrl(id, this, item.mediaSourceId), item, url, navPos,
                    secPos, isNotification, false, false, isFromInline, false, -1, false,
                    item.title != null ? item.title : "", id, item.media_ads, item.show);
        } else if (category.equalsIgnoreCase("photo") || category.equalsIgnoreCase("photos")) {
            launchDeeplinkningPhoto(item, url, navPos, secPos, isNotification, false, isFromInline, false, false,
                    null, null, widgetTitle);
        } else {
            // The story is fetched by its id from the config's detail API, then opens as its
            // template says (NativeNewsDownloadHandler); a failed fetch opens the item's web link,
            // and a bare link, which has none, opens nothing.
            showLoader();
            // The detail URL is built from the link's category and id, and the loader is shown
            // while it downloads; the handler gets the positions and the item together with its
            // web link.
            NativeStoryManager.getInstance().downloadNativeNewsItem(this, UrlUtils.formNewsDetailUrl(category, id),
                    new NativeNewsDownloadHandler(this, navPos, secPos, true, true, true, true, item, item.link));
        }
    }

    @Override
    public void onHandleNewsBeepsInOffline(NewsItems newsItems, int navigationPos, int sectionPos, boolean isHighlight) {
        // Offline, the beeps item itself is not opened; its navigation opens at the first section,
        // or the default navigation for -1.
        launchDefaultSection(navigationPos, false);
    }

    /**
     * Opens the navigation named category (else the link's category) at the section the link's
     * subcategory names; a category that names no navigation opens the default section. A detail
     * page has no listing of its own: it closes, and the home opens the listing (result 4444); for a
     * category that names no navigation, that is navigation navPos, or with none the config's
     * default navigation, at its first section.
     */
    public void launchDeepLinkingListingPage(String appLink, String category, boolean isNotification, boolean isFromInline,
                                             int navPos, boolean isFromWidget, boolean isFromDetail) {
        // An empty category is read from the link itself.
        if (TextUtils.isEmpty(category)) category = getQueryValue(appLink, "category");
        int index = ConfigManager.getInstance().getNavigationIndexBasedOntitle(category);
        // On a listing screen an unknown category opens navPos, or the config's default navigation
        // for -1; a detail page goes on to hand a result back instead.
        if (index < 0 && !mIsDetailPage) {
            launchDefaultSection(navPos, false);
            return;
        }
        String subCategory = getQueryValue(appLink, "subcategory");
        // Example: a known category with 'subcategory=Asia' opens that section's position. A
        // missing subcategory, a section position below 0, or an unknown category all give 0.
        int secPos = index < 0 || TextUtils.isEmpty(subCategory) ? 0 : Math.max(0, ConfigManager.getInstance()
                .getSectionPositionInNavigation(ConfigManager.getInstance().getNavigation(index), subCategory));
        if (mIsDetailPage) {
            // The navigation passed back prefers the category's index, then navPos, then the
            // config's default; the screen that started this one receives result 4444 with these
            // extras.
            setResult(4444, new Intent().putExtra("navigation_position", index >= 0 ? index
                            : navPos >= 0 ? navPos : ConfigManager.getInstance().getDefaultNavPos())
                    .putExtra("section_position", secPos).putExtra("IS_FROM_WIDGET", isFromWidget));
            // Finishing right after setResult delivers the result to the screen that started this
            // one.
            finish();
            return;
        }
        // index is 0 or more here, since an unknown category has already returned through one of
        // the two branches above.
        updateNavigationIndex(index);
        updateBottomMenu(index);
        launchPager(index, secPos, true, isFromWidget);
    }

    /**
     * Plays a video in VideoPlayActivity: its detail page takes the item's fields, the video URL
     * (the deep link) and where it was opened from.
     */
    public void launchVideoDetailBasedOnType(String videoUrl, NewsItems item, String appLink, int navPos, int secPos,
                                             boolean isNotification, boolean isFromHighlight, boolean isFromBreaking,
                                             boolean isFromInline, boolean isFromWidget, int clickedPos, boolean isFromHub,
                                             String title, String id, String mediaAds, String show) {
        Intent intent = new Intent(this, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("deep_link_url", videoUrl);
        bundle.putString("video_item_title", title);
        bundle.putString("video_item_id", id);
        bundle.putString("video_show_ads", mediaAds);
        bundle.putString("video_show_type", show);
        // Without an item only the URL, title, id and ad fields are sent.
        if (item != null) {
            bundle.putString("video_item_desc", item.description);
            bundle.putString("video_item_path", item.mediaFilePath);
            bundle.putString("video_item_image", item.media_fullImage);
            bundle.putString("video_item_link", item.link);
            bundle.putString("video_item_pubdate", item.pubDate);
        }
        bundle.putInt("navigation_position", navPos);
        bundle.putInt("section_position", secPos);
        bundle.putInt("deep_link_pos", clickedPos);
        // The current bottom tab goes along, or -1 when none is selected.
        bundle.putInt("selected_bottom_nav_pos", getActiveBottomTabPos());
        // One flag covers both a notification and the notification hub.
        bundle.putBoolean("from_deeplinked_notification", isNotification || isFromHub);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens a photo album in DeeplinkingAlbumActivity, which downloads it from the photo detail
     * API (the album's id from the item or its app link).
     */
    public void launchDeeplinkningPhoto(NewsItems item, String appLink, int navPos, int secPos, boolean isNotification,
                                        boolean isFromHighlight, boolean isFromInline, boolean isFromBreaking,
                                        boolean isFromWidget, String link, List<NewsItems> sublist, String widgetTitle) {
        // The album id comes from the item, or else from the link's 'id' key.
        String id = item != null && !TextUtils.isEmpty(item.id) ? item.id : getQueryValue(appLink, "id");
        Intent intent = new Intent(this, DeeplinkingAlbumActivity.class);
        intent.putExtra("app_links", appLink);
        // Without an id the plain link is sent instead of a photo detail URL, and it may be null.
        intent.putExtra("deep_link_url", TextUtils.isEmpty(id) ? link : UrlUtils.getPhotoDetailUrl(id, this));
        // Negative positions, as callers pass when they name none, become 0.
        intent.putExtra("navigation_position", Math.max(navPos, 0));
        intent.putExtra("section_position", Math.max(secPos, 0));
        intent.putExtra("widget_title", widgetTitle);
        intent.putExtra("homewidget", isFromWidget);
        intent.putExtra("from_notification", isNotification);
        intent.putExtra("isFromInline", isFromInline);
        intent.putExtra("selected_bottom_nav_pos", getActiveBottomTabPos());
        startActivity(intent);
    }

    public void openExternalLinks(String url) {
        try {
            // ACTION_VIEW lets the system pick whichever app handles the URI.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // An exception, as when no app handles the URI, is only logged.
            LogUtils.LOGE(TAG, "no app opens " + url);
        }
    }

    private static String getQueryValue(String link, String key) {
        // A null or empty link gives null.
        if (TextUtils.isEmpty(link)) return null;
        // Only the text after the first '://' is searched; a link without a scheme is searched
        // whole.
        String query = link.contains("://") ? link.substring(link.indexOf("://") + 3) : link;
        // Pairs are split on '&' only. Example: for 'category=World&subcategory=Asia' and the key
        // 'subcategory', the second pair matches and 'Asia' is returned.
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs without '=' or with an empty key; keys match without regard to
            // case, and the first match wins.
            if (eq > 0 && pair.substring(0, eq).equalsIgnoreCase(key)) {
                // The value is percent-decoded, so 'Top%20Stories' comes back as 'Top Stories'.
                return Uri.decode(pair.substring(eq + 1));
            }
        }
        // A missing key gives null, which the callers treat like an empty value.
        return null;
    }

    public void setSelectedNewsId(String id) {
        mSelectedNewsId = id;
    }

    public void setWidgetType(String widgetType) {
        mWidgetType = widgetType;
    }

    public void setInteractionCount() {
        // Static, so every screen of the process adds to the same count.
        inAppReviewInteractionCount++;
    }

    /**
     * Overridden by HomeActivity, which restarts itself through restartingHomeAfterConfigUpdate.
     */
    public void onRestartApp() {
    }

    /**
     * Starts the home screen again on top of a cleared task; the new one knows it is a refresh
     * ("app_refresh").
     */
    public void restartingHomeAfterConfigUpdate() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP with NEW_TASK clears the screens above a running home screen rather than
        // stacking another on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("app_refresh", true);
        // This screen finishes before the new one is started.
        finish();
        startActivity(intent);
    }

    /**
     * Opens the link behind the toolbar logo like any other app link.
     */
    public void openFragmentFromLogoClick(String url) {
        // With secPos -1 and no item, the link alone decides what opens, and the current
        // navigation is the fallback.
        onHandleDeepLink(null, url, mNavigationPos, -1, false, false, false, -1, null, -1,
                false, false, false, null, null, "");
    }

    /**
     * Checks the drawer entry of the navigation that bottom bar item menuPos opens.
     */
    public void updatenavigationIndex(int menuPos, List<com.velvino.core.config.model.MenuItem> menuItems) {
        if (menuItems == null || menuPos < 0 || menuPos >= menuItems.size()) return;
        // The bottom item's nav_name is matched against navigation titles; no match gives -1,
        // which updateNavigationIndex ignores.
        int navPos = ConfigManager.getInstance().getNavigationIndexBasedOntitle(menuItems.get(menuPos).getNav_name());
        updateNavigationIndex(navPos);
    }

    public void changeBackArrowColor(int colorRes) {
        // Only an existing navigation icon is tinted; colorRes is a colour resource id.
        if (mToolbar != null && mToolbar.getNavigationIcon() != null) {
            mToolbar.getNavigationIcon().setTint(ContextCompat.getColor(this, colorRes));
        }
    }

    /**
     * Tints the toolbar's action icons (share among them).
     */
    public void tintShareIcon(int colorRes) {
        if (mToolbar == null) return;
        Menu menu = mToolbar.getMenu();
        // Every toolbar item that has an icon is tinted, not only share.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getIcon() != null) {
                menu.getItem(i).getIcon().setTint(ContextCompat.getColor(this, colorRes));
            }
        }
    }

    /**
     * Premium (spotlight) navigations colour the bottom bar with the spotlight colour.
     */
    public void setBottomBarPremiumState(boolean isPremium) {
        if (mBottomBar == null) return;
        // Premium uses the config's spotlight colour; otherwise the status colour resource.
        mBottomBar.setBackgroundColor(isPremium ? ConfigManager.getInstance().getSpotlightColor(this)
                : ContextCompat.getColor(this, R.color.status_color));
    }

    // ------------------------------------------------------------------ listing hooks

    /**
     * Told by the news and card listings when they show and hide.
     */
    public void setNewsListingActive(boolean active, boolean isHomePage) {
        mNewsListingActive = active;
        mListingIsHomePage = isHomePage;
    }

    /**
     * The toolbar's top-nav icon acts for the listing on screen.
     */
    public void setTopNavIconClickListener(View.OnClickListener listener) {
        mTopNavIconClickListener = listener;
        // The listener is also kept in the field, for clearTopNavIconClickListener to compare
        // against.
        View icon = findViewById(R.id.topNavIcon);
        if (icon != null) icon.setOnClickListener(listener);
    }

    /**
     * Only the listing that set the icon's listener takes it off again.
     */
    public void clearTopNavIconClickListener(View.OnClickListener listener) {
        // Compared by identity: a listing that leaves after the next one has set its listener does
        // not remove the newer listener.
        if (mTopNavIconClickListener == listener) {
            mTopNavIconClickListener = null;
            View icon = findViewById(R.id.topNavIcon);
            if (icon != null) icon.setOnClickListener(null);
        }
    }

    /**
     * Told when the beeps audio player is dismissed, so the listing stops its audio.
     */
    public interface BeepsAudioCancelListener {
        void onCancelBeepsAudio();
    }

    public void setBeepsAudioCancelListener(BeepsAudioCancelListener listener) {
        mBeepsAudioCancelListener = listener;
    }

    public void clearBeepsAudioCancelListener(BeepsAudioCancelListener listener) {
        // The same identity rule as for the top-nav listener.
        if (mBeepsAudioCancelListener == listener) {
            mBeepsAudioCancelListener = null;
        }
    }

    public void showBeepsAudioPlayer() {
        View player = findViewById(R.id.audio_bottom_sheet_container);
        if (player != null) player.setVisibility(View.VISIBLE);
    }

    public void dismissBeepsAudioPlayer() {
        View player = findViewById(R.id.audio_bottom_sheet_container);
        if (player != null) player.setVisibility(View.GONE);
        // The listing's audio is stopped after the player is hidden.
        if (mBeepsAudioCancelListener != null) {
            mBeepsAudioCancelListener.onCancelBeepsAudio();
        }
    }

    /**
     * The toolbar's audio-story entry depends on the listing shown.
     */
    public void updateAudioStoryMenu() {
        invalidateOptionsMenu();
    }

    /**
     * Whether the podcast player holds a playback; nothing starts one from this screen yet.
     */
    public boolean isPodcastActive() {
        View player = findViewById(R.id.podcast_bottom_sheet_container);
        // The player's visibility stands for whether a playback is held.
        return player != null && player.getVisibility() == View.VISIBLE;
    }

    public void adoptPodcastPlayback() {
        View player = findViewById(R.id.podcast_bottom_sheet_container);
        if (player != null) player.setVisibility(View.VISIBLE);
    }

    public void hidePodcastPlayer() {
        View player = findViewById(R.id.podcast_bottom_sheet_container);
        if (player != null) player.setVisibility(View.GONE);
    }

    public void showSearchTextView() {
        View search = findViewById(R.id.search_text_view);
        if (search != null) search.setVisibility(View.VISIBLE);
    }

    public void hideSearchTextView() {
        View search = findViewById(R.id.search_text_view);
        if (search != null) search.setVisibility(View.GONE);
    }

    // ------------------------------------------------------------------ toolbar and bars

    public void enableBackButton(boolean enable) {
        ActionBar actionBar = getSupportActionBar();
        // The indicator is off while the up arrow shows; syncState afterwards redraws the toolbar
        // icon to match.
        if (mDrawerToggle != null) {
            mDrawerToggle.setDrawerIndicatorEnabled(!enable);
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enable);
        }
        if (mDrawerToggle != null) {
            mDrawerToggle.syncState();
        }
    }

    public CharSequence getToolbarTitle() {
        // Without a toolbar the activity's own title is returned.
        return mToolbar != null ? mToolbar.getTitle() : getTitle();
    }

    public void expandToolbar() {
        if (mAppBarLayout != null) {
            mAppBarLayout.setExpanded(true, true);
        }
    }

    public void showToolBar() {
        if (mToolbar != null) mToolbar.setVisibility(View.VISIBLE);
    }

    public void hideToolBar() {
        if (mToolbar != null) mToolbar.setVisibility(View.GONE);
    }

    /**
     * The plain toolbar of a navigation's home tabs.
     */
    public void setNormalToolbar() {
        showToolBar();
        hideLangLogo();
    }

    public void showLangLogo(Navigation navigation) {
        View logo = findViewById(R.id.lang_logo);
        if (logo != null) logo.setVisibility(View.VISIBLE);
    }

    public void hideLangLogo() {
        View logo = findViewById(R.id.lang_logo);
        if (logo != null) logo.setVisibility(View.GONE);
    }

    public void showBottomMenu() {
        // Shown only when it has items, so a config without bottom_nav keeps the bar hidden.
        if (mBottomBar != null && mBottomBar.getMenu().size() > 0) mBottomBar.setVisibility(View.VISIBLE);
    }

    public void hideBottomMenu() {
        if (mBottomBar != null) mBottomBar.setVisibility(View.GONE);
    }

    public void slideUpBottomNavigation() {
        // Translation 0 puts the bottom container back in its laid-out place after it was slid
        // away.
        if (mBottomContainer != null) mBottomContainer.setTranslationY(0);
    }

    /**
     * Room below the content for the bottom bar, unless the bar is hidden.
     */
    public void adjustContainerHolderMargins(boolean isFullScreen) {
        View container = findViewById(R.id.container);
        if (container != null && container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            // Example: a visible bar 56 px high gives a 56 px margin, while full screen or a
            // hidden bar gives 0. The height is read as laid out, so before the first layout it is
            // 0.
            params.bottomMargin = isFullScreen || mBottomBar == null || mBottomBar.getVisibility() != View.VISIBLE
                    ? 0 : mBottomBar.getHeight();
            container.setLayoutParams(params);
        }
    }

    public void showNetworkDialogue(String message) {
        // A finishing activity shows no dialogue.
        if (isFinishing()) return;
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    // ------------------------------------------------------------------ ads and measurement

    /**
     * The splash ad runs only between the start and end dates stored with the ads config.
     */
    public boolean isTimeForSplashAd() {
        return TimeUtils.isValidDate(this);
    }

    /**
     * Shows the splash for the ad's stored duration (whole seconds).
     */
    public void showSplashAd() {
        int seconds;
        try {
            // Example: a stored duration of '5' shows the splash for 5000 ms; a null, empty or
            // non-numeric value counts as 0, and then nothing is shown.
            seconds = Integer.parseInt(PreferencesManager.getInstance(this).getAdDuration());
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        if (seconds <= 0 || isFinishing()) return;
        showSplashDialogue();
        // The dismissal runs on the main thread after the delay, and dismissSplashDialogue copes
        // with a splash that is already gone.
        new Handler(Looper.getMainLooper()).postDelayed(this::dismissSplashDialogue, seconds * 1000L);
    }

    /**
     * The splash ad's dates and duration come with the ads config, which is fetched again.
     */
    public void setSplashAdData() {
        // onDownloadAdsConfig does nothing in this class; the subclasses that override it fetch
        // the ads config.
        onDownloadAdsConfig();
    }

    /**
     * Comscore measures only where the config's "comscore" api is on; the preference keeps it for
     * the next start.
     */
    public void updateComscoreEnabled() {
        // Only the exact string '1' turns measurement on; a missing status counts as off.
        boolean enabled = "1".equals(ConfigManager.getInstance().getCustomApiStatus("comscore"));
        PreferencesManager.getInstance(this).setComscoreEnabled(enabled);
        // Initialised only when measurement is on and has not been initialised yet.
        if (enabled && !ComscoreHandler.isInitialized()) {
            ComscoreHandler.initializeComscore(getApplicationContext());
        }
    }

    /**
     * The launch interstitial is due once every "frequency" launches of its config api.
     */
    public boolean isTimeForInterstitialAd() {
        Api api = ConfigManager.getInstance().getCustomAdsObj("ads_launch_interstitial_id");
        String frequency = api != null ? api.getFrequency() : null;
        int every;
        try {
            every = TextUtils.isEmpty(frequency) ? 0 : Integer.parseInt(frequency);
        } catch (NumberFormatException e) {
            every = 0;
        }
        // Example: frequency '3' makes the ad due at stored counts 0, 3 and 6 but not at 1, 2 or
        // 4. An empty or non-numeric frequency, or no api at all, gives 0, and then the ad is
        // never due.
        return every > 0 && PreferencesManager.getInstance(this).getInterstitialAdCount() % every == 0;
    }

    /**
     * Loads the launch interstitial and shows it once it is loaded.
     */
    public void displayInterstitialAd() {
        LaunchInterstitialAdHelper helper = LaunchInterstitialAdHelper.getInstance();
        // The listener shows the ad once it has loaded; closing or failing sets mIAdLoaded back to
        // false.
        helper.initInterstitial(this, AdUtils.getLaunchInterstitialAdsUnitId(), new LaunchInterstitialAdHelper.InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // A finishing screen skips showing the ad.
                if (!isFinishing()) helper.showInterstitialAd(BaseActivity.this);
            }

            @Override
            public void onInterstitialAdClosed() {
                mIAdLoaded = false;
            }

            @Override
            public void onInterstitialAdFailed() {
                mIAdLoaded = false;
            }
        });
        // Loading starts after the listener is in place, so even a fast load reaches it.
        helper.loadInterstitialAd(this);
    }

    // ------------------------------------------------------------------ banner

    public static View getAdContainer(BaseActivity activity) {
        return activity.findViewById(R.id.adContainer);
    }

    public static Handler getHandler(BaseActivity activity) {
        // These static accessors let the banner runnable and other classes reach the handler, the
        // pending runnable and the container.
        return activity.mBannerHandler;
    }

    public static Runnable getRunnable(BaseActivity activity) {
        return activity.mBannerRunnable;
    }

    public static String getNativeTag() {
        return TAG;
    }

    /**
     * Places a new banner in the ad container; a newer request replaces one still waiting.
     * Subscribers get none.
     */
    @Override
    /**
     * Requests the bottom banner: its unit comes from the ads config, link is the page the ad is
     * about (the request's content URL).
     */
    public void loadBannerAd(int showStatus, int position, String link, boolean isPhotos, int adPosition,
                             boolean isLiveTv, boolean isVideo, boolean isHighlightDetail) {
        // Nothing is requested once the reader has closed banner ads (a static flag), or for a
        // subscriber.
        if (BannerAdFragment.isAdsClosed || PreferencesManager.getInstance(this).getIsSubscribedUser()) {
            return;
        }
        if (mBannerRunnable != null) {
            // A request still waiting is removed, so only the newest one runs.
            mBannerHandler.removeCallbacks(mBannerRunnable);
        }
        // Kept for getBannerContentUrl as the request's content URL.
        mBannerContentUrl = link;
        // The ad unit is read from the ads config's 'ads_banner_ad_status' entry.
        mBannerRunnable = new BannerAdRunnable(this, showStatus, isHighlightDetail, isPhotos, isLiveTv, isVideo,
                position, AdUtils.getADUnit("ads_banner_ad_status"), adPosition);
        // Posted rather than run at once, so it runs after the current work on the main thread.
        mBannerHandler.post(mBannerRunnable);
    }

    public String getBannerContentUrl() {
        return mBannerContentUrl;
    }

    @Override
    public void showIMBannerAd(boolean isPhotos, boolean isLiveTv, boolean isVideo) {
        View container = getAdContainer(this);
        // The container stays hidden once the reader has closed the ads.
        if (container != null && !BannerAdFragment.isAdsClosed) container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIMBannerAd() {
        View container = getAdContainer(this);
        if (container != null) container.setVisibility(View.GONE);
    }

    @Override
    public void closeBannerAds() {
        // A static field of BannerAdFragment, so every screen of the process stops requesting
        // banners.
        BannerAdFragment.isAdsClosed = true;
        hideIMBannerAd();
    }

    // ------------------------------------------------------------------ alerts and links

    /**
     * Breaking alerts come as notifications; while this screen is shown, the "Breaking_News"
     * broadcast also reaches BreakingSSELiveData, whose intent is shown in the bottom alert
     * (ActivityObserver case 2, handleNotificationIntent). Observed once, and removed in onDestroy.
     */
    public void registerBreakingBroadcastAlert() {
        // A second call keeps the single observer.
        if (mBreakingAlertObserver != null) return;
        mBreakingAlertObserver = new ActivityObserver(this, 2);
        // Observed with this activity's lifecycle, so alerts reach it only while it is at least
        // started.
        BreakingSSELiveData.getInstance().observe(this, mBreakingAlertObserver);
    }

    /**
     * Shows a notification's message in the bottom alert; a tap opens the navigation and section
     * named by the notification's hub, as a tapped push does.
     */
    public void addNavigationFromFCM(String hubName, String imageUrl, String coloredNotification, String pushMsg,
                                     boolean isFromDialogue) {
        // An empty message shows nothing and leaves the stored alert as it was.
        if (TextUtils.isEmpty(pushMsg)) return;
        mAlertNav = hubName;
        mAlertMessage = pushMsg;
        ViewGroup alert = findViewById(R.id.breaking_sse_container);
        if (alert == null) return;
        // Earlier alert views are removed, so only the latest message shows.
        alert.removeAllViews();
        TextView message = new TextView(this);
        message.setText(pushMsg);
        message.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        // A tap first hides the alert and clears its fields, then opens the hub along the same
        // path as a tapped push.
        alert.setOnClickListener(v -> {
            performOnClickSseDismiss(hubName, pushMsg);
            Bundle hub = new Bundle();
            hub.putString("Notification Hub", hubName);
            openNotificationSection(hub);
        });
        alert.addView(message);
        alert.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The splash is dismissed so its window does not outlive the activity.
        dismissSplashDialogue();
        if (mBreakingAlertObserver != null) {
            // The observer is removed and forgotten, so a later registration starts afresh.
            BreakingSSELiveData.getInstance().removeObserver(mBreakingAlertObserver);
            mBreakingAlertObserver = null;
        }
        super.onDestroy();
    }

    public void performOnClickSseDismiss(String hubName, String pushMsg) {
        View alert = findViewById(R.id.breaking_sse_container);
        if (alert != null) alert.setVisibility(View.GONE);
        // With both fields cleared, getSSEMessage and getSSEDefaultNav answer null.
        mAlertNav = null;
        mAlertMessage = null;
    }

    private void openNavigationByTitle(String title) {
        Configuration configuration = ConfigManager.getInstance().getConfiguration();
        // An empty title or a missing config opens nothing; otherwise the first navigation whose
        // title matches, without regard to case, opens at section 0.
        if (TextUtils.isEmpty(title) || configuration == null || configuration.navigation == null) return;
        for (int i = 0; i < configuration.navigation.size(); i++) {
            if (title.equalsIgnoreCase(configuration.navigation.get(i).title)) {
                onNavigationItemSelected(i, 0, i, title, null, null, null, false);
                return;
            }
        }
    }

    /**
     * Opens a TV show's episodes, as picked from the shows list.
     */
    @Override
    public void onPrimeShowsItemClicked(String link, String title, int navigationPos, String id, String description,
                                        String image) {
        addContentFragment(ShowsDetailFragment.newInstance(link, title, navigationPos, id, description, image));
    }

    @Override
    public void onNotificationHubShareClick(String link) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, link);
        // A null title lets the system use its default chooser title.
        startActivity(Intent.createChooser(share, null));
    }

    /**
     * Opens a story that is a game.
     */
    public void openGamePlayActivity(NewsItems newsItems, int sectionPosition, int navigationPosition,
                                     boolean fromNotification) {
        Intent intent = new Intent(this, GamePlayActivity.class);
        intent.putExtra("newsItem", newsItems);
        intent.putExtra("section_position", sectionPosition);
        intent.putExtra("navigation_position", navigationPosition);
        startActivity(intent);
    }

    // ------------------------------------------------------------------ prompts

    /**
     * Offers the login sheet (LoginSheetRunnable) to a reader who is not signed in, once the
     * listing on screen has settled.
     */
    public void checkCountForLoginAlert() {
        // The sheet is offered only to a signed-out reader, on a screen that is not finishing,
        // when no sheet already shows under the 'LoginBottomSheet' tag.
        if (!PreferencesManager.getInstance(this).isUserLoggedIn() && !isFinishing()
                && getSupportFragmentManager().findFragmentByTag("LoginBottomSheet") == null) {
            // Posted to the main looper, so it runs after the work in progress.
            new Handler(Looper.getMainLooper()).post(new LoginSheetRunnable(this));
        }
    }

    /**
     * Offers the edition of the language spoken where the reader is.
     */
    public void launchLanguageSwitchDialog(String language) {
        if (isFinishing()) return;
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.language_switch_message, language))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The new language is stored before the home screen restarts, so the restarted
                    // screen reads it.
                    PreferencesManager.getInstance(this).setLanguage(language);
                    restartingHomeAfterConfigUpdate();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Asks once for the coarse location, which picks the edition's state.
     */
    public void askLocationPermission() {
        // The popup is marked as shown before asking, whether or not a request is then made.
        NdtvApplication.getApplication().isLocationPopupShown = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The answer comes back to onRequestPermissionsResult with REQUEST_LOCATION_PERMISSION
            // as its request code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        }
    }

    public void showIconChangeBottomSheet() {
        new IconChangeBottomSheet().show(getSupportFragmentManager(), IconChangeBottomSheet.class.getSimpleName());
    }

    /**
     * The search bar of the spotlight (premium) listing.
     */
    public void setSpotlightSearchBar() {
        View search = findViewById(R.id.search_bar);
        if (search != null) search.setVisibility(View.VISIBLE);
    }

    // ------------------------------------------------------------------ beeps audio player

    public void setVoiceHosts(List<Voice> voiceHosts) {
        mVoiceHosts = voiceHosts;
        // The first voice becomes the choice only while none is chosen, so an earlier choice
        // survives a new list; a null or empty list changes nothing.
        if (mSelectedVoiceId == null && voiceHosts != null && !voiceHosts.isEmpty()) {
            mSelectedVoiceId = voiceHosts.get(0).getId();
        }
    }

    public String getSelectedVoiceId() {
        return mSelectedVoiceId;
    }

    /**
     * The story playing (its audio once generated) and the queue after it.
     */
    public void setBeepsAudioPlayerData(NewsItems item, AudioResponse response, List<NewsItems> queue) {
        mBeepsItem = item;
        // A null response or queue keeps the previous one, while the item is always replaced; a
        // null item leaves the shown title as it was.
        if (response != null) mBeepsAudio = response;
        if (queue != null) mBeepsQueue = queue;
        TextView title = findViewById(R.id.audio_name);
        if (title != null && item != null) title.setText(item.title);
    }

    public void showMiniPlayerLoading() {
        View loading = findViewById(R.id.audio_player_progress_mini);
        if (loading != null) loading.setVisibility(View.VISIBLE);
    }

    public void hideMiniPlayerLoading() {
        View loading = findViewById(R.id.audio_player_progress_mini);
        if (loading != null) loading.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only then acts normally.
        if (isDrawerOpened()) {
            closeNavDrawer();
        } else {
            super.onBackPressed();
        }
    }

    // ------------------------------------------------------------------ members the screens call

    public View mAudioPlayerContainer;
    public View mAudioCollapsableView;
    public BottomSheetBehavior mAudioBottomSheetBehaviour;
    public ViewGroup mPodcastPlayerContainer;
    public BottomSheetBehavior mPodcastBottomSheetBehaviour;
    public SeekBar mPodcastSeekBar;
    public ImageView playPause;
    public ImageView play_pause_detail;
    public View rewind;
    public View fastFwd;
    public TextView mPodcastShow;
    public TextView currentDur;
    private PodcastPlaybackManager mPodcastPlaybackManager;
    private BottomSheetBehavior mBottomSheetBehaviour;
    private AudioManager mAudioManagerForBeeps;
    private SeekBar mSeekVolume;
    private PopupWindow mEditionPopupWindow;
    private GestureDetector mGestureDetector;
    private View mLoader;
    private boolean mIsCommentScreen;
    private boolean mIsInlinePage;
    private boolean mFromNotificationHub;
    private boolean mFromSearch;
    private boolean mFromFavourite;
    private boolean mOverflowMenuVisible = true;
    private boolean mCardListingActive;
    private boolean mInterstitialAdLoaded;
    private boolean mBeepsStoppedByUser;
    private boolean mPodcastExpandedScreenViewSent;
    private boolean mPodcastDrivenByFeed;
    private String mCommentCount;
    private String mQueryText;
    private Boolean mPendingBeepsAudio;
    private CubeFeed mCubeFeed;
    private CubeViewModel mCubeViewModel;
    private final MutableLiveData<CubeFeed> mCubeFeedData = new MutableLiveData<>();

    /**
     * Finds the audio and podcast players of R.layout.activity_home; the podcast player's
     * connection comes from its playback manager.
     */
    public void initPlayerViews() {
        mAudioPlayerContainer = findViewById(R.id.audio_bottom_sheet_container);
        mAudioCollapsableView = findViewById(R.id.audioCollapsableView);
        View audioSheet = findViewById(R.id.audio_bottom_sheet);
        // BottomSheetBehavior.from throws for a view whose parent is not a CoordinatorLayout,
        // which is why the layout params are checked first.
        if (audioSheet != null && audioSheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            mAudioBottomSheetBehaviour = BottomSheetBehavior.from(audioSheet);
        }
        mPodcastPlayerContainer = findViewById(R.id.podcast_bottom_sheet_container);
        View podcastSheet = findViewById(R.id.podcast_bottom_sheet);
        if (podcastSheet != null && podcastSheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            mPodcastBottomSheetBehaviour = BottomSheetBehavior.from(podcastSheet);
            mPodcastBottomSheetBehaviour.addBottomSheetCallback(new PodcastSheetCallback(this));
        }
        mPodcastSeekBar = findViewById(R.id.podcast_progress);
        playPause = findViewById(R.id.play_pause);
        play_pause_detail = findViewById(R.id.play_pause_detail);
        rewind = findViewById(R.id.rewind);
        fastFwd = findViewById(R.id.fastFwd);
        mPodcastShow = findViewById(R.id.podcast_name);
        currentDur = findViewById(R.id.currentDur);
        mSeekVolume = findViewById(R.id.seekVolume);
        mLoader = findViewById(R.id.circular_loader);
        // The audio service behind the beeps volume controls.
        mAudioManagerForBeeps = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The podcast player's connection to the media service, made on first use.
     */
    public MediaPlayerServiceConnection getPodcastServiceConnection() {
        return getPodcastPlaybackManager().getServiceConnection();
    }

    public PodcastPlaybackManager getPodcastPlaybackManager() {
        // Created on first use and then kept.
        if (mPodcastPlaybackManager == null) {
            mPodcastPlaybackManager = new PodcastPlaybackManager(this);
        }
        return mPodcastPlaybackManager;
    }

    public Toolbar getActionBarToolbar() {
        return mToolbar;
    }

    public GestureDetector getGestureDetector() {
        // Built on first use with a SimpleOnGestureListener, whose handlers all return false.
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener());
        }
        return mGestureDetector;
    }

    /**
     * This context with the system font scale, for screens that ignore the app's text size.
     */
    public Context getSystemScaledContext() {
        // A copy of the app's configuration, so this activity's own resources stay unchanged.
        android.content.res.Configuration config = new android.content.res.Configuration(getResources().getConfiguration());
        // Example: with the app at font scale 1.3 and the system at 1.0, the returned context
        // renders text at 1.0.
        config.fontScale = android.content.res.Resources.getSystem().getConfiguration().fontScale;
        return createConfigurationContext(config);
    }

    public void showLoader() {
        // Looked up on demand, since a call can come before initPlayerViews or from a layout
        // without the loader.
        if (mLoader == null) mLoader = findViewById(R.id.circular_loader);
        if (mLoader != null) mLoader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        if (mLoader == null) mLoader = findViewById(R.id.circular_loader);
        if (mLoader != null) mLoader.setVisibility(View.GONE);
    }

    public String getSelectedNewsId() {
        return mSelectedNewsId;
    }

    public void setCardListingActive(boolean active, boolean isHomePage) {
        mCardListingActive = active;
        mListingIsHomePage = isHomePage;
    }

    /**
     * Whether the reader holds a subscription; it follows the billing state.
     */
    public boolean checkIsOnSubscribedState() {
        return PreferencesManager.getInstance(this).getIsSubscribedUser();
    }

    public void hideSearchBar() {
        View search = findViewById(R.id.search_bar);
        if (search != null) search.setVisibility(View.GONE);
    }

    public void showSearchBar() {
        View search = findViewById(R.id.search_bar);
        if (search != null) search.setVisibility(View.VISIBLE);
    }

    /**
     * Navigations other than the home ones show the search icon; navTitle names the one shown.
     */
    public void hideShowSearchView(String navTitle) {
        Navigation home = ConfigManager.getInstance().getNavigation(0);
        // Navigation 0 counts as home; titles compare without regard to case, and an empty title
        // shows the search icon.
        if (home != null && !TextUtils.isEmpty(navTitle) && navTitle.equalsIgnoreCase(home.getTitle())) {
            hideSearchTextView();
        } else {
            showSearchTextView();
        }
    }

    public void setQueryText(String query) {
        mQueryText = query;
    }

    public void setValueOnSearchView(String query) {
        mQueryText = query;
        View search = findViewById(R.id.search_text_view);
        if (search instanceof TextView) ((TextView) search).setText(query);
    }

    public void setmFromSearch(boolean fromSearch) {
        mFromSearch = fromSearch;
    }

    public void setFromFavourite(boolean fromFavourite) {
        mFromFavourite = fromFavourite;
    }

    /**
     * Opens the search screen for query.
     */
    public void launchSearchPage(String query) {
        addContentFragment(SearchFragment.newInstance(query, false, "", mNavigationPos, 0, false));
    }

    public void showFeatureDisabledToast() {
        Toast.makeText(this, R.string.feature_disabled_alert, Toast.LENGTH_SHORT).show();
    }

    public void hideBottomContainer() {
        if (mBottomContainer != null) mBottomContainer.setVisibility(View.GONE);
    }

    public void showBottomNavigation() {
        showBottomMenu();
    }

    public void hideBottomNavigation() {
        hideBottomMenu();
    }

    /**
     * The bottom bar's current offset, which the players above it follow.
     */
    public float getBottomBarTranslation() {
        if (mBottomBar == null || mBottomBar.getVisibility() != View.VISIBLE) return 0;
        // Example: a visible bar 56 px high and not translated gives -56, which lifts a player
        // above it; slid down by 56 px it gives 0. A hidden bar gives 0.
        return mBottomBar.getTranslationY() - mBottomBar.getHeight();
    }

    public void slideAudioPlayer(boolean down) {
        // down keeps the player at its laid-out place; otherwise it follows the bar's offset.
        if (mAudioPlayerContainer != null) mAudioPlayerContainer.setTranslationY(down ? 0 : getBottomBarTranslation());
    }

    public void slidePodcastPlayer(boolean down) {
        if (mPodcastPlayerContainer != null) mPodcastPlayerContainer.setTranslationY(down ? 0 : getBottomBarTranslation());
    }

    public void enableLayoutBehaviour() {
        setScrollBehaviour(new AppBarLayout.ScrollingViewBehavior());
    }

    public void disableLayoutBehaviour() {
        setScrollBehaviour(null);
    }

    private void setScrollBehaviour(CoordinatorLayout.Behavior behavior) {
        View container = findViewById(R.id.container);
        if (container != null && container.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) container.getLayoutParams()).setBehavior(behavior);
            // requestLayout makes the coordinator apply the new behaviour.
            container.requestLayout();
        }
    }

    public void setStatusBarParams() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_color));
    }

    public void hideBottomSheet() {
        if (mBottomSheetBehaviour != null) mBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The audio sheet collapses rather than hides, so its mini player stays.
        if (mAudioBottomSheetBehaviour != null) mAudioBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void hideStickyFromToolBar() {
        View sticky = findViewById(R.id.stikcy_image_view);
        if (sticky != null) sticky.setVisibility(View.GONE);
        View stickyWeb = findViewById(R.id.stickyWebView);
        if (stickyWeb != null) stickyWeb.setVisibility(View.GONE);
    }

    public void hideStickyContainerFragment() {
        hideStickyFromToolBar();
    }

    public void showTinyDtypeFromToolbar() {
        View sticky = findViewById(R.id.stikcy_image_view);
        if (sticky != null) sticky.setVisibility(View.VISIBLE);
    }

    public void hideTinyDtpyeFromToolbar() {
        View sticky = findViewById(R.id.stikcy_image_view);
        if (sticky != null) sticky.setVisibility(View.GONE);
    }

    public void hideChromCast() {
        View cast = findViewById(R.id.media_route);
        if (cast != null) cast.setVisibility(View.GONE);
    }

    public void hideEditionPopUp() {
        if (mEditionPopupWindow != null && mEditionPopupWindow.isShowing()) mEditionPopupWindow.dismiss();
    }

    public void hideNDTVBot() {
        View bot = findViewById(R.id.ndtv_bot_container);
        if (bot != null) bot.setVisibility(View.GONE);
    }

    public void hideEditTextIfVisible() {
        View search = findViewById(R.id.search_text_view);
        if (search != null && search.getVisibility() == View.VISIBLE) {
            ApplicationUtils.hideSoftKeyboard(this);
        }
    }

    public boolean isOverFlowMenuVisible() {
        return mOverflowMenuVisible;
    }

    public void showOverflowMenu(boolean show) {
        mOverflowMenuVisible = show;
        invalidateOptionsMenu();
    }

    public void setTitleAndInvalidate(String title) {
        setTitle(title);
        invalidateOptionsMenu();
    }

    public void setmFromNotificationHub(boolean fromNotificationHub) {
        mFromNotificationHub = fromNotificationHub;
    }

    public boolean isCommentScreen() {
        return mIsCommentScreen;
    }

    public void setIsComment(boolean isComment) {
        mIsCommentScreen = isComment;
    }

    public boolean isInlinePage() {
        return mIsInlinePage;
    }

    public void setIsInlinePage(boolean isInlinePage) {
        mIsInlinePage = isInlinePage;
    }

    public void setCommentCount(String count) {
        mCommentCount = count;
        invalidateOptionsMenu();
    }

    /**
     * The comments of the story on screen, which its screen put in NdtvApplication.newsItemsTemp.
     */
    public void launchComments() {
        // Without a story put there by its screen, no comments open.
        NewsItems item = NdtvApplication.newsItemsTemp;
        if (item == null) return;
        CommentsFragment commentsFragment = new CommentsFragment();
        Bundle bundle = new Bundle();
        // The story's device link serves as the comments' content URL.
        bundle.putString("CONTENT_URL", item.device);
        bundle.putString("CONTENT_TITLE", item.title);
        bundle.putString("NEWS_ID", item.id);
        bundle.putString("NEWS_CATEGORY", item.category);
        bundle.putString("IDENTIFIER", item.identifier);
        bundle.putString("STORYWEB_URL", item.link);
        commentsFragment.setArguments(bundle);
        commentsFragment.show(getSupportFragmentManager(), null);
        // Marked after the sheet is shown; isCommentScreen reads the flag.
        setIsComment(true);
    }

    /**
     * Counts the comments of the story on screen again.
     */
    public void loadCommentCount() {
        invalidateOptionsMenu();
    }

    /**
     * Shares the story on screen.
     */
    public void startSocialShare() {
        ShareUtil.fetchSocialSharingDetails(this, getCurrentFragment());
    }

    public void startSocialShare(Fragment fragment) {
        ShareUtil.fetchSocialSharingDetails(this, fragment);
    }

    /**
     * Opens a story's web page (device link) in the detail web view.
     */
    public void openDeeplinkNewsDetail(NewsItems newsItems, String url, String widgetTitle, String navTitle, String tag,
                                       int navPosition, int tabPosition, boolean isFromDeeplink, boolean showTitle,
                                       boolean showShare, boolean showComments, boolean isFromInline, boolean isTrending) {
        if (TextUtils.isEmpty(url)) return;
        addContentFragment(DeeplinkingNewsDetailFragment.newInstance(url.trim(), newsItems != null ? newsItems : new NewsItems(),
                isFromDeeplink, navPosition, isFromInline, isTrending, false, false));
    }

    /**
     * Opens a story the config's detail API returned.
     */
    public void launchNativeNewsPage(NewsItems newsItems, int navPosition, int tabPosition, boolean isFromDeeplink,
                                     boolean showTitle, boolean showShare, boolean showComments, boolean isFromInline,
                                     boolean isDeeplink, int container) {
        // The detail screen gets a one-item list, saved in NewsManager before it starts, with
        // starting position 0, so it opens on this story.
        List<NewsItems> list = new ArrayList<>();
        list.add(newsItems);
        Intent intent = new Intent(this, Detailactiivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("newsItem", newsItems);
        intent.putExtra("bundle", bundle);
        intent.putExtra("starting position", 0);
        intent.putExtra("navigation_position", navPosition);
        intent.putExtra("section_position", tabPosition);
        intent.putExtra("newsitem_id", newsItems.id);
        intent.putExtra("is_news", true);
        NewsManager.getInstance().saveNewsList(list);
        startActivity(intent);
    }

    /**
     * Plays a video the inline link resolved to.
     */
    public void launchDeeplinkningVideo(NewsItems item, String sourceTag, int navPos, int secPos, boolean showHeader,
                                        boolean isFromSearch, boolean autoPlay, boolean isEmbedded, boolean isFromWidget,
                                        int videoIndex, boolean isFromHub, String title, String id, String mediaAds,
                                        String show, String category, String parentCategory, boolean isFromInline,
                                        String pubDate, String referrer) {
        // The item's device link is the video URL; a null item passes null.
        launchVideoDetailBasedOnType(item != null ? item.device : null, item, null, navPos, secPos, false, false, false,
                isFromInline, isFromWidget, videoIndex, isFromHub, title, id, mediaAds, show);
    }

    /**
     * A video that is only a web page opens in the detail web view.
     */
    public void launchWebKitVOD(String url, int navPos, boolean isEmbedded, boolean showHeader, boolean isTrending) {
        if (TextUtils.isEmpty(url)) return;
        // The page opens with an empty item and is marked as opened from a link.
        addContentFragment(DeeplinkingNewsDetailFragment.newInstance(url.trim(), new NewsItems(), true, navPos,
                false, isTrending, false, false));
    }

    public static void launchVideoDetail(BaseActivity activity, String url, String title) {
        // A null activity or an empty URL opens nothing; the item is built from the URL and title
        // alone.
        if (activity == null || TextUtils.isEmpty(url)) return;
        NewsItems item = new NewsItems();
        item.device = url;
        item.title = title;
        activity.launchVideoDetailBasedOnType(url, item, null, activity.mNavigationPos, 0, false, false, false,
                false, false, -1, false, title, null, null, null);
    }

    public void launchImmersiveWebDetail(String device, String title, String link) {
        // An empty device link opens nothing; the URL is trimmed.
        if (TextUtils.isEmpty(device)) return;
        NewsItems item = new NewsItems();
        item.title = title;
        item.link = link;
        addContentFragment(DeeplinkingNewsDetailFragment.newInstance(device.trim(), item, true, mNavigationPos,
                false, false, false, true));
    }

    /**
     * The cube (a stack of stories from the config's "cube" API) over the screen.
     */
    public void launchCube() {
        View cube = findViewById(R.id.cube_container);
        if (cube != null) cube.setVisibility(View.VISIBLE);
        // Without the view model, as before the config was handled, only the container shows.
        if (mCubeViewModel != null) mCubeViewModel.getCubeFeed(getCubeUrl());
    }

    /**
     * The cube's feed is downloaded once the config is in place and kept (updateCubeFeed,
     * ActivityObserver case 3); launchCube downloads it again through CubeViewModel
     * (handleCubeResponse, case 1).
     */
    private void initCube() {
        // Runs once; the view model is scoped to this activity.
        if (mCubeViewModel != null) return;
        mCubeViewModel = new ViewModelProvider(this).get(CubeViewModel.class);
        mCubeViewModel.get_cubeModel().observe(this, new ActivityObserver(this, 1));
        mCubeFeedData.observe(this, new ActivityObserver(this, 3));
        // The first download fills mCubeFeedData, whose observer stores the feed; a failure is
        // only logged.
        CubeFeedManager.getInstance().downloadCubeFeed(getCubeUrl(), mCubeFeedData::setValue,
                error -> LogUtils.LOGE(TAG, "cube feed download failed: " + error));
    }

    private String getCubeUrl() {
        Api cube = ConfigManager.getInstance().getCustomApiObj("cube");
        // Null when the config has no 'cube' api.
        return cube != null ? cube.getUrl() : null;
    }

    public void launchCubeFromSticky() {
        hideStickyFromToolBar();
        launchCube();
    }

    public void removeCube(boolean animate) {
        View cube = findViewById(R.id.cube_container);
        if (cube != null) cube.setVisibility(View.GONE);
    }

    public static void handleCubeResponse(BaseActivity activity, CubeFeed feed) {
        activity.mCubeFeed = feed;
    }

    public static void updateCubeFeed(BaseActivity activity, CubeFeed feed) {
        activity.mCubeFeed = feed;
    }

    /**
     * Logs out and opens the logout screen.
     */
    public void quitAndLaunchLogoutFragment() {
        addContentFragment(LogoutFragment.Companion.newInstance(mNavigationPos, false));
    }

    public void onLogout(boolean openDefaultSection) {
        // Clearing the auth detail signs the reader out, as the header's signed-in check then
        // fails.
        PreferencesManager.getInstance(this).putUserAuthDetail(null);
        if (openDefaultSection) redirectOnDefaultSec();
    }

    public void redirectOnDefaultSec() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops the whole back stack, so no page opened
        // over the listing stays.
        getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // -1 opens the config's default navigation.
        launchDefaultSection(-1, false);
    }

    /**
     * Opens navigation navPos again (a choice from the video screen's menu).
     */
    public void quitAndLaunchSelectedMenu(int navPos, boolean refreshBottomBar) {
        launchDefaultSection(navPos, refreshBottomBar);
    }

    /**
     * Opens the navigation at the given URL's section.
     */
    public void navigateToSection(String navigationUrl, int sectionIndex, int tabType, String sectionPath,
                                  String sectionTitle, String sectionName, boolean isRefresh, boolean isFirstLoad) {
        // sectionName is matched as a navigation title; an unknown one keeps the current
        // navigation, and a negative section index becomes 0.
        int navPos = ConfigManager.getInstance().getNavigationIndexBasedOntitle(sectionName);
        onNavigationItemSelected(navPos >= 0 ? navPos : mNavigationPos, Math.max(sectionIndex, 0), -1,
                sectionTitle, null, null, null, false);
    }

    public static boolean onBottomNavItemSelected(BaseActivity activity, List menuItems, MenuItem item) {
        // The item id is its index in bottom_nav; it both checks the drawer entry and opens the
        // navigation.
        activity.updatenavigationIndex(item.getItemId(), menuItems);
        activity.launchSectionFromBottomMenu(item.getItemId(), false);
        return true;
    }

    /**
     * A reselected bottom tab opens its navigation's first section again.
     */
    public static void maybeBreakTabReselect(BaseActivity activity, Object item, List menuItems) {
        if (item instanceof MenuItem) {
            // Items of any other type are ignored.
            activity.launchSectionFromBottomMenu(((MenuItem) item).getItemId(), false);
        }
    }

    public void onNotificationSwiped(int position, String hubName, String pushMsg, String imageUrl) {
        performOnClickSseDismiss(hubName, pushMsg);
    }

    public static void clearSecDeeplinkOnSwipe(BaseActivity activity) {
        activity.singularDeeplinkUrl = null;
    }

    public static void markLiveTVNotification(BaseActivity activity) {
        activity.mIsFromGcm = true;
    }

    public static String getAlertNav(BaseActivity activity) {
        return activity.mAlertNav;
    }

    public static String getAlertMessage(BaseActivity activity) {
        return activity.mAlertMessage;
    }

    public static BottomSheetBehavior getBottomSheetBehaviour(BaseActivity activity) {
        return activity.mBottomSheetBehaviour;
    }

    /**
     * A tapped push opens the navigation and section its hub names ("Navigation/Section"); a hub
     * that names an item too ("Navigation/Section/id"), on a push with no link of its own, opens
     * that item over them in GcmDeeplinkingFragment (by the navigation's type).
     */
    public void openNotificationSection(Bundle extras) {
        String hubName = extras.getString("Notification Hub");
        if (TextUtils.isEmpty(hubName)) return;
        // Example: the hub 'World/Asia/42' splits into three parts, so after World's Asia section
        // opens, the item opens over it if the push has no URL of its own; 'World/Asia' opens only
        // the section.
        int navPos = UrlUtils.getNavigationIndexFromFCM(hubName);
        int secPos = UrlUtils.getSectionIndexFromGCM(hubName);
        onNavigationItemSelected(navPos, secPos, navPos, null, null, null, null, true);
        if (hubName.split("/").length > 2 && TextUtils.isEmpty(extras.getString("fcm_notification_url"))) {
            addContentFragment(GcmDeeplinkingFragment.newInstance(navPos, secPos, hubName,
                    ConfigManager.getInstance().getNavigationTypeBasedOnIndex(navPos), extras.getString("image_notification_url"),
                    extras.getString("colored_notification"), extras.getString("push_msg"), extras.getBoolean("from_dialogue")));
        }
    }

    public static void handleNotificationIntent(BaseActivity activity, Intent intent) {
        if (intent == null) return;
        // The intent's 'message' extra is the alert text; an intent without it shows nothing.
        activity.addNavigationFromFCM(intent.getStringExtra("Notification Hub"), intent.getStringExtra("image_notification_url"),
                intent.getStringExtra("colored_notification"), intent.getStringExtra("message"), false);
    }

    /**
     * A link a web page hands over opens like any app link.
     */
    public static void handleWebUrl(BaseActivity activity, String url) {
        activity.onHandleDeepLink(null, url, activity.mNavigationPos, -1, false, false, false, -1, null, -1,
                false, false, false, null, null, "");
    }

    // ------------------------------------------------------------------ edition popup

    public static PopupWindow getEditionPopupWindow(BaseActivity activity) {
        // Inflated and built on first use, then reused; the window wraps its content and is
        // focusable.
        if (activity.mEditionPopupWindow == null) {
            View content = activity.getLayoutInflater().inflate(R.layout.popup_choose_edition, null);
            activity.mEditionPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        return activity.mEditionPopupWindow;
    }

    public static ImageView getDownArrow(BaseActivity activity) {
        return activity.findViewById(R.id.down_arrow);
    }

    public static View getPopUpChooseEditionView(BaseActivity activity) {
        return getEditionPopupWindow(activity).getContentView();
    }

    public static void showEditionPopup(BaseActivity activity, Api api, View anchor) {
        PopupWindow popupWindow = getEditionPopupWindow(activity);
        // Shown as a drop-down below the anchor view.
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * The edition picked in the popup: its language's edition is offered.
     */
    public static void handleEditionSelection(BaseActivity activity, com.velvino.core.config.model.MenuItem item) {
        activity.hideEditionPopUp();
        // An item without a language code only closes the popup.
        if (item != null && !TextUtils.isEmpty(item.getLanguageCode())) {
            activity.launchLanguageSwitchDialog(item.getLanguageCode());
        }
    }

    /**
     * Consent forms come with the ads SDK, which answers no fill here: nothing to ask.
     */
    public void requestAdsConsent() {
        LogUtils.LOGD(TAG, "ads consent not required");
    }

    public void requestLocationSettings() {
        askLocationPermission();
    }

    public static void launchInAppReview(BaseActivity activity, Task task) {
        if (task != null && task.isSuccessful()) {
            // Only a successful review task resets the count.
            inAppReviewInteractionCount = 0;
        }
    }

    public static void setInterstitialAdLoaded(BaseActivity activity, boolean loaded) {
        activity.mInterstitialAdLoaded = loaded;
    }

    // ------------------------------------------------------------------ beeps audio and podcast

    public static AudioManager getAudioManagerForBeeps(BaseActivity activity) {
        return activity.mAudioManagerForBeeps;
    }

    public static SeekBar getSeekVolumeRef(BaseActivity activity) {
        return activity.mSeekVolume;
    }

    public static void muteBeepsAudio(BaseActivity activity, SeekBar seekBar) {
        if (activity.mAudioManagerForBeeps == null) return;
        // Volume 0 on the music stream with no flags, so the system shows no volume UI.
        activity.mAudioManagerForBeeps.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        if (seekBar != null) seekBar.setProgress(0);
    }

    public static void setMaxBeepsVolume(BaseActivity activity, SeekBar seekBar) {
        if (activity.mAudioManagerForBeeps == null) return;
        // The stream's own maximum is read each time, and the seek bar moves to match.
        int max = activity.mAudioManagerForBeeps.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        activity.mAudioManagerForBeeps.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        if (seekBar != null) seekBar.setProgress(max);
    }

    public static void markBeepsStoppedByUser(BaseActivity activity) {
        activity.mBeepsStoppedByUser = true;
    }

    public static void cancelBeepsAudio(BaseActivity activity) {
        if (activity.mBeepsAudioCancelListener != null) {
            activity.mBeepsAudioCancelListener.onCancelBeepsAudio();
        }
    }

    /**
     * Plays the beeps audio once it is ready, unless the reader stopped it.
     */
    public static void playPendingBeepsAudio(BaseActivity activity, Boolean ready) {
        // The readiness is stored even when it is false or null.
        activity.mPendingBeepsAudio = ready;
        // Boolean.TRUE.equals treats null as not ready.
        if (Boolean.TRUE.equals(ready) && activity.mBeepsItem != null && !activity.mBeepsStoppedByUser) {
            activity.showBeepsAudioPlayer();
        }
    }

    /**
     * The media connection's readiness (ActivityObserver case 0, pending beeps audio) and playback
     * state (case 4), observed once the connection is made.
     */
    public void observeMediaConnection(MediaPlayerServiceConnection connection) {
        // Both observers follow this activity's lifecycle.
        connection.getServiceConnectionCallback().observe(this, new ActivityObserver(this, 0));
        connection.getPlaybackState().observe(this, new ActivityObserver(this, 4));
    }

    public static void onPlaybackStateChanged(BaseActivity activity, PlaybackStateCompat state) {
        // Only a stopped state hides the mini player's loading.
        if (state != null && state.getState() == PlaybackStateCompat.STATE_STOPPED) {
            activity.hideMiniPlayerLoading();
        }
    }

    public static Object handleAudioResponse(BaseActivity activity, NewsItems item, AudioResponse response) {
        activity.setBeepsAudioPlayerData(item, response, null);
        activity.hideMiniPlayerLoading();
        activity.showBeepsAudioPlayer();
        // Returns Kotlin's Unit, so Kotlin code that expects a Unit-returning function can call
        // this directly.
        return Unit.INSTANCE;
    }

    /**
     * Plays the story at index of the beeps queue.
     */
    public void playBeepsAudioAtIndex(int index) {
        // An empty queue, or an index outside it, plays nothing.
        if (mBeepsQueue == null || index < 0 || index >= mBeepsQueue.size()) return;
        // Picking a story clears the reader's stop, so playPendingBeepsAudio shows the player
        // again.
        mBeepsStoppedByUser = false;
        setBeepsAudioPlayerData(mBeepsQueue.get(index), null, null);
        showMiniPlayerLoading();
        showBeepsAudioPlayer();
    }

    public boolean isBeepsAudioPlaying() {
        // Playing means the player is visible and the reader has not stopped it.
        return mAudioPlayerContainer != null && mAudioPlayerContainer.getVisibility() == View.VISIBLE
                && !mBeepsStoppedByUser;
    }

    public void stopBeepsAudioPlayback() {
        mBeepsStoppedByUser = true;
        hideMiniPlayerLoading();
    }

    public static void onVoiceSelected(BaseActivity activity, List voices, int position, TextView hostView, PopupWindow popup) {
        // The list is raw, so each element's type is checked before the cast; an invalid position
        // changes nothing.
        if (voices != null && position >= 0 && position < voices.size() && voices.get(position) instanceof Voice) {
            Voice voice = (Voice) voices.get(position);
            activity.mSelectedVoiceId = voice.getId();
            if (hostView != null) hostView.setText(voice.getName());
        }
        // The popup closes in every case.
        if (popup != null) popup.dismiss();
    }

    public static View getPodcastCollapsableView(BaseActivity activity) {
        return activity.findViewById(R.id.podcastCollapsableView);
    }

    public static View getPodcastDetailedView(BaseActivity activity) {
        return activity.findViewById(R.id.podcastDetailedView);
    }

    public static PlayerView getPodcastMiniVideoPlayer(BaseActivity activity) {
        return activity.findViewById(R.id.podcastMiniVideoPlayer);
    }

    public static PlayerView getPodcastVideoPlayer(BaseActivity activity) {
        return activity.findViewById(R.id.podcastVideoPlayer);
    }

    public static void resetPodcastExpandedScreenViewSent(BaseActivity activity) {
        activity.mPodcastExpandedScreenViewSent = false;
    }

    public static void sendPodcastScreenView(BaseActivity activity) {
        activity.mPodcastExpandedScreenViewSent = true;
    }

    /**
     * The sheets' content is not clipped while a player is expanded above the bottom bar.
     */
    public static void updateBottomSheetClipping(BaseActivity activity) {
        if (activity.mPodcastPlayerContainer != null) {
            boolean expanded = activity.mPodcastBottomSheetBehaviour != null
                    && activity.mPodcastBottomSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED;
            // Clipping is off only while the podcast sheet is expanded.
            activity.mPodcastPlayerContainer.setClipChildren(!expanded);
        }
    }

    /**
     * Shows the episode in the podcast player, progress seconds in.
     */
    public void setPlayerData(NewsItems item, int progress) {
        if (item == null) return;
        TextView title = findViewById(R.id.podcast_title);
        if (title != null) title.setText(item.title);
        // The seek bar takes the progress value as given.
        if (mPodcastSeekBar != null) mPodcastSeekBar.setProgress(progress);
    }

    public void showHidePodcastLoader(boolean show) {
        View loader = findViewById(R.id.player_progress);
        if (loader != null) loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void collapsePodcastPlayer() {
        if (mPodcastBottomSheetBehaviour != null) mPodcastBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void forceHidePodcastPlayer() {
        if (mPodcastBottomSheetBehaviour != null) mPodcastBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
        hidePodcastPlayer();
    }

    public void setPodcastDrivenByFeed(boolean driven) {
        mPodcastDrivenByFeed = driven;
        // The playback manager is told as well, and is created first if none exists yet.
        getPodcastPlaybackManager().setDrivenByFeed(driven);
    }

    public void playPodcastFromFeed(List<NewsItems> episodes, NewsItems item, String navTitle, String sectionTitle) {
        getPodcastPlaybackManager().playFromFeed(episodes, item, navTitle, sectionTitle);
    }

    /**
     * The show name in the podcast player opens the podcast navigation.
     */
    public void onPodcastShowNameClick(String navTitle) {
        openNavigationByTitle(navTitle);
    }

    /**
     * After onboarding picks the language: the drawer and bottom bar are laid out again from the
     * config and the default navigation opens.
     */
    public void addNavigation(boolean isFromOnBoarding) {
        launchNavigation(ConfigManager.getInstance().getConfiguration(), false);
    }

    // ------------------------------------------------------------------ links from the screens' pages

    /**
     * A page a link in a story opens, over the current screen.
     */
    @Override
    public void onHyperLinkTextClicked(Fragment fragment, String tag, String url) {
        if (fragment != null) addContentFragment(fragment);
    }

    @Override
    public void onWapLinkClicked(Fragment fragment, String tag) {
        if (fragment != null) addContentFragment(fragment);
    }

    @Override
    public void onAlbumInlineLinkClicked(Albums item) {
        if (item == null) return;
        DeepLinkingPhotoFragment fragment = new DeepLinkingPhotoFragment();
        fragment.setArguments(new Bundle());
        fragment.setAlbums(item);
        addContentFragment(fragment);
    }

    @Override
    public void onCategoryClickStory(Fragment fragment, String tag, boolean projectDetailType, boolean isLiveTVVideo,
                                     boolean isNarration, boolean isTrending) {
        if (fragment != null) addContentFragment(fragment);
    }

    /**
     * A story an inline link resolved to opens in the detail screen.
     */
    @Override
    public void onLoadNativeInlineStory(NewsItems item) {
        if (item == null) return;
        // Category 'news' sends the item down openLinkedItem's story branch; section -1 leaves the
        // section to the download handler.
        openLinkedItem(item, item.applink, "news", item.id, mNavigationPos, -1, false, true, null);
    }

    @Override
    public void onLoadNativeInlineVideoStory(NewsItems item, String tag) {
        if (item == null) return;
        // The item's device link is the video URL, and its app link goes along.
        launchVideoDetailBasedOnType(item.device, item, item.applink, mNavigationPos, -1, false, false, false,
                true, false, -1, false, item.title, item.id, item.media_ads, item.show);
    }

    @Override
    public void onLoadNativeVideoWebStory(Fragment fragment, String tag) {
        if (fragment != null) addContentFragment(fragment);
    }

    @Override
    public void onLoadNativeWebStory(Fragment fragment, String tag) {
        if (fragment != null) addContentFragment(fragment);
    }

    @Override
    public void onLoadTaboolaClickStory(Fragment fragment, String tag) {
        if (fragment != null) addContentFragment(fragment);
    }

    @Override
    public void onLoadTaboolaClickVideoStory(Fragment fragment, String tag) {
        if (fragment != null) addContentFragment(fragment);
    }

    /**
     * A video an inline link resolved to: its first video plays.
     */
    @Override
    public void onVideoInlineLinkClicked(Videos item) {
        // Only the first video of a non-empty list plays.
        if (item == null || item.getVideoList() == null || item.getVideoList().isEmpty()) return;
        onLoadNativeInlineVideoStory(item.getVideoList().get(0), null);
    }

    public boolean isSearchBarVisible() {
        View search = findViewById(R.id.search_bar);
        return search != null && search.getVisibility() == View.VISIBLE;
    }

    public void showBottomContainer() {
        if (mBottomContainer != null) mBottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The toolbar takes the colour of the navigation's sections; an unreadable colour leaves it.
     */
    public void setToolbarSectionColor(String color) {
        if (mToolbar == null || TextUtils.isEmpty(color)) return;
        try {
            // parseColor takes forms such as '#RRGGBB' or '#AARRGGBB'; other text throws
            // IllegalArgumentException, which is logged and leaves the colour as it was.
            mToolbar.setBackgroundColor(android.graphics.Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            LogUtils.LOGE(TAG, "section colour " + color);
        }
    }

    /**
     * The toolbar's filter chip (tiles listings).
     */
    public ComposeView getToolbarFilterChipView() {
        return findViewById(R.id.toolbar_filter_chip);
    }

    public void showFilterInToolbar() {
        View chip = findViewById(R.id.toolbar_filter_chip);
        if (chip != null) chip.setVisibility(View.VISIBLE);
    }

    public void hideFilterFromToolbar() {
        View chip = findViewById(R.id.toolbar_filter_chip);
        if (chip != null) chip.setVisibility(View.GONE);
    }

    public void hideHeaderSticky() {
        hideStickyFromToolBar();
    }

    /**
     * The subscription screen, for the caller to show.
     */
    public Fragment launchNdtvPremium() {
        Configuration configuration = ConfigManager.getInstance().getConfiguration();
        // Without a config the screen gets a null URL.
        return AdsFreeNew.newInstance(configuration != null ? configuration.getWebUrl(mNavigationPos) : null);
    }

    /**
     * The story's favourite state changed: the menu shows it again.
     */
    public void updateFavIcon() {
        invalidateOptionsMenu();
    }

    /**
     * A screen with its own layout hands in its compose bottom-navigation host. The bottom
     * navigation here is the BottomNavigationView (refreshComposeBottomNav redraws it), so the
     * host stays hidden.
     */
    public void attachComposeBottomNav(View composeHost) {
        // A null host changes nothing.
        if (composeHost != null) {
            composeHost.setVisibility(View.GONE);
        }
    }

    /** The navigation position this screen shows; detail screens read theirs from the intent. */
    public int getNavigationPos() {
        return mNavigationPos;
    }

    /** Marks this screen as a detail page, as launchNavigation(configuration, true) does. */
    public void setIsDetailPage(boolean isDetailPage) {
        mIsDetailPage = isDetailPage;
    }

    /**
     * The section tabs take the colour of the navigation's sections; an unreadable colour leaves
     * them.
     */
    public void setTabsColor(String color) {
        View tabs = findViewById(R.id.sliding_tab);
        // With no tabs view or no colour, the tabs stay as they are.
        if (tabs == null || TextUtils.isEmpty(color)) return;
        try {
            tabs.setBackgroundColor(android.graphics.Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            LogUtils.LOGE(TAG, "tabs colour " + color);
        }
    }

    /**
     * An inline link resolved to a photo album: the album opens in the photo page; without an
     * album the link opens as a story page.
     */
    public static void openAlbumDetail(BaseActivity activity, Albums albums, String url, int tabIndex, int sectionIndex,
                                       boolean openInNewPage, boolean showHeader, boolean isFromSearch, boolean isEmbedded) {
        // An album opens along the same path as an inline album link; without one, url opens in
        // the detail web view.
        if (albums != null) {
            activity.onAlbumInlineLinkClicked(albums);
            return;
        }
        activity.openDeeplinkNewsDetail(null, url, null, null, null, tabIndex, sectionIndex, openInNewPage, showHeader,
                isFromSearch, isEmbedded, false, false);
    }

    /**
     * A story whose template is a web page ("webkit") opens in the detail web view, from its
     * device link (its link when it has none).
     */
    public void launchWebKitPage(NewsItems item, int navPos, int secPos, boolean isFromInline, boolean isTrending,
                                 boolean isFromHomeWidget) {
        if (item == null) return;
        // The device link comes first and the plain link second; with neither, nothing opens.
        String url = !TextUtils.isEmpty(item.device) ? item.device : item.link;
        if (TextUtils.isEmpty(url)) return;
        addContentFragment(DeeplinkingNewsDetailFragment.newInstance(url.trim(), item, true, navPos, isFromInline,
                isTrending, false, false));
    }

    /** The message of the breaking alert this screen shows; null when none. */
    public String getSSEMessage() {
        return mAlertMessage;
    }

    /** The navigation (hub) the shown breaking alert opens; null when none. */
    public String getSSEDefaultNav() {
        return mAlertNav;
    }

    /**
     * The breaking story is open: its alert leaves the screen, while its message and hub stay for
     * the result that tells the home screen which alert was read.
     */
    public void breakingNewsClicked() {
        View alert = findViewById(R.id.breaking_sse_container);
        // Only the view is hidden; the fields stay for the result.
        if (alert != null) alert.setVisibility(View.GONE);
    }

    /**
     * A news link opens its story in the detail web view, from the item's device link (its link
     * when it has none).
     */
    public void launchDeeplinkNews(NewsItems item, String appLink, int navPos, int secPos, String id,
                                   boolean isHighlight, boolean isNotification, boolean isFromBreaking,
                                   boolean isFromInline) {
        if (item == null) return;
        // The device link comes first and the plain link second; an empty url makes
        // openDeeplinkNewsDetail open nothing.
        String url = !TextUtils.isEmpty(item.device) ? item.device : item.link;
        openDeeplinkNewsDetail(item, url, null, null, null, navPos, secPos, true, true, true, true, isFromInline,
                isFromBreaking);
    }

    /**
     * A live TV link opens the navigation its category names.
     */
    public void launchDeepLinkingLiveTV(String appLink, int navPos, int secPos, boolean isNotification,
                                        boolean isHighlight, boolean isFromBreaking, boolean isFromInline,
                                        boolean isFromWidget, String link, int clickedPos, String nodes,
                                        String thumbImage, String assetKey) {
        // The category is read from the link, and launchDeepLinkingListingPage opens the listing
        // or, on a detail page, hands the result back instead.
        launchDeepLinkingListingPage(appLink, getQueryValue(appLink, "category"), isNotification, isFromInline,
                navPos, isFromWidget, true);
    }

    /**
     * A news beeps link opens the beeps pager (NewsBeepFragment) on the navigation its category
     * names; the pager reads that navigation's first section feed.
     */
    public void launchDeeplinkingNewsBeeps(String appLink, boolean isNotification) {
        int index = ConfigManager.getInstance().getNavigationIndexBasedOntitle(getQueryValue(appLink, "category"));
        // An unknown category reopens the current navigation instead.
        if (index < 0) {
            launchDefaultSection(mNavigationPos, false);
            return;
        }
        NewsBeepFragment fragment = new NewsBeepFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("navigation_position", index);
        // Section 0 is passed, since the pager reads the first section.
        bundle.putInt("section_position", 0);
        bundle.putBoolean("from_notification", isNotification);
        fragment.setArguments(bundle);
        // The pager replaces the page in the container, as a navigation's page does.
        FragmentHelper.replaceFragment(this, R.id.container, fragment);
    }
}
