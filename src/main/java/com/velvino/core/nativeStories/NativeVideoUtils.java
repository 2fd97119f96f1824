/*
 * Builds and wires the embedded media inside native story pages: native video fragments, WebViews
 * for tweets, Instagram and Facebook embeds, Taboola widget holders and a top strip ad. Video
 * embeds share one path: a FrameLayout gets a freshly generated id, the player fragment gets a
 * Bundle of play arguments, and the fragment goes into that frame under the tag "video_fragment"
 * plus the frame id. WebView embeds also share one path: an id is set, setupWebview applies the
 * settings, a small progress bar is added, and initWebviewListeners connects that bar and the
 * Twitter link routing before the content loads. Ad and widget results go back to the hosting
 * fragment through instanceof checks on four story fragment types. Everything is static and keeps
 * no state between calls, apart from what it stores in the views, fragments and the global cookie
 * manager.
 */
package com.velvino.core.nativeStories;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.velvino.core.R;
import com.velvino.core.ads.utility.AdUtils;
import com.velvino.core.ads.utility.TopAdsUtility;
import com.velvino.core.common.util.Utility;
import com.velvino.core.common.util.util.URLUtility;
import com.velvino.core.common.util.util.UiUtils;
import com.velvino.core.common.util.views.InstagramView;
import com.velvino.core.common.util.views.TweetViewContainer;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.nativeStories.ui.CheatSheetNativeFragment;
import com.velvino.core.nativeStories.ui.NativeExoplayerVideoFragment;
import com.velvino.core.nativeStories.ui.NativeVideoFragment;
import com.velvino.core.nativeStories.ui.OpinionBlogNativeFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.NewsDetailFragment;
import com.velvino.core.ui.NewsDetailNativeFragment;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.VideoEnabledWebChromeClient;
import com.velvino.core.util.VideoEnabledWebView;
import com.velvino.core.video.ui.YouTubeExtractor;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Class contains utility methods for embedding videos, webviews, widgets and ads in native story pages
 */
public class NativeVideoUtils {

    private static final String TAG = LogUtils.makeLogTag(NativeVideoUtils.class);

    /**
     * Prefix of every video fragment tag. The container id is appended to it, so a frame with id
     * 42 gives "video_fragment42", and a FragmentManager can find that fragment again by
     * rebuilding the same string.
     */
    private static final String VIDEO_FRAGMENT = "video_fragment";
    private static final String GA_TAG_NDTV_EMBED = "Video - Story";





    /**
     * Appends a full-width, wrap-content frame that shows the story placeholder drawable until a
     * fragment fills it. The frame needs a real id before it is added, because
     * FragmentTransaction.replace targets a container by id. Returns null and adds nothing when
     * the activity or the container is null.
     */
    public static FrameLayout createVideoContainer(Activity activity, LinearLayout container) {
        FrameLayout videoFrame = null;
            if (activity != null && container != null) {
                videoFrame = new FrameLayout(activity);
                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                videoFrame.setLayoutParams(layoutparams);
                videoFrame.setBackgroundResource(R.drawable.story_video_placeholder);
                // create unique container id
                setContainerId(videoFrame);
                container.addView(videoFrame);
            }
        return videoFrame;
    }

    /**
     * Helper method to add video fragment in native view . Video show in native view below the main video .
     * @param videoUrl
     * @param playPosition
     * @param tumbnailUrl
     * @param activity
     * @param fragmentManager
     * @param container
     * @param videoFrame
     */
    public static void addVideoPlayFragment(String videoUrl, int playPosition, String tumbnailUrl,  Activity activity, FragmentManager fragmentManager , LinearLayout container, FrameLayout videoFrame) {
        if (activity != null && videoUrl != null && fragmentManager != null) {
            String videoPlayUrl = videoUrl.replaceAll("\\\\", "");
            String videoThumbNailUrl = null;
            if(tumbnailUrl != null)
            {
                videoThumbNailUrl = tumbnailUrl.replaceAll("\\\\", ""); // remove any escape characters from url
            }
            if(videoFrame == null)
            {
                // if videoframe container is not passed create new container
                videoFrame = createVideoContainer(activity,container);
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment videoFragment = getApiVideoFragment(); // get appropriate fragment
            Bundle bundle = new Bundle(1);
            bundle.putString("play_url", videoPlayUrl);
            bundle.putString("tumbnail_url", videoThumbNailUrl);
            bundle.putLong("play_position", playPosition);
            bundle.putBoolean("is_dynamic", true); // video view height dynamic
            videoFragment.setArguments(bundle);
            // The tag is also stored on the frame itself, so code holding only the view can find
            // its fragment in the FragmentManager.
            String fragmentTag = VIDEO_FRAGMENT + videoFrame.getId();
            videoFrame.setTag(fragmentTag);
            transaction.replace(videoFrame.getId(), videoFragment, fragmentTag);
            // commitAllowingStateLoss lets this run even after the activity has saved its state.
            // In that case the transaction may be lost when the activity is recreated, instead of
            // throwing an IllegalStateException.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Picks the player by platform version: NativeExoplayerVideoFragment on Jelly Bean and later,
     * otherwise NativeVideoFragment. Every add*Fragment method here gets its player from this
     * method, so changing the choice here changes all of them.
     */
    public static Fragment getApiVideoFragment () {
        Fragment videoFragment = null;
        if (ApplicationUtils.isJellyBeanAndAbove()) {
            videoFragment = new NativeExoplayerVideoFragment();
        } else {
            videoFragment = new NativeVideoFragment();
        }
        return videoFragment;
    }


    /**
     * Helper method to add ndtv video fragment in the header container.
     * @param videoUrl
     * @param headercontainer
     * @param thumbNailUrl
     * @param activity
     * @param fragmentManager
     * @param isDynamic
     * @param ndtvTitle
     */
    public static void addNdtvVideoPlayFragment(String videoUrl, FrameLayout headercontainer, String thumbNailUrl , Activity activity, FragmentManager fragmentManager, boolean isDynamic, String ndtvTitle) {
        if (activity != null && videoUrl != null && fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A dynamic-height header shows the placeholder drawable behind the player. A fixed
            // header clears any drawable and uses a solid black background instead.
            if(isDynamic){
                headercontainer.setBackgroundResource(R.drawable.story_video_placeholder);
            } else {
                headercontainer.setBackgroundResource(0);
                headercontainer.setBackgroundColor(Color.BLACK);
            }
            Fragment videoFragment = getApiVideoFragment(); // get appropriate fragment
            Bundle bundle = new Bundle(1);
            bundle.putString("play_url", videoUrl);
            bundle.putString("tumbnail_url", thumbNailUrl);
            bundle.putLong("play_position", 0);
            //This bool is for Dynamic Height
            bundle.putBoolean("is_dynamic", isDynamic); // video view height dynamic
            bundle.putBoolean("is_ndtv_video", true); // marks this as an ndtv video
            bundle.putString("video_story_title", ndtvTitle);
            // Unlike the other video embeds, this one passes the pre-roll ad unit id and the story
            // title to the player, next to the is_ndtv_video flag.
            String ad = AdUtils.getVideoPreRollAdId();
            bundle.putString("video_preroll_ad", ad);
            videoFragment.setArguments(bundle);
            String fragmentTag = VIDEO_FRAGMENT + headercontainer.getId();
            headercontainer.setTag(fragmentTag);
            // The replace is skipped if a fragment with this tag already exists, so calling this
            // again for the same header keeps the running player. The transaction is still
            // committed, even when it is empty.
            if(fragmentManager.findFragmentByTag(fragmentTag) == null ) {
                transaction.replace(headercontainer.getId(), videoFragment, fragmentTag);
            }
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Embeds instagram video
     * @param metaData
     * @param thumbnailUrl
     * @param playPosition
     * @param parentView
     * @param activity
     * @param fragmentManager
     *
     */
    public static void addInstagramVideoFragment(String metaData, String thumbnailUrl, int playPosition, LinearLayout parentView , Activity activity, FragmentManager fragmentManager) {
        // Always builds a new frame under parentView rather than reusing one. It passes the same
        // arguments as the Facebook variant, with is_live_tv and video_play set to false and a
        // dynamic height.
        if (activity != null && metaData != null && fragmentManager != null) {
            String videoPlayUrl = metaData.replaceAll("\\\\", "");
            FrameLayout videoFrame = new FrameLayout(activity);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoFrame.setLayoutParams(layoutparams);
            int containerId = setContainerId(videoFrame);
            parentView.addView(videoFrame);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment videoFragment = getApiVideoFragment(); // get appropriate fragment
            Bundle bundle = new Bundle(1);
            bundle.putString("play_url", videoPlayUrl);
            bundle.putString("tumbnail_url", thumbnailUrl);
            bundle.putLong("play_position", playPosition);
            // These two flags are set explicitly here and in the Facebook variant, but
            // addVideoPlayFragment and addNdtvVideoPlayFragment leave them out of the bundle.
            bundle.putBoolean("is_live_tv", false);
            bundle.putBoolean("video_play", false);
            bundle.putBoolean("is_dynamic", true); // video view height dynamic
            videoFragment.setArguments(bundle);
            // The tag uses the value returned by setContainerId, which is the frame's own id.
            // Lookups by tag must rebuild it from that returned value.
            String fragmentTag = VIDEO_FRAGMENT + containerId;
            videoFrame.setTag(fragmentTag);
            transaction.replace(videoFrame.getId(), videoFragment, fragmentTag);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Embeds facebook video
     * @param metaData
     * @param thumbnailUrl
     * @param playPosition
     * @param parentView
     * @param activity
     * @param fragmentManager
     *
     */
    public static void addFacebookVideoFragment(String metaData, String thumbnailUrl, int playPosition, LinearLayout parentView , Activity activity, FragmentManager fragmentManager) {
        // Same flow and arguments as addInstagramVideoFragment. The frame's tag and the fragment
        // tag are both "video_fragment" plus the id that setContainerId returned for this frame.
        if (activity != null && metaData != null && fragmentManager != null) {
            String videoPlayUrl = metaData.replaceAll("\\\\", "");
            FrameLayout videoFrame = new FrameLayout(activity);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoFrame.setLayoutParams(layoutparams);
            int containerId = setContainerId(videoFrame);
            parentView.addView(videoFrame);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment videoFragment = getApiVideoFragment(); // get appropriate fragment
            Bundle bundle = new Bundle(1);
            bundle.putString("play_url", videoPlayUrl);
            bundle.putString("tumbnail_url", thumbnailUrl);
            bundle.putLong("play_position", playPosition);
            bundle.putBoolean("is_live_tv", false);
            bundle.putBoolean("video_play", false);
            bundle.putBoolean("is_dynamic", true); // video view height dynamic
            videoFragment.setArguments(bundle);
            String fragmentTag = VIDEO_FRAGMENT + containerId;
            videoFrame.setTag(fragmentTag);
            transaction.replace(videoFrame.getId(), videoFragment, fragmentTag);
            transaction.commitAllowingStateLoss();
        }
    }



    /**
     * Embed tweet in tweet container view
     * @param embedUrl
     * @param tweetContainer
     * @param container
     * @param listner
     * @param activity
     * @param fragment
     */
    public static void showTweetsinWebview(String embedUrl, TweetViewContainer tweetContainer, LinearLayout container, BaseFragment.OnEmbedLinkClickListner listner, Activity activity, Fragment fragment) {
        // Reuses the given tweet container, or creates one and appends it to container when it is
        // null. Each call adds one new WebView inside the tweet container and one progress bar
        // under container. Nothing happens if the activity, container, fragment or embedUrl is
        // null.
        if (activity != null && container != null && fragment != null && embedUrl != null) {
            if (tweetContainer == null) {
                tweetContainer = new TweetViewContainer(activity);
                container.addView(tweetContainer);
            }
            VideoEnabledWebView vWebview = new VideoEnabledWebView(activity);
            vWebview.init(fragment,vWebview);
            vWebview.setLayoutParams(UiUtils.getLayoutParams());
            setWebViewId(vWebview);
            setupWebview(vWebview);
            setupWebview(vWebview);
            ProgressBar progressBar = createProgressBar(activity); // Add progress bar to parent view
            if (progressBar != null) {
                container.addView(progressBar);
            }

            if (embedUrl != null) {
                // The tweet markup is wrapped in a small HTML page that loads Twitter's widgets.js
                // asynchronously, so the script can turn the embedded blockquote into a rendered
                // tweet once the page loads.
                String twitterScriptTag =  "\n" +
                        "\n" +
                        "<script async src =\"https://platform.twitter.com/widgets.js\" \n" +
                        "charset=\"utf-8\"></script>";
                String tweetDiv = "<!DOCTYPE html><html> <head> "+ twitterScriptTag+"</head> <body>"+ embedUrl+ "</body> </html> ";
                vWebview.setWebUrl(tweetDiv);
                initWebviewListeners(vWebview, listner, progressBar,activity,fragment);
                // The listeners are set before loading so that the first onPageStarted and
                // onPageFinished calls drive the progress bar. The base URL is null, so the page
                // has no origin of its own and relies on the script's absolute URL.
                vWebview.loadDataWithBaseURL(null, tweetDiv, "text/html", "utf-8",null);
                tweetContainer.setBackgroundResource(0);
                tweetContainer.addView(vWebview);
                // The embed markup is kept as the container's tag, which ties the view to the
                // content it shows.
                tweetContainer.setTag(embedUrl);
            }
        }
    }

    /**
     * Embeds instagram videos inside webview
     * @param embedUrl
     * @param instgramView
     * @param activity
     * @param container
     * @param fragment
     */

    public static void showInstagraminWebview(String embedUrl, InstagramView instgramView, Activity activity, LinearLayout container, Fragment fragment) {
        // Loads the embed URL straight into a new WebView inside the Instagram view, creating and
        // appending that view when none is passed. Unlike the tweet path, the WebView does not get
        // init(fragment, ...) here.
        if (activity != null && container != null && fragment != null && embedUrl != null) {
            if (instgramView == null) {
                instgramView = new InstagramView(activity);
                container.addView(instgramView);
            }
            VideoEnabledWebView vWebview = new VideoEnabledWebView(activity);
            vWebview.setLayoutParams(UiUtils.getLayoutParams());
            setWebViewId(vWebview);
            setupWebview(vWebview);
            instgramView.addView(vWebview);
            ProgressBar progressBar = createProgressBar(activity); // Add progress bar to parent view
            if (progressBar != null) {
                container.addView(progressBar);
            }
            // A null listener is passed, so shouldOverrideUrlLoading never intercepts links for
            // Instagram embeds and the WebView follows them itself.
            initWebviewListeners(vWebview, null, progressBar,activity,fragment);
            if (embedUrl != null) {
                vWebview.loadUrl(embedUrl);
            }
        }
    }

    /**
     * Show facebook video inside webview
     * @param embedUrl
     * @param container
     * @param videoContainer
     * @param listner
     * @param activity
     * @param fragment
     * @param webChromeClient
     */
    public static void showFacebookVideoinWebview(String embedUrl, LinearLayout container, FrameLayout videoContainer, BaseFragment.OnEmbedLinkClickListner listner, Activity activity, Fragment fragment, WebChromeClient webChromeClient) {
        // The WebView goes into videoContainer while the progress bar goes into the outer
        // container. The guard checks videoContainer but not container.
        if (activity != null && videoContainer != null && fragment != null && embedUrl != null) {
            VideoEnabledWebView vWebview = new VideoEnabledWebView(activity);
            vWebview.init(fragment,vWebview);
            vWebview.setLayoutParams(UiUtils.getLayoutParams());
            setWebViewId(vWebview);
            setupWebview(vWebview);
            videoContainer.addView(vWebview);
            ProgressBar progressBar = createProgressBar(activity); // Add progress bar to parent view
            if (progressBar != null) {
                container.addView(progressBar);
            }
            initWebviewListeners(vWebview, listner, progressBar,activity,fragment);
            // The chrome client is set after initWebviewListeners, which only sets the
            // WebViewClient, so the two do not overwrite each other. Passing null keeps the
            // WebView's own chrome client.
            if(webChromeClient != null) {
                vWebview.setWebChromeClient(webChromeClient);
            }
            if (embedUrl != null) {
                vWebview.loadUrl(embedUrl);
            }
        }
    }


    /**
     * Builds a chrome client that swaps nonVideoLayout for videoLayout when a page asks for
     * fullscreen video, and uses the callback to change the activity's screen around that switch.
     */
    public static VideoEnabledWebChromeClient getWebChromeClient(View nonVideoLayout, ViewGroup videoLayout, final Activity activity)
    {
        VideoEnabledWebChromeClient webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout);

        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback()
        {
            @Override
            public void toggledFullscreen(boolean fullscreen)
            {
                if(activity != null) {
                    // Entering fullscreen forces sensor landscape, swaps FORCE_NOT_FULLSCREEN for
                    // FULLSCREEN on the window and hides the bottom menu and the banner ad.
                    // Because a HomeActivity can also be a BaseActivity, both hide calls may run
                    // for one activity.
                    if (fullscreen) {
                        // show full screen video
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        if (activity != null && activity instanceof BaseActivity) {
                            ((BaseActivity) activity).hideBottomMenu();
                        }
                        if (activity != null && activity instanceof HomeActivity) {
                            ((HomeActivity) activity).hideIMBannerAd();
                        }


                    } else {
                        // show action and status bar
                        showActionAndStatusBar(activity);
                        // On exit the orientation is always set to portrait, whatever it was
                        // before fullscreen, then the bottom menu and banner ad are shown again.
                        if (activity != null && activity instanceof BaseActivity) {
                            ((BaseActivity) activity).showBottomMenu();
                        }
                        if (activity != null && activity instanceof HomeActivity) {
                            ((HomeActivity) activity).showIMBannerAd(false, false, false);
                        }

                    }
                }
            }
        });

        return  webChromeClient;
    }

    /**
     * Forces portrait and reverses the fullscreen window flags, so the status bar comes back.
     */
    private static void showActionAndStatusBar(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * View.generateViewId only exists from API 17, so older devices use the app's own generator.
     * Both branches give the frame the same id they return, so a tag built from the return value
     * matches the frame's id.
     */
    @TargetApi(17)
    public static int setContainerId(FrameLayout videoFrame) {
        int id;
        // create unique container id for embedding fragment
        if (Utility.isBelowJellyBeanMR1()) {
            id = Utility.generateViewId();
            videoFrame.setId(id);
        } else {
            id = FrameLayout.generateViewId();
            // On API 17 and above the frame gets the generated id, which is also returned.
            videoFrame.setId(id);
        }
        return id;
    }

    /**
     * On API 17 and later the layout's id differs by one from the returned value. Callers that
     * need the layout's real id should read getId() rather than rely on the result.
     */
    @TargetApi(17)
    public static int setContainerId(LinearLayout container) {
        int id = 0;
        // create unique container id for embedding fragment
        if (Utility.isBelowJellyBeanMR1()) {
            id = Utility.generateViewId();
            container.setId(id);
        } else {
            id = LinearLayout.generateViewId();
            // Unlike the FrameLayout overload, the layout receives id + 1 and the caller
            // gets id back.
            container.setId(id + 1);
        }
        return id;
    }


    /**
     * Creates taboola widget container
     * @param activity
     * @param detailContainer
     * @param fragment
     */
    public static void createTaboolaContainer(Activity activity, LinearLayout detailContainer, Fragment fragment) {
        // Adds an empty frame with a centred loader to the story body and gives both to the host
        // fragment, which fills the frame with the Taboola widget later. For fragment types other
        // than the three checked here, the frame is still added but nothing is stored.
        if (detailContainer != null && fragment != null) {
            FrameLayout widgetContainer = new FrameLayout(activity);
            widgetContainer.setLayoutParams(UiUtils.getLayoutParams());
            // setContainerId already set this same id on the frame, so the outer setId changes
            // nothing.
            widgetContainer.setId(setContainerId(widgetContainer));
            ProgressBar progressBar = createMidWidgetLoader(activity, widgetContainer); // Add progress bar to parent view

            detailContainer.addView(widgetContainer);
            if (fragment instanceof NewsDetailNativeFragment) {
                ((NewsDetailNativeFragment) fragment).saveWidgetContainer(widgetContainer, progressBar);
                LogUtils.LOGD("Taboola", "taboola container added in story page");
            } else if (fragment instanceof OpinionBlogNativeFragment) {
                ((OpinionBlogNativeFragment) fragment).saveWidgetContainer(widgetContainer, progressBar);
                LogUtils.LOGD("Taboola", "taboola container added in opinion/blog page");
            } else if (fragment instanceof CheatSheetNativeFragment) {
                ((CheatSheetNativeFragment) fragment).saveWidgetContainer(widgetContainer, progressBar);
                LogUtils.LOGD("Taboola", "taboola container added in opinion/blog page");
            }

        }
    }

    /**
     * Add progress bar for mid widget
     * @param activity
     * @param container
     * @return
     */
    public static ProgressBar createMidWidgetLoader(Activity activity, FrameLayout container) {
        // Centres a small spinner in the frame and returns it so the caller can hide it when the
        // widget arrives. It depends on createProgressBar returning a view, which needs a non-null
        // activity.
        ProgressBar progressBar = createProgressBar(activity);
        FrameLayout.LayoutParams progressBarParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBarParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressBarParams);
        container.addView(progressBar);
        return progressBar;
    }

    /**
     * get taboola widget container and returns container view and adds at specific position
     * @param context
     * @param detailContainer
     * @param count
     * @return
     */
    public static LinearLayout getTaboolaWidgetConatiner(Context context, LinearLayout detailContainer, int count) {
        // Inserts a new vertical holder at index count in the story body, so the widget appears at
        // that point among the existing children. An index greater than the child count makes
        // addView throw.
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(UiUtils.getLinearLayoutParams());
        // On API 17 and later setContainerId sets id + 1 on the layout and returns id. This outer
        // setId then sets the layout back to id, so the holder ends up with the returned value as
        // its id on every API level.
        container.setId(setContainerId(container));
        detailContainer.addView(container,count);
        return container;
    }


    /**
     * Gives a WebView a generated id through the same API 17 split as setContainerId, so it can be
     * found and its state restored by id.
     */
    @TargetApi(17)
    public static void setWebViewId(WebView mWebView) {
        if (Utility.isBelowJellyBeanMR1()) {
            int id = Utility.generateViewId();
            mWebView.setId(id); // app generated id of webview
        } else {
            int id = WebView.generateViewId();
            mWebView.setId(id); // android generated id of webview
        }
    }

    /**
     * Applies the shared embed settings: JavaScript and DOM storage on, no HTTP cache, scripts
     * allowed to open windows, white background and the app's dynamic font size.
     */
    public static void setupWebview(WebView mWebView) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS embed load
        // some HTTP content, such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Plugin state is only respected on older platform versions; newer WebViews ignore it.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.setBackgroundColor(Color.parseColor("#ffffff"));
        // CookieManager is a process-wide singleton, so this turns on cookies for every WebView in
        // the app, not just this one.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        UiUtils.applyDynamicFontSize(mWebView);
    }


    /**
     * Shows page load progress, retries failed loads and passes twitter links to the listener.
     * @param webView
     * @param listner
     * @param progressBar
     * @param activity
     * @param fragment
     */
    public static void initWebviewListeners(VideoEnabledWebView webView, final BaseFragment.OnEmbedLinkClickListner listner, final ProgressBar progressBar, final Activity activity, final Fragment fragment) {
        // Installs one WebViewClient per view. It shows the progress bar while a page loads, hides
        // it when the page finishes, reloads after errors and hands Twitter links to the listener.
        if (activity != null && webView != null && fragment != null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    LogUtils.LOGD("Webview Error", "Reload Webview");
                    if (view != null && view instanceof VideoEnabledWebView) {

                        // The count lives on each view, so every WebView gets at most three
                        // reloads. With counts 0, 1 and 2 it reloads, and the fourth error only
                        // logs.
                        if (((VideoEnabledWebView) view).getRefreshCount() < 3) {
                            ((VideoEnabledWebView) view).incrementRefreshCount();

                            view.reload();

                        } else {
                            LogUtils.LOGD("Webview Error", "End of max retries");
                        }

                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    boolean result = false;
                    // Only links that contain the https Twitter host, with or without www, go to
                    // the listener. Plain http links and all other links return false, so the
                    // WebView loads them itself.
                    if (listner != null && (url.contains("https://www.twitter.com") || url.contains("https://twitter.com"))) {
                        LogUtils.LOGD(TAG, "Inline linkClicked");
                        listner.onEmbedLinkClicked(url);
                        result = true; // link handled by the listener
                    } else {
                        LogUtils.LOGD(TAG, "should overide url called");
                    }
                    return result;
                }
            });
        }
    }

    /**
     * Returns a small spinner that is already visible, or null when the activity is null. That
     * null is why the embed methods check the bar before adding it.
     */
    public static ProgressBar createProgressBar(Activity activity) {
        ProgressBar progressBar = null;
        if (activity != null) {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleSmall);
            progressBar.setVisibility(View.VISIBLE);
        }
        return progressBar;
    }


    /**
     * Returns the value of the first "id=" parameter, or null when the substring bounds fail. For
     * example, when "id=" is missing and the URL has no "&", endIndex stays -1 and substring
     * throws.
     */
    public static String getNdtvVideoIdFromUrl(String videoUrl) {
        String mediaId = null;
        try {
            int startIndex = videoUrl.indexOf("id=");
            int endIndex = videoUrl.indexOf("&", startIndex);
            // endIndex is moved to the URL length only when "id=" was found. This stops a missing
            // id from becoming a substring that runs to the end of the URL.
            if (endIndex == -1 && startIndex != -1) {
                endIndex = videoUrl.length();
            }
            // Skips the three characters of "id=" and stops at the next "&". For example
            // "...?id=12345&type=v" gives "12345". With no "&" after the id, the id runs to the
            // end of the URL.
            mediaId = videoUrl.substring(startIndex + 3, endIndex).trim();
            LogUtils.LOGD(TAG, "ndtv id" + mediaId);
        } catch (StringIndexOutOfBoundsException exception) {
            mediaId = null;
        }
        return mediaId;
    }

    /**
     * Loads the strip banner only in portrait, when strip ads are enabled and the page is a top
     * story. Each failure path calls hideTopAds so the fragment can collapse its ad slot.
     */
    public static void showTopAds(Context context, final Fragment fragment, boolean isTopStories, String contentUrl) {
        // The landscape check applies only when the context is a HomeActivity with landscape
        // requested. Any other context always goes on to the ad checks.
        if (context instanceof HomeActivity && ((HomeActivity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // no top ads in landscape
        } else {

            if (isTopAdsEnabled() && isTopStories) {
                String adId = getTopAdid();
                if (adId != null) {
                    // On success the loaded PublisherAdView is passed to whichever of the four
                    // supported fragment types is hosting it. Any other fragment type ignores the
                    // ad.
                    TopAdsUtility.loadIMBannerAd(getTopAdid(), contentUrl, new TopAdsUtility.AdListener() {

                        @Override
                        public void loadBannerAd(PublisherAdView publisherAdView) {
                            if (fragment != null) {
                                LogUtils.LOGD("StripAd", "Ad loaded");
                                if (fragment instanceof NewsDetailNativeFragment) {
                                    ((NewsDetailNativeFragment) fragment).showTopAd(publisherAdView);
                                } else if (fragment instanceof OpinionBlogNativeFragment) {
                                    ((OpinionBlogNativeFragment) fragment).showTopAd(publisherAdView);
                                } else if (fragment instanceof CheatSheetNativeFragment) {
                                    ((CheatSheetNativeFragment) fragment).showTopAd(publisherAdView);
                                } else if (fragment instanceof NewsDetailFragment) {
                                    ((NewsDetailFragment) fragment).showTopAd(publisherAdView);


                                }
                            }
                        }

                        @Override
                        public void loadBannerAdFailed() {
                            // A failed load is treated like a missing id or disabled ads: the
                            // fragment is told to hide its top ad.
                            hideTopAds(fragment);
                        }
                    }, context);
                } else {
                    hideTopAds(fragment);
                }
            } else {
                hideTopAds(fragment);
            }
        }

    }

    /**
     * Hides the top ad on the same four fragment types that showTopAds can show it on. A null
     * fragment or any other type does nothing.
     */
    private static void hideTopAds(Fragment fragment) {
        if (fragment != null) {

            LogUtils.LOGD("StripAd", "Ad Failed");
            if (fragment instanceof NewsDetailNativeFragment) {
                ((NewsDetailNativeFragment) fragment).hideTopAd();
            } else if (fragment instanceof OpinionBlogNativeFragment) {
                ((OpinionBlogNativeFragment) fragment).hideTopAd();
            } else if (fragment instanceof CheatSheetNativeFragment) {
                ((CheatSheetNativeFragment) fragment).hideTopAd();
            } else if (fragment instanceof NewsDetailFragment) {
                ((NewsDetailFragment) fragment).hideTopAd();
            }
        }
    }

    private static boolean isTopAdsEnabled() {
        return AdUtils.isStripAdsEnabled();
    }

    /**
     * Returns the strip ad unit id, or null when strip ads are disabled, which makes showTopAds
     * hide the slot.
     */
    private static String getTopAdid() {
        if (AdUtils.isStripAdsEnabled()) {
            return AdUtils.getStripAdsId();
        } else {
            return null;
        }
    }

    public static String extractVideoContentUrlTask(String videoUrl) {
        String contentId = null;
        if (videoUrl.toLowerCase().contains("www.youtube.com")) {

            contentId = extractYoutubeId(videoUrl);
        }
        return contentId;
    }

    /**
     * A URL that java.net.URL cannot parse returns null. The embed form takes the last path
     * segment, and the watch form takes the "v" query value.
     */
    private static String extractYoutubeId(String videoUrl) {
        String youTubeId = null;
        try {
            URL url = new URL(videoUrl);
            String query = url.getQuery();
            if (videoUrl.toLowerCase().contains("embed")) {
                String param[] = videoUrl.split("/");
                if (param[param.length - 1].contains("?")) {
                    youTubeId = param[param.length - 1].split("\\?")[0];
                } else {
                    youTubeId = param[param.length - 1];
                }

            } else if (query != null) {
                // For example, the query "v=abc123&t=10" gives "abc123". The loop does not stop at
                // the first match, so if "v" appears twice the later value wins.
                String param[] = query.split("&");
                for (String row : param) {
                    String param1[] = row.split("=");
                    if (param1[0].equals("v")) {
                        youTubeId = param1[1];
                    }
                }
            }
        } catch (MalformedURLException e) {
            youTubeId = null;
            e.printStackTrace();
        }
        return youTubeId;
    }

    /**
     * Create appropriate gifs.com gif url from the content url
     *
     * @param contentUrl
     * @return
     */
    public static String getGifUrl(String contentUrl) {
        String giphyUrl = contentUrl.replaceAll("\\\\", ""); // remove all escape characters if any
        String param[] = giphyUrl.split("/"); // split url and get gif id from end
        String giphyId;
        if (param[param.length - 1].contains("?")) { // check for query parameters
            giphyId = param[param.length - 1].split("\\?")[0];
        } else {
            giphyId = param[param.length - 1];
        }

        return "http://j.gifs.com/" + giphyId + ".gif";
    }

    /**
     * Create appropriate giphy metadata url for giphy gifs
     *
     * @param mGiphyUrl
     * @return
     */
    public static String getGiphyUrl(String mGiphyUrl) {
        String giphyUrl = mGiphyUrl.replaceAll("\\\\", ""); // remove all escape characters if any
        String param[] = giphyUrl.split("/"); // split url and get giphy id from end
        String giphyId;
        if (param[param.length - 1].contains("?")) { // check for giphy query parameters
            giphyId = param[param.length - 1].split("\\?")[0];
        } else {
            giphyId = param[param.length - 1];
        }

        return "http://i.giphy.com/" + giphyId + ".gif";
    }


    /**
     * Creat metadata url for ndtv videos from ndtv video id
     * @param videoId
     * @param context
     * @return
     */
    public static String getNewsWidgetVideoUrl (String videoId, Context context) {
        // Takes the "videoDetailsAPI" template from the config, replaces its "@video_id" token
        // with the given id, then encodes the result. Returns null when the id or the context is
        // null.
        String enocodedVideoUrl = null;
        if(videoId != null && context != null) {
            String videoUrl = ConfigManager.getInstance().getCustomApiUrl("videoDetailsAPI");
            String replacedString[] = {"@video_id"};
            String requestedOptionArray[] = {videoId};
            // Get final url by replacing the token with exact value
            String finalURL = URLUtility.getFinalUrl(replacedString, requestedOptionArray, videoUrl, context);
            enocodedVideoUrl = URLUtility.getVideoEncodedUrl(finalURL);
        }
        return enocodedVideoUrl;
    }

    /**
     * Tries the thumbnails in order: standard, default, medium, high. The first non-null one wins.
     * If all four are null, the high thumbnail's null is returned.
     */
    public static Uri getThumbnailUri(YouTubeExtractor.YouTubeExtractorResult result){
            return (result.getStandardThumbUri() != null)?result.getStandardThumbUri():
                    (result.getDefaultThumbUri()!= null)?result.getDefaultThumbUri():
                    (result.getMediumThumbUri() != null)? result.getMediumThumbUri() : result.getHighThumbUri() ;
    }
}
