/*
 * A fragment that shows an inline-link story page in a video-capable WebView and routes the links
 * tapped inside it. getInstance packs the URLs and the ads, comments and share flags into
 * arguments. onCreate reads them back, adding hideads=1 for subscribers, and onCreateView sets up
 * the WebView and loads mUrl. After each page load the WebViewClient runs page JavaScript through
 * loadTaboolaScript; the story-details result is parsed into a NewsItems and used to fetch a
 * comment count. Tapped native-page links go through an inline API lookup that can hand an album,
 * video or story to the host activity, and otherwise fall back to loading a web page or opening
 * another app.
 */
package com.velvino.core.InlineLinks.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.velvino.core.InlineLinks.io.InlineLinkManager;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.utility.AdUtils;
import com.velvino.core.common.util.NewsManager;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.common.util.Utility;
import com.velvino.core.common.util.util.URLUtility;
import com.velvino.core.common.util.util.UiUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.Comments;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.nativeStories.dto.NativeNewsItem;
import com.velvino.core.nativeStories.io.NativeStoryManager;
import com.velvino.core.newswidget.NewsWidgetManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.ui.widgets.DetailFragment;
import com.velvino.core.utils.AppReviewHelper;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.VideoEnabledWebChromeClient;
import com.velvino.core.util.VideoEnabledWebView;
import com.velvino.core.video.dto.Videos;

/**
 * State here is filled across lifecycle callbacks: host callbacks in onAttach, arguments in
 * onCreate, and views in onCreateView. The host activity must implement OnNativeInlineLinkListener
 * and HyperLinkClickedListener, because onAttach casts to them.
 */
public class NativeInlineDetailFragment extends BaseFragment {
    private final static String TAG = "Native Inline Web Story";
    private VideoEnabledWebView mWebview;
    private NewsItems newsItem;
    private ProgressBar mProgressBar;
    private RelativeLayout mStoryContainer;
    /**
     * mUrl is the URL actually loaded, with hideads=1 added for subscribers. mSectionTitle keeps
     * the activity title from creation time so onDestroy can put it back. mWapPageUrl, when not
     * empty, is used instead of mUrl to target banner ads.
     */
    private String mUrl,mSectionTitle,mWapPageUrl;
    /**
     * These three flag strings are kept as received and are only read through ConfigManager
     * checks: isAdsEnabled, isCommentEnabled and isShareEnabled.
     */
    private String mDisplayAds;
    private String mEnableComments;
    private String mEnableShare;
    /**
     * Set when the page is reloaded while hidden. On platform versions that
     * isKitkatFourPointFourPointTwoAndBelow accepts, the next visible call then runs
     * loadTaboolaScript once and clears the flag.
     */
    private boolean bIsWebviewReloaded;
    /**
     * Set in onStop and read by resumeWebView. Only that method decides whether the WebView gets
     * resumed.
     */
    private boolean bIsstopped;

    private BannerAdFragment.AdListener mAdUpdateListener;

    private OnNativeInlineLinkListener mInLineLinkInterface;
    private VideoEnabledWebChromeClient mChromeClient;

    private HyperLinkClickedListener mOnTaboolaClickListener;
    /**
     * On versions that isKitkatFourPointFourPointTwoAndBelow accepts, this limits the script run
     * in onPageFinished to one per created view. onCreateView resets it to false.
     */
    private boolean mTaboolaAdLoaded = false;
    private BaseActivity mActivity;
    /**
     * mWebviewSuccess goes false after a load error or a rating reset, so the next onPageFinished
     * skips the review counter and turns it back to true. mIsBannerAdsDisabled is read once in
     * onCreate.
     */
    private boolean mWebviewSuccess = true,mIsBannerAdsDisabled;

    @Override    public void setScreenName() {
    }

    /**
     * All five values are stored as strings under fixed keys, and extractArguments reads them back
     * under the same keys. A null argument stays null, and mUrl null later means onCreateView
     * loads nothing.
     */
    public static NativeInlineDetailFragment getInstance(String inlineUrl, String wapUrl, String displayAds, String enableComments, String enableShare) {
        NativeInlineDetailFragment fragment = new NativeInlineDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url_string", inlineUrl);
        bundle.putString("wap_page_url", wapUrl);
        bundle.putString("display_ads", displayAds);
        bundle.putString("enable_comments", enableComments);
        bundle.putString("enable_share", enableShare);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read before onCreateView, because that method loads mUrl straight
        // away. extractArguments also reads the activity title, and the activity is available here
        // because onAttach has already run.
        extractArguments();
        // The global banner switch is sampled once per fragment instance. A change made later is
        // not seen by loadBannerAds.
        mIsBannerAdsDisabled = AdUtils.isBannerAdDisabled();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The back button is turned on with an empty title. onDestroy turns it off and restores
        // mSectionTitle.
        if (getActivity() != null) {
            UiUtils.toggleBackButton(getActivity(), "", true);
        }
        // Banner ads are requested only when the user is not a subscriber and the display_ads flag
        // passes the config check.
        if (isAdsEnabled()) {
            loadBannerAds();
        }

        if (getActivity() != null) {
            //Google Analytics
            GAHandler.getInstance(getActivity()).SendScreenView("Native Inline Link-" + mUrl);

            Bundle bundle = new Bundle();
            bundle.putString("url", mUrl);
            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Native Inline Link", bundle);

        }

        // The comment count starts at "0" until downloadComments reports a real value.
        if (mActivity != null) {
            mActivity.setCommentCount("0");
        }

    }

    /**
     * Asks the host activity for a banner targeted at the wap page URL when one is given, and
     * otherwise at mUrl. For example, wapUrl "" fails the isEmpty check, so mUrl is sent. Nothing
     * is requested when banner ads are turned off globally.
     */
    private void loadBannerAds() {

        if (!mIsBannerAdsDisabled) {
            if (mAdUpdateListener != null) {
                String param = mUrl;
                if (!TextUtils.isEmpty(mWapPageUrl)) {
                    param = mWapPageUrl;
                }
                mAdUpdateListener.loadBannerAd(-1, -1, param, false, -1, false, false, false);
            } else {
                mAdUpdateListener.hideIMBannerAd();
            }
        }
    }

    private void extractArguments() {

        if (getArguments() != null) {
            // Both branches read the same argument. Only subscribers get the hideads parameter
            // added, and a null URL is left as null.
            if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
                mUrl = getArguments().getString("url_string");
            } else {
                mUrl = getArguments().getString("url_string");
                if (mUrl != null){
                    // Subscribers get hideads=1, opening a query string when there is none.
                    mUrl = mUrl + (mUrl.contains("?") ? "&" : "?") + "hideads=1";
                }
            }
            // The title is stored so that onDestroy can pass it back to toggleBackButton when this
            // page closes.
            mSectionTitle = (String) getActivity().getTitle();
            mWapPageUrl = getArguments().getString("wap_page_url");
            mDisplayAds = getArguments().getString("display_ads");
            mEnableComments = getArguments().getString("enable_comments");
            mEnableShare = getArguments().getString("enable_share");
        }

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // mActivity is set only for BaseActivity hosts. For any other host it stays null, and
            // comment-count updates are skipped.
            if (activity instanceof BaseActivity) {
                mActivity = (BaseActivity) activity;
            }
        }

        if (activity != null) {
            // These casts throw ClassCastException when the host does not implement the
            // interfaces. That makes those interfaces a requirement for any activity that hosts
            // this fragment.
            mAdUpdateListener = (BannerAdFragment.AdListener) activity;
        }
        mInLineLinkInterface = (OnNativeInlineLinkListener) activity;
        mOnTaboolaClickListener = (HyperLinkClickedListener) activity;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isAdsEnabled() && mAdUpdateListener != null) {
            mAdUpdateListener.hideIMBannerAd();
        }

        if (isVisibleToUser && getActivity() != null) {

            // On platform versions that isKitkatFourPointFourPointTwoAndBelow accepts, the scripts
            // are rerun only if a reload happened while the page was hidden. On other versions
            // nothing is done here apart from logging.
            if (Utility.isKitkatFourPointFourPointTwoAndBelow()) {
                //This code is for showing ads for 4.4.2 issue.
                if (bIsWebviewReloaded) {
                    loadTaboolaScript();
                    bIsWebviewReloaded = false;
                    LogUtils.LOGD("Taboola Ad", "Calling from setuservisibility hint: " + mTaboolaAdLoaded);

                }

                LogUtils.LOGD("Taboola Ad", "Kitkat: 4.4.2");
            } else {
                LogUtils.LOGD("Taboola Ad", "Kitkat: other patch OS");
            }

        } else if (mWebview != null) {
            mWebview.reload();
            bIsWebviewReloaded = true;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_detail_fragment, container, false);
        mProgressBar = view.findViewById(R.id.progress_bar);
        // Tints the spinner's indeterminate drawable with the theme's primary color. SRC_IN keeps
        // the drawable's shape and replaces its color.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
        mWebview = view.findViewById(R.id.item_story_content);
        mStoryContainer = view.findViewById(R.id.news_detail_container);
        TextView noNetworkView = view.findViewById(R.id.no_network_view);
        // The no-network text stays hidden until changewebViewParams shows it after a load error.
        hideViews(noNetworkView);
        // Reset for each new view, so onPageFinished on the older versions runs the scripts once
        // for this WebView.
        mTaboolaAdLoaded = false;
        // JavaScript must be on for the evaluateJavascript and javascript: URL calls in
        // loadTaboolaScript. The cache is bypassed, so every load fetches the page again.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Hosts of type DeeplinkingActivity get the story container with no padding.
        if (getActivity() != null && getActivity() instanceof DeeplinkingActivity) {
            mStoryContainer.setPadding(0, 0, 0, 0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets http images and media load inside https pages, while http
            // scripts are blocked.
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebview.setBackgroundColor(Color.parseColor("#ffffff"));
        // CookieManager is a process-wide singleton, so accepting cookies here affects every
        // WebView in the app.
        CookieManager.getInstance().setAcceptCookie(true);

        // The view is inflated with no parent. It is given to the chrome client together with the
        // non-video view and the video container from this layout.
        View loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.view_loading_video, null);
        mWebview.setWebChromeClient(mChromeClient = new VideoEnabledWebChromeClient(view.findViewById(R.id.non_video_view), (ViewGroup) view.findViewById(R.id.video_container), loadingView, mWebview) {
        });

        // Entering fullscreen locks sensor landscape, sets the fullscreen window flag, stops pager
        // swipes in a parent DetailFragment, and hides the bottom menu and banner. Leaving
        // reverses each step but always forces portrait, whatever the orientation was before.
        mChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (getActivity() != null) {
                    if (fullscreen) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        // FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it is cleared
                        // first. Otherwise the fullscreen flag set next would have no effect.
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                        // Swipes are turned off in a parent DetailFragment, so horizontal gestures
                        // during fullscreen video do not change pages. The exit branch turns them
                        // back on.
                        Fragment fragment = getParentFragment();
                        if (fragment != null) {
                            if (fragment instanceof DetailFragment) {
                                ((DetailFragment) fragment).disablePagerSwipe();
                            }
                        }

                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).hideBottomMenu();
                        }

                        if (getActivity() != null && getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).hideIMBannerAd();
                        }
                    } else {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        Fragment fragment = getParentFragment();
                        if (fragment != null) {
                            if (fragment instanceof DetailFragment) {
                                ((DetailFragment) fragment).enablePagerSwipe();
                            }
                        }
                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).showBottomMenu();
                        }

                        if (getActivity() != null && getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).showIMBannerAd(false, false, false);
                        }
                    }
                }
            }
        });

        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs for every page start, redirects included. onPageFinished hides the bar
                // again.
                showProgressBar();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error page is replaced by about:blank. The flag tells the next
                // onPageFinished not to count this load toward the review prompt.
                view.loadUrl("about:blank");
                mWebviewSuccess = false;
                LogUtils.LOGD("WEBVIEW", "ON PAGE error");
                if (getActivity() != null) {
                    // Only done when attached. invalidateOptionsMenu makes the activity rebuild
                    // its menu for the failed state.
                    showNoNetworkHtmlPage();
                    getActivity().invalidateOptionsMenu();
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }


            @Override
            public void onPageFinished(final WebView view, String url) {

                super.onPageFinished(view, url);

                LogUtils.LOGD("Taboola ad", "On page finished"+ "redirection url:" + url + "web url:" + mUrl);
                // The Handler is created in a WebViewClient callback, which runs on the UI thread.
                // The scroll to the top therefore runs on that thread 500 ms later, rather than at
                // once.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        view.scrollTo(0, 0);
                    }
                }, 500);

                hideProgressBar();

                //if no network is enabled, it should not add in source page.
                if (mWebviewSuccess) {

                    AppReviewHelper.incrementCount(getActivity());
                    if (AppReviewHelper.shouldShowRatings(getActivity())) {

                            mWebviewSuccess = false;
                        AppReviewHelper.resetReviewCount(getActivity());
                    }

                } else {
                    //If no network scenario is failed, no need to increment the app rating counter
                    mWebviewSuccess = true;
                }

                // On the older versions the scripts run once per created view. On every other
                // version they run after each page finish, including navigations inside the
                // WebView.
                if (Utility.isKitkatFourPointFourPointTwoAndBelow()) {
                    //This code is for showing ads for 4.4.2 issue.
                    if (!mTaboolaAdLoaded) {
                        loadTaboolaScript();
                        mTaboolaAdLoaded = true;
                        LogUtils.LOGD("Widget", "Loading Taboola Ads" + url);
                    }
                    LogUtils.LOGD("Widget", "Kitkat: 4.4.2");

                } else {
                    LogUtils.LOGD("Widget", "Kitkat: other patch OS");
                    loadTaboolaScript();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load the URL itself. Each branch below
                // either opens the URL somewhere else or loads it on purpose.
                boolean isHandled = true;

                LogUtils.LOGD("Taboola Ad", "Should overide url is called:" + url);
                // Native-page URLs show the host's loader while the inline API is queried. The
                // lookup callbacks hide it again or hand off to the host.
                if (URLUtility.isNativeWebPage(url)) {
                    showLoader();
                    handleNativeInlineLinks(view, url);
                } else if (url.startsWith("vnd.youtube:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("http://www.youtube.com/v/%s", url.substring("vnd.youtube:".length())))));
                } else if (url.startsWith("mailto:")) {
                    Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(i);
                } else if (Uri.parse(url).getScheme().equals("market")) {
                    try {
                        // launch market app (if installed)
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        Activity host = (Activity) view.getContext();
                        host.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException anfe) {
                        // if Google Play is not installed or out of date, launch browser apps
                        Uri uri = Uri.parse(url);
                        view.loadUrl("https://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
                        return false;
                    }

                } else if (url.contains("taboola")) {
                    handleExtarnalLinks(view, url);

                } else {
                    // Other URLs go through handleInlineDeeplinking. It loads supported-domain
                    // pages in place and sends everything else to the deep-link listener or to
                    // another app.
                    isHandled = handleInlineDeeplinking(view, url);
                    if (!isHandled)
                        isHandled = super.shouldOverrideUrlLoading(view, url);
                }
                return isHandled;
            }
        });

        // With no url_string argument the WebView stays empty.
        if (mUrl != null) {
            mWebview.loadUrl(mUrl);
        }

        // Apply Font Size settings
        UiUtils.applyDynamicFontSize(mWebview);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume only resumes the WebView when onStop has paused it. resumeWebView checks that.
        resumeWebView();
    }


    @Override
    public void onStop() {
        super.onStop();
        // The WebView is paused on stop, not on pause, and the flag lets the next onResume undo
        // it.
        mWebview.onPause();
        bIsstopped = true;
        LogUtils.LOGD("Webview", "Paused");
    }

    /**
     * When the page was stopped, WebView.onResume is called through reflection. Any exception is
     * swallowed, so the page then stays paused. The flag stays set, so every later onResume makes
     * the call again. The else branch only logs.
     */
    private void resumeWebView() {

        if (bIsstopped) {
            if (mWebview != null) {

                try {
                    Class.forName("android.webkit.WebView")
                            .getMethod("onResume", (Class[]) null)
                            .invoke(mWebview, (Object[]) null);
                    LogUtils.LOGD("Webview", "Resumed");
                } catch (Exception e) {
                }
            }
        } else {
            bIsstopped = false;
            LogUtils.LOGD("Webview", "Never Paused");

        }

    }


    private void hideViews(View view) {
        view.setVisibility(View.GONE);
    }

    private void showViews(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Methods to show progress bar
     */
    protected void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Methods to hide progress bar
     */
    protected void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Has no effect before onCreateView has created the WebView.
     */
    public void showNoNetworkHtmlPage() {
        if (mWebview != null) {
            changewebViewParams();
        }
    }

    /**
     * Hides the scrolling story and shows the no-network text. Its height is set to half of the
     * container height plus the action bar height. Example: a 1200 px container and a 112 px bar
     * give (1200 + 112) / 2 = 656 px. A container not yet measured has height 0, which gives half
     * the bar height.
     */
    private void changewebViewParams() {
        View view = getView();
        if (view != null) {
            ScrollView scrollview = view.findViewById(R.id.news_scroll_content);
            RelativeLayout newsDetailContainer = view.findViewById(R.id.news_detail_container);
            TextView noNetworkView = view.findViewById(R.id.no_network_view);
            hideViews(scrollview);
            showViews(noNetworkView);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) noNetworkView.getLayoutParams();
            int displayHeight = newsDetailContainer.getHeight();
            int noNetworkViewHeight = (int) ((displayHeight + getResources().getDimension(R.dimen.abc_action_bar_default_height_material)) / 2.0f);

            LogUtils.LOGD("Offline", "display height:" + displayHeight + "textview height" + noNetworkViewHeight);
            params.height = noNetworkViewHeight;
            noNetworkView.setLayoutParams(params);
            newsDetailContainer.setPadding(0, 0, 0, 0);
        }
    }

    @JavascriptInterface
    public void loadTaboolaScript() {
        if (mWebview != null) {

            // The story details are requested only when comments are enabled, because the parsed
            // item feeds the comment count. When the page lacks getStoryDetails,
            // evaluateJavascript returns the text "null". That text has no "&&&" parts, so no item
            // is built.
            if (isCommentEnabled()) {
                // evaluateJavascript exists from API 19. Older versions fall back to javascript:
                // URLs, which return no value to the app.
                if (Build.VERSION.SDK_INT >= 19) {
                    // Call the getStoryDetails function and give it a callback to execute when it returns.
                    mWebview.evaluateJavascript("javascript:getStoryDetails();",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String data) {

                                    if (data != null) {
                                        showRetunData(data);
                                    }
                                }
                            });

                } else {
                    mWebview.loadUrl("javascript:window.gcmdetailinterface.setResult(getStoryDetails());");
                }
            }

            // The page's mid and bottom widget functions are called only when ads are enabled.
            // Their results are only logged.
            if (isAdsEnabled()) {
                if (Build.VERSION.SDK_INT >= 19) {
                    // Call the midwidget and bottomwidget functions and log what they return.
                    mWebview.evaluateJavascript("javascript:midwidget();",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    LogUtils.LOGD("NDTV", s);
                                }
                            });
                    mWebview.evaluateJavascript("javascript:bottomwidget();",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    LogUtils.LOGD("NDTV", s);
                                }
                            });
                } else {
                    mWebview.loadUrl("javascript:midwidget();");
                    mWebview.loadUrl("javascript:bottomwidget();");
                }
            }

        }
    }

    /**
     * runOnUiThread runs the parse at once when the call is already on the UI thread, and posts it
     * otherwise. The parse touches the options menu and starts a download.
     */
    public void showRetunData(final String data) {
        LogUtils.LOGD("JDATA", "RESPONSE:" + data);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    createNewsItem(data);
                }
            });
        }
    }

    /**
     * Expects fields separated by "&&&", each written as key==value. Fields 0 to 3 give id, title,
     * link and identifier, field 6 gives category, and fields 4 and 5 are ignored. Example:
     * "id==7&&&title==T&&&link==L&&&identifier==abc" gives id "7" and identifier "abc". With fewer
     * than four fields the previous item is kept and no comments are fetched.
     */
    private void createNewsItem(String resultArray) {
        String[] data = resultArray.split("&&&");
        if (data != null && data.length >= 4) {
            newsItem = new NewsItems();
            newsItem.id = getNewsItemId(data[0]);
            newsItem.title = getNewsItemTitle(data[1]);
            newsItem.link = getNewsItemLink(data[2]);
            newsItem.identifier = getNewsItemIdentifier(data[3]);
            if (data.length >= 7) {
                newsItem.category = getNewsItemCategory(data[6]);
            }

            getComments(newsItem.identifier);
        }

        // The menu is rebuilt on every call, even when no item was parsed.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }


    /**
     * Returns the text after the first "==", or null. "id==42" gives "42". "id==" gives null,
     * because split drops the trailing empty part. "id==a==b" gives "a". The title, link,
     * identifier and category readers below use the same rule.
     */
    private String getNewsItemId(String resultString) {
        String nid = null;
        if (resultString != null) {
            String data[] = resultString.split("==");

            if (data.length >= 2) {
                LogUtils.LOGD("JDATA", data[1]);
                if (!TextUtils.isEmpty(data[1])) {
                    nid = data[1];
                }

            } else {
                LogUtils.LOGD("JDATA", "empty");
            }

        }

        return nid;
    }

    private String getNewsItemTitle(String resultString) {
        String title = null;
        if (resultString != null) {
            String data[] = resultString.split("==");

            if (data.length >= 2) {
                LogUtils.LOGD("JDATA", data[1]);
                if (!TextUtils.isEmpty(data[1])) {
                    title = data[1];
                }

            } else {
                LogUtils.LOGD("JDATA", "empty");
            }

        }

        return title;
    }


    private String getNewsItemLink(String resultString) {
        String link = null;
        if (resultString != null) {
            String data[] = resultString.split("==");

            if (data.length >= 2) {
                LogUtils.LOGD("JDATA", data[1]);
                if (!TextUtils.isEmpty(data[1])) {
                    link = data[1];
                }

            } else {
                LogUtils.LOGD("JDATA", "empty");
            }

        }

        return link;
    }

    private String getNewsItemIdentifier(String resultString) {
        String identifier = null;
        if (resultString != null) {
            String data[] = resultString.split("==");

            if (data.length >= 2) {
                LogUtils.LOGD("JDATA", data[1]);
                if (!TextUtils.isEmpty(data[1])) {
                    identifier = data[1];
                }

            } else {
                LogUtils.LOGD("JDATA", "empty");
            }

        }

        return identifier;
    }

    private String getNewsItemCategory(String resultString) {
        String category = null;
        if (resultString != null) {
            String data[] = resultString.split("==");

            if (data.length >= 2) {
                LogUtils.LOGD("JDATA", data[1]);
                if (!TextUtils.isEmpty(data[1])) {
                    category = data[1];
                }

            } else {
                LogUtils.LOGD("JDATA", "empty");
            }

        }

        return category;
    }

    /**
     * Null until story details have been parsed. After that it is the most recently parsed item.
     */
    public NewsItems getNewsItem() {
        return newsItem;
    }

    public void getComments(String storyIdentifier) {
        String baseUrl = ConfigManager.getInstance().getCustomApiUrl("GetComments");
        String strToReplace[] = {"@identifier"};
        String strForStoryId = storyIdentifier;
        String replacement[] = {strForStoryId};
        baseUrl = Utility.getFinalUrl(strToReplace, replacement, baseUrl, getActivity());
        downloadComments(baseUrl);
    }


    /**
     * On failure the host's count is set to "0". On success the count shown includes replies.
     */
    protected void downloadComments(String commentsUrl) {

        NewsManager.getNewsInstance().downloadComments(getActivity(), commentsUrl, new CommentsDownloadListener() {

            @Override
            public void onDownloadFailed() {
                if (mActivity != null) {
                    mActivity.setCommentCount("0");
                }

            }

            @Override
            public void onDownloadComplete(Comments comments) {
                if (comments != null && mActivity != null) {
                    mActivity.setCommentCount(comments.pager.count_with_replies.toString());
                }

            }
        });

    }

    /**
     * Checked in order: mailto opens with ACTION_VIEW, and tel opens the dialer with the number
     * filled in. Otherwise a known deep-link category goes to the deep-link listener, and an
     * uncategorised URL on a supported domain loads here. Any other URL opens in an external app.
     * Every path returns true.
     */
    private boolean handleInlineDeeplinking(WebView view, String url) {
        LogUtils.LOGD("Inline", "wap page is loading" + url);
        if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } else if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startActivity(intent);

        } else {
            String deeplinkcategory = NewsWidgetManager.getDeeplinkCategory(url);
            if (deeplinkcategory == null) {

                if (getSupportedDomain() != null && getSupportedDomain().length > 0) {
                    String[] domains = getSupportedDomain();
                    String currentDomain = URLUtility.getDomainName(url);
                    if (!TextUtils.isEmpty(currentDomain)) {
                        for (String domain : domains) {

                            // This is a prefix match on the domain name. A configured
                            // "news.example" matches both "news.example" and "news.example.org".
                            // Subscribers get hideads=1 added, in the same way as in
                            // extractArguments.
                            if (currentDomain.startsWith(domain)) {

                                if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
                                    view.loadUrl(url);
                                    hideLoader();
                                } else {
                                    String param = url;
                                    if (param != null){
                                        param = param + (param.contains("?") ? "&" : "?") + "hideads=1";
                                    }
                                    view.loadUrl(param);
                                    hideLoader();
                                }

                                return true;
                            }
                        }
                        // No configured domain matched, so the URL is handed to another app.
                        handleExtarnalLinks(view, url);
                        return true;
                    } else {
                        handleExtarnalLinks(view, url);
                    }

                } else {
                    // When no supported domains are configured, uncategorised URLs are also sent
                    // to the deep-link listener. If that listener is null, the URL is neither
                    // loaded nor opened.
                    if (mDeeplinkListener != null) {
                        mDeeplinkListener.onHandleDeepLink(url, -1, -1, false, false, true);
                    }
                }
            } else {
                if (mDeeplinkListener != null) {
                    mDeeplinkListener.onHandleDeepLink(url, -1, -1, false, false, true);
                }
            }


        }

        return true;
    }

    /**
     * Utility.getInlineStoryAPI maps the tapped URL to an API URL. The checks run in order:
     * "/photos" wins over "/video", and anything else is treated as a story. With no API URL, the
     * tapped URL goes through handleInlineDeeplinking.
     */
    private void handleNativeInlineLinks(WebView view, String url) {
        String inlineUrl = Utility.getInlineStoryAPI(url);
        if (inlineUrl != null) {
            if (url.contains("/photos")) {
                LogUtils.LOGD(TAG, "Inline Album");
                handleAlbumInlineLink(view, url, inlineUrl);

            } else if (url.contains("/video")) {
                LogUtils.LOGD(TAG, "Inline Video");
                handleVideoInlineLink(view, url, inlineUrl);
            } else {
                LogUtils.LOGD(TAG, "Inline Story");
                handleStoryInlineLinks(view, url, inlineUrl);
            }
        } else {
            handleInlineDeeplinking(view, url);
        }

    }

    /**
     * Fetches the native story item from the inline API. If the item or its entry is missing, or
     * the request fails, the loader is hidden and the original web URL is loaded here.
     */
    private void handleStoryInlineLinks(final WebView view, final String url, final String inlineApi) {

        if (InlineLinkManager.getNewsInstance() != null) {
            InlineLinkManager.getNewsInstance().getInlineLinkItem(getActivity(), inlineApi, new NativeNewsItemDownloadListener() {
                @Override
                public void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem) {
                    if (nativeNewsItem != null && nativeNewsItem.entry != null) {
                        LogUtils.LOGD("Inline", "story page is loading" + inlineApi + "native url" + nativeNewsItem.entry.device);

                        loadInlineStory(url, view, nativeNewsItem.entry);
                    } else {
                        hideLoader();
                        view.loadUrl(url);
                    }
                }

                @Override
                public void onDownloadFailed(VolleyError error) {
                    LogUtils.LOGD("Inline", "wap page is loading" + error.toString() + inlineApi + "wap url" + url);
                    hideLoader();
                    view.loadUrl(url);
                }
            });
        }


    }

    /**
     * A downloaded album is handed to the host, which opens it natively. If the album is null, no
     * host listener is set, or the request fails, the web URL goes through handleInlineDeeplinking
     * and the loader is hidden.
     */
    private void handleAlbumInlineLink(final WebView view, final String wapUrl, String inlineApi) {
        if (InlineLinkManager.getNewsInstance() != null) {
            InlineLinkManager.getNewsInstance().getInlineLinkItem(getActivity(), inlineApi, new OnAlbumDownloadListner() {
                @Override
                public void onAlbumsDownloaded(Albums paramAlbums) {
                    if (paramAlbums != null && mInLineLinkInterface != null) {
                        LogUtils.LOGD(TAG, "Loading Album Inline link");
                        mInLineLinkInterface.onAlbumInlineLinkClicked(paramAlbums);
                    } else {
                        LogUtils.LOGD(TAG, "Loading Album WaP page");
                        NativeInlineDetailFragment.this.handleInlineDeeplinking(view, wapUrl);
                        hideLoader();
                    }
                }

                @Override
                public void onFailed(VolleyError error) {
                    LogUtils.LOGD(TAG, "Loading Album WaP page");
                    handleInlineDeeplinking(view, wapUrl);
                    hideLoader();
                }
            });
        }

    }

    /**
     * Works the same way as the album path, but with a video item and the host's
     * onVideoInlineLinkClicked.
     */
    private void handleVideoInlineLink(final WebView view, final String wapUrl, String inlineApi) {
        if (InlineLinkManager.getNewsInstance() != null) {
            InlineLinkManager.getNewsInstance().getInlineLinkItem(getContext(), inlineApi, new OnVideoItemDownloadListener() {
                @Override
                public void onVideoItemDownloaded(Videos videos) {
                    if (videos != null && mInLineLinkInterface != null) {
                        LogUtils.LOGD(TAG, "Loading Video Inline link");
                        mInLineLinkInterface.onVideoInlineLinkClicked(videos);
                    } else {
                        LogUtils.LOGD(TAG, "Loading Video WaP page");
                        handleInlineDeeplinking(view, wapUrl);
                        hideLoader();
                    }

                }

                @Override
                public void onFailed(VolleyError error) {
                    LogUtils.LOGD(TAG, "Loading Video WaP page");
                    handleInlineDeeplinking(view, wapUrl);
                    hideLoader();
                }
            });

        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            UiUtils.toggleBackButton(getActivity(), mSectionTitle, false);
        }

    }

    /**
     * BaseActivity is checked first. The DeeplinkingActivity branch applies only to hosts that are
     * not BaseActivity. hideLoader below uses the same order.
     */
    private void showLoader() {
        if (getActivity() != null) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showLoader();
            } else if (getActivity() instanceof DeeplinkingActivity) {
                ((DeeplinkingActivity) getActivity()).showLoader();
            }
        }
    }

    private void hideLoader() {
        if (getActivity() != null) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).hideLoader();
            } else if (getActivity() instanceof DeeplinkingActivity) {
                ((DeeplinkingActivity) getActivity()).hideLoader();
            }
        }

    }

    /**
     * If the entry has a device URL and its template is native, the host shows it natively. A
     * non-native device URL goes through handleInlineDeeplinking. An empty device URL falls back
     * to the tapped web URL.
     */
    private void loadInlineStory(String wapUrl, WebView webView, NewsItems nativeItem) {

        if (!TextUtils.isEmpty(nativeItem.device)) {

            if (NativeStoryManager.getNewsInstance() != null && NativeStoryManager.getNewsInstance().isNativeStory(nativeItem.template)) {
                mInLineLinkInterface.onLoadNativeInlineStory(nativeItem);
                LogUtils.LOGD(TAG, "Native inline link Clicked");
            } else {
                handleInlineDeeplinking(webView, nativeItem.device);
                hideLoader();
                LogUtils.LOGD(TAG, "Device link is cliked");
            }

        } else {
            handleInlineDeeplinking(webView, wapUrl);
            hideLoader();
            LogUtils.LOGD(TAG, "Wap link is cliked");
        }

    }

    public boolean isInlinePage() {
        return true;
    }

    /**
     * Both conditions must hold: the user is not a subscriber, and the config accepts display_ads.
     * Example: a subscriber always gets false. A missing ConfigManager instance also gives false.
     */
    public boolean isAdsEnabled() {
        return !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser() && (ConfigManager.getInstance() != null ? ConfigManager.getInstance().isAdsEnabled(mDisplayAds) : false);
    }

    public boolean isCommentEnabled() {
        return (ConfigManager.getInstance() != null ? ConfigManager.getInstance().isCommentsEnabled(mEnableComments) : false);
    }

    public boolean isShareEnabled() {
        return (ConfigManager.getInstance() != null ? ConfigManager.getInstance().isShareEnabled(mEnableShare) : false);
    }

    /**
     * Consumes the back press while the WebView has history to go back to. Returning false leaves
     * the back press to the caller.
     */
    public boolean handleBackPress() {
        if (getView() != null) {
            WebView webView = getView().findViewById(R.id.item_story_content);
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }


    /**
     * Hands the URL to any app that accepts ACTION_VIEW for it. The return value is always true.
     */
    private boolean handleExtarnalLinks(WebView view, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
        return true;
    }

    /**
     * Reads the supported domain list from config under "supported_domains".
     * handleInlineDeeplinking compares these entries as prefixes of a URL's domain name.
     */
    private String[] getSupportedDomain() {

        return ConfigManager.getInstance().getSupportedDomain("supported_domains");
    }





}
