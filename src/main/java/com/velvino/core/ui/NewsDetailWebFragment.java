/*
 * Shows a site page, a story with a web template, or a navigation section in a web view, and
 * tracks how far the reader has scrolled. One of three newInstance factories packs the arguments
 * into a Bundle, and onCreate unpacks it into fields. onViewCreated then wires up a video-capable
 * chrome client and a NewsDetailWebViewClient before calling loadPage. That client drives the
 * per-load state through the static helpers: prepareWebPageLoad and resetWebPageState on each page
 * start, shouldSkipShimmer to choose the loading UI, and onWebPageLoaded once a load finishes,
 * which starts read tracking. sendStoryReadPercentageToGA reports the highest percentage reached
 * and then clears it, while onResume and onPause resume and pause page media through
 * webViewManager.
 */
package com.velvino.core.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.utils.VideoEnabledWebChromeClient;

/**
 * A section, story or page of the site shown in the web view: sections of type "page", web
 * stories of the detail pager, and pages such as the terms. NewsDetailWebViewClient handles its page
 * loads and taps; full-screen video goes through FullscreenToggleCallback.
 */
public class NewsDetailWebFragment extends WebViewBaseFragment {

    /**
     * Bundle keys written by the factories; onCreate reads back the ones the fragment keeps as
     * fields.
     */
    private static final String ARG_NAV_TITLE = "navigation_title";
    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";
    private static final String ARG_NEWS_ITEM = "news_item";
    private static final String ARG_NAV_POS = "navigation_position";
    private static final String ARG_SEC_POS = "section_position";
    private static final String ARG_FROM_SETTINGS = "is_from_settings";
    private static final String ARG_FROM_DEEPLINK = "is_from_deeplink";
    private static final String ARG_SECTION_PAGE = "is_section_page";
    private static final String ARG_WEB_LINK_MODE = "is_web_link_mode";
    private static final String ARG_WEB_URL = "web_url";
    private static final String ARG_SHARE_URL = "share_url";
    private static final String ARG_FULL_VIEW = "is_full_view";
    private static final String ARG_FROM_SEARCH = "is_from_search";
    private static final String ARG_FROM_HUB = "is_from_notification_hub";
    private static final String ARG_APPLINK = "applink";

    /**
     * Set for sections shown without the app's chrome.
     */
    public boolean isFullView;
    /**
     * Inner class bound to this fragment, so each call acts on whatever vWebView holds at that
     * moment.
     */
    public final WebMediaManager webViewManager = new WebMediaManager();

    private String mNavTitle;
    private String mTitle;
    private String mWebUrl;
    /**
     * Set through setPageView. onResume sends a screen view only once this is non-empty.
     */
    private String mPageViewTitle;
    /**
     * Both positions are -1 when the arguments lack them.
     */
    private int mNavigationPos;
    private int mSectionPos;
    private boolean mIsFromSettings;
    private boolean mIsWebLinkMode;
    /**
     * Set true by reload and cleared by onWebPageLoaded. While it is true, the page client skips
     * the shimmer on page start.
     */
    private boolean mIsPageRefreshing;
    /**
     * Highest percentage read (0 to 100) since the last reset. It is zeroed at every page start
     * and after each report.
     */
    private int mMaxReadPercentage;
    /**
     * Kept as a single instance so that onWebPageLoaded can remove exactly the listener it added.
     */
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::updateReadPercentage;

    /**
     * Pauses and resumes what the page plays.
     */
    public final class WebMediaManager {
        /**
         * Does nothing while vWebView is null.
         */
        public void pauseAllMedia() {
            if (vWebView != null) {
                vWebView.onPause();
            }
        }

        public void resumeAllMedia() {
            if (vWebView != null) {
                vWebView.onResume();
            }
        }
    }

    /**
     * Shared by the factories; getArguments later returns this same Bundle.
     */
    private static NewsDetailWebFragment create(Bundle args) {
        NewsDetailWebFragment fragment = new NewsDetailWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A story of the detail pager whose template is a web page.
     */
    public static NewsDetailWebFragment newInstance(String widgetTitle, NewsItems item, int navPos, int secPos,
                                                    boolean fromSearch, boolean fromNotificationHub, String applink,
                                                    boolean isFromGcm, boolean isFromDetailFragment) {
        Bundle args = new Bundle();
        args.putString(ARG_NAV_TITLE, widgetTitle);
        args.putParcelable(ARG_NEWS_ITEM, item);
        if (item != null) {
            // The load URL prefers item.device and falls back to item.link when device is empty,
            // but the share URL is always item.link. With a null item, none of these three keys is
            // set.
            args.putString(ARG_URL, !TextUtils.isEmpty(item.device) ? item.device : item.link);
            args.putString(ARG_TITLE, item.title);
            args.putString(ARG_SHARE_URL, item.link);
        }
        args.putInt(ARG_NAV_POS, navPos);
        args.putInt(ARG_SEC_POS, secPos);
        args.putBoolean(ARG_FROM_SEARCH, fromSearch);
        args.putBoolean(ARG_FROM_HUB, fromNotificationHub);
        args.putString(ARG_APPLINK, applink);
        // isFromGcm is stored under the deeplink key.
        args.putBoolean(ARG_FROM_DEEPLINK, isFromGcm);
        return create(args);
    }

    /**
     * A section (or page) of a navigation shown as a web page.
     */
    public static NewsDetailWebFragment newInstance(String navTitle, String url, int secPos, String title, int navPos,
                                                    boolean isFromSettings, boolean isFromDeeplink, boolean isSectionPage,
                                                    boolean isWebLinkMode, String webUrl, String shareUrl,
                                                    boolean isFullView) {
        // Starts from the eight-argument factory, then adds four more keys to the Bundle it
        // already set.
        NewsDetailWebFragment fragment = newInstance(url, secPos, title, navPos, isFromSettings, isFromDeeplink,
                isSectionPage, isWebLinkMode);
        Bundle args = fragment.getArguments();
        args.putString(ARG_NAV_TITLE, navTitle);
        args.putString(ARG_WEB_URL, webUrl);
        args.putString(ARG_SHARE_URL, shareUrl);
        args.putBoolean(ARG_FULL_VIEW, isFullView);
        return fragment;
    }

    public static NewsDetailWebFragment newInstance(String url, int secPos, String title, int navPos,
                                                    boolean isFromSettings, boolean isFromDeeplink,
                                                    boolean isSectionPage, boolean isWebLinkMode) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putInt(ARG_SEC_POS, secPos);
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_NAV_POS, navPos);
        args.putBoolean(ARG_FROM_SETTINGS, isFromSettings);
        args.putBoolean(ARG_FROM_DEEPLINK, isFromDeeplink);
        args.putBoolean(ARG_SECTION_PAGE, isSectionPage);
        args.putBoolean(ARG_WEB_LINK_MODE, isWebLinkMode);
        return create(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, every field keeps its default: null, 0 or false.
        if (args == null) return;
        mContentUrl = args.getString(ARG_URL);
        mNewsItem = args.getParcelable(ARG_NEWS_ITEM);
        mNavTitle = args.getString(ARG_NAV_TITLE);
        mTitle = args.getString(ARG_TITLE);
        mWebUrl = args.getString(ARG_WEB_URL);
        mNavigationPos = args.getInt(ARG_NAV_POS, -1);
        mSectionPos = args.getInt(ARG_SEC_POS, -1);
        mIsFromSettings = args.getBoolean(ARG_FROM_SETTINGS);
        mIsWebLinkMode = args.getBoolean(ARG_WEB_LINK_MODE);
        isFullView = args.getBoolean(ARG_FULL_VIEW);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These two run first because the rest needs vWebView. If it is still null, no clients or
        // listeners are set and nothing is loaded.
        initViews(view);
        setUpWebview(view);
        if (vWebView == null) return;
        // Full-screen video moves between the non-video view and the video container, and each
        // toggle is passed to FullscreenToggleCallback.
        VideoEnabledWebChromeClient chromeClient = new VideoEnabledWebChromeClient(view.findViewById(R.id.non_video_view),
                view.findViewById(R.id.video_container), null, vWebView);
        chromeClient.setOnToggledFullscreen(new FullscreenToggleCallback(this, vWebView));
        vWebView.setWebChromeClient(chromeClient);
        // Set before loadPage below, so even the first page start and finish reach this client.
        vWebView.setWebViewClient(new NewsDetailWebViewClient(this, vWebView));
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this::reload);
        }
        if (shouldDisablePullToRefresh(mContentUrl)) {
            disablePullToRefresh();
        }
        View close = view.findViewById(R.id.imgClose);
        if (close != null) {
            // The close button shows only when the fragment was opened from settings, and tapping
            // it acts as Back.
            close.setVisibility(mIsFromSettings ? View.VISIBLE : View.GONE);
            close.setOnClickListener(v -> {
                if (getActivity() != null) getActivity().onBackPressed();
            });
        }
        loadPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewManager.resumeAllMedia();
        // A screen view is sent only if the fragment is marked visible to the user, has a
        // page-view title and is attached.
        if (getUserVisibleHint() && !TextUtils.isEmpty(mPageViewTitle) && getActivity() != null) {
            GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(getActivity(), mPageViewTitle, "NewsDetailWebFragment",
                    mNavTitle, mWebUrl, false, mWebUrl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webViewManager.pauseAllMedia();
    }

    /**
     * The name the page is reported under when it shows.
     */
    public void setPageView(String pageViewTitle) {
        mPageViewTitle = pageViewTitle;
    }

    /**
     * Loads the page again (pull to refresh).
     */
    public void reload() {
        // The flag is set before the reload so that the coming page start does not show the
        // shimmer. Without a web view, the progress bar is hidden so it does not stay on screen.
        mIsPageRefreshing = true;
        if (vWebView != null) {
            vWebView.reload();
        } else {
            hideProgressBar();
        }
    }

    /**
     * Called by the page client once a load has finished: remembers how far the reader got.
     */
    public void onWebPageLoaded() {
        mIsPageRefreshing = false;
        if (vWebView != null) {
            // Removing before adding keeps one registration even when several loads (redirects
            // included) finish.
            vWebView.getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
            vWebView.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        }
    }

    private void updateReadPercentage() {
        if (vWebView == null) return;
        // getContentHeight is in CSS pixels, so it is scaled to screen pixels. Example: content
        // 2000 at density 2 gives 4000 px; scrollY 1000 plus height 1000 gives 2000 × 100 / 4000 =
        // 50%.
        float contentHeight = vWebView.getContentHeight() * getResources().getDisplayMetrics().density;
        // Before the page has any content height, no percentage is computed.
        if (contentHeight <= 0) return;
        int percentage = (int) Math.min(100, (vWebView.getScrollY() + vWebView.getHeight()) * 100 / contentHeight);
        // Keeps the maximum, so scrolling back up never lowers the value.
        mMaxReadPercentage = Math.max(mMaxReadPercentage, percentage);
    }

    /**
     * Reports how much of the story was read, once, as the reader leaves it.
     */
    public void sendStoryReadPercentageToGA() {
        // Nothing is sent while the value is 0. Clearing it after sending means a repeat call
        // sends nothing until the reader scrolls again.
        if (getActivity() == null || mMaxReadPercentage <= 0) return;
        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(getActivity(), "story_read_percentage", "percentage",
                String.valueOf(mMaxReadPercentage), mNewsItem != null ? mNewsItem.domain : null, mContentUrl);
        mMaxReadPercentage = 0;
    }

    /**
     * The strip ad above the page.
     */
    public void showTopAd(AdManagerAdView adView) {
        View view = getView();
        LinearLayout container = view != null ? view.findViewById(R.id.top_ads_layout) : null;
        if (container == null || adView == null) return;
        container.removeAllViews();
        // A view can have only one parent, so the ad is detached from any earlier container before
        // being added here.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    public void hideTopAd() {
        View view = getView();
        View container = view != null ? view.findViewById(R.id.top_ads_layout) : null;
        if (container != null) container.setVisibility(View.GONE);
    }

    /**
     * The activity's banner goes when the page leaves full screen outside the home screen.
     */
    public void hideBannerIf() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideIMBannerAd();
        }
    }

    /**
     * The toolbar and bottom menu come back after full screen.
     */
    public void restoreToolbar() {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showToolBar();
            // In full view the bottom menu stays hidden; only the toolbar returns.
            if (!isFullView) activity.showBottomMenu();
        }
    }

    public void showCloseButton() {
        View view = getView();
        View close = view != null ? view.findViewById(R.id.imgClose) : null;
        if (close != null) close.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors that let NewsDetailWebViewClient read and reset this fragment's private
     * state.
     */
    public static int getNavigationPosition(NewsDetailWebFragment fragment) {
        return fragment.mNavigationPos;
    }

    public static int getSectionPosition(NewsDetailWebFragment fragment) {
        return fragment.mSectionPos;
    }

    public static boolean isWebLinkMode(NewsDetailWebFragment fragment) {
        return fragment.mIsWebLinkMode;
    }

    /**
     * A pull to refresh shows its own spinner instead of the placeholder.
     */
    public static boolean shouldSkipShimmer(NewsDetailWebFragment fragment) {
        return fragment.mIsPageRefreshing;
    }

    public static void prepareWebPageLoad(NewsDetailWebFragment fragment) {
        // Runs at every page start, redirects included, so read tracking restarts with each load.
        fragment.mMaxReadPercentage = 0;
    }

    public static void resetWebPageState(NewsDetailWebFragment fragment) {
        // Clears the stored scroll position inherited from the base class at each page start.
        fragment.scrollPosition = 0;
    }

    public static String getStoryTitle(NewsDetailWebFragment fragment) {
        // Returns null when the fragment has no news item.
        return fragment.mNewsItem != null ? fragment.mNewsItem.title : null;
    }

    public static String getPageTitle(NewsDetailWebFragment fragment) {
        return fragment.mTitle;
    }

    /**
     * A topic page of the site opens as a page of its own.
     */
    public static void openTopicPage(NewsDetailWebFragment fragment, String url) {
        // Routes the topic URL through the same inline deep-link handling as other links, using
        // this fragment's positions.
        fragment.handleInlineDeeplinking(fragment.vWebView, url, fragment.mNavigationPos, fragment.mSectionPos);
    }

    /**
     * The listing of the story's category.
     */
    public static void openCategoryList(NewsDetailWebFragment fragment) {
        // Needs a BaseActivity host and a news item, and opens the listing for the item's category
        // name.
        if (fragment.getActivity() instanceof BaseActivity && fragment.mNewsItem != null) {
            ((BaseActivity) fragment.getActivity()).launchDeepLinkingListingPage(null, fragment.mNewsItem.categoryName,
                    false, true, fragment.mNavigationPos, false, true);
        }
    }

    /**
     * Back on top of the stack: the page's title comes back.
     */
    public static void handleBackStackChange(NewsDetailWebFragment fragment) {
        // The title is restored only if one was passed in and the fragment is still attached.
        if (fragment.getActivity() != null && !TextUtils.isEmpty(fragment.mTitle)) {
            fragment.getActivity().setTitle(fragment.mTitle);
        }
    }
}
