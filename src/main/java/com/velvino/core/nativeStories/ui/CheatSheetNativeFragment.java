/*
 * Shows one story page inside a pager. A newInstance factory packs the story fields into
 * arguments, which onCreate reads back; onCreateView inflates the layout, and onActivityCreated
 * fills the header, title, byline and excerpt. setDescription then runs an AsyncTask that cleans
 * the body HTML, splits it into text chunks and places each iframe's embed right after its chunk.
 * Iframes are routed by host to a video extractor, a GIF loader or a web view, and the callbacks
 * add players or web views back into the text container, mostly only while bIsFragmntStarted is
 * true. The visibility and lifecycle flags decide when the mid and bottom ad widgets, the banner
 * and the top ad load, and when the mid widget's impression event is sent. Link taps, inline story
 * links and full-screen video mode are handed to the host activity or the parent DetailFragment
 * through listener interfaces the activity must implement.
 */
package com.velvino.core.nativeStories.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.velvino.core.InlineLinks.ui.NativeInlineDetailFragment;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.utility.AdUtils;
import com.velvino.core.common.util.AsyncTask;
import com.velvino.core.common.util.NewsManager;
import com.velvino.core.common.util.Utility;
import com.velvino.core.common.util.parallax.ParallaxScrollView;
import com.velvino.core.common.util.parallax.ParrallaxNetworkView;
import com.velvino.core.common.util.util.HtmlUtils;
import com.velvino.core.common.util.util.UiUtility;
import com.velvino.core.common.util.util.UiUtils;
import com.velvino.core.common.util.views.HtmlTextview;
import com.velvino.core.common.util.views.InstagramView;
import com.velvino.core.common.util.views.StyledTextView;
import com.velvino.core.common.util.views.TweetViewContainer;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.Comments;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.cricket.ui.WebViewFragment;
import com.velvino.core.deeplinking.DeeplinkUtils;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.nativeStories.NativeVideoUtils;
import com.velvino.core.nativeStories.dto.TaboolaItem;
import com.velvino.core.nativeStories.io.NativeStoryManager;
import com.velvino.core.nativeStories.util.LiveLeakUtil;
import com.velvino.core.nativeStories.util.RighthisMinuteUtil;
import com.velvino.core.nativeStories.util.VimeoUtils;
import com.velvino.core.nativeStories.util.VineUtil;
import com.velvino.core.newswidget.NewsWidgetManager;
import com.velvino.core.newswidget.ui.custom.WidgetInterfaces;
import com.velvino.core.provider.ContentProviderUtils;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.ImageDisplayActivity;
import com.velvino.core.ui.YoutubeDisplayActivity;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.ui.widgets.DetailFragment;
import com.velvino.core.utils.AppReviewHelper;
import com.velvino.core.utils.FileUtils;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.VideoEnabledWebChromeClient;
import com.velvino.core.util.VideoEnabledWebView;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.ui.YouTubeExtractor;
import com.velvino.core.video.ui.YoutubeFragment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xml.sax.XMLReader;

import static com.velvino.core.utils.LogUtils.LOGD;
import static com.velvino.core.utils.LogUtils.LOGE;

/**
 * Implements Html.TagHandler, the scroll view's visibility callback and a set of embed, link and
 * extractor listener interfaces. Every asynchronous helper it starts therefore reports back to
 * this same instance, which decides where in the view tree the result goes.
 */
public class CheatSheetNativeFragment extends BaseFragment implements Html.TagHandler, ParallaxScrollView.VisibilityListener,
        WidgetInterfaces.OnVideoItemAvailbleListener, BaseFragment.LiveLeakTaskListner,
        BaseFragment.OnEmbedLinkClickListner, BaseFragment.OnInlinelinkClickListner,
        BaseFragment.PageSelectedNativeFragmentListener, BaseFragment.RightThisMinUrlTaskListner,
        BaseFragment.VimeoUrltaskListner, BaseFragment.VineUrlTaskListner, YouTubeExtractor.YouTubeExtractorListener {
    /**
     * These labels are used only for logging and for building the analytics screen name in
     * sendScreenView. FIRE_TAG is the Firebase event name; the others are concatenated into the
     * screen string.
     */
    private static final String GA_TAG = "Analytics";
    private static final String NEWS_BEEPS_TAG = "News Beeps Story Detail";
    private static final String IWITNESS_NEWS = "Iwitness News";
    private static final String TAG = "Story Detail";
    private static final String SEARCH_TAG = "Search";
    private static final String FIRE_TAG = "Story_Detail";
    private String mImage_caption;
    private StyledTextView opinion_title;
    /**
     * Parallel arrays with one slot per iframe in the body HTML. setDescription's doInBackground
     * fills them and onPostExecute reads them by index, so index j of each array describes the
     * same iframe.
     */
    String[] iframesrc;
    String[] iframeId;
    String[] mIframe;
    private View layoutView;
    /**
     * Copied from the argument bundle in onCreate; any key the chosen newInstance overload did not
     * set reads as null.
     */
    private String mTitle, mId, by_line, pubDate, description, video_id, thumb_image, mStoryImage, mIdentifier;
    private String mFullTitle;
    /**
     * These are boxed Booleans, but onCreate assigns them from Bundle.getBoolean, which yields
     * false for absent keys, so they are non-null once onCreate has run.
     */
    private Boolean bIsFromDeeplink, bIsShortNews, bIsSocialDeeplink;
    private boolean bIsTopStories;
    private LinearLayout mTextviewContainer;
    private RelativeLayout mNativeStoryContainer;
    private OnNativeInlineLinkListener mInlineLinkListner;
    private ProgressBar mProgressBar;
    private String mCategory, mCustomLabel, mPlace, mContentUrl, mWebUrl, excerptText;
    /**
     * bIsReload is set in onStop and consumed in onResume. bIsDataAvailable gates the ad widgets
     * and is set both in onCreateView and at the end of populateView. bIsViewCreated and
     * bIsViewShown are the lifecycle and visibility pair read by loadTaboolaAds and
     * showTaboolaAds.
     */
    private boolean bIsReload = false, bIsDataAvailable, bIsViewCreated, bIsViewShown;
    private StyledTextView opinion_p_time;
    private HtmlTextview story_image_caption;
    /**
     * Toggle read in the bottom widget's onPageFinished. While true, the next finished load counts
     * toward the rating prompt. It is set false right after the prompt appears, so the following
     * finish is skipped once and flips it back.
     */
    private boolean mPageLoadedSuccess = true;
    private BannerAdFragment.AdListener mAdUpdateListener;
    ParrallaxNetworkView storyImage;
    ParallaxScrollView mScrollView;
    private String mTypeCap = VIDEO;
    private LinearLayout mStoryImageVideoContainer, mStoryTopAdLayout;
    private LinearLayout mTopAdLayout;
    private View mHeaderView;
    private StyledTextView mExcerptText;
    private StyledTextView mCustomLabelTextview;
    private FrameLayout mHeaderContainer;
    private VideoEnabledWebChromeClient mVideoEnabledWebChromeClient;
    private FrameLayout mTaboolaLoaderContainer;
    /**
     * bIsFragmntStarted is true between onStart and onStop. Most asynchronous media callbacks
     * check it before adding views, so their results are dropped after onStop.
     */
    private boolean bIsFromNotification, bIsFromBreaking, bIsFromInline, bIsDLNotification, bIsFragmntStarted;
    private FrameLayout mWidgetContainer;
    private ProgressBar mWidgetLoader;
    /**
     * Makes the mid widget impression request go out at most once per visible spell;
     * setUserVisibleHint(false) clears it.
     */
    private boolean bIsNotificationSent;
    private String mScheme, mDisplayAds, mEnableComments, mEnableShare;
    private int mNavigationPos, mSectionPos;
    private String mSectionTitle;



    private static final String VIDEO_FRAGMENT = "video_fragment";

    private int isRFPrompt; // 0 first prompt, 1 rating prompt, -1 feedback prompt
    private TextView RatingsPrompt;
    private RelativeLayout Ratingslayout;
    private Button R_button_on;
    private Button R_button_off;
    /**
     * Keeps the place prefix from being added twice if populateView runs again on this instance,
     * because excerptText itself is overwritten with the prefixed value.
     */
    private boolean bIsPlaceNameAdded;
    public static final int FILE_CHOOSER_RESULT_CODE = 700;
    private static final String IMAGE = "image/*";
    private static final String VIDEO = "video/*";
    private TaboolaItem mTaboolaItem;
    private VideoEnabledWebView mTaboolaBottomWidgetView;
    private ProgressBar mTaboolaProgressBar;
    public FragmentLifecycleListener mFragmentlistener;
    /**
     * Holds the listeners registered through setFragmentLifecycleListener; each one gets
     * onReloadCalled when the page is hidden and in onStop. This list is separate from the public
     * mFragmentlistener, which receives onResumeCalled and the reload on link taps.
     */
    private List<FragmentLifecycleListener> mWebviewListners = new ArrayList<>();
    private BaseFragment.HyperLinkClickedListener mHyperLinkListener;
    /**
     * Set once the script has been injected into the bottom widget, and cleared when the page is
     * hidden so the next visible load injects it again.
     */
    private boolean bIsJavaScriptLoaded;
    private String mCameraPhotoPath;

    /**
     * The scroll view calls this after setTaboolaMidWidgetData registers the fragment. Until a mid
     * widget item has been downloaded, mTaboolaItem is null and nothing is sent.
     */
    @Override
    public void onVisibilityChanged() {
        if (mTaboolaItem != null) {
            sendEventNotificationRequest(mTaboolaItem.id, mTaboolaItem.session);
        }
    }

    /**
     * Embedded content links take the same route as body text links, including the video pause and
     * the parent and entry-point checks in onTextviewLinkClicked.
     */
    @Override

    public void onEmbedLinkClicked(String url) {
    	onTextviewLinkClicked(url);		
    }

	/*
	 * Stores each listener once, so all of them can be told to reload when the page is swiped away.
     */
    public void setFragmentLifecycleListener(FragmentLifecycleListener listener) {
        if (mWebviewListners != null) {
            if (!mWebviewListners.contains(listener))
                mWebviewListners.add(listener);
            LOGD(TAG, listener.toString());
        }

    }

    /**
     * Html.fromHtml passes unknown tags here. An opening iframe writes the literal text <a href=
     * into the output; closing tags and all other tags add nothing.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xml) {
        if (tag.equals("iframe")) {
            if (opening)
                output.append("<" + "a href=");
        }
    }

    /**
     * The pager calls this as pages change, possibly before the view exists. The hidden branch
     * only touches flags and listeners, and the visible branch goes through
     * handleAdsOnFragmentVisible, which does nothing without an activity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {
            if (mWebviewListners != null && mWebviewListners.size() > 0)
                for (FragmentLifecycleListener listener : mWebviewListners) {
                    listener.onReloadCalled();
                    LOGD("Webview", "reloadCalled");
                    LOGD("Webview", listener.toString());
                }

            // Resetting these two flags lets the next visible spell send a fresh mid widget
            // impression and re-inject the bottom widget script.
            bIsNotificationSent = false;
            bIsJavaScriptLoaded = false;
            setIsViewShown(false);

        } else {
            setIsViewShown(true);
            handleAdsOnFragmentVisible();
        }

    }

    /**
     * First marks the story read in the content provider by mId. Then it either starts the mid and
     * bottom widgets, the banner and the top ad, or, when ads are off for this story, hides the
     * banner and both widgets. For the top ad URL, the web link wins and the content URL is used
     * only when the link is empty.
     */
    private void handleAdsOnFragmentVisible() {
        if (getActivity() != null) {
            ContentProviderUtils.updateReadStatus(getActivity(), mId);

            if (isAdsEnabled()) {
                loadTaboolaAds();
                loadBannerAds();
                NativeVideoUtils.showTopAds(getActivity(), this, bIsTopStories, !TextUtils.isEmpty(mWebUrl) ? mWebUrl : mContentUrl);
            } else {
                if (mAdUpdateListener != null)
                    mAdUpdateListener.hideIMBannerAd();
                hideWidgetLoader();
                hideTaboolaBottomWidget();
            }
        }
    }

    /**
     * The extractor result is played natively only when both a stream URI and a thumbnail are
     * present. Otherwise, or with no result at all, the embed URL is shown in a web view with type
     * youtube. Nothing happens once the fragment has stopped or lost its activity.
     */
    @Override
    public void onSuccess(YouTubeExtractor.YouTubeExtractorResult result, int uniqueId, String videoEmbedUrl, FrameLayout videoContainer) {
        if (getActivity() != null && bIsFragmntStarted) {
            if (result != null) {
                if (result.getVideoUri() != null && NativeVideoUtils.getThumbnailUri(result) != null) {
                    LOGD("YouTube", result.toString());
                    // Play position 0 starts from the beginning, and the container is the one
                    // created for this iframe in setDescription.
                    addVideoPlayFragment(result.getVideoUri().toString(), 0, NativeVideoUtils.getThumbnailUri(result).toString(), videoContainer);
                } else {
                    if (getActivity() != null && bIsFragmntStarted) {
                        if (videoEmbedUrl != null) {
                            showEmbedinWebview(videoEmbedUrl, videoContainer, "youtube");
                        }
                    }
                }
            } else {
                if (getActivity() != null && bIsFragmntStarted) {
                    if (videoEmbedUrl != null) {
                        showEmbedinWebview(videoEmbedUrl, videoContainer, "youtube");
                    }
                }
            }

        }

    }

    /**
     * The error must carry a message, because it is lowercased without a null check. A message
     * containing restricted, in any case, gets a tap-to-open placeholder. The started check
     * applies only to the web view fallback used for other errors.
     */
    @Override
    public void onFailure(Error error, String videoEmbedUrl, FrameLayout videoContainer, String mVideoIdentifier) {
        if (error.getMessage().toLowerCase().contains("restricted")) {
            showYTPlayerRestricedVideo(mVideoIdentifier, videoContainer);
        } else {
            if (getActivity() != null && bIsFragmntStarted) {
                if (videoEmbedUrl != null) {
                    LOGD("Video  Error", error.toString());
                    showEmbedinWebview(videoEmbedUrl, videoContainer, "youtube");
                }
            }
        }
    }

    /**
     * Part of the extractor listener interface. The blog-container variants are not used here, so
     * both callbacks are empty.
     */
    @Override
    public void onVideoSuccess(com.velvino.core.video.ui.YouTubeExtractor.YouTubeExtractorResult result, int uniqueId, String videoEmbedUrl, FrameLayout videoContainer, LinearLayout blogContainer) {

    }

    @Override
    public void onVideoFailure(Error error, String videoEmbedUrl, FrameLayout videoContainer, String mVideoIdentifier, LinearLayout blogContainer) {

    }



    /**
     * Stops the header image's sensor listening, which onResume registers again; both are skipped
     * when the story has no header image.
     */
    @Override
    public void onPause() {
        super.onPause();
        LOGD("DetailFrag", "OnPauseCalled");
        if(storyImage!=null)
        storyImage.unregisterSensorManager();
    }

    /**
     * These are the page-change hooks. Pausing handles both player fragment kinds, while resuming
     * only acts on the ExoPlayer-based one.
     */
    @Override
    public void onPauseVideoOnPageChange() {
        pauseVideoIfPlaying();
    }

    @Override
    public void onResumePausedVideo() {
        resumeVideoIfPaused();
    }

    /**
     * Looks up the child fragment by the tag UiUtils recorded for the last paused video. A missing
     * fragment, or a NativeVideoFragment, is left alone.
     */
    private void resumeVideoIfPaused() {
        String tag = UiUtils.getCurrentPausedVideoFragmentTag();

        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            if (fragment instanceof NativeExoplayerVideoFragment) {
                NativeExoplayerVideoFragment exoPlayerFragment = (NativeExoplayerVideoFragment) fragment;
                exoPlayerFragment.handleFragmentResume();
            }
        }
    }


    /**
     * Uses the tag of the currently playing video from UiUtils. The lookup only searches this
     * fragment's child manager, so a video owned by another page is not found here.
     */
    private void pauseVideoIfPlaying() {
        LOGD(TAG, "Pause Video");
        String tag = UiUtils.getCurrentVideoFragmentTag();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            if (fragment instanceof NativeVideoFragment) {
                NativeVideoFragment videoFragment = (NativeVideoFragment) fragment;
                videoFragment.pauseVideoOnPageSwipe();
            } else if (fragment instanceof NativeExoplayerVideoFragment) {
                NativeExoplayerVideoFragment exoPlayerFragment = (NativeExoplayerVideoFragment) fragment;
                exoPlayerFragment.handleFragmentPause();
            }
        }
    }


    /**
     * Generate new instance with the following parameters
     *
     * @param title
     * @param excerpt_text
     * @param id
     * @return new fragment instance
     */
    public static CheatSheetNativeFragment newInstance(String id, String identifier, String title, String full_title, String storyImage,
                                                       String by_line, String pubDate, String category, String description,
                                                       String thumbImage, String video_id, String contentUrl, String weburl,
                                                       String image_caption, String place, String display_ads, String enable_comments,
                                                       String enable_share, int navigation_position, int section_position, boolean is_top_stories,
                                                       String excerpt_text, String custom_label) {
        // The key strings must match the ones onCreate reads exactly, including the spellings
        // navigation_positon and setion_positon. This is the only overload that can set
        // is_top_stories to true.
        CheatSheetNativeFragment f = new CheatSheetNativeFragment();
        Bundle args = new Bundle();
        // Bundle the data together into the fragment.
        args.putString("Title", title);
        args.putString("Identifier", identifier);
        args.putString("full_title", full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("link", weburl);
        args.putInt("navigation_positon", navigation_position);
        args.putInt("setion_positon", section_position);
        args.putString("id", id);
        args.putString("by_line", by_line);
        args.putString("pubDate", pubDate);
        args.putString("category", category);
        args.putString("description", description);
        args.putString("thumb_image", thumbImage);
        args.putString("video_id", video_id);
        args.putString("image_caption", image_caption);
        args.putString("excerpt_text", excerpt_text);
        args.putString("place", place);
        args.putBoolean("is_top_stories", is_top_stories);
        args.putString("custom_label", custom_label);
        args.putString("display_ads", display_ads);
        args.putString("enable_comments", enable_comments);
        args.putString("enable_share", enable_share);
        f.setArguments(args);

        return f;
    }

    public static CheatSheetNativeFragment newInstance(String id, String title, String full_title, String storyImage,
                                                 String contentUrl, String excerpt_text, String custom_label, String display_ads,
                                                 String enable_comments, String enable_share) {
        // This short overload stores no link, identifier or positions, so onCreate reads mWebUrl
        // and mIdentifier as null and both positions as 0. With a null link, the mid widget API is
        // not built and the bottom widget script is not injected, and sendScreenView takes the
        // navigation branch for position 0 rather than the search branch.
        CheatSheetNativeFragment f = new CheatSheetNativeFragment();
        Bundle args = new Bundle();
        // Bundle the data together into the fragment.
        args.putString("Title", title);
        args.putString("full_title", full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("id", id);
        args.putString("excerpt_text", excerpt_text);
        args.putString("custom_label", custom_label);
        args.putBoolean("is_top_stories", false);
        args.putString("display_ads", display_ads);
        args.putString("enable_comments", enable_comments);
        args.putString("enable_share", enable_share);
        f.setArguments(args);
        return f;
    }


    /**
     * Generate new instance with the following parameters
     *
     * @param title
     * @param excerpt_text
     * @param id
     * @return new fragment instance
     */
    public static CheatSheetNativeFragment newInstance(String id, String identifier, String title, String full_title, String storyImage,
                                                 String by_line, String pubDate, String category, String description,
                                                 String thumbImage, String video_id, String contentUrl, String weburl, String image_caption,
                                                 String display_ads, String enable_comments, String enable_share, boolean is_deeplink,
                                                 int navigation_id, int section_id, String excerpt_text, String custom_label,
                                                 String place, boolean is_notification_alert,
                                                 boolean isFromBreaking, boolean isFromInline, boolean isDLnotification) {
        // The entry flags stored here select separate analytics labels in sendScreenView. The
        // deeplink, notification, inline and deeplinked-notification flags also let
        // onTextviewLinkClicked open links when there is no DetailFragment parent.
        CheatSheetNativeFragment f = new CheatSheetNativeFragment();
        Bundle args = new Bundle();
        // Bundle the data together into the fragment.
        args.putString("Identifier", identifier);
        args.putString("Title", title);
        args.putString("full_title", full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("link", weburl);
        args.putInt("navigation_positon", navigation_id);
        args.putInt("setion_positon", section_id);
        args.putString("id", id);
        args.putString("by_line", by_line);
        args.putString("pubDate", pubDate);
        args.putString("category", category);
        args.putString("description", description);
        args.putString("thumb_image", thumbImage);
        args.putString("video_id", video_id);
        args.putBoolean("is_deeplink", is_deeplink);
        args.putString("image_caption", image_caption);
        args.putString("excerpt_text", excerpt_text);
        args.putString("place", place);
        args.putString("custom_label", custom_label);
        args.putBoolean("is_top_stories", false);
        args.putBoolean("isNotification", is_notification_alert);
        args.putBoolean("isFromBreaking", isFromBreaking);
        args.putBoolean("isFromInline", isFromInline);
        args.putBoolean("from_deeplinked_notification", isDLnotification);
        args.putString("display_ads", display_ads);
        args.putString("enable_comments", enable_comments);
        args.putString("enable_share", enable_share);
        f.setArguments(args);

        return f;
    }

    /**
     * Generate new instance for social deeplink with the following parameters
     *
     * @param title
     * @param excerpt_text
     * @param id
     * @return new fragment instance
     */
    public static CheatSheetNativeFragment newInstance(String id, String identifier,
                                                 String title, String full_title,
                                                 String storyImage, String by_line, String pubDate,
                                                 String category, String description,
                                                 String thumbImage, String video_id, String contentUrl, String weburl,
                                                 String image_caption, String place, String display_ads, String enable_comments,
                                                 String enable_share, boolean is_deeplink, boolean is_social_deeplink, boolean isFromInline,
                                                 int navigation_id, int section_id, String excerpt_text, String custom_label, String scheme) {
        // This is the only overload that stores is_social_deeplink and scheme. With the social
        // flag set, onActivityCreated hides the deeplinking activity's loader instead of fetching
        // comments, and sendScreenView picks its label from the scheme.
        CheatSheetNativeFragment f = new CheatSheetNativeFragment();
        Bundle args = new Bundle();
        // Bundle the data together into the fragment.
        args.putString("Identifier", identifier);
        args.putString("Title", title);
        args.putString("full_title", full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("link", weburl);
        args.putInt("navigation_positon", navigation_id);
        args.putInt("setion_positon", section_id);
        args.putString("id", id);
        args.putString("by_line", by_line);
        args.putString("pubDate", pubDate);
        args.putString("category", category);
        args.putString("description", description);
        args.putString("thumb_image", thumbImage);
        args.putString("video_id", video_id);
        args.putBoolean("is_deeplink", is_deeplink);
        args.putString("image_caption", image_caption);
        args.putString("excerpt_text", excerpt_text);
        args.putString("custom_label", custom_label);
        args.putString("place", place);
        args.putBoolean("is_social_deeplink", is_social_deeplink);
        args.putBoolean("isFromInline", isFromInline);
        args.putString("scheme", scheme);
        args.putString("display_ads", display_ads);
        args.putString("enable_comments", enable_comments);
        args.putString("enable_share", enable_share);
        args.putBoolean("is_top_stories", false);
        f.setArguments(args);

        return f;
    }

    /**
     * Generate new instance with the following parameters, including the highlight flag.
     *
     * @param isHighlight
     * @param excerpt_text
     * @return new fragment instance
     */
    @SuppressWarnings("unused")
    public static CheatSheetNativeFragment newInstance(String id, String identifier,
                                                 String title, String full_title,
                                                 String storyImage, String by_line, String pubDate,
                                                 String category, String description,
                                                 String thumbImage, String video_id, String contentUrl, String weburl,
                                                 String image_caption, String display_ads, String enable_comments,
                                                 String enable_share, boolean is_deeplink, int navigation_id, int section_id,
                                                 boolean isHighlight, String excerpt_text, String custom_label, String place,
                                                 boolean is_notification_alert,
                                                 boolean isFromBreaking, boolean isFromInline, boolean isDLnotification) {
        // This is the only overload that stores isHighlight, which becomes bIsShortNews. That flag
        // switches the analytics label, the last flag of the banner request and the title chosen
        // by getStoryTitle.
        CheatSheetNativeFragment f = new CheatSheetNativeFragment();
        Bundle args = new Bundle();
        // Bundle the data together into the fragment.
        args.putString("Identifier", identifier);
        args.putString("Title", title);
        args.putString("full_title", full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("link", weburl);
        args.putInt("navigation_positon", navigation_id);
        args.putInt("setion_positon", section_id);
        args.putString("id", id);
        args.putString("by_line", by_line);
        args.putString("pubDate", pubDate);
        args.putString("category", category);
        args.putString("description", description);
        args.putString("thumb_image", thumbImage);
        args.putString("video_id", video_id);
        args.putBoolean("is_deeplink", is_deeplink);
        args.putString("image_caption", image_caption);
        args.putBoolean("is_top_stories", false);
        args.putBoolean("isHighlight", isHighlight);
        args.putString("excerpt_text", excerpt_text);
        args.putString("place", place);
        args.putString("custom_label", custom_label);
        args.putBoolean("isNotification", is_notification_alert);
        args.putBoolean("isFromBreaking", isFromBreaking);
        args.putBoolean("isFromInline", isFromInline);
        args.putBoolean("from_deeplinked_notification", isDLnotification);
        args.putString("display_ads", display_ads);
        args.putString("enable_comments", enable_comments);
        args.putString("enable_share", enable_share);
        f.setArguments(args);
        return f;
    }

    /**
     * Marks the fragment started before any later callback runs. setIsViewCreated(true) here
     * re-arms the ad checks that onStop cleared, because onCreateView does not run again when the
     * view survives a stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        UiUtility.setCurrentFragment(this.getClass());
        LOGD(TAG, this.getClass().toString());
        NativeStoryManager.getNewsInstance().setHyperLinkClicked(false);
        bIsFragmntStarted = true;
        setIsViewCreated(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get back argument we supplied
        Bundle bundle = getArguments();
        // getArguments must be non-null, so the fragment has to be built through a newInstance
        // overload. Absent string keys read as null, absent booleans as false and absent ints as
        // 0.
        mTitle = bundle.getString("Title");
        mFullTitle = bundle.getString("full_title");
        mStoryImage = bundle.getString("StoryImage");
        mContentUrl = bundle.getString("ContentUrl");
        mWebUrl = bundle.getString("link");
        mNavigationPos = bundle.getInt("navigation_positon");
        mSectionPos = bundle.getInt("setion_positon");
        mId = bundle.getString("id");
        by_line = bundle.getString("by_line");
        pubDate = bundle.getString("pubDate");
        mCategory = bundle.getString("category");
        description = bundle.getString("description");
        video_id = bundle.getString("video_id");
        thumb_image = bundle.getString("thumb_image");
        bIsFromDeeplink = bundle.getBoolean("is_deeplink");
        bIsSocialDeeplink = bundle.getBoolean("is_social_deeplink");
        mIdentifier = bundle.getString("Identifier");
        mImage_caption = bundle.getString("image_caption");
        bIsTopStories = bundle.getBoolean("is_top_stories");
        bIsShortNews = bundle.getBoolean("isHighlight");
        excerptText = bundle.getString("excerpt_text");
        mCustomLabel = bundle.getString("custom_label");
        mPlace = bundle.getString("place");
        bIsFromNotification = bundle.getBoolean("isNotification");
        bIsFromBreaking = bundle.getBoolean("isFromBreaking");
        bIsFromInline = bundle.getBoolean("isFromInline");
        bIsDLNotification = bundle.getBoolean("from_deeplinked_notification");
        mScheme = bundle.getString("scheme");
        mDisplayAds = bundle.getString("display_ads");
        mEnableComments = bundle.getString("enable_comments");
        mEnableShare = bundle.getString("enable_share");
        getActivity().invalidateOptionsMenu();
    }

    /**
     * The two listener casts are unchecked, so the host activity must implement
     * HyperLinkClickedListener and OnNativeInlineLinkListener or attaching throws
     * ClassCastException. Only the ad listener is optional: it stays null when its cast throws.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity) {
            getActivity().invalidateOptionsMenu();
        }

        mHyperLinkListener = (BaseFragment.HyperLinkClickedListener) activity;
        mInlineLinkListner = (OnNativeInlineLinkListener) activity;
        try {
            mAdUpdateListener = (BannerAdFragment.AdListener) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts with the banner hidden until loadBannerAds or showBannerAd asks for it again.
        if (mAdUpdateListener != null)
            mAdUpdateListener.hideIMBannerAd();

    }

    /**
     * The order of steps matters. Visibility is recorded first so that handleAdsOnFragmentVisible
     * and showTaboolaAds can read it. populateView fills the views before the widgets that check
     * bIsDataAvailable are started, and entry-point handling runs last.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setIsViewShown(getUserVisibleHint());
        if (getUserVisibleHint()) {
            handleAdsOnFragmentVisible();
        }

        // The progress bar wraps only the synchronous part of populateView; the body text arrives
        // later, when setDescription's task posts its result.
        showProgressBar();
        populateView();
        hideProgressBar();
        if (isAdsEnabled()) {
            showTaboolaAds();
        } else {
            hideTaboolaBottomWidget();
            hideWidgetLoader();
        }
        // For inline entry, the activity's current title is saved so that onDestroy can restore it
        // when it turns the back button off.
        if (bIsFromInline && getActivity() != null) {
            mSectionTitle = (String) getActivity().getTitle();
            UiUtils.toggleBackButton(getActivity(), "", true);
        }
        // Only non-social deeplinks show the toolbar items and fetch the comment count; social
        // deeplinks just dismiss the deeplinking activity's loader.
        if (!bIsSocialDeeplink) {
            if (bIsFromDeeplink && getActivity() != null) {
                DeeplinkUtils.showToolBarItems(getActivity());
                downloadComments();
            }
        } else {
            if (getActivity() != null && getActivity() instanceof DeeplinkingActivity) {
                ((DeeplinkingActivity) getActivity()).hideLoader();
            }
        }


    }

    /**
     * Skipped when banner ads are disabled globally or no ad listener was attached. The URL passed
     * is the web link, or the content URL when the link is empty.
     */
    public void loadBannerAds() {
        if (!AdUtils.isBannerAdDisabled()) {
            if (mAdUpdateListener != null) {
                String s = !TextUtils.isEmpty(mWebUrl) ? mWebUrl : mContentUrl;
                mAdUpdateListener.loadBannerAd(mNavigationPos, mSectionPos, s, false, -1, false, false, bIsShortNews);
            }
        }
    }

    /**
     * Builds the comments URL from the identifier and reports the count including replies to a
     * BaseActivity host; a failed download shows 0 instead. Nothing is requested when the manager
     * or the URL is null, and results that arrive after detach are ignored.
     */
    private void downloadComments() {

        String commetsUrl = DeeplinkUtils.getCommetsUrl(getActivity(), mIdentifier);

        NewsManager manager = NewsManager.getNewsInstance();
        if (manager != null && commetsUrl != null) {
            manager.downloadComments(getActivity(), commetsUrl, new CommentsDownloadListener() {

                @Override
                public void onDownloadComplete(Comments comment) {
                    if (comment != null && getActivity() != null) {
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).setCommentCount(comment.pager.count_with_replies.toString());
                        }
                    }
                }

                @Override
                public void onDownloadFailed() {
                    if (getActivity() != null) {
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).setCommentCount("0");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setScreenName() {
    }

    /**
     * The first matching entry point wins, in this order: short news, breaking widget,
     * notification, inline, deeplinked notification, social deeplink with a scheme, and finally
     * the navigation path. The headline prefers the full title and falls back to the short one.
     * For example, a story opened from search has mNavigationPos -1 and produces Search - Story
     * Detail - identifier - headline.
     */
    private void sendScreenView() {
        String current_section = null, ga_tag = GA_TAG;
        String headline = null;

        if (!TextUtils.isEmpty(mFullTitle)) {
            headline = mFullTitle;
        } else {
            headline = mTitle;
        }
        // Short news labels use the navigation title at mNavigationPos. Without a ConfigManager
        // instance, the section is written into the label as null.
        if (bIsShortNews == true) {
            if (ConfigManager.getInstance() != null) {
                Navigation current_navigation = ConfigManager.getInstance().getNavigation(mNavigationPos);
                current_section = current_navigation.title;
            }
            ga_tag = NEWS_BEEPS_TAG;
            LOGD(GA_TAG, current_section + "<" + mIdentifier + ">" + "<" + headline + ">");
            ga_tag = ga_tag + "-" + current_section + "<" + mIdentifier + ">" + "<"
                    + headline + ">";

        } else if (bIsFromBreaking) {
            ga_tag = "BREAKING WIDGET - DeeplinkNews" + " - " + headline;
        } else if (bIsFromNotification) {
            ga_tag = "NOTIFICATION HUB - DeeplinkNews" + " - " + headline;
        } else if (bIsFromInline) {
            ga_tag = "DEEPLINK INLINE" + " - " + "News" + " - " + headline;
        } else if (bIsDLNotification) {
            ga_tag = "Notifictaion Alert, READ button click" + " - "
                    + "DeeplinkNews" + " - " + headline;
        } else if (bIsSocialDeeplink && mScheme != null) {
            if (mScheme.equals("ndtvnews")) {
                ga_tag = "Deeplinked from twitter" + " - " + mIdentifier + " - "
                        + headline;

            } else if (mScheme.equals("ndtvSocial")) {
                ga_tag = "Deeplinked from facebook" + " - " + mIdentifier + " - "
                        + headline;
            } else if (mScheme.equals("app_indexing")) {
                ga_tag = "Deeplinked from app indexing" + " - " + mIdentifier + " - "
                        + headline;
            } else {
                ga_tag = "Deeplinked from other apps" + " - " + mIdentifier +
                        " - " + headline;
            }
        } else {
            LOGD(GA_TAG, " - " + mId + " - " + mTitle);
            // Position -1 marks search results. Non-negative positions include both the navigation
            // and section titles, with a missing section written as null. Any other negative
            // position drops both titles.
            if (mNavigationPos == -1) {
                ga_tag = SEARCH_TAG + " - " + TAG + " - " + mIdentifier + " - " + headline;
            } else {
                String navigationTitle = ConfigManager.getInstance().getConfiguration().getNavTilte(
                        mNavigationPos);

                String sectionTitle = null;
                Section section = ConfigManager.getInstance().getSection(mSectionPos, mNavigationPos);
                if (section != null) {
                    sectionTitle = section.title;
                }

                if (mNavigationPos >= 0) {
                    ga_tag = navigationTitle + " - " + sectionTitle + " - " + TAG + " - " + mIdentifier + " - " + headline;

                } else {
                    ga_tag = TAG + " - " + mIdentifier + " - " + headline;
                }
            }
        }
        // The same label goes to the screen-view tracker, to a Firebase event under FIRE_TAG and
        // to the section reporting helper. All three are skipped when the fragment has no
        // activity.
        if (getActivity() != null) {
            GAHandler.getInstance(getActivity()).SendScreenView(ga_tag);
            Bundle ga_params = new Bundle();
            ga_params.putString("screenName", ga_tag);
            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(FIRE_TAG, ga_params);
            Utility.sendSectionDataToLotame(getActivity(), mNavigationPos, mSectionPos);
        }
    }

    /**
     * The header layout is inflated only for stories without a video id. That is why
     * mStoryImageVideoContainer and mStoryTopAdLayout are null for video stories, and why each use
     * of them in this class sits behind the same video_id check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutView = inflater.inflate(R.layout.cheatsheet_native_fragment, container, false);

        mScrollView = (ParallaxScrollView) layoutView.findViewById(R.id.native_scroll);
        mProgressBar = (ProgressBar) layoutView.findViewById(R.id.progress_bar);
        // Tints the spinner with the theme's primary color; SRC_IN keeps the drawable's shape and
        // replaces its color.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(layoutView.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
        mTopAdLayout = (LinearLayout) layoutView.findViewById(R.id.top_ads_layout);
        story_image_caption = (HtmlTextview) layoutView.findViewById(R.id.story_image_caption);
        opinion_title = (StyledTextView) layoutView.findViewById(R.id.opinion_title);
        opinion_p_time = (StyledTextView) layoutView.findViewById(R.id.opinion_p_time);
        mTextviewContainer = (LinearLayout) layoutView.findViewById(R.id.textviewContainer);
        mHeaderContainer = (FrameLayout) layoutView.findViewById(R.id.story_image_video_container);
        mNativeStoryContainer = (RelativeLayout) layoutView.findViewById(R.id.native_layout);
        mTaboolaBottomWidgetView = (VideoEnabledWebView) layoutView.findViewById(R.id.taboola_bottom_widget_webview);
        mTaboolaProgressBar = (ProgressBar) layoutView.findViewById(R.id.taboola_progress_bar);
        mTaboolaProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(layoutView.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
        mTaboolaLoaderContainer = (FrameLayout) layoutView.findViewById(R.id.taboola_loader_container);
        mNativeStoryContainer = (RelativeLayout) layoutView.findViewById(R.id.native_story_container);
        mExcerptText = (StyledTextView) layoutView.findViewById(R.id.excerpt_text);
        mCustomLabelTextview = (StyledTextView) layoutView.findViewById(R.id.custom_label);
        // Tells a BaseActivity host that no inline page is showing for this story.
        setIsInlineLinkClicked(false);
        if (TextUtils.isEmpty(video_id)) {
            mHeaderView = inflater.inflate(R.layout.native_view_header, mHeaderContainer, false);
            mHeaderContainer.addView(mHeaderView);
            mStoryImageVideoContainer = (LinearLayout) mHeaderView.findViewById(R.id.native_story_header);
            mStoryTopAdLayout = (LinearLayout) mStoryImageVideoContainer.findViewById(R.id.top_ads_layout);
        }
        if(getActivity()!=null && getActivity() instanceof  BaseActivity){
			((BaseActivity)getActivity()).setIsComment(false);
		}
        // Deeplinked stories get a white background. Inside the deeplinking activity the padding
        // is removed; translateActionBarDown later restores the action bar height as top padding.
        if (bIsFromDeeplink) {
            mNativeStoryContainer.setBackgroundResource(R.color.white);
        }
        if(getActivity()!=null && getActivity() instanceof  DeeplinkingActivity) {
           mNativeStoryContainer.setPadding(0, 0, 0, 0);
        }
        applyDynamicTextSizes();

        // Setting this here lets loadTaboolaAds and setTaboolaWebView go ahead for visibility
        // changes that arrive before populateView has run.
        bIsDataAvailable = true;
        setIsViewCreated(true);
        return layoutView;
    }
    /**
     * Passes each fixed text view through UiUtils.applyDynamicFontSize. Body text added later by
     * setDescription is not part of this list.
     */
    private void applyDynamicTextSizes()
    {
        UiUtils.applyDynamicFontSize(story_image_caption);
        UiUtils.applyDynamicFontSize(opinion_title);
        UiUtils.applyDynamicFontSize(opinion_p_time);
        UiUtils.applyDynamicFontSize(mExcerptText);
        UiUtils.applyDynamicFontSize(mCustomLabelTextview);
    }


    /**
     * Because && binds tighter than ||, the widgets start either when the view is both created and
     * shown, or for any inline, social, notification or deeplinked-notification entry regardless
     * of visibility. Even then, the mid widget still waits for getUserVisibleHint inside
     * loadTaboolaMidWidget, and the bottom widget does the same in setTaboolaWebView.
     */
    private void showTaboolaAds() {
        if (isViewCreated() && isViewShown() || bIsFromInline || bIsSocialDeeplink || bIsFromNotification || bIsDLNotification) {
            if (AdUtils.isTaboolaMidWidgetEnabled()) {
                loadTaboolaMidWidget();
            } else {
                hideWidgetLoader();
            }
            setTaboolaWebView();

        }
    }

    /**
     * Called from the visible path. It clears any earlier mid widget and shows the loader before
     * requesting a new item. When the view is not both created and shown, it hides the loader and
     * the bottom widget instead.
     */
    private void loadTaboolaAds() {
        if (isViewCreated() && isViewShown()) {
            if (AdUtils.isTaboolaMidWidgetEnabled()) {
                if (bIsDataAvailable) {
                    showWidgetLoader();
                    removePreviousWidget();
                    getTaboolaMidWidgetData();
                    LOGD("TaboolaWidget", "Called from setUservisibleHint:");
                }
            } else {
                hideWidgetLoader();
            }
            setTaboolaWebView();
        } else {
            hideWidgetLoader();
            hideTaboolaBottomWidget();

        }
    }

    /**
     * Needs an activity, a connection and the bottom widget enabled; otherwise the spinner and
     * loader container are hidden. If those hold but the page is not visible or the data is not
     * ready, nothing changes, so the loader keeps its current state.
     */
    private void setTaboolaWebView() {
        if (getActivity() != null && NetworkUtil.isInternetOn(getActivity()) && AdUtils.isTaboolaBottomWidgetEnabled()) {
            if (getUserVisibleHint() && bIsDataAvailable) {
                LOGD("TaboolaWidget", "Call to taboola bottom widget");
                mTaboolaBottomWidgetView.setVisibility(View.VISIBLE);
                // JavaScript is needed both by the widget page and by the script injected in
                // onPageFinished. The wide viewport lets the page's own viewport width take
                // effect.
                mTaboolaBottomWidgetView.getSettings().setJavaScriptEnabled(true);
                mTaboolaBottomWidgetView.getSettings().setUseWideViewPort(true);
                mTaboolaBottomWidgetView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);

                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        // Replacing a failed page with a blank one leaves the widget area empty.
                        // This blank load also ends in onPageFinished, so it can still count
                        // toward the rating prompt.
                        view.loadUrl("about:blank");
                        super.onReceivedError(view, errorCode, description, failingUrl);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);

                        // Injects the script once per visible spell; the flag is reset when the
                        // page is hidden.
                        if(!bIsJavaScriptLoaded){
                            injectJavaScript(view);
                        }

                        // Each counted finish increments the shared review counter. When
                        // AppReviewHelper reports the threshold is reached, the prompt layout is
                        // shown and the counter reset, and the next finish is skipped by turning
                        // the toggle back on without counting.
                        if (mPageLoadedSuccess) {
                            AppReviewHelper.incrementCount(getActivity());
                            if (AppReviewHelper.shouldShowRatings(getActivity())) {
                                initRFLayout(layoutView);
                                mPageLoadedSuccess = false;
                                AppReviewHelper.resetReviewCount(getActivity());
                            }
                        } else {
                            mPageLoadedSuccess = true;
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // handleTaboolaBottomAdsClickEvent always returns true, so every
                        // navigation inside the widget is handed to an external ACTION_VIEW
                        // activity and the web view never follows the link itself.
                        if (handleTaboolaBottomAdsClickEvent(view, url)) return true;
                        else {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    }
                });
                mTaboolaBottomWidgetView.loadUrl(Utility.getTaboolaBottomWidgetUrl());
            }
        } else {
            if (mTaboolaProgressBar != null) {
                mTaboolaProgressBar.setVisibility(View.GONE);
            }
            if (mTaboolaLoaderContainer != null) {
                mTaboolaLoaderContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the script text through FileUtils and lets Utility substitute values for this story's
     * web link. It then runs the script with evaluateJavascript on KitKat and later, or as a
     * javascript: URL on older versions. Without an activity, web view or link, the flag stays
     * false and the next onPageFinished tries again.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void injectJavaScript(WebView webview) {
        if (getActivity() != null && webview != null && mWebUrl != null) {
            bIsJavaScriptLoaded = true;
            String javaScript = FileUtils.readFromFile(getActivity());
            LOGD("Taboola", javaScript);
            javaScript = Utility.getUpdatedJavaScript(getActivity(), javaScript, mWebUrl);
            LOGD("Taboola", javaScript);
            if (Utility.isKitkatAndAbove()) {
                webview.evaluateJavascript(javaScript, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LOGD("Taboola", value);
                    }
                });
            } else {
                webview.loadUrl("javascript:" + javaScript);
            }
        }
    }


    @TargetApi(17)
    private void populateView() {
        // A video id takes precedence over a story image. The header gets a placeholder and the
        // video item is downloaded, and onVideoAvailable later adds the player into
        // mHeaderContainer.
        if (!TextUtils.isEmpty(video_id)) {
            mHeaderContainer.setBackgroundResource(R.drawable.story_img_placeholder);

            extractVideoUrl(video_id, false, null);
        } else {
            if (!TextUtils.isEmpty(mStoryImage)) {
                addStoryImage(mStoryImage, mStoryImageVideoContainer);
            } else {
                mStoryImageVideoContainer.setVisibility(View.GONE);
            }
        }

        // The caption is rendered as HTML, and links inside it call back into this fragment
        // through setFragmentListener.
        if (!TextUtils.isEmpty(mImage_caption)) {
            story_image_caption.setHtmlFromString(Utility.decodeString(mImage_caption), getActivity());
            story_image_caption.setFragmentListener(this);
        } else {
            story_image_caption.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mFullTitle)) {
            opinion_title.setText(Html.fromHtml(Utility.decodeString(mFullTitle)));
        } else {
            if (!TextUtils.isEmpty(mTitle)) {
                opinion_title.setText(Html.fromHtml(Utility.decodeString(mTitle)));
            }
        }

        // Byline and date combine as follows: both present gives byline | updated-label date; date
        // only gives updated-label date; byline only gives the byline alone; neither hides the
        // view. The separator between label and date comes from the empty_char string resource.
        if (!TextUtils.isEmpty(pubDate)) {
            if (TextUtils.isEmpty(by_line)) {
                opinion_p_time.setText(getResources().getString(R.string.story_updated) + getString(R.string.empty_char) + pubDate);
            } else {
                opinion_p_time.setText(by_line + " | " + getResources().getString(R.string.story_updated) + getString(R.string.empty_char) + pubDate);
            }
        } else {
            if (TextUtils.isEmpty(by_line)) {
                opinion_p_time.setVisibility(View.GONE);
            } else {
                opinion_p_time.setText(by_line);
            }
        }

        // The place becomes a prefix. Place X with excerpt Y shows X: Y, and place X with no
        // excerpt shows X: alone; with neither, the view is hidden.
        if (!TextUtils.isEmpty(excerptText)) {
            if (!TextUtils.isEmpty(mPlace) && !bIsPlaceNameAdded) {
                excerptText = mPlace + ": " + excerptText;
                bIsPlaceNameAdded = true;
            }
            mExcerptText.setText(excerptText);
        } else {
            if (!TextUtils.isEmpty(mPlace)) {
                if (!bIsPlaceNameAdded) {
                    excerptText = mPlace + ": ";
                    bIsPlaceNameAdded = true;
                }
                mExcerptText.setText(excerptText);
            } else {
                mExcerptText.setVisibility(View.GONE);
            }

        }
        if (!TextUtils.isEmpty(mCustomLabel)) {
            mCustomLabelTextview.setText(mCustomLabel);
        } else {
            mCustomLabelTextview.setVisibility(View.GONE);
        }
        setDescription();

        bIsDataAvailable = true;
    }

    /**
     * The single-element arrays let the anonymous task hand the cleaned HTML and parsed document
     * from doInBackground to onPostExecute, because captured local variables must be effectively
     * final. Views are touched only in onPostExecute.
     */
    private void setDescription() {
        final String[] content_with_taboola = new String[1];
        final Document[] document = new Document[1];
        new AsyncTask<String, Object, List<String>>() {

            @Override
            protected List<String> doInBackground(String... params) {
                List<String> htmlList = null;
                // An empty or null description returns null, which sends onPostExecute to its
                // fallback branch with content_with_taboola still unset.
                if (!TextUtils.isEmpty(params[0])) {
                    document[0] = Jsoup.parse(params[0]);
                    Elements es = document[0].select("iframe");
                    int iframeCount = es.size();
                    // The three arrays are reallocated to the iframe count on each run. For
                    // example, a body with two iframes yields arrays of length two; slot 0 holds
                    // the first iframe's src, the id extracted from it, and its full tag markup.
                    iframesrc = new String[iframeCount];
                    iframeId = new String[iframeCount];
                    mIframe = new String[iframeCount];
                    int i = 0;
                    for (Element e : es) {
                        iframesrc[i] = e.getElementsByTag("iframe").attr("src");
                        iframeId[i] = NativeVideoUtils.extractVideoContentUrlTask(iframesrc[i]);
                        mIframe[i] = String.valueOf(e.getElementsByTag("iframe"));
                        LOGD(TAG, "iframe src " + iframesrc[i] + "iframeId  "
                                + iframeId[i] + "iframe  "
                                + mIframe[i]);
                        i++;
                    }
                    // Cleaning runs in this order: scripts, then style tags, then image divs. Ad
                    // tags are inserted only with an activity, a connection and ads enabled, and
                    // only then is the text split into chunks by getDescriptionList.
                    String formattedDescription = HtmlUtils.getHtmlWithoutScript(
                            params[0]);
                    formattedDescription = HtmlUtils.removeStyleTags(formattedDescription);
                    formattedDescription = HtmlUtils.removeImgDivs(formattedDescription);
                    if (getActivity() != null && NetworkUtil.isInternetOn(getActivity()) && isAdsEnabled()) {
                        content_with_taboola[0] = HtmlUtils.addTaboolaTags(formattedDescription);
                    } else {
                        content_with_taboola[0] = formattedDescription;
                    }
                    LOGD(TAG, content_with_taboola[0]);
                    List<String> list = new ArrayList<String>();
                    htmlList = HtmlUtils.getDescriptionList(content_with_taboola[0]);
                    LOGD(TAG, htmlList.toString());
                }

                return htmlList;
            }

            @Override
            protected void onPostExecute(List<String> htmlList) {
                super.onPostExecute(htmlList);
                // Chunk j is printed first, and iframe j, if there is one, is handled right after
                // it. With three chunks and two iframes, the result is chunk 0, embed 0, chunk 1,
                // embed 1, chunk 2. Each handler receives j + 1 as its position, so embed
                // positions start at 1.
                if (htmlList != null && htmlList.size() > 0 && getActivity() != null) {
                    for (int j = 0; j < htmlList.size(); j++) {
                        HtmlUtils.printHtmlContent(getActivity(), mTextviewContainer,
                                Utility.decodeString(htmlList.get(j)), getResources().getColor(R.color.native_story_text), CheatSheetNativeFragment.this);
                        if (j <= htmlList.size() - 1 && j < iframesrc.length) {
                            // The hosts are matched by substring, in this order, and the first
                            // match wins. A source holding both "youtube.com" and "velvino.com" is
                            // therefore treated as YouTube. Any new host check has to go above the
                            // final else, and its place in the chain decides its priority.
                            if (iframesrc[j].toLowerCase().contains("youtube.com")) {

                                // The container is created now, directly after chunk j, so the
                                // video lands in the right place in the body even though
                                // extraction finishes later in onSuccess or onFailure.
                                YouTubeExtractor yExtractor = new YouTubeExtractor(iframeId[j],
                                        j + 1, iframesrc[j], getVideoContainer());
                                yExtractor.startExtracting(CheatSheetNativeFragment.this);

                            } else if (iframesrc[j].toLowerCase().contains("giphy.com")) {
                                // GIFs are appended as image views straight after the chunk;
                                // loadGifImage does nothing once the fragment has stopped.
                                loadGifImage(NativeVideoUtils.getGiphyUrl(iframesrc[j]));
                            } else if (iframesrc[j].toLowerCase().contains("vimeo.com")) {
                                VimeoUtils.extractVimeoEmbed(iframesrc[j], j + 1, getVideoContainer(),
                                        CheatSheetNativeFragment.this, getActivity());
                            } else if (iframesrc[j].toLowerCase().contains("rightthisminute.com")) {
                                RighthisMinuteUtil.extractRightThisEmbed(iframesrc[j], j + 1, getVideoContainer(),
                                        CheatSheetNativeFragment.this);
                            } else if (iframesrc[j].toLowerCase().contains("liveleak.com")) {
                                LiveLeakUtil.extractLiveLeakEmbed(iframesrc[j], j + 1, getVideoContainer(),
                                        CheatSheetNativeFragment.this);
                            } else if (iframesrc[j].toLowerCase().contains("vine.co")) {
                                VineUtil.extractVineEmbed(iframesrc[j], j + 1, getVideoContainer(), CheatSheetNativeFragment.this);
                            } else if (iframesrc[j].toLowerCase().contains("gifs.com")) {
                                loadGifImage(NativeVideoUtils.getGifUrl(iframesrc[j]));
                            } else if (iframesrc[j].toLowerCase().contains("velvino.com")) {
                                // This branch passes the src as a URL, so extractVideoUrl takes
                                // the id out of it and the player goes into the new container as a
                                // dynamic video.
                                extractVideoUrl(iframesrc[j], true, getVideoContainer());
                            } else if (iframesrc[j].toLowerCase().contains("facebook.com")) {
                                showFBVideoinWebview(iframesrc[j], null);
                            } else if (iframesrc[j].toLowerCase().contains("soundcloud.com")) {
                                showSoundCloudEmbedinWebview(iframesrc[j], null, "soundcloud");
                            } else {
                                if (iframesrc[j].startsWith("//")) {
                                    String url = "https:" + iframesrc[j];
                                    showPollsEmbedinWebview(url, null, "others");
                                } else {
                                    showPollsEmbedinWebview(iframesrc[j], null, "others");
                                }
                            }

                        }

                    }
                } else {
                    // Without chunks, the whole cleaned HTML is printed in one piece.
                    if (getActivity() != null) {
                        HtmlUtils.printHtmlContent(getActivity(), mTextviewContainer,
                                Utility.decodeString(content_with_taboola[0]), getResources().getColor(R.color.native_story_text), CheatSheetNativeFragment.this);
                    }
                }

                // If the mid widget download finished before the body existed, this builds the
                // widget now. setTaboolaMidWidgetData returns early while mTaboolaItem is null or
                // no widget container has been saved.
                if (!isMidWidgetCreated() && getUserVisibleHint()) {
                    setTaboolaMidWidgetData(mTaboolaItem);
                    LOGD("TaboolaWidget", "Mid widget created after parsing");
                }
            }

        }.execute(description);

    }

    /**
     * Short news prefers the full title, with the short title as fallback; every other story uses
     * the short title. The result is passed to the in-body video player.
     */
    private String getStoryTitle() {
        String storyTitle;
        if (bIsShortNews) {
            if (!TextUtils.isEmpty(mFullTitle)) {
                storyTitle = mFullTitle;
            } else {
                storyTitle = mTitle;
            }
        } else {
            storyTitle = mTitle;
        }
        return storyTitle;
    }

    /**
     * Each add helper here acts only with an activity and a URL, and all except
     * addFacebookVideoFragment also require the fragment to be started, so their late extractor
     * results are dropped after onStop.
     */
    protected void addVideoPlayFragment(String mVideoPlayUrl, int mPlayPosition, String thumbnail_url, FrameLayout videoContainer) {

        if (getActivity() != null && mVideoPlayUrl != null && bIsFragmntStarted) {

            NativeVideoUtils.addVideoPlayFragment(mVideoPlayUrl, mPlayPosition, thumbnail_url, getActivity(), getChildFragmentManager(), mTextviewContainer, videoContainer);
        }

    }

    /**
     * isDynamic tells a video embedded in the body apart from the header video; it is passed
     * through unchanged, together with the story title.
     */
    protected void addNdtvVideoPlayFragment(String mVideoPlayUrl, FrameLayout headerContainer, String thumnailNailUrl, boolean isDynamic) {
        if (getActivity() != null && mVideoPlayUrl != null && bIsFragmntStarted) {
            NativeVideoUtils.addNdtvVideoPlayFragment(mVideoPlayUrl, headerContainer, thumnailNailUrl, getActivity(), getChildFragmentManager(), isDynamic, getStoryTitle());
        }
    }

    public void addInstagramVideoFragment(String mVideoPlayUrl, String thumnailNailUrl, int playPos, LinearLayout videoContainer) {

        if (getActivity() != null && mVideoPlayUrl != null && bIsFragmntStarted) {
            NativeVideoUtils.addInstagramVideoFragment(mVideoPlayUrl, thumnailNailUrl, playPos, videoContainer, getActivity(), getChildFragmentManager());
        }
    }

    public void addFacebookVideoFragment(String mVideoPlayUrl, int playPos, LinearLayout videoContainer) {

        if (getActivity() != null && mVideoPlayUrl != null) {
            NativeVideoUtils.addFacebookVideoFragment(mVideoPlayUrl, mStoryImage, playPos, videoContainer, getActivity(), getChildFragmentManager());
        }
    }


    /**
     * @param imageUrl
     * @param mStoryImageVideoContainer
     */
    protected void addStoryImage(final String imageUrl,
                                 LinearLayout mStoryImageVideoContainer) {
        // The header container becomes the scroll view's parallax view. A network image view,
        // sized by story_image_view_height, is added to it with a placeholder background while the
        // shared image loader fetches the URL.
        if (imageUrl != null && mStoryImageVideoContainer != null && getActivity() != null) {
            mScrollView.setParallaxView(mStoryImageVideoContainer);

            Resources r = getActivity().getResources();
            r.getDisplayMetrics();

            storyImage = new ParrallaxNetworkView(this.getActivity());
            FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    (int) mStoryImageVideoContainer.getContext().getResources().getDimension(R.dimen.story_image_view_height));
            storyImage.setLayoutParams(layoutparams);
            mStoryImageVideoContainer.addView(storyImage);

            storyImage.setBackgroundResource(R.drawable.story_img_placeholder);
            storyImage.setImageUrl(imageUrl, NdtvApplication.getInstance().getmImageLoader());

            // Tilt and over-scroll zoom are configured only after the bitmap arrives. On error the
            // placeholder stays and no parallax settings are applied.
            storyImage.setResponseObserver(new ParrallaxNetworkView.ResponseObserver() {

                @Override
                public void onError() {

                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    storyImage.setParallaxIntensity(1.2f);
                    storyImage.setTiltSensitivity(4.0f);
                    storyImage.setMaximumJump(2.0f);
                    storyImage.setIsYAxisConfigurable(false);
                    storyImage.setScaledIntensities(false);
                    mScrollView.setOverScrollImageView(storyImage);
                    mScrollView.setZoomRatio(2.0);
                }
            });

            // A tap opens ImageDisplayActivity with the same URL under the IMG_URL extra.
            storyImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent fullScreenIntent = new Intent(v.getContext(),
                            ImageDisplayActivity.class);
                    fullScreenIntent.putExtra("IMG_URL", imageUrl);
                    startActivity(fullScreenIntent);
                }
            });
        }
    }

    @Override
    public void onResume() {

        // Sensors are registered here to pair with onPause. bIsReload is true only after onStop,
        // so mFragmentlistener hears onResumeCalled once per stop-and-start cycle, not on every
        // resume. The screen view, however, is sent on every resume.
        super.onResume();
        if(storyImage!=null)
        storyImage.registerSensorManager();

        if (mFragmentlistener != null) {

            if (bIsReload) {
                LOGD("Webview", "Resumed");
                mFragmentlistener.onResumeCalled();
                bIsReload = false;
            }

        }
        sendScreenView();


    }


    /**
     * With isUrl set, the argument is an iframe src and the id is pulled out of it first;
     * otherwise it is already the story's video id. Either way the id becomes a video detail URL,
     * and isUrl is passed on as isDynamic.
     */
    private void extractVideoUrl(String mVideoId, boolean isUrl, FrameLayout videoContainer) {
        if (isUrl) {
            String id = NativeVideoUtils.getNdtvVideoIdFromUrl(mVideoId);
            downloadVideoItemData(NativeVideoUtils.getNewsWidgetVideoUrl(id, getActivity()), true, videoContainer);
        } else {
            downloadVideoItemData(NativeVideoUtils.getNewsWidgetVideoUrl(mVideoId, getActivity()), false, videoContainer);
        }
    }

    /**
     * Download errors go to the empty error listener, so a failed video request leaves the
     * placeholder or the empty container in place.
     */
    private void downloadVideoItemData(String mVideoDetailAPI, final boolean isDynamic, final
    FrameLayout videoContainer) {
        NewsWidgetManager.getInstance().downloadVideoItem(getActivity().getBaseContext(), mVideoDetailAPI, this, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, isDynamic, videoContainer);
    }

    /**
     * Only the first item of the returned list is played, and an empty or null list adds nothing.
     * Dynamic results go into the container created for the iframe; the others go into the header
     * container.
     */
    @Override
    public void onVideoAvailable(Videos response, boolean isDynamic, FrameLayout videoContainer) {
        if (response != null) {
            if (response.videoList != null && response.videoList.size() > 0) {
                LOGD(TAG, "Ndtv Video url" + response.videoList.get(0).url);
                LOGD(TAG, "Ndtv Video thumbnail image" + response.videoList.get(0).thumbnail);
                if (isDynamic) {
                    addNdtvVideoPlayFragment(response.videoList.get(0).url, videoContainer,
                            response.videoList.get(0).thumbnail, isDynamic);
                } else {
                    addNdtvVideoPlayFragment(response.videoList.get(0).url, mHeaderContainer,
                            response.videoList.get(0).thumbnail, isDynamic);
                }
            }

        }
    }


    /**
     * The image view is appended to the end of the text container at call time, full width and
     * wrap height. Glide shows a placeholder while loading and then cross-fades to the image.
     */
    private void loadGifImage(String imgUrl) {
        if (imgUrl != null && getActivity() != null && bIsFragmntStarted) {
            ImageView gif_imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            gif_imageView.setLayoutParams(layoutparams);
            mTextviewContainer.addView(gif_imageView);
            Glide.with(getActivity())
                    .load(Uri.parse(imgUrl))
                    .placeholder(R.drawable.place_holder)
                    .crossFade_2()
                    .into(gif_imageView);
        }
    }

    /**
     * Performs a blocking HTTP GET on the calling thread and returns either a two-slot array or
     * null. A page-not-found title or an embed URL returns null. For postcard or simple URLs, slot
     * 0 is the video URL and slot 1 the thumbnail; for any other URL only slot 0 is filled, from
     * the twitter:player:stream meta tag.
     */
    public String[] getVineMediaURL(String shortenUrl) {
        HttpClient client = new DefaultHttpClient();
        HttpGet httpget = new HttpGet(shortenUrl);
        HttpResponse response;
        try {
            response = client.execute(httpget);
        } catch (IOException e) {
            e.printStackTrace();
            // The finally block below is not reached on this path, so the connection manager is
            // shut down here before returning null.
            client.getConnectionManager().shutdown();
            return null;
        }
        String[] output = new String[2];
        try {
            String source = EntityUtils.toString(response.getEntity());
            if (source.contains("<title>Page not found")) {
                output = null;
            } else if (shortenUrl.endsWith("postcard")
                    || shortenUrl.endsWith("simple")) {
                int pos = source.indexOf("videoUrls\":[{\"videoUrl\":\"");
                // The substring runs from the first https after the videoUrl key to the start of
                // the following format key. If the format key is missing, the end index is -1 and
                // substring throws, which the catch-all below turns into null.
                output[0] = source.substring(source.indexOf("https", pos),
                        source.indexOf("\",\"format", pos)).trim();

                int position = source.indexOf("thumbnailUrl");
                int positionEnd = source.indexOf("http", position);
                output[1] = source.substring(
                        source.indexOf("http", position),
                        source.indexOf("\"", positionEnd)).trim();

                LOGD(TAG, "vine mediaUrl" + output[0] + " thumb url  "
                        + output[1]);

            } else if (shortenUrl.endsWith("embed")
                    || shortenUrl.endsWith("embed/")) {
                output = null;
            } else {
                int pos = source
                        .indexOf("property=\"twitter:player:stream\"");
                // The + 9 skips the nine characters of content=" so that slot 0 starts at the URL
                // itself and stops before the closing quote and bracket.
                output[0] = source.substring(source.indexOf("content=\"", pos)
                                + 9,
                        source.indexOf("\">", pos));
            }

        } catch (ParseException e1) {
            e1.printStackTrace();
            output = null;
        } catch (Exception e) {
            e.printStackTrace();
            output = null;
        } finally {
            // Runs on every path that entered this try block, including parse failures.
            client.getConnectionManager().shutdown();
        }

        return output;
    }

    protected void showProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    protected void hideProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        // Clears the started and view flags so pending media callbacks and ad loads stop acting,
        // marks a reload for the next onResume, and tells each registered web view listener to
        // reload.
        super.onStop();
        LOGD("DetailFrag", "OnStopCalled");
        UiUtility.setCurrentFragment(null);
        bIsFragmntStarted = false;
        bIsReload = true;
        setIsViewShown(false);
        setIsViewCreated(false);
        if (mWebviewListners != null && mWebviewListners.size() > 0) {
            for (FragmentLifecycleListener listener : mWebviewListners) {
                listener.onReloadCalled();
                LOGD("Webview", "reloadCalled");
            }
        }

    }

    /**
     * The onShowVimeoEmbed and onShowLiveLeakEmbed callbacks play direct streams without a
     * thumbnail, while onShowVineEmbed passes its thumbnail through. Each web view fallback keeps
     * the urlType its utility chose.
     */
    @Override
    public void onShowVimeoEmbed(String mVideoPlayUrl, int mPlayPosition, String thumbnail_url, FrameLayout videoContainer) {
        LOGD(TAG, "Playing Vimeo Embed " + mVideoPlayUrl);
        addVideoPlayFragment(mVideoPlayUrl, mPlayPosition,
                null, videoContainer);
    }

    @Override
    public void onShowVimeoinWebview(String iframeUrl, FrameLayout videoContainer, String urlType) {
        LOGD(TAG, "Playing vimeo Embed in Webview" + iframeUrl);
        showEmbedinWebview(iframeUrl, videoContainer, urlType);

    }

    @Override
    public void onShowRightThisMinuteEmbed(String actualUrl, int mPlayPosition, String
            embedUrl, FrameLayout videoContainer) {
        // onShowRightThisMinuteEmbed pulls a video id from the actual URL and sends it down the
        // same YouTube extraction path, so onSuccess and onFailure handle the outcome.
        YouTubeExtractor yExtractor = new YouTubeExtractor(
                NativeVideoUtils.extractVideoContentUrlTask(actualUrl), mPlayPosition,
                embedUrl, videoContainer);
        yExtractor.startExtracting(this);
    }

    @Override
    public void onShowLiveLeakEmbed(String mVideoPlayUrl, int mPlayPosition,
                                    String thumbnail_url, FrameLayout videoContainer) {
        LOGD(TAG, "Playing Liveleak Embed " + mVideoPlayUrl);
        addVideoPlayFragment(mVideoPlayUrl, mPlayPosition, null, videoContainer);

    }

    @Override
    public void onShowLiveLeakInWebview(String iframeUrl, FrameLayout videoContainer, String urlType) {
        LOGD(TAG, "Playing Liveleak Embed in Webview" + iframeUrl);
        showEmbedinWebview(iframeUrl, videoContainer, urlType);

    }

    @Override
    public void onShowVineEmbed(String mVideoPlayUrl, int mPlayPosition, String thumbnail_url, FrameLayout videoContainer) {
        LOGD(TAG, "Playing Vine Embed " + mVideoPlayUrl);
        addVideoPlayFragment(mVideoPlayUrl, mPlayPosition, thumbnail_url, videoContainer);
    }

    @Override
    public void onShowVineInWebview(String iframeUrl, FrameLayout videoContainer, String urlType) {
        LOGD(TAG, "Playing Vine Embed " + iframeUrl);
        showEmbedinWebview(iframeUrl, videoContainer, urlType);
    }


    /**
     * Pauses playback and asks mFragmentlistener to reload before opening the link in a
     * WebViewFragment. Inside a DetailFragment, the parent's class name is passed along with the
     * URL. Outside one, the link opens only for deeplink, inline, notification or
     * deeplinked-notification entries; otherwise the tap does nothing.
     */
    public void onTextviewLinkClicked(String url) {
		if (getActivity() != null && url != null) {
			pauseVideoIfPlaying();
			if(mFragmentlistener!=null)mFragmentlistener.onReloadCalled();
			Fragment parent = getParentFragment();
			if (parent != null && parent instanceof DetailFragment) {
				if (mHyperLinkListener != null) {
					mHyperLinkListener
							.onHyperLinkTextClicked(
									WebViewFragment.newInstance(url),
									parent.getClass().getName(), url);
				}
			} else if(bIsFromDeeplink||bIsFromInline||bIsFromNotification||bIsDLNotification){
				if (mHyperLinkListener != null) {
					mHyperLinkListener.onHyperLinkTextClicked(
							WebViewFragment.newInstance(url),
							getClass().getName(), url);
				}
			}
   }
}
    
    /**
     * Replaces the embed with a tap target. A click opens YoutubeDisplayActivity with the video id
     * under YoutubeFragment.VIDEO_ID.
     */
    public void showYTPlayerRestricedVideo(final String video_id, FrameLayout container) {
        showRestrictedVideoText(container);
        container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent ytIntent = new Intent(v.getContext(), YoutubeDisplayActivity.class);
                ytIntent.putExtra(YoutubeFragment.VIDEO_ID, video_id);
                startActivity(ytIntent);
            }
        });

    }

    /**
     * The container's layout params are cast to LinearLayout.LayoutParams, so the container must
     * sit in a LinearLayout. Its height becomes wrap content so the text line sets the size. The
     * padding is 10 px above and below, not dp.
     */
    private void showRestrictedVideoText(FrameLayout container) {
        if (getActivity() != null) {
            container
                    .setBackgroundResource(R.color.black);

            LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) container
                    .getLayoutParams();
            parms.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            TextView textView = new TextView(getActivity());
            textView.setTextColor(getActivity().getResources()
                    .getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.native_description_size));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 10, 0, 10);
            textView.setText("Click here to watch video");
            container.addView(textView);
        }
    }

    /**
     * Runs when the fragment is started or the type is polls. Non-poll types are wrapped in a
     * generated page whose iframe loads the HTML-encoded URL, while polls load the URL itself. The
     * container is hidden while the web view is prepared, created if null, then shown, tagged with
     * the URL and given the web view. The spinner goes into the text container, not the video
     * container.
     */
    public void showEmbedinWebview(String iframeUrl, FrameLayout videoContainer, String urlType) {

        if (getActivity() != null && iframeUrl != null) {
            if ((bIsFragmntStarted || urlType.equals("polls"))) {
                if (videoContainer != null) {
                    videoContainer.setVisibility(View.GONE);
                }
                // The page script scales the viewport for a 480 px minimum site width. On a 360 px
                // screen, the ratio is 360 / 480 = 0.75, so the initial, maximum and minimum
                // scales are all 0.75. At 480 px or wider, the scale is 1 with zoom up to 2.
                String data_html = "<!DOCTYPE html><html> <head> <meta charset=\"UTF-8\">"
                        + "<meta id=\"Viewport\" name=\"viewport\" width=\"initial-scale=1, maximum-scale=1, minimum-scale=1, user-scalable=no, "
                        + " content=\"target-densitydpi=device-dpi\">\n" + "\n"
                        + "<script type=\"text/javascript\">\n"
                        + "document.addEventListener('DOMContentLoaded', function(){\n"
                        + "if( /Android|webOS|iPhone|iPad|iPod|BlackBerry/i.test(navigator.userAgent) ) {\n"
                        + "  var ww = ( window.innerWidth < window.screen.width ) ? window.innerWidth : window.screen.width; //get proper width\n"
                        + "  var mw = 480; // min width of site\n"
                        + "  var ratio =  ww / mw; //calculate ratio\n"
                        + "  if( ww < mw){ //smaller than minimum size\n"
                        + "   document.getElementById('Viewport').setAttribute('content', 'initial-scale=' + ratio + ', maximum-scale=' + ratio + ', minimum-scale=' + ratio + ', user-scalable=yes, width=' + ww);\n"
                        + "  }else{ //regular size\n"
                        + "   document.getElementById('Viewport').setAttribute('content', 'initial-scale=1.0, maximum-scale=2, minimum-scale=1.0, user-scalable=yes, width=' + ww);\n"
                        + "  }\n" + "}\n" + "});\n" + "</script>"
                        + "</head> <body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\">"
                        + " <iframe style=\"background:black;\" width=\' 100%\' height=\'300%\' src=\"" + TextUtils.htmlEncode(iframeUrl) + "\" allowfullscreen frameborder=\"0\"></iframe>"
                        + " </body> </html> ";


                if (videoContainer == null) {
                    videoContainer = NativeVideoUtils.createVideoContainer(getActivity(), mTextviewContainer);
                }
                videoContainer.setVisibility(View.VISIBLE);
                VideoEnabledWebView vWebview = new VideoEnabledWebView(getActivity());
                vWebview.init(CheatSheetNativeFragment.this, vWebview);

                // Video types get the video layout params; every other type gets the general ones.
                if(urlType.equals("youtube")||urlType.equals("vimeo")||urlType.equals("vine")) {
                    vWebview.setLayoutParams(UiUtils.getVideoLayoutParams());
                }
                else {
                    vWebview.setLayoutParams(UiUtils.getLayoutParams());
                }
                NativeVideoUtils.setWebViewId(vWebview);
                NativeVideoUtils.setupWebview(vWebview);
                ProgressBar progressBar = NativeVideoUtils.createProgressBar(getActivity());
                if (progressBar != null)
                    mTextviewContainer.addView(progressBar);

                NativeVideoUtils.initWebviewListeners(vWebview, null, progressBar, getActivity(),CheatSheetNativeFragment.this);

                vWebview.getSettings().setLoadWithOverviewMode(true);
                // From Lollipop on, where the setting exists, mixed content is always allowed, so
                // http media inside the generated page can load.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    vWebview.getSettings().setMixedContentMode(
                            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                if (iframeUrl != null) {
                    if (urlType.equals("polls")) {
                        vWebview.loadUrl(iframeUrl);
                    } else {
                        vWebview.loadDataWithBaseURL("", data_html, "text/html", "UTF-8", "");
                    }
                }
                videoContainer.setTag(iframeUrl);
                videoContainer.addView(vWebview);
            }
        }
    }

    /**
     * Follows the same flow as showEmbedinWebview but with a SoundCloud page that sizes the iframe
     * at half height and loads the widget API script. Its only caller in this class passes
     * soundcloud, which passes the start check on its own, so the embed is added regardless of the
     * started flag.
     */
    public void showSoundCloudEmbedinWebview(String iframeUrl, FrameLayout videoContainer, String urlType) {
        if (getActivity() != null && iframeUrl != null) {
            if ((bIsFragmntStarted ||  urlType.equals("soundcloud"))) {
                if (videoContainer != null) {
                    videoContainer.setVisibility(View.GONE);
                }
                String html = "<!DOCTYPE html><html> <head> <meta charset=\"UTF-8\">" +
                        "<meta name=\"viewport\" content=\"target-densitydpi=high-dpi\" />" +
                        " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                        + " <link rel=\"stylesheet\" media="
                        + "\"screen and (-webkit-device-pixel-ratio:1.5)\" href="
                        + "\"hdpi.css\" />"
                        + "</head> <body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\">"
                        + " <iframe id="
                        + "\"sc-widget "
                        + "\" width=\"100%"
                        + "\" height=\"50%"
                        + "\" src=\""
                        + TextUtils.htmlEncode(iframeUrl)
                        + "\" frameborder=\"no"
                        + "\" scrolling=\"no"
                        + "\"></iframe>"
                        + "<script src="
                        + "\"https://w.soundcloud.com/player/api.js"
                        + "\" type="
                        + "\"text/javascript\"></script>"
                        + " </body> </html> ";
                if (videoContainer == null) {
                    videoContainer = NativeVideoUtils.createVideoContainer(getActivity(), mTextviewContainer);
                }
                videoContainer.setVisibility(View.VISIBLE);
                final VideoEnabledWebView vWebview = new VideoEnabledWebView(getActivity());
                vWebview.init(CheatSheetNativeFragment.this, vWebview);
                if(urlType.equals("youtube")||urlType.equals("vimeo")||urlType.equals("vine")) {
                    vWebview.setLayoutParams(UiUtils.getVideoLayoutParams());
                }
                else {
                    vWebview.setLayoutParams(UiUtils.getLayoutParams());
                }
                NativeVideoUtils.setWebViewId(vWebview);
                NativeVideoUtils.setupWebview(vWebview);
                final ProgressBar progressBar = NativeVideoUtils.createProgressBar(getActivity());
                if (progressBar != null)
                    mTextviewContainer.addView(progressBar);

                NativeVideoUtils.initWebviewListeners(vWebview, null, progressBar, getActivity(), CheatSheetNativeFragment.this);

                vWebview.getSettings().setLoadWithOverviewMode(true);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    vWebview.getSettings().setMixedContentMode(
                            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                if (iframeUrl != null) {
                    if (urlType.equals("polls")) {
                        vWebview.loadUrl(iframeUrl);
                    }else {
                        vWebview.loadDataWithBaseURL( "", html, "text/html", "UTF-8", "");
                    }
                }
                videoContainer.setTag(iframeUrl);
                videoContainer.addView(vWebview);

            }
        }
    }



    /**
     * The URL is loaded directly, with no wrapper page, in a web view using the general layout
     * params. The web view is added to the container before the spinner is added to the text
     * container. The others type used by setDescription passes the start check by itself.
     */
    public void showPollsEmbedinWebview(String iframeUrl, FrameLayout videoContainer, String urlType) {

        if (getActivity() != null && iframeUrl != null) {
            if ((bIsFragmntStarted || urlType.equals("polls") ||urlType.equals("others"))) {
                FrameLayout layout = (videoContainer == null) ? NativeVideoUtils.createVideoContainer(getActivity(), mTextviewContainer) : videoContainer;

                    VideoEnabledWebView vWebview = new VideoEnabledWebView(getActivity());
                    vWebview.init(CheatSheetNativeFragment.this, vWebview);
                    vWebview.setLayoutParams(UiUtils.getLayoutParams());
                    NativeVideoUtils.setWebViewId(vWebview);
                    NativeVideoUtils.setupWebview(vWebview);
                    layout.addView(vWebview);
                    ProgressBar progressBar = NativeVideoUtils.createProgressBar(getActivity());
                    if (progressBar != null)
                        mTextviewContainer.addView(progressBar);

                    NativeVideoUtils.initWebviewListeners(vWebview, null, progressBar, getActivity(),CheatSheetNativeFragment.this);
                    if (iframeUrl != null) {
                        vWebview.loadUrl(iframeUrl);
                    }


            }
        }
    }

    /**
     * Tweets are shown without a started check, whereas the Instagram path below requires the
     * fragment to be started.
     */
    public void showTweetsinWebview(String embedUrl, TweetViewContainer vContainer) {

        if (getActivity() != null && embedUrl != null) {
            NativeVideoUtils.showTweetsinWebview(
                    embedUrl, vContainer, mTextviewContainer,
                    CheatSheetNativeFragment.this, getActivity(), CheatSheetNativeFragment.this);
        }
    }

    public void showInstagraminWebview(String embedUrl, InstagramView instagramView) {

        if (getActivity() != null && embedUrl != null && bIsFragmntStarted) {
            NativeVideoUtils.showInstagraminWebview(
                    embedUrl, instagramView, getActivity(), mTextviewContainer, CheatSheetNativeFragment.this);
        }
    }
    /**
     * Creates a new full-screen-capable chrome client on each call from the scroll view and the
     * frame_video_full_screen frame, so layoutView must already exist. When no container is given,
     * the video goes into a new one after the current body text.
     */
    public void showFBVideoinWebview(String embedUrl, FrameLayout videoContainer) {
        mVideoEnabledWebChromeClient = NativeVideoUtils.getWebChromeClient(mScrollView,
                (FrameLayout) layoutView.findViewById(R.id.frame_video_full_screen), getActivity());
        if (getActivity() != null && embedUrl != null) {
            FrameLayout layout = (videoContainer == null) ? NativeVideoUtils.createVideoContainer(getActivity(), mTextviewContainer) : videoContainer;
            NativeVideoUtils.showFacebookVideoinWebview(
                    embedUrl, mTextviewContainer, layout, CheatSheetNativeFragment.this, getActivity(),
                    CheatSheetNativeFragment.this, mVideoEnabledWebChromeClient);
        }
    }

    /**
     * Each call appends a fresh container to the end of mTextviewContainer, which fixes the
     * embed's place in the body. It returns null without an activity or a text container.
     */
    private FrameLayout getVideoContainer() {
        FrameLayout layout = null;
        if (getActivity() != null && mTextviewContainer != null) {
            layout = NativeVideoUtils.createVideoContainer(getActivity(), mTextviewContainer);
        }
        return layout;
    }


    public String getNewsItemTitle() {
        return mTitle;
    }

    public String getNewsItemLink() {
        return mWebUrl;
    }

    public String getNewsItemCategory() {
        return mCategory;
    }

    public String getNewsItemId() {
        return mId;
    }

    public String getNewsItemIdentifier() {
        return mIdentifier;
    }

    /**
     * Requests the mid widget item for this story's link. The result is kept and shown only if the
     * page is still visible with data ready, so an item that arrives after the page was swiped
     * away is discarded. A failure just hides the loader.
     */
    private void getTaboolaMidWidgetData() {
        String taboolaAPI = constructTaboolaApi();
        LOGD("TaboolaWidget", "taboola mid widget called" + taboolaAPI);
        if (taboolaAPI != null && getActivity() != null) {
            NativeStoryManager mStoryManager = NativeStoryManager.getNewsInstance();
            mStoryManager.downloadTaboolaItem(getActivity(), taboolaAPI, new TaboolaMidWidgetListener() {
                @Override
                public void onDownlaodCompleted(TaboolaItem item) {
                    if (item != null) {
                        LOGD("TaboolaWidget", "Mid Widget Downloaded:" + item.toString());
                        if (getUserVisibleHint() && bIsDataAvailable) {
                            mTaboolaItem = item;
                            setTaboolaMidWidgetData(item);
                        }
                    }
                }

                @Override
                public void onDownloadFailed(VolleyError error) {
                    LOGD("Taboola", " D ownload Failed" + error.toString());
                    hideWidgetLoader();
                }
            });
        }
    }

    /**
     * Returns null without an activity or a web link, which skips the request entirely.
     */
    private String constructTaboolaApi() {
        String api = null;
        if (getActivity() != null) {
            if (mWebUrl != null) {
                api = Utility.getTaboolaMidWidgetApi(getActivity(), mWebUrl);
            }
        }
        return api;
    }

    /**
     * Checks mTaboolaItem rather than the item argument, so it does nothing until a download has
     * stored an item; it also needs a container saved by saveWidgetContainer. It removes the old
     * widget, inflates the new view into the container, and registers this fragment for the scroll
     * view's visibility callback that sends the impression.
     */
    private void setTaboolaMidWidgetData(TaboolaItem item) {
        if (getActivity() != null && mWidgetContainer != null && mTaboolaItem != null) {
            if (getUserVisibleHint() && bIsDataAvailable) {
                removePreviousWidget();
                LayoutInflater inflator = LayoutInflater.from(getActivity());
                View midWidgetView = inflator.inflate(R.layout.taboola_mid_widget, mWidgetContainer, false);
                UiUtils.setMidWidgetConents(item, midWidgetView, getActivity());
                mWidgetContainer.addView(midWidgetView);
                mScrollView.setOnVisibilityListener(this);
                setClickListenerForMidWidget(item);
                hideWidgetLoader();
            }
        }
    }

    private void loadTaboolaMidWidget() {
        // Requests the item only when the page is visible and data is ready; otherwise it just
        // logs.
        if (getUserVisibleHint() && bIsDataAvailable) {
            getTaboolaMidWidgetData();
            LOGD("isVisible", "Visible" + getUserVisibleHint());
        } else {
            LOGD("isVisible", "Not Visible" + getUserVisibleHint());

        }

    }

    /**
     * Walks the children from last to first so that removing one does not shift the indices still
     * to be visited. ProgressBar children stay, and the container's click and focus listeners are
     * cleared so an old item cannot be opened.
     */
    private void removePreviousWidget() {
        if (mWidgetContainer != null) {
            int count = mWidgetContainer.getChildCount();
            LOGD("taboola", "childcount=" + count);
            if (count > 0) {
                for (int i = count - 1; i >= 0; i--) {
                    View view = mWidgetContainer.getChildAt(i);
                    if (!(view instanceof ProgressBar)) {
                        mWidgetContainer.removeView(view);
                        LOGD("Taboola", "Child is a " + view);

                    } else {
                        LOGD("Taboola", "Child is a " + view);
                    }
                }
            }
            mWidgetContainer.setOnClickListener(null);
            mWidgetContainer.setOnFocusChangeListener(null);
        }
    }

    /**
     * Only a child count above one counts as created. A container left with a single child, such
     * as a ProgressBar kept by removePreviousWidget, reports false.
     */
    private boolean isMidWidgetCreated() {
        boolean isCreated = false;
        if (mWidgetContainer != null) {
            int count = mWidgetContainer.getChildCount();
            if (count > 1) {
                isCreated = true;
            }
        }
        return isCreated;
    }


    private void hideWidgetLoader() {
        if (mWidgetLoader != null) {
            mWidgetLoader.setVisibility(View.GONE);

        }
    }

    private void showWidgetLoader() {
        if (mWidgetLoader != null) {
            mWidgetLoader.setVisibility(View.VISIBLE);

        }

    }

    /**
     * The flag check inside a synchronized method lets only one send go out even if visibility
     * callbacks overlap. The flag is set only when a story manager exists, so a missing manager
     * lets the next callback try again.
     */
    private synchronized void sendEventNotificationRequest(String resonseId, String responseSession) {


        if (!bIsNotificationSent) {
            String api = Utility.getTaboolaEvenNotificationApi(getActivity(), resonseId, responseSession);
            LOGD("TaboolaWidget", "event notifictaion request" + api);
            NativeStoryManager mStoryManager = NativeStoryManager.getNewsInstance();
            if (mStoryManager != null) {
                mStoryManager.sendEventNotification(getActivity(), api);
                bIsNotificationSent = true;
                LOGD("Story Detail", "event Notification sent");
            }

        }
    }

    private void setClickListenerForMidWidget(final TaboolaItem item) {
        // The whole container is one click target that opens the first item's URL through the
        // normal link path; a null or empty list ignores the click.
        mWidgetContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == mWidgetContainer.getId()) {
                    if (item.list != null && item.list.size() > 0) {
                        onTextviewLinkClicked(item.list.get(0).url);
                        LOGD("Taboola", "taboola Item Clicked");
                    }
                }
            }
        });

    }

    /**
     * Stores the widget slot and its loader, and tells the scroll view which views to watch for
     * visibility. mScrollView must already be set, so this has to be called after onCreateView.
     */
    public void saveWidgetContainer(FrameLayout container, ProgressBar loader) {
        mWidgetContainer = container;
        mWidgetLoader = loader;
        mScrollView.setIsVisibleCheckView(mWidgetContainer, mWidgetLoader);
        if (!AdUtils.isTaboolaMidWidgetEnabled()) {
            hideWidgetLoader();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
       // Results are forwarded only to child fragments of the two video player types; any other
       // child fragment is skipped.
       List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                LOGE("SupportFragment", "" + fragment.getClass().getSimpleName());
               if (fragment instanceof  NativeExoplayerVideoFragment)
                    fragment.onActivityResult(requestCode, resultCode, intent);
               else if( fragment instanceof NativeVideoFragment)
                  fragment.onActivityResult(requestCode, resultCode, intent);
            }
       }


    }



    /**
     * Enters full-screen video mode. It hides the caption, title, byline, body, bottom widget and
     * top ad, locks scrolling, disables the parent pager's swipe and hides the bottom menu;
     * showAllNonVideoContainer undoes these steps.
     */
    public void hideAllNonVideoContainer() {
        story_image_caption.setVisibility(View.GONE);
        opinion_title.setVisibility(View.GONE);
        opinion_p_time.setVisibility(View.GONE);
        mTextviewContainer.setVisibility(View.GONE);
        mTaboolaBottomWidgetView.setVisibility(View.GONE);
        mTaboolaProgressBar.setVisibility(View.GONE);
        mTaboolaLoaderContainer.setVisibility(View.GONE);
        mScrollView.setEnableScrolling(false);
        mTopAdLayout.setVisibility(View.GONE);
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof DetailFragment) {
            ((DetailFragment) fragment).disablePagerSwipe();
        }
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideBottomMenu();
        }

    }

    /**
     * Restores the visibility rules populateView applied and scrolls back to the top. The bottom
     * widget is shown only when ads and the bottom widget are both enabled, and the top ad is then
     * requested again.
     */
    public void showAllNonVideoContainer() {
        story_image_caption.setVisibility(TextUtils.isEmpty(mImage_caption) ? View.GONE : View.VISIBLE);
        opinion_title.setVisibility(View.VISIBLE);
        opinion_p_time.setVisibility(TextUtils.isEmpty(pubDate) && TextUtils.isEmpty(by_line) ? View.GONE : View.VISIBLE);
        mTextviewContainer.setVisibility(View.VISIBLE);
        if (isAdsEnabled() && AdUtils.isTaboolaBottomWidgetEnabled()) {
            mTaboolaBottomWidgetView.setVisibility(View.VISIBLE);
            mTaboolaLoaderContainer.setVisibility(View.VISIBLE);
        }
        mScrollView.fullScroll(0);
        mScrollView.setEnableScrolling(true);
        mTopAdLayout.setVisibility(View.VISIBLE);

        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof DetailFragment) {
            ((DetailFragment) fragment).enablePagerSwipe();
        }
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showBottomMenu();
        }
        NativeVideoUtils.showTopAds(getActivity(), this, bIsTopStories, !TextUtils.isEmpty(mWebUrl) ? mWebUrl : mContentUrl);
    }

    /**
     * Stretches the header container to the current screen height; makeVideoContairNormalscreen
     * sets it back to wrap content.
     */
    public void makeVideoContairFullscreen() {
        if (getActivity() != null) {
            ViewGroup.LayoutParams params = mHeaderContainer.getLayoutParams();
            params.height = Utility.getCurrentScreenHeight(getActivity());
        }
    }

    public void makeVideoContairNormalscreen() {

        mHeaderContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Hides both the banner held by the activity and this page's top ad.
     */
    public void hideBannerAd() {
        if (mAdUpdateListener != null)
            mAdUpdateListener.hideIMBannerAd();

        hideTopAd();
    }

    public void showBannerAd() {
        if (mAdUpdateListener != null)
            mAdUpdateListener.showIMBannerAd(false, false, true);
    }

    /**
     * A two-step prompt driven by isRFPrompt, which starts at 0. From the first prompt, the
     * positive button switches to the rating prompt (1) and the negative one to the feedback
     * prompt (-1). At 1 the positive button opens the store page, hides the layout and records the
     * user status; at -1 it opens an email chooser and hides the layout. The negative button at 1
     * or -1 just hides the layout.
     */
    private void initRFLayout(View v) {

        Ratingslayout = (RelativeLayout) v.findViewById(R.id.Ratingslayout);
        RatingsPrompt = (TextView) v.findViewById(R.id.RatingsPrompt);
        R_button_off = (Button) v.findViewById(R.id.R_button_off);
        R_button_on = (Button) v.findViewById(R.id.R_button_on);
        Ratingslayout.setVisibility(View.VISIBLE);


        R_button_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRFPrompt != 0) {
                    Ratingslayout.setVisibility(View.GONE);
                } else {
                    isRFPrompt = -1;
                    RatingsPrompt.setText(R.string.f_prompt);
                    R_button_off.setText(R.string.f_prompt_no);
                    R_button_on.setText(R.string.f_prompt_yes);
                }
            }
        });


        R_button_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRFPrompt == 1) {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                    Ratingslayout.setVisibility(View.GONE);
                    AppReviewHelper.setUserStatus(getActivity());
                }

                // The -1 and 0 checks form a separate chain, so after the rating branch runs,
                // isRFPrompt is still 1 and neither of them fires.
                if (isRFPrompt == -1) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO,
                            Uri.fromParts("mailto", getResources().getString(R.string.f_email_address), null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.f_email_subject));

                    startActivity(Intent.createChooser(intent,
                            getResources().getString(R.string.f_email_prompt)));
                    Ratingslayout.setVisibility(View.GONE);

                } else if (isRFPrompt == 0) {
                    isRFPrompt = 1;
                    RatingsPrompt.setText(R.string.r_prompt);
                    R_button_off.setText(R.string.r_prompt_no);
                    R_button_on.setText(R.string.r_prompt_yes);
                }
            }
        });

    }
    /**
     * A view can have only one parent, so the ad is detached from its previous parent before it is
     * added. Video stories use the page-level top layout and image stories the one inside the
     * inflated header, matching how onCreateView built the header.
     */
    public void showTopAd(PublisherAdView adView) {
        if (getActivity() != null && bIsFragmntStarted) {

            if (!TextUtils.isEmpty(video_id)) {
                mTopAdLayout.removeAllViews();
                if (adView != null && adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                mTopAdLayout.setVisibility(View.VISIBLE);
                mTopAdLayout.addView(adView);

            } else {
                mStoryTopAdLayout.removeAllViews();
                if (adView != null && adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                mStoryTopAdLayout.setVisibility(View.VISIBLE);
                mStoryTopAdLayout.addView(adView);
            }

        }
    }
    public void hideTopAd() {

        // Ignored once the fragment has stopped; it picks the same layout as showTopAd through the
        // video_id check.
        if (getActivity() != null && bIsFragmntStarted) {
            LOGD("StripAd", "Ad loaded");

            if (!TextUtils.isEmpty(video_id)) {
                mTopAdLayout.setVisibility(View.GONE);
            } else {
                mStoryTopAdLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Slides the toolbar back into view over 500 ms with deceleration each time a view is
        // created.
        if (getActivity() != null && getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getActionBarToolbar() != null) {
            ViewCompat.animate(((BaseActivity) getActivity()).getActionBarToolbar()).translationY(0).alpha(1).setDuration(500).setInterpolator(new DecelerateInterpolator());
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the support library's private child fragment manager field.
        try {
            // Both reflection failures are swallowed, so if the field is not found the manager is
            // simply left as it is.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    @Override
    public void onDestroyView() {

        LOGD(TAG, "View destroyed");
        super.onDestroyView();

    }


    /**
     * Child fragments are popped only when a BaseActivity host reports a comment or inline screen,
     * or when a DeeplinkingActivity host reports an inline page; otherwise the call does nothing.
     */
    public void removeChildFragments(Fragment childFRagment) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (((BaseActivity) getActivity()).isCommentScreen() || ((BaseActivity) getActivity()).isInlinePage()) {
                popChildFragments(childFRagment);
            }
        } else if(getActivity() != null && getActivity() instanceof DeeplinkingActivity) {
            if (((DeeplinkingActivity) getActivity()).isInlinePage()) {
                popChildFragments(childFRagment);
            }
        }
    }

    private void popChildFragments(Fragment childFRagment) {

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // commitAllowingStateLoss lets the removal go through even after state has been saved; the
        // removal is then not recorded in that saved state.
        transaction.remove(childFRagment).commitAllowingStateLoss();

    }


    /**
     * Shows the toolbar and pads the story by the action bar height so the top of the content is
     * not covered. translateActionBarUp moves the toolbar up by its bottom edge and removes the
     * padding.
     */
    public void translateActionBarDown() {
        if (getActivity() != null && getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getActionBarToolbar() != null) {
            ViewCompat.animate(((BaseActivity) getActivity()).getActionBarToolbar()).translationY(0).alpha(1).setDuration(500).setInterpolator(new DecelerateInterpolator());

        }
        if (getActivity() != null) {
            mNativeStoryContainer.setPadding(0, (int) getActivity().getResources().getDimension(R.dimen.abc_action_bar_default_height_material), 0, 0);
        }
    }

    public void translateActionBarUp() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (((BaseActivity) getActivity()).getActionBarToolbar() != null) {
                ViewCompat.animate(((BaseActivity) getActivity()).getActionBarToolbar()).translationY(-((BaseActivity) getActivity()).getActionBarToolbar().getBottom()).alpha(1).setDuration(500).setInterpolator(new DecelerateInterpolator());
            }
            if (getActivity() != null) {
                mNativeStoryContainer.setPadding(0, 0, 0, 0);
            }
        }


    }


    /**
     * Inline link callbacks are forwarded to the activity listeners set in onAttach. Device links
     * first wrap the URL, API and flags in a NativeInlineDetailFragment, and WAP links open a
     * WebViewFragment built with true as its second argument.
     */
    @Override
    public void onNativeInlineLinkClicked(NewsItems item) {
        if (mInlineLinkListner != null) {
            mInlineLinkListner.onLoadNativeInlineStory(item);
        }

    }

    @Override
    public void onDeviceLinkClicked(String mWebUrl, String mapi,
                                    String displayAds, String enableComments, String enableShare) {
        if (mInlineLinkListner != null) {
            mInlineLinkListner.onLoadNativeWebStory(NativeInlineDetailFragment.getInstance(mWebUrl, mapi, displayAds, enableComments, enableShare), getClass().getName());
        }

    }

    @Override
    public void onWapStoryLinkClicked(String link) {
        if (mHyperLinkListener != null) {
            mHyperLinkListener
                    .onHyperLinkTextClicked(WebViewFragment.newInstance(link, true),
                            getClass().getName(), link);
        }

    }

    @Override
    public void onAlbumInlineLinkClicked(Albums mAlbumItem) {
        if (mInlineLinkListner != null) {
            mInlineLinkListner.onAlbumInlineLinkClicked(mAlbumItem);
        }

    }

    @Override
    public void onVideoInlineLinkClicked(Videos mVideoItem) {
        if (mInlineLinkListner != null) {
            mInlineLinkListner.onVideoInlineLinkClicked(mVideoItem);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // For inline stories, restores the section title saved in onActivityCreated and turns the
        // back button off again.
        if(getActivity()!=null && bIsFromInline) {
            UiUtils.toggleBackButton(getActivity(), mSectionTitle, false);
        }
    }
    public boolean isInlinePage(){
            return bIsFromInline;
    }
    /**
     * Each flag check returns false when ConfigManager has no instance; otherwise ConfigManager
     * interprets the string flag taken from this story's arguments.
     */
    public boolean isAdsEnabled(){
        return ConfigManager.getInstance()!=null?ConfigManager.getInstance().isAdsEnabled(mDisplayAds):false;
    }
    public boolean isCommentEnabled(){
        return ConfigManager.getInstance()!=null?ConfigManager.getInstance().isCommentsEnabled(mEnableComments):false;
    }
    public boolean isShareEnabled(){
        return ConfigManager.getInstance()!=null?ConfigManager.getInstance().isShareEnabled(mEnableShare):false;
    }
    private void hideTaboolaBottomWidget(){
        if(mTaboolaBottomWidgetView!=null) mTaboolaBottomWidgetView.setVisibility(View.GONE);
        if(mTaboolaProgressBar!=null) mTaboolaProgressBar.setVisibility(View.GONE);
        if(mTaboolaLoaderContainer!=null) mTaboolaLoaderContainer.setVisibility(View.GONE);
    }
    /**
     * Plain setters and getters for the view-created and view-shown flags read by the ad loaders.
     */
    private void setIsViewCreated(boolean isCreated){
        bIsViewCreated = isCreated;
    }
    private void setIsViewShown(boolean isShown){
        bIsViewShown = isShown;
    }
    private boolean isViewCreated(){
        return bIsViewCreated;
    }
    private boolean isViewShown(){
        return bIsViewShown;
    }

    private void setIsInlineLinkClicked(boolean isInlineLinkClicked){
    	// Only a BaseActivity context is updated; any other host is left untouched.
    	if(getContext()!=null && getContext() instanceof BaseActivity) {
    		((BaseActivity)getContext()).setIsInlinePage(isInlineLinkClicked);
    	}
    }
    /**
     * Always returns true after starting an ACTION_VIEW activity for the URL, so the bottom widget
     * web view never loads a clicked link itself.
     */
    private boolean handleTaboolaBottomAdsClickEvent(WebView view, String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
        return true;
    }

}
