/*
 * Static helpers that build the views a native article detail screen uses for embedded media.
 * Video helpers strip backslashes from URLs, give a container a generated view id, tag it
 * "video_fragment" plus that id, record the tag with UiUtil and hand a VideoFragment to
 * FragmentHelper for that container. Embed helpers create a VideoEnabledWebview through
 * createEmbedWebView, which ids and configures it via setWebViewId and setupWebview. They attach
 * it to the caller's layout, optionally add a progress bar wired in by initWebviewListeners, and
 * load either wrapped HTML or a URL. String helpers pull video, GIF and Giphy ids out of links,
 * and showTopAds either loads a strip banner or hides the hosting fragment's top ad.
 */
package com.velvino.core.nativedetail.io;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.nativedetail.ui.CheatSheatNativeFragment;
import com.velvino.core.nativedetail.ui.NewsDetailNativeFragment;
import com.velvino.core.nativedetail.ui.OpinionBlogNativeFragment;
import com.velvino.core.nativedetail.ui.TrendingDetailWidgetKt;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.video.ui.YouTubeExtractor;
import com.velvino.core.video.videoplayerutil.VideoFragment;
import com.velvino.core.views.InstagramView;
import com.velvino.core.views.TweetViewContainer;
import com.velvino.core.views.VideoEnabledWebview;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.FragmentBannerAdListener;
import unnamed.InlineLinkWebViewClient;

public class NativeVideoUtils {
    private static final String TAG = LogUtils.makeLogTag(NativeVideoUtils.class);
    private static final String VIDEO_FRAGMENT = "video_fragment";
    /**
     * Shared static state. It is written only by addVideoPlayFragment and read by both fragment
     * builders, so addSocialEmbedFragment passes whatever URL the last addVideoPlayFragment call
     * stored, or null if there was none.
     */
    private static String mWebUrl;


    public static String getLogTag() {
        return TAG;
    }

    /**
     * Does nothing unless the activity, URL and manager are non-null. When customLayout is null,
     * mContanierLayout must be non-null, because a new placeholder layout is appended to it.
     */
    public static void addSocialEmbedFragment(String videoUrl, int mWebStoryId, String videoPosterUrl, FragmentActivity fragmentActivity, FragmentManager fragmentManager, LinearLayout mContanierLayout, LinearLayout customLayout) {
        if (fragmentActivity != null && videoUrl != null && fragmentManager != null) {
            videoUrl = videoUrl.replaceAll("\\\\", "");
            String mPosterUrl = videoPosterUrl;
            LinearLayout llfrag;
            if (mPosterUrl != null) {
                mPosterUrl = mPosterUrl.replaceAll("\\\\", "");
            }

            if (customLayout == null) {
                llfrag = new LinearLayout(fragmentActivity);
                llfrag.setLayoutParams(UiUtil.getLinearLayoutParams());
                llfrag.setBackgroundResource(R.drawable.ic_grey_placeholder);
                mContanierLayout.addView(llfrag);
            }else {
                llfrag=customLayout;
            }

            // The id is both the fragment container and the tag suffix. A generated 7 gives id 7
            // and tag "video_fragment7".
            llfrag.setId(View.generateViewId());
            // These params replace the ones set on a newly created layout, so both new and
            // passed-in layouts end up match_parent wide and wrap_content high.
            llfrag.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // The arguments match the call in addVideoPlayFragment except for two. The second true
            // after "Video Detail" is true here and false there, and "bottom" here takes the place
            // of an empty string there.
            VideoFragment videoPlayFragment = VideoFragment.newInstance(videoUrl, "" , false,"","", "" + llfrag.getId(), "", "", "", mPosterUrl, 0L, false, "", false, "Video Detail", true, true, false, false, "", "", "Video Embed", "", 0, mWebUrl, "", Boolean.FALSE, "bottom", "","", true);
            // The same tag string goes on the view, to UiUtil and to FragmentHelper, so each of
            // them refers to this container by one name.
            String mFragTag = VIDEO_FRAGMENT + llfrag.getId();
            llfrag.setTag(mFragTag);
            UiUtil.setCurrentVideoFragmentTag(mFragTag);
            FragmentHelper.replaceInFragment(llfrag.getId(), fragmentManager, videoPlayFragment, mFragTag);
        }
    }

    /**
     * The URL is stored before the null checks. A call that adds nothing else still changes the
     * value later addSocialEmbedFragment calls use.
     */
    public static void addVideoPlayFragment(String videoUrl, int mWebStoryId, String videoPosterUrl, FragmentActivity fragmentActivity, FragmentManager fragmentManager, LinearLayout mContanierLayout, FrameLayout mContanierVideo,String mWebUrl) {
        NativeVideoUtils.mWebUrl=mWebUrl;
        if (fragmentActivity != null && videoUrl != null && fragmentManager != null) {
            videoUrl = videoUrl.replaceAll("\\\\", "");
            String mPosterUrl = videoPosterUrl;
            FrameLayout llfrag;
            if (mPosterUrl != null) {
                mPosterUrl = mPosterUrl.replaceAll("\\\\", "");
            }

            // Without a supplied container, a grey placeholder FrameLayout is appended to
            // mContanierLayout, which must then be non-null.
            if (mContanierVideo == null) {
                llfrag = new FrameLayout(fragmentActivity);
                llfrag.setLayoutParams(UiUtil.getFrameLayoutParams());
                llfrag.setBackgroundResource(R.drawable.ic_grey_placeholder);
                mContanierLayout.addView(llfrag);
            }else {
                llfrag=mContanierVideo;
            }

            // The container id is the generated id. The tag below uses the view's id, not
            // the returned value.
            setContainerId(llfrag);
            VideoFragment videoPlayFragment = VideoFragment.newInstance(videoUrl, "" , false,"","", "" + llfrag.getId(), "", "", "", mPosterUrl, 0L, false, "", false, "Video Detail", true, false, false, false, "", "", "Video Embed", "", 0, NativeVideoUtils.mWebUrl, "", Boolean.FALSE, "", "","", true);
            String mFragTag = VIDEO_FRAGMENT + llfrag.getId();
            llfrag.setTag(mFragTag);
            UiUtil.setCurrentVideoFragmentTag(mFragTag);
            FragmentHelper.replaceInFragment(llfrag.getId(), fragmentManager, videoPlayFragment, mFragTag);
        }
    }

    /**
     * Logs "Ad Failed" for any non-null fragment. Only the four listed fragment types have their
     * top ad hidden, and others are left unchanged.
     */
    public static void hideTopAdIfSupported(Fragment fragment) {
        if (fragment != null) {
            LogUtils.LOGD("StripAd", "Ad Failed");
            if (fragment instanceof NewsDetailNativeFragment) {
                ((NewsDetailNativeFragment) fragment).hideTopAd();
            } else if (fragment instanceof OpinionBlogNativeFragment) {
                ((OpinionBlogNativeFragment) fragment).hideTopAd();
            } else if (fragment instanceof CheatSheatNativeFragment) {
                ((CheatSheatNativeFragment) fragment).hideTopAd();
            } else if(fragment instanceof NewsDetailWebFragment){
                ((NewsDetailWebFragment)fragment).hideTopAd();
            }
        }
    }

    /**
     * The lifecycle listener is attached only when a fragment is given. Every view still receives
     * a fresh id and the shared WebView settings.
     */
    public static VideoEnabledWebview createEmbedWebView(Activity mActivity, Fragment fragment) {

        VideoEnabledWebview mEmbedWebview = new VideoEnabledWebview(mActivity);
        if (fragment != null) {
            mEmbedWebview.initLifeCycleListner(fragment, mEmbedWebview);
        }
        mEmbedWebview.setLayoutParams(UiUtil.getLayoutParams());
        setWebViewId(mEmbedWebview);
        NativeVideoUtils.setupWebview(mEmbedWebview);

        return mEmbedWebview;
    }

    /**
     * Returns a visible small spinner, or null when there is no activity. Callers check for null
     * before adding it.
     */
    public static ProgressBar createProgressBar(Activity mActivity) {

        if (mActivity != null) {
            ProgressBar progressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleSmall);
            progressBar.setVisibility(View.VISIBLE);
            return progressBar;
        } else {
            return null;
        }

    }

    /**
     * The margins are raw pixels, 40 at the bottom and 20 at start and end, so their on-screen
     * size varies with screen density. The frame gets a generated id before it is added to
     * rootLayout.
     */
    public static FrameLayout createVideoContainer(Activity mActivity, LinearLayout rootLayout) {
        if (mActivity != null && rootLayout != null) {
            FrameLayout videoFrame = new FrameLayout(mActivity);
            LinearLayout.LayoutParams valueLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            valueLP.bottomMargin = 40;
            valueLP.setMarginStart(20);
            valueLP.setMarginEnd(20);
            videoFrame.setLayoutParams(valueLP);
            setContainerId(videoFrame);
            rootLayout.addView(videoFrame);
            return videoFrame;
        } else {
            return null;
        }

    }

    public static String extractVideoContentUrlTask(String url) {
        if (url.toLowerCase().contains("www.youtube.com")) {
            String videoId = null;
            try {
                URL youtubeurl = new URL(url);
                String query = youtubeurl.getQuery();

                // youtube.com/embed/yotubeid
                if (url.toLowerCase().contains("embed")) {
                    String[] splitpath = url.split("/");
                    if (splitpath[splitpath.length - 1].contains("?")) {
                        videoId = splitpath[splitpath.length - 1].split("\\?")[0]; // youtubeID of >>>>>>youtube.com/embed/{youtubeId}<<<<
                    } else {
                        videoId = splitpath[splitpath.length - 1]; // youtubeID of >>>>>>youtube.com/embed/{youtubeId}<<<<
                    }

                } else if (query != null) {
                    for (String param : query.split("&")) {
                        String[] pair = param.split("=");
                        String key;
                        key = pair[0];
                        if (key.equals("v")) {
                            videoId = pair[1]; //youtubeID of >>>>>>youtube.com? v = {youtubeId}<<<<

                        }
                    }
                }


            } catch (MalformedURLException e) {
                // A malformed URL is printed and the method returns null.
                e.printStackTrace();
            }
            return videoId;
        }
        return null;
    }

    public static String getGifUrl(String gifUrl) {
        gifUrl = gifUrl.replaceAll("\\\\", "");
        String[] splitPath = gifUrl.split("/");
        String gifString;
        if (splitPath[splitPath.length - 1].contains("?")) {
            gifString = splitPath[splitPath.length - 1].split("\\?")[0]; // GifId of >>>>>>gifs.com/{GifId}<<<<
        } else {
            gifString = splitPath[splitPath.length - 1]; // gifId of >>>>>>gifs.com/{gifId}
        }
        return "http://j.gifs.com/" + gifString + ".gif";
    }

    public static String getGiphyUrl(String giphyUrl) {
        giphyUrl = giphyUrl.replaceAll("\\\\", "");
        String[] splitPath = giphyUrl.split("/");
        String giphyString;
        if (splitPath[splitPath.length - 1].contains("?")) {
            giphyString = splitPath[splitPath.length - 1].split("\\?")[0]; // GiphyId of >>>>>>giphy.com/{GiphyId}<<<<
        } else {
            giphyString = splitPath[splitPath.length - 1]; // GiphyId of >>>>>>giphy.com/{giphyid}
        }
        return "http://i.giphy.com/" + giphyString + ".gif";
    }

    /**
     * Tries the "id=" form first and then the "id/" form, returning null for a null URL or when
     * neither is present. Any text containing "id=" matches the first form, including
     * "video_id=5".
     */
    public static String getNdtvVideoIdFromUrl(String mItemUrl) {
        try {
            String videoId = null;
            if (mItemUrl != null && mItemUrl.contains("id=")) {

                // The id runs from just after the first "id=" to the next "&" or the end, and is
                // trimmed. For example "...?id=123&x=1" gives "123".
                int idIndex = mItemUrl.indexOf("id=");
                int idLastIndex = mItemUrl.indexOf("&",idIndex);
                if (idLastIndex == -1) idLastIndex = mItemUrl.length();

                videoId= mItemUrl.substring(idIndex+3, idLastIndex).trim();
                return videoId;

            } else if (mItemUrl != null && mItemUrl.contains("id/")) {
                // For ".../id/456/title" this gives "456". A URL ending in "id/" leaves a
                // one-element array, and the resulting index exception is caught to return null.
                videoId = mItemUrl.split("id/")[1].split("/")[0];
                return videoId;
            }
        } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
        return null;
    }

    /**
     * Tries the thumbnails in the order standard, default, medium, then high. The result can still
     * be null if the high URI is null too.
     */
    public static Uri getThumbnailUri(YouTubeExtractor.YouTubeExtractorResult result) {
        if (result.getStandardThumbUri() != null)
            return result.getStandardThumbUri();
        else if (result.getDefaultThumbUri() != null)
            return result.getDefaultThumbUri();
        else if (result.getMediumThumbUri() != null)
            return result.getMediumThumbUri();
        else
            return result.getHighThumbUri();
    }

    /**
     * The listener and progress bar may be null and are passed into the client unchanged. Nothing
     * is set when the activity or the view is null.
     */
    public static void initWebviewListeners(VideoEnabledWebview facebookEmbed, BaseFragment.OnInlinelinkClickListner listener, ProgressBar progressBar, Activity mActivity) {
        if (mActivity != null && facebookEmbed != null) {
            facebookEmbed.setWebViewClient(new InlineLinkWebViewClient(progressBar, listener));
        }
    }

    // The view receives the generated id, and the same id is returned.
    public static int setContainerId(FrameLayout videoFrame) {
        // Example: a generated 7 gives the view id 7 and the method returns 7.
        int uniqueId = View.generateViewId();
        videoFrame.setId(uniqueId);
        return uniqueId;
    }

    /**
     * Gives each embed WebView its own generated id, so several embeds in one layout do not share
     * an id.
     */
    public static void setWebViewId(WebView mEmbedWebview) {
        mEmbedWebview.setId(View.generateViewId());
    }

    /**
     * Every embed view gets JavaScript, DOM storage, no caching, mixed-content compatibility, a
     * hardware layer and a transparent background. CookieManager is a process-wide singleton, so
     * accepting cookies here affects every WebView in the app.
     */
    public static void setupWebview(WebView mEmbedWebview) {

        mEmbedWebview.getSettings().setJavaScriptEnabled(true);
        mEmbedWebview.getSettings().setDomStorageEnabled(true);
        mEmbedWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mEmbedWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mEmbedWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mEmbedWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mEmbedWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mEmbedWebview.setBackgroundColor(Color.TRANSPARENT);
        CookieManager.getInstance().setAcceptCookie(true);

        UiUtil.applyDynamicFontSize(mEmbedWebview);
    }

    /**
     * Requires the activity, owner layout and fragment. The WebView is wrapped in its own
     * LinearLayout before being added to fbembedwebview.
     */
    public static void showBlurbEmbedInWebView(String header, String body, Activity mActivity, LinearLayout fbembedwebview, Fragment fragment) {
        if (mActivity != null && fbembedwebview != null && fragment != null) {
            LinearLayout parentView = new LinearLayout(mActivity);
            parentView.setLayoutParams(UiUtil.getLinearLayoutParams());
            VideoEnabledWebview mEmbedWebview = createEmbedWebView(mActivity, fragment);

            parentView.addView(mEmbedWebview);
            fbembedwebview.addView(parentView);

            // Header and body are concatenated into the markup as-is, with no escaping.
            String templateContent = "<!DOCTYPE html>" +
                    "<html>" +
                    " <head> \n" +
                    header +
                    body +
                    "<br/></html></head>";
            // The stored web URL is the generated HTML itself, not a link. The content is then
            // loaded with a null base URL.
            mEmbedWebview.setWebUrl(templateContent);
            mEmbedWebview.loadDataWithBaseURL(null, templateContent, "text/html", "UTF-8", null);

        }
    }

    public static void showFacebookEmbedinWebview(String embedHtml, LinearLayout progressbar, final FrameLayout fbembedwebview, BaseFragment.OnInlinelinkClickListner listener, Activity mActivity, Fragment fragment) {
        if (mActivity != null && fbembedwebview != null && fragment != null && embedHtml != null) {

            VideoEnabledWebview facebookEmbed = createEmbedWebView(mActivity, fragment);

            // This cast requires UiUtil.getLayoutParams to return FrameLayout.LayoutParams,
            // otherwise it throws ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) facebookEmbed.getLayoutParams();
            // 32dp is converted to pixels for the current screen density before being used as the
            // bottom margin.
            layoutParams.bottomMargin = UiUtil.convertDpTOPixel(32, mActivity);

            facebookEmbed.setLayoutParams(layoutParams);

            fbembedwebview.addView(facebookEmbed);

            // The spinner goes into the separate progressbar layout, which must be non-null
            // whenever the activity is.
            ProgressBar mProgressBar = createProgressBar(mActivity);

            if (mProgressBar != null) {
                progressbar.addView(mProgressBar);
            }

            initWebviewListeners(facebookEmbed, listener, mProgressBar, mActivity);

            // embedHtml is loaded with loadUrl, so it is treated as an address. An empty string
            // leaves the view attached but blank.
            if (!TextUtils.isEmpty(embedHtml)) {
                facebookEmbed.setWebUrl(embedHtml);
                facebookEmbed.loadUrl(embedHtml);
            }

        }
    }

    /**
     * Unlike the other embed helpers, this one does not require a fragment. A null fragment only
     * skips the lifecycle listener in createEmbedWebView.
     */
    public static void showInstagramEmbedInWebView(String embedHtml, Activity mActivity, LinearLayout ownerView, Fragment fragment) {

        if (mActivity != null && ownerView != null && embedHtml != null) {
            LinearLayout parentView = new LinearLayout(mActivity);
            parentView.setLayoutParams(UiUtil.getLinearLayoutParams());
            // Bottom padding reuses the right-margin dimension, and the top padding is zero.
            parentView.setPadding((int) mActivity.getResources().getDimension(R.dimen.native_desc_margin_left),
                    0,
                    (int) mActivity.getResources().getDimension(R.dimen.native_desc_margin_right),
                    (int) mActivity.getResources().getDimension(R.dimen.native_desc_margin_right));

            VideoEnabledWebview mEmbedWebview = createEmbedWebView(mActivity, fragment);
            parentView.addView(mEmbedWebview);
            ownerView.addView(parentView);

            if (!TextUtils.isEmpty(embedHtml)) {
                String templateContent = "<!DOCTYPE html>" +
                        "<html>" +
                        " <head> \n" +
                        "\n" +
                        embedHtml +
                        "<script async src =\"https://www.instagram.com/embed.js\" \n" +
                        "charset=\"utf-8\"></script></html></head>";
                // Using "instagram.com" as the base URL gives the HTML that origin, and the
                // embed.js script that follows the embed markup then processes it. The empty MIME
                // type, encoding and history arguments are passed through as given.
                mEmbedWebview.loadDataWithBaseURL("instagram.com", templateContent, "", "", "");

            }
        }

    }

    /**
     * Reuses the supplied InstagramView, or creates one and appends it to fbembedwebview. The
     * spinner is added to fbembedwebview beside the container, not inside it.
     */
    public static void showInstagraminWebview(String embedHtml, InstagramView instagramContainer, Activity mActivity, LinearLayout fbembedwebview, Fragment fragment) {
        if (mActivity != null && fbembedwebview != null && fragment != null && embedHtml != null) {

            if (instagramContainer == null) {
                instagramContainer = new InstagramView(mActivity);
                fbembedwebview.addView(instagramContainer);
            }

            VideoEnabledWebview instagramEmbed = createEmbedWebView(mActivity, fragment);
            instagramContainer.addView(instagramEmbed);

            ProgressBar mProgressBar = NativeVideoUtils.createProgressBar(mActivity);

            if (mProgressBar != null) {
                fbembedwebview.addView(mProgressBar);
            }

            NativeVideoUtils.initWebviewListeners(instagramEmbed, null, mProgressBar, mActivity);

            if (!TextUtils.isEmpty(embedHtml)) {
                instagramEmbed.loadUrl(embedHtml);
            }

        }
    }

    public static void showPollsEmbedinWebview(String embedHtml, FrameLayout pollsWebView, LinearLayout progressbar, BaseFragment.OnInlinelinkClickListner listener, Activity mActivity, Fragment fragment) {
        // The guard checks progressbar but not pollsWebView, so pollsWebView must be non-null or
        // addView throws NullPointerException.
        if (mActivity != null && progressbar != null && embedHtml != null) {

            VideoEnabledWebview pollsEmbed = createEmbedWebView(mActivity, fragment);
            pollsWebView.addView(pollsEmbed);

            ProgressBar mProgressBar = createProgressBar(mActivity);

            if (mProgressBar != null) {
                progressbar.addView(mProgressBar);
            }

            NativeVideoUtils.initWebviewListeners(pollsEmbed, null, mProgressBar, mActivity);

            if (!TextUtils.isEmpty(embedHtml)) {
                pollsEmbed.loadUrl(embedHtml);
            }

        }
    }

    /**
     * Builds the same HTML wrapper as showBlurbEmbedInWebView and attaches it to ownerView the
     * same way.
     */
    public static void showQuotesEmbedInWebView(String header, String body, Activity mActivity, LinearLayout ownerView, Fragment fragment) {

        if (mActivity != null && ownerView != null && fragment != null) {
            LinearLayout parentView = new LinearLayout(mActivity);
            parentView.setLayoutParams(UiUtil.getLinearLayoutParams());
            VideoEnabledWebview mEmbedWebview = createEmbedWebView(mActivity, fragment);

            parentView.addView(mEmbedWebview);
            ownerView.addView(parentView);

            String templateContent = "<!DOCTYPE html>" +
                    "<html>" +
                    " <head> \n" +
                    header +
                    body +
                    "<br/></html></head>";
            mEmbedWebview.setWebUrl(templateContent);
            mEmbedWebview.loadDataWithBaseURL(null, templateContent, "text/html", "UTF-8", null);

        }
    }

    public static void showTopAds(Context context, Fragment fragment, boolean allowStripAds, String bannerId) {
        // In a HomeActivity locked to landscape, the method returns without loading an ad or
        // hiding the top ad.
        if (context instanceof HomeActivity && ((HomeActivity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return;
        }
        // Once the first isStripAdsEnabled check has passed, each ternary yields
        // AdUtils.getStripAdsId() as long as isStripAdsEnabled answers the same again. A null id
        // falls through to hiding the top ad.
        if (AdUtils.isStripAdsEnabled() && allowStripAds && (AdUtils.isStripAdsEnabled() ? AdUtils.getStripAdsId() : null) != null) {
            TopAdsUtility.loadIMBannerAd(AdUtils.isStripAdsEnabled() ? AdUtils.getStripAdsId() : null, "StripAd", bannerId, new FragmentBannerAdListener(fragment), context);
        } else {
            NativeVideoUtils.hideTopAdIfSupported(fragment);
        }

    }

    /**
     * Builds a padded row with trending_bottom_margin at the bottom, lets TrendingDetailWidgetKt
     * fill it, and only then attaches it to fbembedwebview.
     */
    public static void showTrendingWebView(Activity mActivity, LinearLayout fbembedwebview, BaseFragment fragrment, String header, String url, OnDeepLinkingInterface listener,
                                           int position, int size, String templateid) {
        if (mActivity != null && fbembedwebview != null && fragrment != null) {
            LinearLayout parentView = new LinearLayout(mActivity);
            parentView.setLayoutParams(UiUtil.getLinearLayoutParams());
            parentView.setPadding((int) mActivity.getResources().getDimension(R.dimen.native_desc_margin_left),
                    0,
                    (int) mActivity.getResources().getDimension(R.dimen.native_desc_margin_right),
                    (int) mActivity.getResources().getDimension(R.dimen.trending_bottom_margin));


            TrendingDetailWidgetKt.addTrendingWidget(mActivity, parentView, -1, header, url, fragrment, listener, position, size, templateid, false);

            fbembedwebview.addView(parentView);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void showTweetsinWebview(String embedHtml, final TweetViewContainer twitterContainer, LinearLayout fbembedwebview, BaseFragment.OnInlinelinkClickListner listener, Activity mActivity, Fragment fragment) {
        // A fragment is not required here, and only the activity, layout and HTML are checked.
        if (mActivity != null && fbembedwebview != null && embedHtml != null) {

            TweetViewContainer tweetContainer;
            // An existing container is reused. Otherwise a new one is appended to fbembedwebview,
            // even if embedHtml turns out to be empty.
            if (twitterContainer == null) {
                tweetContainer = new TweetViewContainer(mActivity);
                fbembedwebview.addView(tweetContainer);
            } else {
                tweetContainer = twitterContainer;
            }

            VideoEnabledWebview mEmbedWebview = createEmbedWebView(mActivity, fragment);

            if (!TextUtils.isEmpty(embedHtml)) {
                String body = "<!DOCTYPE html>" +
                        "<html>" +
                        " <head> \n" +
                        "\n" +
                        embedHtml +
                        "<script async src =\"https://platform.twitter.com/widgets.js\" \n" +
                        "charset=\"utf-8\"></script></html></head>";

                // A null progress bar is passed here. The WebView joins the container only when
                // there is HTML to load, and the container's tag is set to that HTML.
                initWebviewListeners(mEmbedWebview, listener, null, mActivity);
                mEmbedWebview.loadDataWithBaseURL("twitter.com", body, "", "", "");
                tweetContainer.addView(mEmbedWebview);
                tweetContainer.setTag(embedHtml);

            }

        }
    }

    /**
     * Only prepares a container. It gives the frame a generated id and the tag "video_fragment"
     * plus that id, but adds no fragment and does not update UiUtil's current tag. A new frame
     * uses ic_place_holder rather than the grey placeholder the video builders use.
     */
    public static void showYouTubeNative(String fragmentTag, FragmentActivity fragmentActivity, FragmentManager fragmentManager, LinearLayout mContanierLayout, FrameLayout mContanierVideo) {
        if (fragmentActivity != null && fragmentTag != null && fragmentManager != null) {
            FrameLayout llfrag = mContanierVideo;
            if (llfrag == null) {
                llfrag = new FrameLayout(fragmentActivity);
                llfrag.setLayoutParams(UiUtil.getFrameLayoutParams());
                llfrag.setBackgroundResource(R.drawable.ic_place_holder);
                mContanierLayout.addView(llfrag);
            }

            NativeVideoUtils.setContainerId(llfrag);
            String mFragTag = VIDEO_FRAGMENT + llfrag.getId();
            llfrag.setTag(mFragTag);
        }
    }
}
