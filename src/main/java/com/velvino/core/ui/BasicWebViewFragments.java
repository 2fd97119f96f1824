/*
 * Shows one web story page in a full-screen WebView inside a drag-to-dismiss layout, and keeps the
 * host activity's toolbar, menus and banner ad in step with it. newInstance packs the news item
 * and positions into the arguments. onCreate reads them back and builds mContentUrl, which may get
 * a hide-ads parameter and a mutestart=0 parameter. onViewCreated binds the views through
 * initViews, configures and loads the WebView, and sizes the containers to the screen. The
 * mIsHtmlPageLoaded flag links the lifecycle steps: onViewCreated sets it, onStop clears it, and
 * onResume reloads the page only while it is false. Listeners added in initViews are removed in
 * onDestroyView.
 */
package com.velvino.core.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.ApsContentUrl;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.flip.utils.NewsBeepClickListener;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.ui.dragdismiss.ElasticDragDismissLinearLayout;
import com.velvino.core.ui.dragdismiss.SystemChromeFader;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ClickDispatcher;
import unnamed.GeneralUtils;
import unnamed.AdLogger;
import unnamed.CommonHelpers;
import unnamed.LogMessageBuilder2;
import unnamed.DelayedFragmentAction;
import unnamed.DragDismissHandler;

public class BasicWebViewFragments extends BaseFragment {

    protected boolean bIsViewCreated;
    /**
     * The URL the WebView loads, taken from the news item's device field or the "url_string"
     * argument and possibly extended with query parameters in onCreate.
     */
    protected String mContentUrl;
    public FrameLayout wsContainer;

    /**
     * Only the values put into the Bundle are read back in onCreate. Title, click listener and web
     * URL are held in fields alone, so a fragment the framework recreates through its no-arg
     * constructor has them unset.
     */
    public static Fragment newInstance(NewsItems newsItems, int navigationPosition, int sectionPosition, boolean toolbarHidden, NewsBeepClickListener clickListener) {
        BasicWebViewFragments basicWebViewFragments = new BasicWebViewFragments();
        // mSectionPosition is also read back from "section_position" in onCreate, so it
        // survives recreation.
        basicWebViewFragments.mSectionPosition = sectionPosition;
        basicWebViewFragments.mTitle = newsItems.title;
        basicWebViewFragments.mNavigationPosition = navigationPosition;
        basicWebViewFragments.mClickListener = clickListener;
        basicWebViewFragments.webUrl = newsItems.link;
        Bundle bundle = new Bundle();
        bundle.putParcelable("news_item", newsItems);
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putInt("section_position", sectionPosition);
        bundle.putBoolean("is_toolbar_hidden", toolbarHidden);
        basicWebViewFragments.setArguments(bundle);
        return basicWebViewFragments;
    }

    /**
     * A missing click listener raises NullPointerException, which is caught, so the interaction
     * count is still bumped whenever the host is a BaseActivity.
     */
    public static void trackNewsItemClick(BasicWebViewFragments webViewFragments) {
        try {
            webViewFragments.mClickListener.onNewsItemClicked(webViewFragments.mCloseImageView, "", "");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (webViewFragments.getActivity() != null && (webViewFragments.getActivity() instanceof BaseActivity)) {
            ((BaseActivity) webViewFragments.getActivity()).setInteractionCount();
        }
    }

    private NewsBeepClickListener mClickListener;
    private String navigation;
    private int mSecPos = 0;
    private AppCompatImageView mCloseImageView;
    private ProgressBar mProgressBar;
    private int mNavigationPosition;
    private String mSectionTitle;
    private String mStoryTitle;
    private String mLink;
    private String webUrl;
    /**
     * True from the load in onViewCreated until onStop. While true, onResume skips the reload
     * path.
     */
    private boolean mIsHtmlPageLoaded;
    private String mTitle;
    private boolean mIsAdFree;
    private boolean bIsFromSetting;
    private float mTouchPosition;
    private float mReleasePosition;
    private static final String SCREEN_TAG = "WebStories";
    private static final String TAG_BW = "BasicWebViewFragments";
    private ViewTreeObserver.OnScrollChangedListener listener;
    /**
     * Read from the "is_toolbar_hidden" argument. It picks between hiding and showing the activity
     * chrome in updateChromeVisibility and again in onDestroy.
     */
    private boolean mIsToolbarHidden;
    protected boolean mIsFromInline;
    private ElasticDragDismissLinearLayout llDraggableLayout;
    private SystemChromeFader chromeFader;

    /**
     * Returns null until initViews has run on the fragment's view.
     */
    public static ElasticDragDismissLinearLayout getDraggableLayout(BasicWebViewFragments basicWebViewFragments) {
        return basicWebViewFragments.llDraggableLayout;
    }

    public void hideCloseButton() {
        AppCompatImageView appCompatImageView = this.mCloseImageView;
        if (appCompatImageView != null) {
            appCompatImageView.setVisibility(View.GONE);
        }
    }

    public void hideProgressBar() {
        ProgressBar progressBar = this.mProgressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after onCreateView, because every view is looked up in the inflated layout.
     * mWebView and llDraggableLayout stay null until this runs, and later methods such as
     * setUpWebView and onDestroyView depend on them.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public void initViews(View view) {
        this.mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        this.mWebView = (VideoEnabledWebview) view.findViewById(R.id.wvBasic);
        this.mStoryContainer = (RelativeLayout) view.findViewById(R.id.news_detail_container);
        this.noNetworkView = (TextView) view.findViewById(R.id.no_network_view);
        this.mCloseImageView = (AppCompatImageView) view.findViewById(R.id.iv_close_ws);
        this.rlContainerMain = (RelativeLayout) view.findViewById(R.id.rlParent);
        this.wsContainer = (FrameLayout) view.findViewById(R.id.fl_ws_container);
        this.mCloseImageView.setOnClickListener(new ClickDispatcher(this, 3));

        // The WebView background follows the night-mode preference and is set before any page
        // content is drawn.
        final boolean nightModeSettings = PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1");
        View mWebView = this.mWebView;
       if(nightModeSettings) {
           mWebView.setBackgroundColor(getResources().getColor(R.color.webview_night_bg));
       } else {
           mWebView.setBackgroundColor(getResources().getColor(R.color.webview_day_bg));

       }
        // Falls back to a small blank poster when the system provides none
        final class DefaultPosterChromeClient extends WebChromeClient {
            @Override // android.webkit.WebChromeClient
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster() == null ? Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888) : super.getDefaultVideoPoster();
            }
        }
        this.mWebView.setWebChromeClient(new DefaultPosterChromeClient());
        // Two listeners go on the drag layout: the fragment's dragDismissListener and a
        // SystemChromeFader for this activity. onDestroyView removes both.
        final ElasticDragDismissLinearLayout elasticDragDismissLinearLayout = (ElasticDragDismissLinearLayout)view.findViewById(R.id.ll_drag_dismiss);
        this.llDraggableLayout = elasticDragDismissLinearLayout;
        elasticDragDismissLinearLayout.addListener(dragDismissListener);
        this.chromeFader = new SystemChromeFader(this.getActivity());
        this.llDraggableLayout.addListener(this.chromeFader);
    }

    /**
     * The global shouldHideAds check wins over configuration. If ConfigManager has no instance,
     * ads count as disabled.
     */
    public boolean isAdsEnabled(String display_ads) {
        if (LogMessageBuilder2.shouldHideAds()) {
            return false;
        }
        return ConfigManager.getInstance() != null ? ConfigManager.getInstance().isAdsEnabled(display_ads) : false;
    }


    /**
     * Casts the host to BaseActivity with no check, so it needs the fragment to be attached to a
     * BaseActivity. Otherwise it throws.
     */
    public final void hideToolbarAndMenus() {
        ((BaseActivity) getActivity()).hideToolBar();
        ((BaseActivity) getActivity()).hideBottomMenu();
        ((BaseActivity) getActivity()).hideIMBannerAd();
        ((BaseActivity) getActivity()).hideBottomContainer();
        ((BaseActivity) getActivity()).lockDrawer();
    }

    /**
     * In hidden mode a DelayedFragmentAction with code 0 is posted 3000 ms later on a Handler
     * bound to the calling thread's Looper, so this must run on a Looper thread. In visible mode
     * the close button is hidden instead.
     */
    public final void updateChromeVisibility() {
        if (this.mIsToolbarHidden) {
            new Handler().postDelayed(new DelayedFragmentAction(this, 0), 3000L);
            hideToolbarAndMenus();
        } else {
            hideCloseButton();
            showToolbarAndMenus();
        }
    }

    /**
     * Same BaseActivity precondition as hideToolbarAndMenus. The banner ad is shown with all three
     * flags false.
     */
    public final void showToolbarAndMenus() {
        ((BaseActivity) getActivity()).showBottomMenu();
        ((BaseActivity) getActivity()).expandToolbar();
        ((BaseActivity) getActivity()).showToolBar();
        ((BaseActivity) getActivity()).showIMBannerAd(false,false,false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUiVisibleHint()) {
            if (getActivity() != null && this.mNewsItem != null) {
                if (!TextUtils.isEmpty(this.mNewsItem.id)) {
                    ContentProviderUtils.updateReadStatus(getActivity(), this.mNewsItem.id);
                }
                // The banner ad request uses mLink when it is non-empty, and mContentUrl
                // otherwise. If ads are off for this item, the banner is hidden instead.
                if (isAdsEnabled(this.mNewsItem.displayAds)) {
                    if (AdUtils.isBannerAdEnabled() && this.mAdUpdateListener != null) {
                        if (!TextUtils.isEmpty(mLink)) {
                            this.mAdUpdateListener.loadBannerAd(this.mNavigationPosition, this.mSectionPosition, this.mLink, false, -1, false, false, false);
                        } else {
                            this.mAdUpdateListener.loadBannerAd(this.mNavigationPosition, this.mSectionPosition, this.mContentUrl, false, -1, false, false, false);
                        }
                    }
                } else if (this.mAdUpdateListener != null) {
                    this.mAdUpdateListener.hideIMBannerAd();
                }
            }
            if (getActivity() != null) {
                String navTitle = ConfigManager.getInstance().getConfiguration().getNavTilte(this.mNavigationPosition);
                String sectionTitle = "";
                if (ConfigManager.getInstance().getSection(this.mSectionPosition, this.mNavigationPosition) != null) {
                    sectionTitle = ConfigManager.getInstance().getSection(this.mSectionPosition, this.mNavigationPosition).title;
                }
                // A screen view is tracked only for navigation position -1. It becomes "WebStories
                // - <nav>" when there is a nav title and either no section title or a news item.
                // It is built from nav title, " - " and section title when both titles exist and
                // there is no news item. Any other case tracks nothing.
                if (this.mNavigationPosition == -1) {
                    if (!TextUtils.isEmpty(navTitle) && (TextUtils.isEmpty(sectionTitle) || this.mNewsItem != null)) {
                        String screenName = "WebStories - " + navTitle;
                        GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(getActivity(), screenName, "BasicWebFragments", navTitle, "", false, "");
                        MarfeelAnalyticsHandler.INSTANCE.trackScreen(screenName);
                    } else if (!TextUtils.isEmpty(navTitle) && !TextUtils.isEmpty(sectionTitle) && this.mNewsItem == null) {
                        String screenName = CommonHelpers.concatThree(navTitle, " - ", sectionTitle);
                        GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(getActivity(), screenName, "BasicWebFragments", navTitle, "", false, "");
                        MarfeelAnalyticsHandler.INSTANCE.trackScreen(screenName);
                    }
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.LOGD("BasicWebViewFragments", "onActivityResult " + requestCode + " " + resultCode);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String navTitle = "";
        this.navigation = navTitle;
        if (getArguments() != null) {
            this.mNewsItem = (NewsItems) getArguments().getParcelable("news_item");
            this.mNavigationPosition = getArguments().getInt("navigation_position");
            // The section position goes into both mSectionPosition and mSecPos.
            this.mSectionPosition = this.mSecPos = getArguments().getInt("section_position");
            // newInstance never writes "IS_AD_FREE" or "isFromInline", so both read false unless
            // the arguments were supplied some other way.
            this.mIsAdFree = getArguments().getBoolean("IS_AD_FREE");
            this.mIsFromInline = getArguments().getBoolean("isFromInline");
            this.mIsToolbarHidden = getArguments().getBoolean("is_toolbar_hidden");
            // Story title prefers full_title and falls back to the short title
            if (mNewsItem != null) {
                if (TextUtils.isEmpty(mNewsItem.full_title)) {
                    this.mStoryTitle = this.mNewsItem.getTitle();
                } else {
                    this.mStoryTitle = this.mNewsItem.full_title;
                }
            }

            // mLink is set only for a non-empty link, so callers test it with TextUtils.isEmpty
            // and fall back to mContentUrl.
            NewsItems newsItems = this.mNewsItem;
            if (newsItems != null && newsItems.link != null && !TextUtils.isEmpty(newsItems.link)) {
                this.mLink = this.mNewsItem.link;
            }
            // A missing or empty device URL falls back to the "url_string" argument, which
            // newInstance never sets. mContentUrl can then be null, and onViewCreated skips
            // loading.
            if (newsItems == null || newsItems.device == null || TextUtils.isEmpty(newsItems.device)) {
                this.mContentUrl = getArguments().getString("url_string");
            } else {
                this.mContentUrl = this.mNewsItem.device;
            }
            // The hide-ads parameter is applied before mutestart, so "mutestart=0" always ends up
            // last in the URL.
            if (LogMessageBuilder2.shouldHideAds() && this.mContentUrl != null) {
                this.mContentUrl = AppUtilsKt.addOrUpdateHideadsParam(this.mContentUrl);
            }
            if (getActivity() != null && !PreferencesManager.getInstance(getActivity()).getAutoplay() && this.mContentUrl != null) {
                // Plain string append: a URL ending in "?id=5" becomes "?id=5&mutestart=0". A URL
                // without a query string gets "?mutestart=0" instead.
                this.mContentUrl = this.mContentUrl + (this.mContentUrl.contains("?") ? "&" : "?") + "mutestart=0";
            }
        }
        // navigation stays "" when ConfigManager or its configuration is missing. That empty value
        // then prefixes the screen names built in onResume.
        if (!(ConfigManager.getInstance() == null || ConfigManager.getInstance().getConfiguration() == null)) {
            navTitle = ConfigManager.getInstance().getConfiguration().getNavTilte(this.mNavigationPosition);
        }
        this.navigation = navTitle;
        if (ConfigManager.getInstance().getSection(this.mSectionPosition, this.mNavigationPosition) != null) {
            this.mSectionTitle = ConfigManager.getInstance().getSection(this.mSectionPosition, this.mNavigationPosition).title;
        }
        this.bIsFromSetting = getArguments().getBoolean("is_from_settings");
        // An ad-free fragment makes the activity rebuild its options menu.
        if (this.mIsAdFree) {
            getActivity().invalidateOptionsMenu();
        }
        GeneralUtils.logDebugWithBuilder(new StringBuilder("OnCreate"), this.mContentUrl, "BasicWebViewFragments");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_webview_basic, container, false);
        this.mRootView  = rootView;
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.bIsFromSetting && getActivity() != null && (getActivity() instanceof BaseActivity)) {
            ((BaseActivity) getActivity()).enableBackButton(false);
        }
        if (getActivity() != null && (getActivity() instanceof BaseActivity) && getActivity() != null && getActivity().isFinishing()) {
            if (this.mIsToolbarHidden) {
                hideToolbarAndMenus();
            } else {
                showToolbarAndMenus();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.mIsAdFree && getActivity() != null && (getActivity() instanceof BaseActivity)) {
            ((BaseActivity) getActivity()).enableBackButton(false);
            ((BaseActivity) getActivity()).unLockDrawer();
        }
        llDraggableLayout.removeListener(this.dragDismissListener);
        llDraggableLayout.removeListener(this.chromeFader);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        WebView webView = this.mWebView;
        if (webView != null) {
            // Removes the child views the WebView holds when the fragment leaves its activity.
            webView.removeAllViews();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mLink)) {
            ApsContentUrl.setScreenContentUrl(mLink);
        } else {
            ApsContentUrl.setScreenContentUrl(mContentUrl);
        }
        if (!this.mIsHtmlPageLoaded) {
            // The progress bar is shown before the network check. When offline, only a toast
            // follows, so the bar stays visible.
            showProgressBar();

            if (!NetworkUtil.isInternetOn(getActivity())) {
                UiUtil.showToastS(getString(R.string.no_network_message));
            } else {
                // The WebView is reconfigured before the reload, so JavaScript is enabled again
                // according to the current mContentUrl.
                setUpWebView();
                hideCloseButton();
                WebView webView = this.mWebView;
                if (webView != null) {
                    if (this.mIsHtmlPageLoaded) {
                        webView.loadUrl(this.mContentUrl);
                        this.mIsHtmlPageLoaded = false;
                    } else {
                        webView.reload();
                    }
                    hideProgressBar();
                    updateChromeVisibility();

                }
                // Reload analytics: with a news item the screen name is "<navigation> -
                // <identifier> - Pull To Refresh" and carries the item's metadata. Without one it
                // is "<navigation>" joined with " - Pull To Refresh" and sent as a list screen
                // view.
                if (this.mNewsItem != null) {
                    String screenName = this.navigation + " - " + this.mNewsItem.identifier + " - Pull To Refresh";
                    FragmentActivity activity = getActivity();
                    String title = this.mNewsItem.getTitle();
                    NewsItems newsItem = this.mNewsItem;
                    String byLine = newsItem.by_line;
                    String publishDate = AppUtilsKt.getPublishDate(newsItem);
                    GA4AnalyticsHandler.INSTANCE.pushGA4ScreenView(activity, screenName, "BasicWebViewFragments", title, byLine, publishDate, newsItem.id, newsItem.category, newsItem.domain, false, newsItem.link);
                    LogUtils.LOGD("GAH", "web view reload" + this.mWebView.getUrl());
                } else {
                    String screenName = AdLogger.concat(this.navigation, " - Pull To Refresh");
                    GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(getActivity(), screenName, "BasicWebViewFragments", this.navigation, "", false, "");
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        WebView webView = this.mWebView;
        if (webView != null) {
            LogUtils.LOGD("BasicWebViewFragments", "Webview called in onStop");
        }
        this.mIsHtmlPageLoaded = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setUpWebView();
        if (this.mContentUrl != null) {
            this.mWebView.loadUrl(this.mContentUrl);
            this.mIsHtmlPageLoaded = true;
            LogUtils.LOGD("BasicWebViewFragments", "WebView load webpage");
        }
        new Handler().postDelayed(new DelayedFragmentAction(this, 1), 2000L);


        updateChromeVisibility();

        llDraggableLayout.setVisibility(View.VISIBLE);
        int statusBarHeight = ApplicationUtils.getStatusBarHeight(getActivity());

        // A status bar taller than 24 dp keeps the full screen height. Otherwise the status bar
        // height is subtracted. For example, if 24 dp comes to 72 px, a 60 px status bar on a 2400
        // px screen gives 2340 px.
        int screen_height = 0;
        if(statusBarHeight > ApplicationUtils.convertDpToPixel(24.0F, getActivity())) {
            screen_height = ApplicationUtils.getScreenHeight(getActivity());
        } else {
            screen_height = ApplicationUtils.getScreenHeight(getActivity()) - statusBarHeight;
        }
        int screen_width = ApplicationUtils.getScreenWidth(getActivity());

        // The parent layout, the story container and the WebView all receive the same computed
        // width and height.
        rlContainerMain.getLayoutParams().height = screen_height;
        rlContainerMain.getLayoutParams().width = screen_width;
        rlContainerMain.requestLayout();

        wsContainer.getLayoutParams().height = screen_height;
        wsContainer.getLayoutParams().width = screen_width;
        wsContainer.requestLayout();

        mWebView.getLayoutParams().height = screen_height;
        mWebView.getLayoutParams().width = screen_width;

    }


    @SuppressLint("ClickableViewAccessibility")
    public void setUpWebView() {
        if(this.mWebView == null) {
            return;
        }
        this.mWebView.getSettings().setJavaScriptEnabled(!TextUtils.isEmpty(this.mContentUrl) && UrlUtils.isDomainSupported(this.mContentUrl));
        // Clearing both listeners drops any long-click or click handler set before this call.
        this.mWebView.setOnLongClickListener(null);
        this.mWebView.setOnClickListener(null);
        AppUtilsKt.setWebViewDarkMode(this.mWebView);
    }

    public void showCloseButton() {
        AppCompatImageView appCompatImageView = this.mCloseImageView;
        if (appCompatImageView != null) {
            appCompatImageView.setVisibility(View.VISIBLE);
        }
    }

    public void showProgressBar() {
        ProgressBar progressBar = this.mProgressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound in initViews and null before it. Every method that uses it outside onViewCreated
     * checks for null first.
     */
    private VideoEnabledWebview mWebView;
    private TextView noNetworkView;
    protected RelativeLayout rlContainerMain;
    private RelativeLayout mStoryContainer;
    /**
     * Holds the inflated layout from onCreateView.
     */
    private View mRootView;
    private int mSectionPosition;
    protected NewsItems mNewsItem;
    /**
     * Created together with the fragment, so it exists before initViews registers it and until
     * onDestroyView removes it.
     */
    public final DragDismissHandler dragDismissListener = new DragDismissHandler(this);
}
