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
import com.velvino.core.io.VolleyRequestQueue;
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
import com.velvino.core.ads.utility.AdUtils;
import com.velvino.core.analytics.ComscoreHandler;
import com.velvino.core.config.model.AudioResponse;
import com.velvino.core.config.model.Voice;
import com.velvino.core.language.IconChangeBottomSheet;
import com.velvino.core.nativedetail.ui.GamePlayActivity;
import com.velvino.core.shows.ui.ShowsDetailFragment;
import com.velvino.core.ui.dialogue.LoginDialogueFragment;
import com.velvino.core.utils.TimeUtils;

import java.util.List;

import unnamed.BannerAdRunnable;

/**
 * Base of the app's screens. It downloads the config behind a splash dialogue, then lays out the
 * toolbar, the navigation drawer (one entry per navigation of the config) and the bottom bar (the
 * config's "bottom_nav" items), and opens a navigation's sections in HomeFragment in the content
 * container. Links (app links of the form "ndtv://category=...&subcategory=...") open the
 * navigation and section they name.
 */
public class BaseActivity extends AppCompatActivity implements ConfigManager.ConfigDownloadCallbacks,
        OnDeepLinkingInterface, NavigationView.OnNavigationItemSelectedListener, BaseFragment.ListItemClkListener,
        BannerAdFragment.AdListener {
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
    private NavigationDrawerToggle mDrawerToggle;
    private ConfigManager.ConfigDownloadCompleteCallback mConfigDownloadCompleteCallback;

    public int mNavigationPos;
    public int mSelectedDrawerPos;
    public int mSelectedTabPos = -1;
    public int mLastSelectedTabPos = -1;
    public boolean mHandleTabChange = true;
    public boolean bIsMoreClicked;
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
    public int inAppReviewInteractionCount;
    private boolean mIsVeryFirstLaunch;
    private boolean mIsDetailPage;
    private String mWidgetType;
    private String mSelectedNewsId;
    private boolean mShowEditionMenu;
    private boolean mNewsListingActive;
    private boolean mListingIsHomePage;
    private View.OnClickListener mTopNavIconClickListener;
    private BeepsAudioCancelListener mBeepsAudioCancelListener;
    private BroadcastReceiver mBreakingAlertReceiver;
    private final Handler mBannerHandler = new Handler(Looper.getMainLooper());
    private Runnable mBannerRunnable;
    private String mAlertNav;
    private String mAlertMessage;
    private List<Voice> mVoiceHosts;
    private String mSelectedVoiceId;
    private NewsItems mBeepsItem;
    private AudioResponse mBeepsAudio;
    private List<NewsItems> mBeepsQueue;
    public static final String ACTION_BREAKING_ALERT = "com.velvino.core.BREAKING_ALERT";
    private static final int REQUEST_LOCATION_PERMISSION = 1201;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VolleyRequestQueue.getInstance(this);
        mIsVeryFirstLaunch = PreferencesManager.getInstance(this).getConfig() == null;
    }

    public boolean isVeryFirstLaunch() {
        return mIsVeryFirstLaunch;
    }

    /**
     * Finds the toolbar, drawer, bottom bar and content views of R.layout.activity_home.
     */
    public void initViews() {
        mNavigationView = findViewById(R.id.nav_view);
        if (mNavigationView != null && mNavigationView.getParent() instanceof DrawerLayout) {
            mDrawerLayout = (DrawerLayout) mNavigationView.getParent();
        }
        mToolbar = findViewById(R.id.toolbar);
        linearLayoutToolbar = findViewById(R.id.ll_toolbar);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        mBottomBar = findViewById(R.id.bottom_navigation);
        mBottomContainer = findViewById(R.id.bottom_container);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        if (mNavigationView != null) {
            mNavigationView.setNavigationItemSelectedListener(this);
        }
        if (mDrawerLayout != null && mToolbar != null) {
            mDrawerToggle = new NavigationDrawerToggle(this, this, mDrawerLayout, mToolbar,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            mDrawerLayout.addDrawerListener(mDrawerToggle);
            mDrawerToggle.syncState();
        }
        if (mBottomBar != null) {
            mBottomBar.setOnItemSelectedListener(item -> {
                if (mHandleTabChange) {
                    mSelectedTabPos = item.getItemId();
                    launchSectionFromBottomMenu(item.getItemId(), false);
                }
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
        mSplashDialog = new Dialog(this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        mSplashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSplashDialog.setContentView(R.layout.splash_dialogue);
        mSplashDialog.setCancelable(false);
        mSplashDialog.show();
    }

    private void dismissSplashDialogue() {
        if (mSplashDialog != null && mSplashDialog.isShowing() && !isFinishing()) {
            mSplashDialog.dismiss();
        }
        mSplashDialog = null;
    }

    /**
     * Downloads the config from url; once it is handled, callback.onConfigDownloadComplete runs.
     */
    public void downloadConfig(String url, boolean isRefresh, boolean isFromLanguageChange,
                               ConfigManager.ConfigDownloadCompleteCallback callback) {
        mConfigDownloadCompleteCallback = callback;
        ConfigManager.getInstance().downloadConfig(this, url, this);
    }

    public void downloadLanguageConfig(String url) {
        if (!TextUtils.isEmpty(url)) {
            ConfigManager.getInstance().downloadLanguageConfig(this, url, this);
        }
    }

    public void downloadAdsConfig(String url) {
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
        Configuration saved = PreferencesManager.getInstance(this).getConfig();
        if (saved != null) {
            ConfigManager.getInstance().setConfiguration(saved);
            onConfigReady(saved);
        } else {
            showNetworkDialogue(getString(R.string.network_timeout_msg));
        }
    }

    private void onConfigReady(Configuration configuration) {
        setContentView(R.layout.activity_home);
        initViews();
        launchNavigation(configuration, false);
        dismissSplashDialogue();
        onDownloadLanguageConfig();
        onDownloadAdsConfig();
        if (mConfigDownloadCompleteCallback != null) {
            mConfigDownloadCompleteCallback.onConfigDownloadComplete();
            mConfigDownloadCompleteCallback = null;
        }
    }

    @Override
    public void onLanguageConfigSuccessDownload(boolean successful) {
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
        mIsDetailPage = isDetailPage;
        if (configuration == null) return;
        if (mNavigationView != null && configuration.getNavigationList() != null) {
            Menu menu = mNavigationView.getMenu();
            menu.clear();
            List<Navigation> navigations = configuration.getNavigationList();
            for (int i = 0; i < navigations.size(); i++) {
                menu.add(0, i, i, navigations.get(i).getTitle()).setCheckable(true);
            }
        }
        createBottomBarItem(mBottomBar);
        if (!isDetailPage) {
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
        menu.clear();
        List<com.velvino.core.config.model.MenuItem> items = ConfigManager.getInstance().getCustomApiMenuItem("bottom_nav");
        if (items == null || items.isEmpty()) {
            bottomBar.setVisibility(View.GONE);
            return;
        }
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
        if (refreshBottomBar) {
            createBottomBarItem(mBottomBar);
        }
        int secPos = 0;
        if (navPos < 0) {
            navPos = 0;
            String defaultSection = ConfigManager.getInstance().getCustomApiUrl("default_section");
            if (!TextUtils.isEmpty(defaultSection) && ConfigManager.getInstance().getConfiguration() != null) {
                String[] parts = defaultSection.split("/", 2);
                int index = ConfigManager.getInstance().getNavigationIndexBasedOntitle(parts[0]);
                if (index >= 0) {
                    navPos = index;
                    if (parts.length > 1) {
                        secPos = Math.max(0, ConfigManager.getInstance().getSectionPositionInNavigation(
                                ConfigManager.getInstance().getNavigation(index), parts[1]));
                    }
                }
            }
        }
        updateNavigationIndex(navPos);
        updateBottomMenu(navPos);
        launchPager(navPos, secPos, false, false);
    }

    /**
     * Shows the sections of navigation navPos in a new HomeFragment, opening section secPos.
     */
    public void launchPager(int navPos, int secPos, boolean isFromDeeplink, boolean isFromWidget) {
        if (ConfigManager.getInstance().getNavigation(navPos) == null) return;
        mNavigationPos = navPos;
        HomeFragment fragment = HomeFragment.newInstance(navPos, Math.max(secPos, 0));
        FragmentHelper.replaceFragment(this, R.id.container, fragment);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        closeNavDrawer();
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
        updateNavigationIndex(navPos);
        updateBottomMenu(navPos);
        launchPager(navPos, secPos, isFromDeeplink, false);
    }

    /**
     * After a drawer choice: back to the top level of the app.
     */
    public void onNavigationItemselected() {
        enableBackButton(false);
        showBottomMenu();
    }

    /**
     * Opens the navigation that bottom bar item pos names ("nav_name").
     */
    public void launchSectionFromBottomMenu(int pos, boolean isVideos) {
        List<com.velvino.core.config.model.MenuItem> items = ConfigManager.getInstance().getCustomApiMenuItem("bottom_nav");
        if (items == null || pos < 0 || pos >= items.size()) return;
        int navPos = ConfigManager.getInstance().getNavigationIndexBasedOntitle(items.get(pos).getNav_name());
        if (navPos < 0) return;
        mLastSelectedTabPos = pos;
        updateNavigationIndex(navPos);
        launchPager(navPos, 0, false, false);
    }

    /**
     * Checks drawer entry navPos.
     */
    public void updateNavigationIndex(int navPos) {
        if (navPos < 0) return;
        mNavigationPos = navPos;
        mSelectedDrawerPos = navPos;
        if (mNavigationView != null && navPos < mNavigationView.getMenu().size()) {
            mNavigationView.getMenu().getItem(navPos).setChecked(true);
        }
    }

    /**
     * Selects the bottom bar item whose navigation is navPos, without opening it again; with none,
     * no item is selected.
     */
    public void updateBottomMenu(int navPos) {
        if (mBottomBar == null || mBottomBar.getMenu().size() == 0) return;
        Navigation navigation = ConfigManager.getInstance().getNavigation(navPos);
        List<com.velvino.core.config.model.MenuItem> items = ConfigManager.getInstance().getCustomApiMenuItem("bottom_nav");
        if (navigation != null && items != null) {
            for (int i = 0; i < items.size() && i < mBottomBar.getMenu().size(); i++) {
                if (navigation.getTitle() != null && navigation.getTitle().equalsIgnoreCase(items.get(i).getNav_name())) {
                    mBottomBar.getMenu().setGroupCheckable(0, true, true);
                    mLastSelectedTabPos = i;
                    bIsTabUnselected = false;
                    new BottomBarTabSelector(this, i).run();
                    return;
                }
            }
        }
        unselectBototmMenuTab();
    }

    public void unselectBototmMenuTab() {
        if (mBottomBar == null) return;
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
        scrollNavDrawerToSelectedPos();
    }

    public void scrollNavDrawerToSelectedPos() {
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
     * Drawer choices by position; position -1 (the layout chooser) has no screen in this build.
     */
    public void navDrawerItemSelected(int position, Bundle bundle) {
        if (position >= 0) {
            closeNavDrawer();
            onNavigationItemSelected(position, 0, position, null, null, null, null, false);
        }
    }

    public void hideHumburger(boolean hide) {
        if (mDrawerToggle != null) {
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
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public int getBackstackCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    public void addContentFragment(Fragment fragment) {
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
     * navigation's section; a web link opens in the browser.
     */
    @Override
    public void onHandleDeepLink(NewsItems newsItems, String url, int navigationPos, int sectionPos,
                                 boolean isHighlight, boolean isNotificationHub, boolean isFromInline, int position,
                                 String link, int clickedPos, boolean isFromBreaking, boolean isFromTrending,
                                 boolean bannerAdClick, List<NewsItems> sublist, String gaWidgetType, String widgetTitle) {
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(link)) {
                openExternalLinks(link);
            }
            return;
        }
        String category = getQueryValue(url, "category");
        if (!TextUtils.isEmpty(category)) {
            launchDeepLinkingListingPage(url, category, isNotificationHub, isFromInline, navigationPos, false, false);
        } else if (url.startsWith("http")) {
            openExternalLinks(url);
        } else {
            launchDefaultSection(navigationPos, false);
        }
    }

    @Override
    public void onHandleNewsBeepsInOffline(NewsItems newsItems, int navigationPos, int sectionPos, boolean isHighlight) {
        launchDefaultSection(navigationPos, false);
    }

    /**
     * Opens the navigation named category at the section the link's subcategory names; a
     * category that names no navigation opens the default section.
     */
    public void launchDeepLinkingListingPage(String appLink, String category, boolean isNotification, boolean isFromInline,
                                             int navPos, boolean isFromWidget, boolean isFromDetail) {
        int index = ConfigManager.getInstance().getNavigationIndexBasedOntitle(category);
        if (index < 0) {
            launchDefaultSection(navPos, false);
            return;
        }
        String subCategory = getQueryValue(appLink, "subcategory");
        int secPos = TextUtils.isEmpty(subCategory) ? 0 : Math.max(0, ConfigManager.getInstance()
                .getSectionPositionInNavigation(ConfigManager.getInstance().getNavigation(index), subCategory));
        updateNavigationIndex(index);
        updateBottomMenu(index);
        launchPager(index, secPos, true, isFromWidget);
    }

    /**
     * Video detail screens are not part of this build yet: the link opens the default section.
     */
    public void launchVideoDetailBasedOnType(String videoUrl, NewsItems item, String appLink, int navPos, int secPos,
                                             boolean isNotification, boolean isFromHighlight, boolean isFromBreaking,
                                             boolean isFromInline, boolean isFromWidget, int clickedPos, boolean isFromHub,
                                             String title, String id, String mediaAds, String show) {
        launchDefaultSection(navPos, false);
    }

    /**
     * Photo detail screens are not part of this build yet: the link opens the default section.
     */
    public void launchDeeplinkningPhoto(NewsItems item, String appLink, int navPos, int secPos, boolean isNotification,
                                        boolean isFromHighlight, boolean isFromInline, boolean isFromBreaking,
                                        boolean isFromWidget, String link, List<NewsItems> sublist, String widgetTitle) {
        launchDefaultSection(navPos, false);
    }

    public void openExternalLinks(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "no app opens " + url);
        }
    }

    private static String getQueryValue(String link, String key) {
        if (TextUtils.isEmpty(link)) return null;
        String query = link.contains("://") ? link.substring(link.indexOf("://") + 3) : link;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equalsIgnoreCase(key)) {
                return Uri.decode(pair.substring(eq + 1));
            }
        }
        return null;
    }

    public void setSelectedNewsId(String id) {
        mSelectedNewsId = id;
    }

    public void setWidgetType(String widgetType) {
        mWidgetType = widgetType;
    }

    public void setInteractionCount() {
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
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("app_refresh", true);
        finish();
        startActivity(intent);
    }

    /**
     * Opens the link behind the toolbar logo like any other app link.
     */
    public void openFragmentFromLogoClick(String url) {
        onHandleDeepLink(null, url, mNavigationPos, -1, false, false, false, -1, null, -1,
                false, false, false, null, null, "");
    }

    /**
     * Checks the drawer entry of the navigation that bottom bar item menuPos opens.
     */
    public void updatenavigationIndex(int menuPos, List<com.velvino.core.config.model.MenuItem> menuItems) {
        if (menuItems == null || menuPos < 0 || menuPos >= menuItems.size()) return;
        int navPos = ConfigManager.getInstance().getNavigationIndexBasedOntitle(menuItems.get(menuPos).getNav_name());
        updateNavigationIndex(navPos);
    }

    public void changeBackArrowColor(int colorRes) {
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
        View icon = findViewById(R.id.topNavIcon);
        if (icon != null) icon.setOnClickListener(listener);
    }

    /**
     * Only the listing that set the icon's listener takes it off again.
     */
    public void clearTopNavIconClickListener(View.OnClickListener listener) {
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
        if (mDrawerToggle != null) {
            mDrawerToggle.setDrawerIndicatorEnabled(!enable);
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enable);
        }
    }

    public CharSequence getToolbarTitle() {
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
        if (mBottomBar != null && mBottomBar.getMenu().size() > 0) mBottomBar.setVisibility(View.VISIBLE);
    }

    public void hideBottomMenu() {
        if (mBottomBar != null) mBottomBar.setVisibility(View.GONE);
    }

    public void slideUpBottomNavigation() {
        if (mBottomContainer != null) mBottomContainer.setTranslationY(0);
    }

    /**
     * Room below the content for the bottom bar, unless the bar is hidden.
     */
    public void adjustContainerHolderMargins(boolean isFullScreen) {
        View container = findViewById(R.id.container);
        if (container != null && container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            params.bottomMargin = isFullScreen || mBottomBar == null || mBottomBar.getVisibility() != View.VISIBLE
                    ? 0 : mBottomBar.getHeight();
            container.setLayoutParams(params);
        }
    }

    public void showNetworkDialogue(String message) {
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
            seconds = Integer.parseInt(PreferencesManager.getInstance(this).getAdDuration());
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        if (seconds <= 0 || isFinishing()) return;
        showSplashDialogue();
        new Handler(Looper.getMainLooper()).postDelayed(this::dismissSplashDialogue, seconds * 1000L);
    }

    /**
     * The splash ad's dates and duration come with the ads config, which is fetched again.
     */
    public void setSplashAdData() {
        onDownloadAdsConfig();
    }

    /**
     * Comscore measures only where the config's "comscore" api is on.
     */
    public void updateComscoreEnabled() {
        if ("1".equals(ConfigManager.getInstance().getCustomApiStatus("comscore"))
                && !ComscoreHandler.isInitialized()) {
            ComscoreHandler.initializeComscore(getApplicationContext());
        }
    }

    /**
     * The launch interstitial is due once every "frequency" launches of its config api.
     */
    public boolean isTimeForInterstitialAd() {
        Api api = ConfigManager.getInstance().getCustomApiObj("ads_launch_interstitial_id");
        String frequency = api != null ? api.getFrequency() : null;
        int every;
        try {
            every = TextUtils.isEmpty(frequency) ? 0 : Integer.parseInt(frequency);
        } catch (NumberFormatException e) {
            every = 0;
        }
        return every > 0 && PreferencesManager.getInstance(this).getInterstitialAdCount() % every == 0;
    }

    /**
     * Loads the launch interstitial and shows it once it is loaded.
     */
    public void displayInterstitialAd() {
        LaunchInterstitialAdHelper helper = LaunchInterstitialAdHelper.getInstance();
        helper.initInterstitial(this, AdUtils.getLaunchInterstitialAdsUnitId(), new InterstitialAdHelper.InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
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
        helper.loadInterstitialAd(this);
    }

    // ------------------------------------------------------------------ banner

    public static View getAdContainer(BaseActivity activity) {
        return activity.findViewById(R.id.adContainer);
    }

    public static Handler getHandler(BaseActivity activity) {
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
    public void loadBannerAd(int showStatus, int position, String link, boolean isPhotos, int adPosition,
                             boolean isLiveTv, boolean isVideo, boolean isHighlightDetail) {
        if (BannerAdFragment.isAdsClosed || PreferencesManager.getInstance(this).getIsSubscribedUser()) {
            return;
        }
        if (mBannerRunnable != null) {
            mBannerHandler.removeCallbacks(mBannerRunnable);
        }
        mBannerRunnable = new BannerAdRunnable(this, showStatus, isHighlightDetail, isPhotos, isLiveTv, isVideo,
                position, link, adPosition);
        mBannerHandler.post(mBannerRunnable);
    }

    @Override
    public void showIMBannerAd(boolean isPhotos, boolean isLiveTv, boolean isVideo) {
        View container = getAdContainer(this);
        if (container != null && !BannerAdFragment.isAdsClosed) container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIMBannerAd() {
        View container = getAdContainer(this);
        if (container != null) container.setVisibility(View.GONE);
    }

    @Override
    public void closeBannerAds() {
        BannerAdFragment.isAdsClosed = true;
        hideIMBannerAd();
    }

    // ------------------------------------------------------------------ alerts and links

    /**
     * Breaking alerts come as notifications; while this screen is shown they are also received
     * here and shown in the bottom alert.
     */
    public void registerBreakingBroadcastAlert() {
        if (mBreakingAlertReceiver != null) return;
        mBreakingAlertReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                addNavigationFromFCM(intent.getStringExtra("Notification Hub"), intent.getStringExtra("image_notification_url"),
                        intent.getStringExtra("colored_notification"), intent.getStringExtra("push_msg"), false);
            }
        };
        ContextCompat.registerReceiver(this, mBreakingAlertReceiver, new IntentFilter(ACTION_BREAKING_ALERT),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Shows a notification's message in the bottom alert; a tap opens the navigation named by
     * the notification's hub.
     */
    public void addNavigationFromFCM(String hubName, String imageUrl, String coloredNotification, String pushMsg,
                                     boolean isFromDialogue) {
        if (TextUtils.isEmpty(pushMsg)) return;
        mAlertNav = hubName;
        mAlertMessage = pushMsg;
        ViewGroup alert = findViewById(R.id.breaking_sse_container);
        if (alert == null) return;
        alert.removeAllViews();
        TextView message = new TextView(this);
        message.setText(pushMsg);
        message.setOnClickListener(v -> {
            performOnClickSseDismiss(hubName, pushMsg);
            openNavigationByTitle(hubName);
        });
        alert.addView(message);
        alert.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        if (mBreakingAlertReceiver != null) {
            unregisterReceiver(mBreakingAlertReceiver);
            mBreakingAlertReceiver = null;
        }
        super.onDestroy();
    }

    public void performOnClickSseDismiss(String hubName, String pushMsg) {
        View alert = findViewById(R.id.breaking_sse_container);
        if (alert != null) alert.setVisibility(View.GONE);
        mAlertNav = null;
        mAlertMessage = null;
    }

    private void openNavigationByTitle(String title) {
        Configuration configuration = ConfigManager.getInstance().getConfiguration();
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
     * Offers the login sheet to a reader who is not signed in.
     */
    public void checkCountForLoginAlert() {
        if (!PreferencesManager.getInstance(this).isUserLoggedIn() && !isFinishing()
                && getSupportFragmentManager().findFragmentByTag(LoginDialogueFragment.class.getSimpleName()) == null) {
            new LoginDialogueFragment().show(getSupportFragmentManager(), LoginDialogueFragment.class.getSimpleName());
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
        NdtvApplication.getApplication().isLocationPopupShown = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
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
        if (isDrawerOpened()) {
            closeNavDrawer();
        } else {
            super.onBackPressed();
        }
    }
}
