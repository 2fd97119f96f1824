/*
 * Shows a live blog page: a header with a video or a parallax image, a title fetched from a
 * configured endpoint, and a list of timestamped entries whose HTML is split into text chunks with
 * media (players, GIFs, WebViews) placed between them. A newInstance factory stores arguments,
 * onCreate reads them back, and onCreateView builds the layout and starts the title and entry
 * downloads. Callbacks from those downloads and from the video extractors then fill the views.
 * Media on some hosts is resolved by scraping pages on background AsyncTasks, and each result
 * chooses between a native player fragment and a WebView embed. bIsFragmntStarted, true between
 * onStart and onStop, makes many late callbacks do nothing once the page stops. The fragment also
 * sends screen-view analytics on each resume, drives banner ads through the host activity, and
 * shows a two-step rating prompt after entries load.
 */
package com.velvino.core.nativeStories.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.common.util.NewsManager;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.common.util.Utility;
import com.velvino.core.common.util.parallax.ParallaxScrollView;
import com.velvino.core.common.util.parallax.ParrallaxNetworkView;
import com.velvino.core.common.util.util.HtmlUtils;
import com.velvino.core.common.util.util.URLUtility;
import com.velvino.core.common.util.util.UiUtility;
import com.velvino.core.common.util.util.UiUtils;
import com.velvino.core.common.util.views.HtmlTextview;
import com.velvino.core.common.util.views.InstagramView;
import com.velvino.core.common.util.views.StyledTextView;
import com.velvino.core.common.util.views.TweetViewContainer;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Comments;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.cricket.ui.WebViewFragment;
import com.velvino.core.deeplinking.DeeplinkUtils;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.nativeStories.NativeVideoUtils;
import com.velvino.core.nativeStories.dto.LiveBlogItem;
import com.velvino.core.nativeStories.dto.LiveBlogListItem;
import com.velvino.core.nativeStories.io.NativeStoryManager;
import com.velvino.core.newswidget.NewsWidgetManager;
import com.velvino.core.newswidget.ui.custom.WidgetInterfaces;
import com.velvino.core.provider.ContentProviderUtils;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.ImageDisplayActivity;
import com.velvino.core.ui.YoutubeDisplayActivity;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.ui.widgets.DetailFragment;
import com.velvino.core.utils.AppReviewHelper;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.VideoEnabledWebChromeClient;
import com.velvino.core.util.VideoEnabledWebView;
import com.velvino.core.util.VimeoLinkProvider;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.ui.YouTubeExtractor;
import com.velvino.core.video.ui.YoutubeFragment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xml.sax.XMLReader;

/**
 * Plays several roles at once: tag handler for Html text, click listener for the load-more button,
 * receiver of video-details and YouTube extraction results, handler of link taps from HTML text
 * views, and target of the pause and resume calls a pager parent makes on page changes.
 */
public class LiveBlogNativeFragment extends BaseFragment implements Html.TagHandler, View.OnClickListener ,WidgetInterfaces.OnVideoItemAvailbleListener ,BaseFragment.OnEmbedLinkClickListner,BaseFragment.PageSelectedNativeFragmentListener,
        YouTubeExtractor.YouTubeExtractorListener{
	
	/**
	 * Log tag and default label; sendScreenView also builds it into screen names for regular
	 * pages.
	 */
	private static final String TAG = "Story Detail"; 
	/**
	 * Event name handed to FirebaseAnalyticsHelper.logEvent along with the computed screen name.
	 */
	private static final String FIRE_TAG = "Story_Detail"; 
    private static final String GA_TAG = "Analytics";
    private static final String VIDEO_FRAGMENT = "video_fragment";
    private static final String IWITNESS_NEWS = "Iwitness News";
    /**
     * Prefix of the screen name sent for short-news items, which are pages whose arguments set
     * isHighlight.
     */
    private static final String NEWS_BEEPS_TAG = "News Beeps Story Detail";
    
    ParallaxScrollView mScrollView;
    private HtmlTextview story_image_caption;
    private FrameLayout mHeaderContainer;
    private LinearLayout mStoryImageVideoContainer;
    private FrameLayout mTaboolaLoaderContainer;
    ParrallaxNetworkView storyImage;
    private RelativeLayout mNativeStoryContainer;
    private Button mLoadMore;
    private String mTitle,mFullTitle, mStoryImage,mContentUrl,mWebUrl;
    private String mId;
    private int mNavigationPos, mSectionPos;
    private BannerAdFragment.AdListener mAdUpdateListener;
    /**
     * Where the page was opened from; after the short-news flag, sendScreenView tests these in the
     * order breaking, notification, inline.
     */
    private boolean bIsFromNotification,bIsFromBreaking,bIsFromInline;
    private String by_line;
    private String pubDate;
    private String description;
    private String mCategory;
    private String video_id;
    private FrameLayout mWidgetContainer;
    private StyledTextView mCategoryName;
    private StyledTextView opinion_title;
    /**
     * Boxed Booleans that are unboxed in onActivityCreated and onCreateView; onCreate always fills
     * them from getBoolean, which gives false for absent keys, so they are never null after
     * onCreate.
     */
    private Boolean bIsFromDeeplink, bIsShortNews, bIsSocialDeeplink;
    private boolean bIsDataAvailable;
    private View layoutView;
    private String thumb_image;
    private String mIdentifier;
    private String mImage_caption;
    /**
     * Holds the result of isBannerAdDisabled: true when the configured banner status is "0", and
     * in that case loadBannerAds does nothing.
     */
    private boolean mIsBannerAdsEnable;
    /**
     * True between onStart and onStop. Many media-attaching methods check it, so a download or
     * background task that finishes after the page stops attaches nothing.
     */
    private boolean bIsFragmntStarted;
    private String mPlace;
    private String mTemplate;
    private boolean bIsNotificationSent = false;
    private boolean bIsSavedItemLoaded;
    /**
     * Collects the entries of every successful download in arrival order; setLiveBlogContents
     * appends to it and never replaces it.
     */
    private List<LiveBlogListItem> mLiveBlogList = new ArrayList<>();
    /**
     * The reqcount of the most recent download; each new download overwrites it.
     */
    private int mLiveBlogItemCount;
    private ProgressBar mProgressBar;
    private TextView RatingsPrompt;
    private RelativeLayout Ratingslayout;
    private Button R_button_on,R_button_off;
    /**
     * State of the rating prompt bound in initRFLayout: 0 for the first question, 1 once the
     * rating question is shown, -1 once the feedback question is shown. As an int field it starts
     * at 0.
     */
    private int isRFPrompt;
    public static final int FILE_CHOOSER_RESULT_CODE = 700;
    private static final String IMAGE = "image/*";
    private static final String VIDEO = "video/*";
    /**
     * Set in onStop and cleared in onResume, so onResumeCalled reaches the lifecycle listener only
     * on the first resume after a stop, never on the first resume of the page.
     */
    private boolean bIsReload = false;
    private String mCameraPhotoPath;
    private String mTypeCap=VIDEO;
    private View mHeaderView;
    /**
     * Taken from the host activity in onAttach and used to open tapped links as WebViewFragment
     * pages.
     */
    private BaseFragment.HyperLinkClickedListener mHyperLinkListener;

    /**
     * Rebuilt on each showFBVideoinWebview call from the scroll view and this layout's full-screen
     * frame, then handed on with the Facebook embed.
     */
    private VideoEnabledWebChromeClient mVideoEnabledWebChromeClient;


    /**
     * A listener that is called when a fragment reaches a certain
     * lifecycle event
     */
    public FragmentLifecycleListener mFragmentlistener;

    private boolean bIsJavaScriptLoaded;
    /**
     * Vertical list that gets one inflated view per blog entry; SoundCloud and Facebook embeds are
     * given this list as their container instead of an entry's container.
     */
    private LinearLayout mTextviewContainer;
    private boolean mPageLoadedSuccess = true;
    
    
    @Override
    public void onClick(View v) {
        Toast.makeText(getActivity(),"This fetaure is yet to implement",Toast.LENGTH_SHORT).show();
    }
    
    /**
     * In this fragment, onReloadCalled fires when the page becomes invisible, when it stops and
     * when a text link is tapped, and onResumeCalled fires on the first resume after a stop.
     */
    public static interface FragmentLifecycleListener{

        public void onResumeCalled();

        public void onDestroyCalled();

        public void onReloadCalled();

        public void onStopCalled();

        public void onPauseCalled();

    }

    /**
     * Taps on embeds inside HTML text views follow the same route as plain text links.
     */
    @Override
    public void onEmbedLinkClicked(String link) {
        onTextviewLinkClicked(link);
    }

    /**
     * Replaces any earlier listener; null is allowed, because every call site checks for null
     * before calling.
     */
    public void setFragmentLifecycleListener(FragmentLifecycleListener listener){
        mFragmentlistener = listener;

    }

    /**
     * Html calls this for tags it does not recognise. An opening iframe makes it write the literal
     * text <a href= into the output; closing tags and all other tags add nothing.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals("iframe") && opening){
            output.append("<a href="  );
        }
    }

    /**
     * When the pager hides this page, the lifecycle listener gets onReloadCalled and the per-visit
     * flags reset. When the page is shown while attached, the story with mId is marked read
     * through the content provider.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser){
            if (mFragmentlistener != null){
                mFragmentlistener.onReloadCalled();
                LogUtils.LOGD("Webview","reloadCalled");

            }
            bIsNotificationSent = false;
            bIsJavaScriptLoaded = false;
        }
        else {

            if (getActivity() != null) {
                ContentProviderUtils.updateReadStatus(getActivity(), mId);
            }
        }
    }

    /**
     * Left empty; this fragment handles extraction results in onVideoSuccess and onVideoFailure,
     * which also receive the entry container.
     */
    @Override
    public void onSuccess(YouTubeExtractor.YouTubeExtractorResult result, int id, String videoEmbedUrl, FrameLayout videoContainer) {

    }

    @Override
    public void onFailure(Error error, String videoEmbedUrl, FrameLayout videoContainer, String videoIdentifier) {

    }

    /**
     * A stream URI together with a standard thumbnail gives a native player fragment. A null
     * result, or a missing URI or thumbnail, falls back to the embed URL in a WebView. Nothing is
     * added once the page is stopped or detached.
     */
    @Override
    public void onVideoSuccess(YouTubeExtractor.YouTubeExtractorResult result, int id, String videoEmbedUrl, FrameLayout videoContainer, LinearLayout blogContainer) {
        if (getActivity() != null && bIsFragmntStarted) {
            if (result != null) {
                if (result.getVideoUri() != null && result.getStandardThumbUri() != null) {
                    LogUtils.LOGD("YouTube", result.toString());
                    addVideoPlayFragment(result.getVideoUri().toString(), 0, result.getStandardThumbUri().toString(), videoContainer, blogContainer);
                } else {
                    if (getActivity() != null && bIsFragmntStarted && videoEmbedUrl != null) {
                        showEmbedinWebview(videoEmbedUrl, videoContainer, blogContainer, "youtube");
                    }
                }
            } else {
                if (getActivity() != null && bIsFragmntStarted && videoEmbedUrl != null) {
                    showEmbedinWebview(videoEmbedUrl, videoContainer, blogContainer, "youtube");
                }
            }
        }
    }

    /**
     * A failure whose message contains "restricted", in any letter case, gets a tap-to-open prompt
     * that launches the YouTube activity, and this path has no started check. Other failures fall
     * back to a WebView embed, but only while the page is started.
     */
    @Override
    public void onVideoFailure(Error error, String videoEmbedUrl, FrameLayout videoContainer, String videoIdentier, LinearLayout blogContainer) {
        if (error.getMessage().toLowerCase().contains("restricted")){
            showYTPlayerRestricedVideo(videoIdentier,videoContainer);
        }
        else {
            if (getActivity() != null && bIsFragmntStarted && videoEmbedUrl != null) {
                LogUtils.LOGD("Video  Error", error.toString());
                showEmbedinWebview(videoEmbedUrl, videoContainer, blogContainer,"youtube");
            }
        }
    }

    /**
     * Stops the header image from listening to the sensor; onResume registers it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.LOGD("DetailFrag", "OnPauseCalled");
        if(storyImage != null) {
            storyImage.unregisterSensorManager();
        }

    }
    /**
     * Called by the pager parent when the user swipes away; it pauses whichever child video
     * fragment UiUtils records as current.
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
     * Looks up the child fragment under the tag UiUtils recorded as paused. Only the
     * ExoPlayer-based fragment type is resumed, and a missing tag or fragment does nothing.
     */
    private void resumeVideoIfPaused(){
        String currentTag = UiUtils.getCurrentPausedVideoFragmentTag();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(currentTag);
        if(fragment != null && fragment instanceof NativeExoplayerVideoFragment){
            ((NativeExoplayerVideoFragment) ((Fragment) fragment)).handleFragmentResume();

        }
    }
    /**
     * Finds the current video child fragment through the tag UiUtils tracks and pauses it with the
     * method its type offers; any other type, or no fragment, is left alone.
     */
    private void pauseVideoIfPlaying(){
        LogUtils.LOGD(TAG,"Pause Video");
        String currentTag = UiUtils.getCurrentVideoFragmentTag();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(currentTag);

        if(fragment != null && fragment instanceof NativeVideoFragment){
            ((NativeVideoFragment) ((Fragment) fragment)).pauseVideoOnPageSwipe();
        }
        else if(fragment != null && fragment instanceof NativeExoplayerVideoFragment){
            ((NativeExoplayerVideoFragment) ((Fragment) fragment)).handleFragmentPause();

        }
    }

    /**
     * Factory for a regular listing entry: it carries header, byline and template data plus the
     * navigation and section positions used for analytics and ads. Flags not stored here read as
     * false in onCreate.
     */
    public static LiveBlogNativeFragment newInstance(String id, String title,String full_title, String storyImage,
                                                     String by_line, String pubDate,String category,
                                                     String description,String thumbImage, String video_id,String contentUrl,
                                                     String webUrl, String image_caption, String template,
                                                     int navPos, int secPos) {
        LiveBlogNativeFragment f = new LiveBlogNativeFragment();

        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putString("Title", title);
        args.putString("full_title",full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("link", webUrl);
        // The key spellings navigation_positon and setion_positon must match the reads in onCreate
        // exactly; a missing int reads as 0.
        args.putInt("navigation_positon", navPos);
        args.putInt("setion_positon", secPos);
        args.putString("id", id);
        args.putString("by_line",by_line);
        args.putString("pubDate", pubDate);
        args.putString("category", category);
        args.putString("description", description);
        args.putString("thumb_image",thumbImage);
        args.putString("video_id", video_id);
        args.putString("image_caption", image_caption);
        args.putString("template", template);
        f.setArguments(args);

        return f;
    }

    /**
     * Minimal factory holding only the id, the titles, the header image and the content URL.
     * Positions read as 0 and all flags as false, so sendScreenView takes its last branch and
     * builds a menu-based name.
     */
    public static LiveBlogNativeFragment newInstance(String id,String title,String full_title,String storyImage,
                                                          String contentUrl) {
        LiveBlogNativeFragment f = new LiveBlogNativeFragment();

        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putString("Title", title);
        args.putString("full_title",full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("id", id);
        f.setArguments(args);

        return f;
    }

    /**
     * Factory for pages opened from deep links, notifications, or breaking or inline widgets;
     * these source flags choose the screen-name form in sendScreenView.
     */
    public static LiveBlogNativeFragment newInstance(String id, String identifier, String title, String full_title, String storyImage,
                                                  String by_line,String pubDate,String category, String description,String thumbImage,
                                                  String video_id,String contentUrl, String webUrl, String image_caption,
                                                  String place,boolean isDeepLink,int navPos, int secPos,boolean isNotification,boolean isFromBreaking,boolean isFromInline) {
        LiveBlogNativeFragment f = new LiveBlogNativeFragment();

        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putString("Identifier", identifier);
        args.putString("Title", title);
        args.putString("full_title",full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("link", webUrl);
        args.putInt("navigation_positon", navPos);
        args.putInt("setion_positon", secPos);
        args.putString("id", id);
        args.putString("by_line",by_line);
        args.putString("pubDate", pubDate);
        args.putString("category", category);
        args.putString("description", description);
        args.putString("thumb_image",thumbImage);
        args.putString("video_id", video_id);
        args.putString("place", place);
        args.putBoolean("is_deeplink", isDeepLink);
        args.putString("image_caption", image_caption);
        args.putBoolean("isNotification",isNotification);
        args.putBoolean("isFromBreaking",isFromBreaking);
        args.putBoolean("isFromInline",isFromInline);
        f.setArguments(args);

        return f;
    }

    /**
     * Deep-link factory that also sets the social flag; with it, onActivityCreated hides the
     * deep-link activity's loader and onCreateView removes the container padding.
     */
    public static LiveBlogNativeFragment newInstance(String id, String identifier,String title,String full_title,String storyImage,
                                                     String by_line,String pubDate,String category, String description,String thumbImage,
                                                     String video_id,String contentUrl, String webUrl, String image_caption, String place,
                                                     boolean isDeepLink, boolean isSocialDeeplink,int navPos, int secPos) {
        LiveBlogNativeFragment f = new LiveBlogNativeFragment();

        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putString("Identifier", identifier);
        args.putString("Title", title);
        args.putString("full_title",full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("link", webUrl);
        args.putInt("navigation_positon", navPos);
        args.putInt("setion_positon", secPos);
        args.putString("id", id);
        args.putString("by_line",by_line);
        args.putString("pubDate", pubDate);
        args.putString("category", category);
        args.putString("description", description);
        args.putString("thumb_image",thumbImage);
        args.putString("video_id", video_id);
        args.putString("place", place);
        args.putBoolean("is_deeplink", isDeepLink);
        args.putString("image_caption", image_caption);
        args.putBoolean("is_social_deeplink",isSocialDeeplink);
        f.setArguments(args);

        return f;
    }

    /**
     * Full factory. isHighlight is stored only here and is the one source of bIsShortNews, which
     * changes screen naming, the banner-ad request and getStoryTitle.
     */
    public static LiveBlogNativeFragment newInstance(String id, String identifier,String title,String full_title,String storyImage,
                                                     String by_line,String pubDate,String category, String description,String thumbImage,
                                                     String video_id,String contentUrl, String webUrl, String image_caption, String place,
                                                     boolean isDeepLink, int navPos, int secPos,boolean isHighlight,boolean isNotification,
                                                     boolean isFromBreaking,boolean isFromInline) {
        LiveBlogNativeFragment f = new LiveBlogNativeFragment();

        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putString("Identifier", identifier);
        args.putString("Title", title);
        args.putString("full_title",full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("link", webUrl);
        args.putInt("navigation_positon", navPos);
        args.putInt("setion_positon", secPos);
        args.putString("id", id);
        args.putString("by_line",by_line);
        args.putString("pubDate", pubDate);
        args.putString("category", category);
        args.putString("description", description);
        args.putString("thumb_image",thumbImage);
        args.putString("video_id", video_id);
        args.putString("place", place);
        args.putBoolean("is_deeplink", isDeepLink);
        args.putString("image_caption", image_caption);
        args.putBoolean("is_top_stories", false);
        args.putBoolean("isHighlight",isHighlight);
        args.putBoolean("isNotification",isNotification);
        args.putBoolean("isFromBreaking",isFromBreaking);
        args.putBoolean("isFromInline",isFromInline);
        f.setArguments(args);

        return f;
    }


    /**
     * Records this class as the current fragment, clears the manager's hyperlink-clicked flag and
     * opens the started window that lets media callbacks attach views.
     */
    @Override
    public void onStart() {
        super.onStart();
        UiUtility.setCurrentFragment(this.getClass());
        LogUtils.LOGD(TAG, this.getClass().toString());
        NativeStoryManager.getNewsInstance().setHyperLinkClicked(false);
        bIsFragmntStarted = true;
    }

    /**
     * Needs arguments from a newInstance factory, since a null getArguments() would fail at the
     * first read. A missing string reads as null, an int as 0 and a boolean as false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().invalidateOptionsMenu();
        Bundle bundle = getArguments();
        mTitle = bundle.getString("Title");
        mFullTitle = bundle.getString("full_title");
        mStoryImage = bundle.getString("StoryImage");
        mContentUrl = bundle.getString("ContentUrl");
        mWebUrl = bundle.getString("link");
        mNavigationPos = bundle.getInt("navigation_positon");
        mSectionPos = bundle.getInt("setion_positon");
        mId = bundle.getString("id");
        by_line = bundle.getString("by_line");
        pubDate=bundle.getString("pubDate");
        mCategory = bundle.getString("category");
        description =bundle.getString("description");
        video_id = bundle.getString("video_id");
        thumb_image = bundle.getString("thumb_image");
        bIsFromDeeplink = bundle.getBoolean("is_deeplink");
        bIsSocialDeeplink = bundle.getBoolean("is_social_deeplink");
        mIdentifier =  bundle.getString("Identifier");
        mImage_caption = bundle.getString("image_caption");
        mPlace = bundle.getString("place");
        mTemplate = bundle.getString("template");
        bIsShortNews = bundle.getBoolean("isHighlight");
        bIsFromNotification = bundle.getBoolean("isNotification");
        bIsFromBreaking = bundle.getBoolean("isFromBreaking");
        bIsFromInline =  bundle.getBoolean("isFromInline");
        // Read once here, so loadBannerAds for this instance uses the configuration present at
        // creation; ConfigManager must already exist at this point.
        mIsBannerAdsEnable = isBannerAdDisabled();
    }

    /**
     * The host must implement HyperLinkClickedListener, because that cast is unchecked. The ad
     * listener is optional: a failed cast only prints the stack trace and leaves the field unset.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity)
            getActivity().invalidateOptionsMenu();
        mHyperLinkListener = (BaseFragment.HyperLinkClickedListener) activity;
        try {
            mAdUpdateListener = (BannerAdFragment.AdListener) activity;
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        // Any banner is hidden as soon as the page attaches; loadBannerAds in onActivityCreated
        // may then request a new one.
        if (mAdUpdateListener != null) {
            mAdUpdateListener.hideIMBannerAd();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A social deep link only hides the deep-link activity's loader; a plain deep link shows
        // the toolbar items and fetches the comment count.
        if (!bIsSocialDeeplink) {
            if (bIsFromDeeplink && getActivity() != null) {
                DeeplinkUtils.showToolBarItems(getActivity());
                downloadComments();
            }
        }
        else {
            if (getActivity() != null && getActivity() instanceof DeeplinkingActivity) {
                ((DeeplinkingActivity) getActivity()).hideLoader();
            }
        }
        // A page nested in a DetailFragment requests no banner here; any other page calls
        // loadBannerAds.
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof DetailFragment ){
            LogUtils.LOGD("Banner","news detaIL page, don not call banner ad");
        }
        else {
            loadBannerAds();
            LogUtils.LOGD("Banner","From news beep");
        }
    }

    /**
     * Asks the host for a banner only when the configured status was not "0" and the host
     * implements AdListener; the short-news flag is passed along.
     */
    public void loadBannerAds(){
        if (!mIsBannerAdsEnable && mAdUpdateListener != null) {
            mAdUpdateListener.loadBannerAd(mNavigationPos, mSectionPos, mWebUrl, false,-1,false,false,bIsShortNews);

        }

    }

    /**
     * Builds the comments URL from mIdentifier and shows the count on a BaseActivity host. A
     * failed download shows "0", and a null URL or manager sends no request at all.
     */
    private void downloadComments() {
        String url = DeeplinkUtils.getCommetsUrl(getActivity(), mIdentifier);

        NewsManager newsManager = NewsManager.getNewsInstance();
        if (newsManager != null && url != null) {
            newsManager.downloadComments(getActivity(), url, new CommentsDownloadListener() {
                @Override
                public void onDownloadComplete(Comments comments) {
                    if (comments != null && getActivity() != null && getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).setCommentCount(comments.pager.count_with_replies.toString());
                    }
                }

                @Override
                public void onDownloadFailed() {
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).setCommentCount("0");
                    }
                }
            });
        }
    }

    @Override
    public void setScreenName() {
    }

    /**
     * Takes the first case that matches: short news, then breaking, notification, inline, and
     * otherwise the menu and section names. For example, with mNavigationPos -1 in the last case
     * the name is TAG, " - ", the identifier, " - " and the title. The same name goes to both
     * analytics trackers, and section data is sent afterwards.
     */
    private void sendScreenView() {
        // Uses the full title when it is non-empty and falls back to mTitle otherwise.
        String name = !TextUtils.isEmpty(mFullTitle) ? mFullTitle : mTitle;

        String screenName;
        if (bIsShortNews) {
            String navigationName = null;
            if (ConfigManager.getInstance() != null) {
                // getNavigation must return non-null for this position. Its title may be null, and
                // string concatenation then prints it as "null".
                Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPos);
                navigationName = navigation.title;
            }
            LogUtils.LOGD(GA_TAG, navigationName + "<" + name + "> <" + mId + ">");
            screenName = NEWS_BEEPS_TAG + "-" + navigationName + "<" + mIdentifier + ">" + "<" + name + ">";
        } else if (bIsFromBreaking){
            screenName = "BREAKING WIDGET" + " - " + "DeeplinkNews" + " - " + name;
        }
        else if (bIsFromNotification){
            screenName = "NOTIFICATION HUB" + " - " + "DeeplinkNews" + " - " + name;
        }
        else if (bIsFromInline){
            screenName = "DEEPLINK INLINE" + " - " + "News" + " - " + name;
        }
        else {
            LogUtils.LOGD(GA_TAG, "-" + mId + " - " + mTitle);
            // This branch reads ConfigManager without a null check, so ConfigManager must be set
            // up before any resume that reaches it.
            String menu = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPos);
            Section section = null;
            String secTitle = null;
            section = ConfigManager.getInstance().getSection(mSectionPos, mNavigationPos);
            if (section != null) {
                secTitle = section.title;
            }
            // When the position is negative, the menu and section titles are left out of the name.
            if (mNavigationPos >= 0) {
                screenName = menu + " - " + secTitle + " - " + TAG + "-" + mIdentifier + " - " + name;
            } else {
                screenName = TAG + " - " + mIdentifier + " - " + name;
            }
        }
        GAHandler.getInstance(getActivity()).SendScreenView(screenName);
        Bundle params = new Bundle();
        params.putString("screenName", screenName);
        FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(FIRE_TAG, params);
        Utility.sendSectionDataToLotame(getActivity(),mNavigationPos, mSectionPos);
    }
    /**
     * Inflates the layout, binds the views and wires the load-more button, then starts loading
     * content through populateView before returning the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutView =  inflater.inflate(R.layout.live_blog_fragment, container, false);
        mScrollView = (ParallaxScrollView)layoutView.findViewById(R.id.native_scroll);
        mProgressBar = (ProgressBar) layoutView.findViewById(R.id.progress_bar);
        // Tints the indeterminate spinner with the theme's primary colour.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(layoutView.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
        story_image_caption = (HtmlTextview)layoutView.findViewById(R.id.story_image_caption);
        opinion_title = (StyledTextView)layoutView.findViewById(R.id.opinion_title);
        mTextviewContainer = (LinearLayout)layoutView.findViewById(R.id.textviewContainer);
        mHeaderContainer = (FrameLayout)layoutView.findViewById(R.id.story_image_video_container);
        mNativeStoryContainer = (RelativeLayout)layoutView.findViewById(R.id.native_layout);
        mTaboolaLoaderContainer = (FrameLayout)layoutView.findViewById(R.id.taboola_loader_container);
        mNativeStoryContainer = (RelativeLayout)layoutView.findViewById(R.id.native_story_container);
        mCategoryName = (StyledTextView) layoutView.findViewById(R.id.category);
        mLoadMore = (Button) layoutView.findViewById(R.id.load_more);
        mLoadMore.setOnClickListener(this);
        // The image header is inflated only when there is no video id. populateView depends on
        // this, because it touches mStoryImageVideoContainer only in the branches where video_id
        // is empty.
        if(TextUtils.isEmpty(video_id)){
            mHeaderView = inflater.inflate(R.layout.native_view_header, mHeaderContainer,false);
            mHeaderContainer.addView(mHeaderView);
            mStoryImageVideoContainer = (LinearLayout) mHeaderView.findViewById(R.id.native_story_header);
        }
        showProgressBar();
        if(bIsFromDeeplink) {
            mNativeStoryContainer.setBackgroundResource(R.color.white);
        }
        if(bIsSocialDeeplink) {
            mNativeStoryContainer.setPadding(0, 0, 0, 0);
        }
        populateView();
        return layoutView;
    }


    /**
     * Fills the header in priority order: a video id fetches video details into the header,
     * otherwise a story image gets a parallax view, otherwise the header area is hidden. It then
     * sets the caption and starts the title and entry requests, both of which finish
     * asynchronously.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void populateView(){

        // When the template contains the checked marker, the text before the first hyphen becomes
        // the uppercase category label; a template whose first part is live shows LIVE. The marker
        // starts with a hyphen followed by letters, so the split always yields at least two parts
        // here.
        if(mTemplate!=null && mCategoryName!=null) {
            if(mTemplate.contains("-ndtv")) {
                String[] separated = mTemplate.split("-");
                String firststring = separated[0];
                String secondstring = separated[1];
                LogUtils.LOGD(TAG, separated + ":" + secondstring);
                mCategoryName.setText(firststring.toUpperCase());

            }
        }

        if(!TextUtils.isEmpty(video_id)){
             // The placeholder stays until onVideoAvailable adds the player into mHeaderContainer.
             mHeaderContainer.setBackgroundResource(R.drawable.story_img_placeholder);
            extractVideoUrl(video_id,false,null);
        }

        else if(!TextUtils.isEmpty(mStoryImage)) {

            addStoryImage(mStoryImage, mStoryImageVideoContainer);

        }
        else {

            mStoryImageVideoContainer.setVisibility(View.GONE);
        }
        // The caption HTML is decoded first, and link taps inside it are routed back to this
        // fragment, which is set as its listener.
        if(!TextUtils.isEmpty(mImage_caption)){
            story_image_caption.setHtmlFromString(Utility.decodeString(mImage_caption), getActivity());
            story_image_caption.setFragmentListener(this);

        }
        else {
            story_image_caption.setVisibility(View.GONE);
        }

        setLiveBlogTitle();
        downloadLiveBlogItems();

    }

    /**
     * Fetches the blog title from its configured endpoint. A null title or a network error falls
     * back to setDefaultTitle, and without an activity or a URL no request is sent, so the title
     * view keeps its inflated text.
     */
    private void setLiveBlogTitle() {
        String url = getLiveBlogUrl("liveBlogTitle");
        LogUtils.LOGD(TAG,url);
        NativeStoryManager nativeStoryManager = NativeStoryManager.getNewsInstance();
        if(nativeStoryManager != null && getActivity()!=null && url!=null) {
            nativeStoryManager.getLiveBlogTitle(getActivity(), url, new LiveBlogNativeListener() {
                @Override
                public void onLiveBlogTitleDownloaded(String title) {
                    if (title != null) {
                        LogUtils.LOGD(TAG, title);
                        opinion_title.setText(Html.fromHtml(title));
                    }
                    else {
                        setDefaultTitle();
                    }
                }

                @Override
                public void onTitleDownlaodFailed(VolleyError volleyError) {
                    LogUtils.LOGD(TAG,volleyError.toString());
                    setDefaultTitle();
                }
            });
        }
    }

    /**
     * Uses the full title when it is present and the short title otherwise; Html.fromHtml renders
     * any tags and entities either one contains.
     */
    private void setDefaultTitle() {
        if(!TextUtils.isEmpty(mFullTitle)){
            opinion_title.setText(Html.fromHtml(mFullTitle));
        }else{
            opinion_title.setText(Html.fromHtml(mTitle));

        }
    }

    /**
     * On success, and only while still attached, renders the entries, hides the spinner, shows the
     * load-more button and reveals the rating prompt. A failure is only logged, so the spinner
     * keeps showing.
     */
    private void downloadLiveBlogItems(){
        String url = getLiveBlogUrl("liveBlogTopFeed");
        LogUtils.LOGD(TAG,url);
        NativeStoryManager nativeStoryManager = NativeStoryManager.getNewsInstance();
        if(nativeStoryManager != null && getActivity()!=null && url!=null) {
            nativeStoryManager.downloadLiveBlogItems(getActivity(), url, new LiveBlogItemListener() {
                @Override
                public void onLiveBlogItemDownloaded(LiveBlogItem liveBlogItem) {
                    if (liveBlogItem != null && getActivity() != null) {
                        setLiveBlogContents(liveBlogItem);
                        hideProgressBar();
                        showLoadMoreBtn();
                        initRFLayout(layoutView);
                    }
                }

                @Override
                public void onLiveBlogItemFailed(VolleyError volleyError) {
                    LogUtils.LOGD(TAG,volleyError.toString());
                }
            });
        }
    }

    private String getLiveBlogUrl(String apiName) {
        ConfigManager configManager;
        configManager = ConfigManager.getInstance();
        String url = null;
        if (configManager != null) {
            String apiUrl = configManager.getCustomApiUrl(apiName);
            final String strToReplace[] = new String[]{
                    "@blogid"
            };
            final String replaceString[] = new String[]{
                    mId
            };
            url = URLUtility.getFinalUrl(strToReplace, replaceString, apiUrl, getActivity());
        }
        return url;
    }

    /**
     * The loop walks only the items just downloaded, so a view rebuilt when the user comes back to
     * the page shows each item once. Each item gets its own inflated view holding a timestamp and
     * content.
     */
    private void setLiveBlogContents(LiveBlogItem liveBlogItem) {
        // A response without items adds nothing and leaves the stored count as it was.
        if(liveBlogItem.items!=null) {
            mLiveBlogList.addAll(liveBlogItem.items);
            mLiveBlogItemCount = liveBlogItem.reqcount;
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (LiveBlogListItem lblogItem : liveBlogItem.items) {
                // Each entry is inflated without a parent and then added, so entries become
                // separate children of mTextviewContainer in response order.
                View blogView = inflater.inflate(R.layout.live_blog_item, null);
                LinearLayout blogContainer = (LinearLayout) blogView.findViewById(R.id.blog_content_container);
                StyledTextView blogPubTime = (StyledTextView) blogView.findViewById(R.id.blog_last_updated);
                mTextviewContainer.addView(blogView);
                setBlogDate(blogPubTime, lblogItem.lastupdated);
                setBlogContent(blogContainer, lblogItem.blog_cntnt);
            }
        }
    }

    /**
     * Formats the entry time through TimeUtils; an empty value leaves the text view as it was
     * inflated.
     */
    private void setBlogDate(StyledTextView blogPubTime,String date) {
            LogUtils.LOGD(TAG,date);
            if (!TextUtils.isEmpty(date)) {
                blogPubTime.setText(TimeUtils.getLiveBlogLastUpdatedTime(date));
            }

    }

    /**
     * Show blog description
     * @param blogContainer container the blog content is added to
     * @param description
     */
    private void setBlogContent(LinearLayout blogContainer, String description) {
        // An empty description leaves the entry container empty.
        if(!TextUtils.isEmpty(description)) {
            // A dateline place is put in front of every entry: place Town and text Hello give
            // "Town: Hello".
            if(!TextUtils.isEmpty(mPlace)) {
                description = mPlace + ": " + description;
            }
            // Iframes are read from the raw description, before the removal of scripts, styles and
            // image divs below.
            Elements es = Jsoup.parse(description).select("iframe");

            int length = es.size();
            iframesrc = new String[length];
            iframeId = new String[length];
            mIframe = new String[length];
            int i = 0;
            for (Element e : es) {
                iframesrc[i] = e.getElementsByTag("iframe").attr("src");
                iframeId[i] = extractVideoContentUrlTask(iframesrc[i]);
                mIframe[i] = String.valueOf(e.getElementsByTag("iframe"));
                LogUtils.LOGD(TAG,"iframe src "+ iframesrc[i]+"iframeId  " + iframeId[i] +"iframe " + " " + mIframe[i]);
                i++;
            }

            // HtmlUtils then splits the cleaned HTML into chunks, and each chunk is printed as its
            // own text block.
            String formattedDescription = HtmlUtils.getHtmlWithoutScript(description);


            formattedDescription = HtmlUtils.removeStyleTags(formattedDescription);
            formattedDescription = HtmlUtils.removeImgDivs(formattedDescription);


             List<String> htmlList = new ArrayList<String>();
            htmlList = HtmlUtils.getDescriptionList(formattedDescription);
            LogUtils.LOGD(TAG,htmlList.toString());

            NativeStoryManager manager = NativeStoryManager.getNewsInstance();

            // With n chunks and m iframes, chunk j is printed and iframe j is embedded after it,
            // for each j below both n-1 and m. For example, 3 chunks and 2 iframes give chunk 0,
            // embed 0, chunk 1, embed 1, chunk 2; with 2 chunks and 3 iframes only embed 0 is
            // shown.
            if(htmlList.size() > 0 && manager != null) {
                for (int j = 0; j < htmlList.size(); j++) {
                    HtmlUtils.printHtmlContent(getActivity(), blogContainer, htmlList.get(j),getResources().getColor(R.color.live_blog_desc_color),this);
                    if(j != htmlList.size()-1) {
                        if (j < iframesrc.length ) {
                            // Hosts are matched by substring on the lower-cased src and the first
                            // match wins, so the order of these tests decides which handler gets a
                            // src that contains two host names. Each player gets a fresh container
                            // appended to this entry, and its id is j + 1.
                            if (iframesrc[j].toLowerCase().contains("youtube.com")) {
                                YouTubeExtractor yExtractor = new YouTubeExtractor(iframeId[j], j + 1, iframesrc[j], getVideoContainer(blogContainer), blogContainer,true);
                                yExtractor.startExtracting(LiveBlogNativeFragment.this);
                            } else if (iframesrc[j].toLowerCase().contains("giphy.com")) {
                                loadGifImage(getGiphyUrl(iframesrc[j]), blogContainer);
                            } else if (iframesrc[j].toLowerCase().contains("vimeo.com")) {
                                // These hosts need network work to resolve, so AsyncTasks do it
                                // and are registered with the story manager. Their params are the
                                // URL, a zero position, the id, the container and the entry.
                                VimeoUrlTask task = new VimeoUrlTask();
                                task.execute(iframesrc[j], 0, j + 1, getVideoContainer(blogContainer), blogContainer);
                                manager.addAsyncTaskToList(task);
                            } else if (iframesrc[j].toLowerCase().contains("rightthisminute.com")) {
                                RightThisMinUrlTask rTmTask = new RightThisMinUrlTask();
                                rTmTask.execute(iframesrc[j], 0, j + 1, getVideoContainer(blogContainer), blogContainer);
                                manager.addAsyncTaskToList(rTmTask);
                            } else if (iframesrc[j].toLowerCase().contains("liveleak.com")) {
                                LiveLeakUrlTask liLkTask = new LiveLeakUrlTask();
                                liLkTask.execute(iframesrc[j], 0, j + 1, getVideoContainer(blogContainer), blogContainer);
                                manager.addAsyncTaskToList(liLkTask);
                            } else if (iframesrc[j].toLowerCase().contains("vine.co")) {
                                VineUrlTask vTask = new VineUrlTask();
                                vTask.execute(iframesrc[j], 0, j + 1, getVideoContainer(blogContainer), blogContainer);
                                manager.addAsyncTaskToList(vTask);
                            } else if (iframesrc[j].toLowerCase().contains("gifs.com")) {
                                loadGifImage(getGifUrl(iframesrc[j]), blogContainer);
                            }
                            else if (iframesrc[j].toLowerCase().contains("velvino.com")) {
                                // Sources on the domain checked here go through the video-details
                                // API with isUrl true, so the player fills the given container
                                // rather than the header.
                                extractVideoUrl(iframesrc[j], true, getVideoContainer(blogContainer));
                            }
                            else if (iframesrc[j].toLowerCase().contains("facebook.com")) {
                                // The Facebook and SoundCloud handlers are called without this
                                // entry, and a container they create goes into mTextviewContainer.
                                showFBVideoinWebview(iframesrc[j],null);
                            } else if (iframesrc[j].toLowerCase().contains("soundcloud.com")) {
                                showSoundCloudEmbedinWebview(iframesrc[j], null,"soundcloud");

                            } else if (iframesrc[j].startsWith("//")) {
                                // A protocol-relative src such as //host/path gets https: in front
                                // of it so the WebView receives a complete URL.
                                String url = "https:" + iframesrc[j];
                                showPollsEmbedinWebview(url, null, blogContainer, "others");
                            } else {

                                // Any other src is loaded directly as a page in a WebView.
                                showPollsEmbedinWebview(iframesrc[j], null, blogContainer, "others");
                            }
                        }
                    }
                }

            }
            else {
                // Without chunks, or without the story manager, the whole cleaned description is
                // printed once, in the normal story text colour instead of the live-blog colour.
                HtmlUtils.printHtmlContent(getActivity(), blogContainer, formattedDescription,getResources().getColor(R.color.native_story_text),this);
        }
    }
    }

    String []  iframesrc;
    String []  iframeId;
    String []  mIframe;

    private String extractVideoContentUrlTask(String url) {
        if (url.toLowerCase().contains("www.youtube.com")) {
            return extractYoutubeId(url);
        }
        return null;
    }

    /**
     * Handles two forms. A URL containing embed takes its last path segment without any query, so
     * a path ending in embed/abc123?rel=0 gives abc123. Otherwise the v parameter of the query is
     * used, and the last one wins if it repeats. A malformed URL returns null.
     */
    public String extractYoutubeId(String url) {

        String id = null;
        try {
            URL url1 = new URL(url);
            String query = url1.getQuery();

            // The embed test looks at the whole URL, so the word appearing anywhere, even in the
            // query, selects this branch.
            if (url.toLowerCase().contains("embed")) {
                /** url will be like https://www.youtube.com/embed/nih7rEv-lTI*/
                String[] param = url.split("/");
                    if(param[param.length-1].contains("?")){
                        String[] param1 = param[param.length - 1].split("\\?");
                        id = param1[0];
                    }
                    else {
                        id = param[param.length - 1];
                    }


            } else {
                /** url will be like https://www.youtube.com/watch?v=nih7rEv-lTI*/
                String[] param = query.split("&");

                for (String row : param) {
                    String[] param1 = row.split("=");
                    if (param1[0].equals("v")) {
                        id = param1[1];
                    }
                }

            }
        } catch (MalformedURLException e) {
            id = null;
            e.printStackTrace();
        }

        return id;
    }

    /**
     * Short-news items prefer the full title, while all others use mTitle; the result labels the
     * header video player.
     */
    private String getStoryTitle(){
        String title;
        if(bIsShortNews) {
            title = !TextUtils.isEmpty(mFullTitle) ? mFullTitle : mTitle;
        } else {
            title = mTitle;
        }
        return title;
    }

    /**
     * Attaches a native player fragment through NativeVideoUtils for a resolved stream; it does
     * nothing when detached, stopped or given no URL.
     */
    protected void addVideoPlayFragment(String videoPlayUrl,int playPos, String thumbnail,FrameLayout videoContainer,LinearLayout blogContainer){
        if (getActivity() !=null && videoPlayUrl!= null && bIsFragmntStarted) {
            NativeVideoUtils.addVideoPlayFragment(videoPlayUrl,playPos,thumbnail,getActivity(),getChildFragmentManager(),blogContainer, videoContainer);
        }
    }

    /**
     * Adds a player for a video-details result, passing isDynamic on and labelling the player with
     * the story title.
     */
    protected void addNdtvVideoPlayFragment(String videoPlayUrl,FrameLayout headearContainer,String thumnailUrl, boolean isDynamic){
        if (getActivity() !=null && videoPlayUrl!= null && bIsFragmntStarted) {
            NativeVideoUtils.addNdtvVideoPlayFragment(videoPlayUrl,headearContainer,thumnailUrl, getActivity(),getChildFragmentManager(),isDynamic,getStoryTitle());
        }
    }

    public void addInstagramVideoFragment(String videoPlayUrl,String thumnailUrl, int playPos, LinearLayout videoContainer){
        if (getActivity() !=null && videoPlayUrl!= null && bIsFragmntStarted) {
            NativeVideoUtils.addInstagramVideoFragment(videoPlayUrl,thumnailUrl,playPos,videoContainer, getActivity() ,getChildFragmentManager());
        }

    }

    /**
     * Unlike the other adders, this one has no bIsFragmntStarted check, and it uses the header
     * image URL as the thumbnail.
     */
    public void addFacebookVideoFragment(String videoPlayUrl,int playPos, LinearLayout videoContainer){
        if (getActivity() !=null && videoPlayUrl!= null) {
            NativeVideoUtils.addFacebookVideoFragment(videoPlayUrl,mStoryImage,playPos,videoContainer, getActivity() ,getChildFragmentManager());
        }

    }



    /* adds header story image */
    @SuppressWarnings("deprecation")
    protected void addStoryImage(final String imageUrl, LinearLayout mStoryImageVideoContainer) {
        // Needs a URL, a container and an activity. The container becomes the scroll view's
        // parallax view, and a tilt-responsive image view is added into it, showing a placeholder
        // until the image loads.
        if (imageUrl != null && mStoryImageVideoContainer != null &&  getActivity() !=null) {
           mScrollView.setParallaxView(mStoryImageVideoContainer);
            Resources resources = getActivity().getResources();
            resources.getDisplayMetrics();

             storyImage = new ParrallaxNetworkView(getActivity());
            FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            storyImage.setLayoutParams(layoutparams);
            mStoryImageVideoContainer.addView(storyImage);
            storyImage.setBackgroundResource(R.drawable.story_img_placeholder);
            storyImage.setImageUrl(imageUrl,NdtvApplication.getInstance().getmImageLoader());
            // Parallax and over-scroll zoom are set up only after the bitmap arrives; on error the
            // placeholder stays and no zoom is set.
            storyImage.setResponseObserver(new ParrallaxNetworkView.ResponseObserver()
            {
                @Override
                public void onError()
                {

                }

                @Override
                public void onSuccess(Bitmap bitmap)
                {
                    storyImage.setParallaxIntensity(1.2f);
                    storyImage.setTiltSensitivity(4.0f);
                    storyImage.setMaximumJump(2.0f);
                    storyImage.setIsYAxisConfigurable(false); // The image won't zoom on user scroll on the y axis if this set to false
                    storyImage.setScaledIntensities(false);

                    mScrollView.setOverScrollImageView(storyImage);
                    mScrollView.setZoomRatio(2.0d);
                }
            });

            // Tapping the header opens the full-screen image activity, with the URL under the
            // IMG_URL extra.
            storyImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ImageDisplayActivity.class);
                    intent.putExtra("IMG_URL", imageUrl);
                    startActivity(intent);
                }
            });

        }
    }


    /**
     * Registers header tilt sensing again, notifies the lifecycle listener once after a stop, and
     * sends the screen view on every resume, including returns from other activities.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (storyImage != null) {
            storyImage.registerSensorManager();
        }
        if (mFragmentlistener != null && bIsReload){
            LogUtils.LOGD("Webview","Resumed");
            mFragmentlistener.onResumeCalled();
            bIsReload = false;

        }
        sendScreenView();
    }

    private String getNewsWidgetVideoUrl(String id){
        String url;
        ConfigManager configManager = ConfigManager.getInstance();
        String videoDetailAPI = configManager.getCustomApiUrl("videoDetailsAPI");
        final String strToReplaceEpisode[] = new String[]{
                "@video_id"
        };
        final String replacementEpisode[] = new String[]{
                id
        };
        String videoUrlEpisode = URLUtility.getFinalUrl(strToReplaceEpisode,replacementEpisode, videoDetailAPI,getActivity());
        url = videoUrlEpisode;
        return URLUtility.getVideoEncodedUrl(url);
    }

    /**
     * isUrl true means id is a full embed URL whose video id is extracted first. The flag then
     * travels on as isDynamic, and onVideoAvailable uses it to choose the given container over the
     * header.
     */
    private void extractVideoUrl(final String id, final boolean isUrl, final FrameLayout videoContainer){
        if (isUrl){
            final String obtainedId = NativeVideoUtils.getNdtvVideoIdFromUrl(id);
            String videoDetailAPI = getNewsWidgetVideoUrl(obtainedId);
            downloadVideoItemData(videoDetailAPI,true,videoContainer);
        }
        else {
            String videoDetailAPI = getNewsWidgetVideoUrl(id);
            downloadVideoItemData(videoDetailAPI,false,videoContainer);
        }
    }

    /**
     * Download errors are ignored, so a failed lookup leaves the header placeholder or an empty
     * container. An attached activity is needed for its base context.
     */
    private void downloadVideoItemData(String videoDetailAPI,boolean isDynamic,FrameLayout videoContainer) {
        NewsWidgetManager widgetManager = NewsWidgetManager.getInstance();
        widgetManager.downloadVideoItem(getActivity().getBaseContext(), videoDetailAPI, this, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, isDynamic, videoContainer);
    }
    /**
     * Uses only the first video of a non-empty list: a dynamic result fills the passed container,
     * and a header result fills mHeaderContainer. A null or empty response adds nothing.
     */
    @Override
    public void onVideoAvailable(Videos videoResponse,boolean isDynamic , FrameLayout videoContainer) {
        if (videoResponse != null && videoResponse.videoList != null && videoResponse.videoList.size() > 0) {
            LogUtils.LOGD(TAG, "Ndtv Video url" + videoResponse.videoList.get(0).url);
            LogUtils.LOGD(TAG, "Ndtv Video thumbnail image" + videoResponse.videoList.get(0).thumbnail);

            if(isDynamic){
                addNdtvVideoPlayFragment(videoResponse.videoList.get(0).url,videoContainer,videoResponse.videoList.get(0).thumbnail,isDynamic);
            }
            else {
                addNdtvVideoPlayFragment(videoResponse.videoList.get(0).url, mHeaderContainer, videoResponse.videoList.get(0).thumbnail,isDynamic);
            }
        }
    }


    /**
     * Getting giphy.com gif image url
     */
    private String getGiphyUrl(String replaceUrl){
        // Backslashes are removed first. The last path segment without its query becomes the GIF
        // id, and the direct image address is built from it with .gif appended; a src ending in
        // /embed/abc?x=1 gives the id abc.
        String shortGiphyUrl ="";

        String[] param = replaceUrl.replaceAll("\\\\","").split("/");
        if(param[param.length-1].contains("?")){
            String[] param1 = param[param.length - 1].split("\\?");
            shortGiphyUrl = param1[0];
        }
        else {
            shortGiphyUrl = param[param.length - 1];
        }
        String loadingGiphy = "http://i.giphy.com/"+shortGiphyUrl+".gif";
        return loadingGiphy;
    }

    /**
     * Getting gifs.com gif image url
     */
    private String getGifUrl(String replaceUrl){
        // Same extraction as getGiphyUrl, but the address is built on the other service's image
        // host.
        String shortGifUrl;

        String[] param = replaceUrl.replaceAll("\\\\","").split("/");
        if(param[param.length-1].contains("?")){
            String[] param1 = param[param.length - 1].split("\\?");
            shortGifUrl = param1[0];
        }
        else {
            shortGifUrl = param[param.length - 1];
        }
        String loadingGif = "http://j.gifs.com/"+shortGifUrl+".gif";
        return loadingGif;
    }

    /**
     *
     * Load gif images from Giphy.com and Gifs.com
     */
    private void loadGifImage(String loadingGif, LinearLayout blogContainer){
        // Appends a full-width image view to the entry and lets Glide load the animated GIF into
        // it, with a placeholder meanwhile; nothing is added when detached or stopped.
        if(loadingGif!= null && getActivity()!= null && bIsFragmntStarted) {
            ImageView gif_imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            gif_imageView.setLayoutParams(layoutparams);
            blogContainer.addView(gif_imageView);
            Glide.with(getActivity())
                    .load(Uri.parse(loadingGif))
                    .placeholder(R.drawable.place_holder)
                    .crossFade_2()
                    .into(gif_imageView);

        }


    }


    /**
     * A blocking network call, made from VineUrlTask.doInBackground. It scrapes the page: postcard
     * or simple URLs give the video URL and the thumbnail, embed URLs give null, and other URLs
     * give only index 0 from the player stream meta tag, with index 1 left null. A not-found page
     * or any exception returns null.
     */
    public String[] getVineMediaURL(String shortenUrl) {
        HttpClient client1  = new DefaultHttpClient();
        HttpGet reqForDoc   = new HttpGet(shortenUrl);
        HttpResponse resForDoc = null;
        HttpEntity entity;
        String source;
        String mediaUrl = null;
        String thumbnailUrl = null;
        String output[] = new String[2];
        int pos;
        int position;
        int positionEnd;
        try {
            // When the request itself fails, the client is shut down before returning null; on
            // later paths the finally block shuts it down.
            resForDoc = client1.execute(reqForDoc);
        } catch (IOException e) {
            e.printStackTrace();
            client1.getConnectionManager().shutdown();
            return null;
        }
        try {
            entity = resForDoc.getEntity();
            source = EntityUtils.toString(entity);

            if (source.contains("<title>Page not found")){
                return null;
            }
            else {
                if (shortenUrl.endsWith("postcard") || shortenUrl.endsWith("simple")){
                    pos = source.indexOf("videoUrls\":[{\"videoUrl\":\"");
                    // The video URL runs from the first https after the videoUrls marker up to the
                    // next format key.
                    mediaUrl = source.substring(source.indexOf("https", pos),source.indexOf("\",\"format", pos)).trim();
                    output[0] = mediaUrl;
                    position = source.indexOf("thumbnailUrl");
                    positionEnd = source.indexOf("http",position);
                    // The thumbnail runs from the first http after thumbnailUrl up to the next
                    // double quote.
                    thumbnailUrl = source.substring(source.indexOf("http",positionEnd),source.indexOf("\"", positionEnd)).trim();
                    output[1] = thumbnailUrl;
                    LogUtils.LOGD(TAG, "vine mediaUrl" + output[0] +" thumb url  "+ output[1]);
                }
                else if (shortenUrl.endsWith("embed") || shortenUrl.endsWith("embed/")){
                    return null;
                }
                else {
                    pos = source.indexOf("property=\"twitter:player:stream\"");
                    // Adding 9 skips the nine characters of content=" so the substring starts at
                    // the URL itself and ends at the closing quote.
                    mediaUrl = source.substring(source.indexOf("content=\"", pos) + 9, source.indexOf("\">", pos));
                    output[0] = mediaUrl;
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            // Any other exception also gives null, for example an out-of-range substring when a
            // marker is missing.
            e.printStackTrace();
            return null;
        } finally {
            client1.getConnectionManager().shutdown();
        }
        return output;
    }

    protected void showProgressBar(){
        if(mProgressBar !=null){
            mProgressBar.setVisibility(View.VISIBLE);
        }

    }

    protected void hideProgressBar(){
        if(mProgressBar !=null){
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void showLoadMoreBtn(){
        if(mLoadMore!=null){
            mLoadMore.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Closes the started window so late media callbacks attach nothing, clears the
     * current-fragment record, sets bIsReload for the next onResume and tells the lifecycle
     * listener to reload.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogUtils.LOGD("DetailFrag","OnStopCalled");
        UiUtility.setCurrentFragment(null);
        bIsFragmntStarted = false;
        bIsReload = true;
        if (mFragmentlistener != null){
            LogUtils.LOGD("Webview","stopped");
            mFragmentlistener.onReloadCalled();

        }
    }



    /**
     * A blocking scrape for LiveLeakUrlTask. After the player setup call it finds file:, then the
     * first https after that, and takes the text up to the next double quote as the video URL. A
     * not-found page or any error gives null, and the client is shut down on every path.
     */
    private String getLiveleakLink(String url) {
        HttpClient client  = new DefaultHttpClient();
        HttpGet reqForDoc   = new HttpGet(url);
        HttpResponse resForDoc = null;
        HttpEntity entity;
        String source;
        String mediaUrl = null;
        try {
            resForDoc = client.execute(reqForDoc);
        } catch (IOException e) {
            e.printStackTrace();
            client.getConnectionManager().shutdown();
            return null;
        }
        try {
            entity = resForDoc.getEntity();
            source = EntityUtils.toString(entity);
            if (source.contains("File not found")) {
                return null;
            } else {
                int pos = source.indexOf("jwplayer(\"");
                int pos1 = source.indexOf("file:",pos);
                int pos2 = source.indexOf("https",pos1);
                int pos3 = source.indexOf("\"", pos2);
                LogUtils.LOGD(TAG, "live leak pos" + pos + "pos1 " + pos1 + "pos2" + pos2 +"pos3"+ pos3);
                mediaUrl = source.substring(pos2, pos3).trim();
                LogUtils.LOGD(TAG, "live leak" + mediaUrl );
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            client.getConnectionManager().shutdown();
        }
        return mediaUrl;

    }
    /**
     * A blocking scrape for RightThisMinUrlTask. Inside the player section it finds the first
     * iframe's src and returns the http address up to the closing quote, which the task then hands
     * to the YouTube extractor. Offline or not-found pages, and errors, give null.
     */
    private String getRightThisMinuteLink(String url) {
        HttpClient client  = new DefaultHttpClient();
        HttpGet reqForDoc   = new HttpGet(url);
        HttpResponse resForDoc = null;
        HttpEntity entity;
        String source;
        String mediaUrl = null;
        try {
            resForDoc = client.execute(reqForDoc);
        } catch (IOException e) {
            e.printStackTrace();
            client.getConnectionManager().shutdown();
            return null;
        }
        try {
            entity = resForDoc.getEntity();
            source = EntityUtils.toString(entity);
            if (source.contains("File not found") || source.contains("This website is offline")) {
                return null;
            }
            else {
                int pos = source.indexOf("<section class=\"player video youtube\">");
                int pos1 = source.indexOf("<iframe",pos);
                int pos2 = source.indexOf("src",pos1);
                int pos3 = source.indexOf("http",pos2);
                int pos4 = source.indexOf("\"",pos3);
                LogUtils.LOGD(TAG,"RightThisMin pos"+pos +" pos1 "+pos1 + " pos2 "+pos2 + " pos3 " + pos3+ " pos4 " + pos4);
                mediaUrl = source.substring(pos3,pos4).trim();
                LogUtils.LOGD(TAG,"RightThisMin "+mediaUrl);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            client.getConnectionManager().shutdown();
        }
        return mediaUrl;
    }

    /**
     * Pauses any playing video and notifies the lifecycle listener, then asks the host to open the
     * link as a WebViewFragment. The request is labelled with the parent's class inside a
     * DetailFragment, or with this class on a deep-link page. In any other setting a tap only
     * pauses and notifies.
     */
    public void onTextviewLinkClicked(String uri) {

            if (getActivity() != null) {

                if (uri != null) {

                    pauseVideoIfPlaying();
                    if (mFragmentlistener != null) {
                        mFragmentlistener.onReloadCalled();
                    }
                    Fragment parent = getParentFragment();
                    if (parent != null && parent instanceof DetailFragment) {
                        if (mHyperLinkListener != null) {
                            mHyperLinkListener.onHyperLinkTextClicked(WebViewFragment.newInstance(uri), parent.getClass().getName(),uri);
                        }

                    } else {
                        if (bIsFromDeeplink && mHyperLinkListener != null) {
                            mHyperLinkListener.onHyperLinkTextClicked(WebViewFragment.newInstance(uri), getClass().getName(),uri);
                        }

                    }
                }
            }

    }


    /**
     * Replaces the inline player with a prompt; tapping the container opens the YouTube activity
     * with the video id.
     */
    public void showYTPlayerRestricedVideo(String video_id, FrameLayout container) {
        showRestrictedVideoText(container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ytIntent = new Intent(v.getContext(), YoutubeDisplayActivity.class);
                ytIntent.putExtra(YoutubeFragment.VIDEO_ID,video_id);
                startActivity(ytIntent);
            }
        });
    }

    /**
     * The container's layout params are cast to LinearLayout.LayoutParams, so its parent must be a
     * LinearLayout. Its height changes to wrap content so it fits the prompt text.
     */
    private void showRestrictedVideoText(FrameLayout container) {
        if (getActivity() != null) {
            container.setBackgroundResource(R.color.black);
            ((LinearLayout.LayoutParams) container.getLayoutParams()).height = FrameLayout.LayoutParams.WRAP_CONTENT;
            TextView textView = new TextView(getActivity());
            textView.setTextColor(getActivity().getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.native_description_size));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0,10,0,10);
            textView.setText("Click here to watch video");
            container.addView(textView);
        }
    }

    /**
     * Wraps the URL in an HTML page with a full-width iframe, except for polls, which load the URL
     * directly. A passed container is hidden and shown again when the WebView is added, and a null
     * one is created in the entry. Video types get video layout params and the rest get generic
     * ones. It runs while the page is started, and for polls at any time.
     */
    public void showEmbedinWebview(String uri,FrameLayout videoContainer,LinearLayout blogContainer, String urlType) {

        if (getActivity() != null && uri != null && (bIsFragmntStarted || urlType.equals("polls"))) {
            if(videoContainer != null) {
                videoContainer.setVisibility(View.GONE);
            }
            // On mobile user agents the script scales the viewport. ww is the smaller of the
            // window and screen widths; below 480 the scale is ww/480, so a ww of 360 gives 0.75.
            // At 480 or more the scale starts at 1 and can zoom to 2.
            String data_html = "<!DOCTYPE html>" +
                    "<html>" +
                    " <head>" +
                    " <meta charset=\"UTF-8\">"+
                    "<meta id=\"Viewport\" name=\"viewport\" width=\"initial-scale=1, maximum-scale=1, minimum-scale=1, user-scalable=no,  content=\"target-densitydpi=device-dpi\">\n" +
                    "\n" +
                    "<script type=\"text/javascript\">\n" +
                    "document.addEventListener('DOMContentLoaded', function(){\n" +
                    "if( /Android|webOS|iPhone|iPad|iPod|BlackBerry/i.test(navigator.userAgent) ) {\n" +
                    "  var ww = ( window.innerWidth < window.screen.width ) ? window.innerWidth : window.screen.width; //get proper width\n" +
                    "  var mw = 480; // min width of site\n" +
                    "  var ratio =  ww / mw; //calculate ratio\n" +
                    "  if( ww < mw){ //smaller than minimum size\n" +
                    "   document.getElementById('Viewport').setAttribute('content', 'initial-scale=' + ratio + ', maximum-scale=' + ratio + ', minimum-scale=' + ratio + ', user-scalable=yes, width=' + ww);\n" +
                    "  }else{ //regular size\n" +
                    "   document.getElementById('Viewport').setAttribute('content', 'initial-scale=1.0, maximum-scale=2, minimum-scale=1.0, user-scalable=yes, width=' + ww);\n" +
                    "  }\n" +
                    "}\n" +
                    "});\n" +
                    "</script>"+
                    "</head>" +
                    " <body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\">"+
                    " <iframe style=\"background:black;\" width=' 100%' height='300%' src=\"" + uri + "\" allowfullscreen frameborder=\"0\"></iframe> " +
                    "</body>" +
                    " </html> " +
                    "";
            if(videoContainer == null) {
                videoContainer = NativeVideoUtils.createVideoContainer(getActivity(),blogContainer);
            }
            videoContainer.setVisibility(View.VISIBLE);

            VideoEnabledWebView vWebview = new VideoEnabledWebView(getActivity());
            vWebview.init(this, vWebview);
            if(urlType.equals("youtube") || urlType.equals("vimeo") || urlType.equals("vine") ){
                vWebview.setLayoutParams(UiUtils.getVideoLayoutParams());
            }
            else {
                vWebview.setLayoutParams(UiUtils.getLayoutParams());
            }
            NativeVideoUtils.setWebViewId(vWebview);
            NativeVideoUtils.setupWebview(vWebview);

            ProgressBar progressBar = NativeVideoUtils.createProgressBar(getActivity());
            if(progressBar!= null) {
                blogContainer.addView(progressBar);
            }

            NativeVideoUtils.initWebviewListeners(vWebview,null,progressBar,getActivity(),this);
            vWebview.getSettings().setLoadWithOverviewMode(true);
            // On API 21 and above, 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so http resources
            // may load inside the page.
            if (Build.VERSION.SDK_INT >= 21) {
                vWebview.getSettings().setMixedContentMode(0);
            }
            if(uri != null){
               if(urlType.equals("polls")){
                   vWebview.loadUrl(uri);
               }
               else {

                   vWebview.loadDataWithBaseURL("", data_html, "text/html", "UTF-8", "");
               }
            }
            videoContainer.setTag(uri);
            videoContainer.addView(vWebview);
        }
    }


    /**
     * The same wrapper approach for SoundCloud, with a half-height iframe and the widget API
     * script. A missing container and the spinner go into mTextviewContainer instead of an entry,
     * and the soundcloud type passes the guard even when the page is stopped.
     */
    public void showSoundCloudEmbedinWebview(String uri, FrameLayout videoContainer,String urlType) {
        if (getActivity() != null && uri != null && (bIsFragmntStarted || urlType.equals("soundcloud"))) {
            if(videoContainer != null) {
                videoContainer.setVisibility(View.GONE);
            }

            String html = "<!DOCTYPE html>" +
                    "<html>" +
                    " <head>" +
                    " <meta charset=\"UTF-8\">"+
                    "<meta name=\"viewport\" content=\"target-densitydpi=high-dpi\" /> " +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> " +
                    "<link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" href=\"hdpi.css\" />" +
                    "</head>" +
                    " <body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\">"+
                    " <iframe id=\"sc-widget \" width=\"100%\" height=\"50%\" src=\"" + uri + "\" frameborder=\"no\" scrolling=\"no\"></iframe>" +
                    "<script src=\"https://w.soundcloud.com/player/api.js\" type=\"text/javascript\"></script>" +
                    " </body>" +
                    " </html> " +
                    "";
            if(videoContainer == null) {
                videoContainer = NativeVideoUtils.createVideoContainer(getActivity(),mTextviewContainer);
            }
            videoContainer.setVisibility(View.VISIBLE);

            VideoEnabledWebView vWebview = new VideoEnabledWebView(getActivity());
            vWebview.init(this, vWebview);
            if(urlType.equals("youtube") || urlType.equals("vimeo") || urlType.equals("vine") ){
                vWebview.setLayoutParams(UiUtils.getVideoLayoutParams());
            }
            else {
                vWebview.setLayoutParams(UiUtils.getLayoutParams());
            }

            NativeVideoUtils.setWebViewId(vWebview);
            NativeVideoUtils.setupWebview(vWebview);
            ProgressBar progressBar = NativeVideoUtils.createProgressBar(getActivity());
            if(progressBar!= null) {
                mTextviewContainer.addView(progressBar);
            }

            NativeVideoUtils.initWebviewListeners(vWebview,null,progressBar,getActivity(),this);
            vWebview.getSettings().setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= 21) {
                vWebview.getSettings().setMixedContentMode(0);
            }
            if(uri != null){
                if(urlType.equals("polls")){
                    vWebview.loadUrl(uri);
                }
              else {


                    vWebview.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                }
            }
            videoContainer.setTag(uri);
            videoContainer.addView(vWebview);
        }
    }

    /**
     * Loads the URL directly in a WebView with generic layout params, adding the WebView before
     * its spinner. Calls with type polls or others pass the guard whether or not the page is
     * started.
     */
    public void showPollsEmbedinWebview(String uri,FrameLayout videoContainer,LinearLayout blogContainer, String urlType) {

        if (getActivity() != null && uri != null && (bIsFragmntStarted || urlType.equals("polls") || urlType.equals("others"))) {

            if(videoContainer == null) {
                videoContainer = NativeVideoUtils.createVideoContainer(getActivity(),blogContainer);
            }


            VideoEnabledWebView vWebview = new VideoEnabledWebView(getActivity());
            vWebview.init(this, vWebview);
                vWebview.setLayoutParams(UiUtils.getLayoutParams());
            NativeVideoUtils.setWebViewId(vWebview);
            NativeVideoUtils.setupWebview(vWebview);
            videoContainer.addView(vWebview);

            ProgressBar progressBar = NativeVideoUtils.createProgressBar(getActivity());
            if(progressBar!= null) {
                blogContainer.addView(progressBar);
            }

            NativeVideoUtils.initWebviewListeners(vWebview,null,progressBar,getActivity(),this);
            if(uri != null){
                vWebview.loadUrl(uri);
            }
        }
    }

    /**
     * Delegates to NativeVideoUtils, passing this fragment in two of the argument positions; there
     * is no started check.
     */
    public void showTweetsinWebview(String uri,TweetViewContainer tweetContainer,LinearLayout blogContainer) {
        if (getActivity() != null && uri != null) {

            NativeVideoUtils.showTweetsinWebview(uri,tweetContainer,blogContainer, this,getActivity(),this);
        }
    }

    /**
     * Delegates only while the page is attached and started.
     */
    public void showInstagraminWebview(String uri, InstagramView instgramView,LinearLayout instContainer) {
        if (getActivity() != null && uri != null && bIsFragmntStarted) {

            NativeVideoUtils.showInstagraminWebview(uri,instgramView, getActivity(),instContainer,this);
        }
    }

    /**
     * A new full-screen chrome client is built from mScrollView and the layout's full-screen frame
     * before the activity check, so layoutView must already exist. A null container is created in
     * mTextviewContainer.
     */
    public void showFBVideoinWebview(String uri,FrameLayout fbVideoContainer) {


        mVideoEnabledWebChromeClient = NativeVideoUtils.getWebChromeClient(mScrollView,(FrameLayout) layoutView.findViewById(R.id.frame_video_full_screen),getActivity());
        if (getActivity() != null && uri != null) {
            if (fbVideoContainer == null) {
                fbVideoContainer = NativeVideoUtils.createVideoContainer(getActivity(), mTextviewContainer);
            }
            NativeVideoUtils.showFacebookVideoinWebview( uri,mTextviewContainer,fbVideoContainer,this, getActivity(),this,mVideoEnabledWebChromeClient);
        }
    }

    /**
     * Each call creates a new container in the entry; it returns null when detached or when no
     * entry is given.
     */
    private FrameLayout getVideoContainer(LinearLayout blogContainer) {
        if (getActivity() != null && blogContainer != null) {
            return NativeVideoUtils.createVideoContainer(getActivity(),blogContainer);
        }
        return null;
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
     * Forwards the result only to child fragments of the two player types, in the child manager's
     * order; other children do not receive it here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        List<Fragment> fragments =   getChildFragmentManager().getFragments();

        if (fragments != null) {
            for (Fragment fragment : fragments) {
                LogUtils.LOGE("SupportFragment", fragment.getClass().getSimpleName());
                if (fragment instanceof NativeExoplayerVideoFragment){
                    fragment.onActivityResult(requestCode, resultCode, intent);
                }
                else if (fragment instanceof NativeVideoFragment){
                    fragment.onActivityResult(requestCode, resultCode, intent);

                }
            }
        }
    }


    /**
     * Enters full-screen video: hides everything except the video, stops pager swiping in a
     * DetailFragment parent and hides the host's bottom menu. showAllNonVideoContainer undoes each
     * of these steps.
     */
    public void hideAllNonVideoContainer() {
        story_image_caption.setVisibility(View.GONE);
        opinion_title.setVisibility(View.GONE);
        mTextviewContainer.setVisibility(View.GONE);
        mTaboolaLoaderContainer.setVisibility(View.GONE);
        Fragment fragment = getParentFragment();
        if(fragment!=null && fragment instanceof DetailFragment){
            ((DetailFragment) fragment).disablePagerSwipe();
        }
        if(getActivity()!=null && getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).hideBottomMenu();
        }

    }

    /**
     * The caption comes back only when there is caption text, as in populateView.
     */
    public void showAllNonVideoContainer() {
        story_image_caption.setVisibility(TextUtils.isEmpty(mImage_caption) ? View.GONE : View.VISIBLE);
        opinion_title.setVisibility(View.VISIBLE);
        mTextviewContainer.setVisibility(View.VISIBLE);
        mTaboolaLoaderContainer.setVisibility(View.VISIBLE);
        Fragment fragment = getParentFragment();
        if(fragment!=null && fragment instanceof DetailFragment){
            ((DetailFragment) fragment).enablePagerSwipe();
        }
        if(getActivity()!=null && getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).showBottomMenu();
        }

    }

    /**
     * Sets the header's height param to the screen height, and makeVideoContairNormalscreen sets
     * it back to wrap content; only the params object is changed here.
     */
    public void makeVideoContairFullscreen() {
        if (getActivity() != null) {
            ViewGroup.LayoutParams videoContainerParams = mHeaderContainer.getLayoutParams();
            videoContainerParams.height = Utility.getCurrentScreenHeight(getActivity());
        }

    }

    public void makeVideoContairNormalscreen() {
        ViewGroup.LayoutParams videoContainerParams = mHeaderContainer.getLayoutParams();
        videoContainerParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;

    }

    public void hideBannerAd() {
        if(mAdUpdateListener != null) {
        mAdUpdateListener.hideIMBannerAd();
        }
    }

    public void showBannerAd() {
        if(mAdUpdateListener != null) {
            mAdUpdateListener.showIMBannerAd(false, false,true);
        }

    }

    /**
     * Shows the rating prompt and binds its buttons as a small state machine on isRFPrompt. From
     * 0, yes moves to the rating question (1) and no moves to the feedback question (-1). At 1,
     * yes opens the store page, hides the prompt and records the user status; at -1, yes opens an
     * email chooser and hides it; no at 1 or -1 hides it.
     */
    private void initRFLayout(View layoutView) {
        Ratingslayout = (RelativeLayout) layoutView.findViewById(R.id.Ratingslayout);
        RatingsPrompt = (TextView) layoutView.findViewById(R.id.RatingsPrompt);
        R_button_off = (Button) layoutView.findViewById(R.id.R_button_off);
        R_button_on = (Button) layoutView.findViewById(R.id.R_button_on);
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

                // The two checks run one after the other, but each state matches only one branch,
                // and a 0 state reaches only the last one, so a single tap moves at most one step.
                if (isRFPrompt == 1) {
                    //consider rating and close the prompt, mark user has having rated the app
                    // showApp rating activity from Market..
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + getActivity().getPackageName())));
                    Ratingslayout.setVisibility(View.GONE);
                    AppReviewHelper.setUserStatus(getActivity());

                }

                if (isRFPrompt == -1) {
                    //consider feedback and close the prompt
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                            Uri.fromParts("mailto", getResources().getString(R.string.f_email_address), null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.f_email_subject));
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.f_email_prompt)));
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
     * Resolves a page to an embedded video address off the main thread, then hands it to the
     * YouTube extractor with the original page URL as the embed fallback. A null result shows
     * nothing.
     */
    private class RightThisMinUrlTask extends AsyncTask<Object, Void, String> {

        String url;
        int id;
        FrameLayout videoContainer;
        LinearLayout blogContainer;
        @Override
        protected String doInBackground(Object... params) {
            String response = null;
            // A task cancelled before it starts does no work and returns null. Params are read by
            // position: 0 the URL, 2 the id, 3 the video container, 4 the entry.
            if (!isCancelled()) {
                url = (String) params[0];
                id = (int) params[2];
                videoContainer = (FrameLayout) params[3];
                blogContainer = (LinearLayout) params[4];
                response = getRightThisMinuteLink(url);
                LogUtils.LOGD(TAG, "liveleak video url"+response);

            }
            return response;
        }

        @Override
        protected void onPostExecute(String videoUrl) {

            if (videoUrl != null) {
                YouTubeExtractor yExtractor = new YouTubeExtractor(extractVideoContentUrlTask(videoUrl),id, url, videoContainer, blogContainer,true);
                yExtractor.startExtracting(LiveBlogNativeFragment.this);
            }

        }
    }
    /**
     * Resolves a page to media and thumbnail URLs. With a result a native player is added;
     * otherwise the page URL goes into an embed WebView. This task does not check for
     * cancellation.
     */
    private class VineUrlTask extends AsyncTask<Object, Void, String[]> {

        String url;
        int id;
        FrameLayout videoContainer;
        LinearLayout blogContainer;

        @Override
        protected String[] doInBackground(Object... params) {

            url = (String) params[0];
            id = (int) params[2];
            videoContainer = (FrameLayout) params[3];
            blogContainer = (LinearLayout) params[4];
            String[] response = getVineMediaURL(url);
            return response;
        }

        @Override
        protected void onPostExecute(String[] videoUrl) {

            if (videoUrl != null) {
                // For pages that are not postcard or simple, videoUrl[1] is null, so the player
                // gets no thumbnail.
                addVideoPlayFragment(videoUrl[0], 0, videoUrl[1], videoContainer, blogContainer);
            } else {
                showEmbedinWebview(url, videoContainer, blogContainer,"vine");
            }

        }
    }
    /**
     * Resolves the page to a direct video URL for a native player without a thumbnail; on null the
     * page is embedded instead.
     */
    private class LiveLeakUrlTask extends AsyncTask<Object, Void, String> {


        String url;
        int id;
        FrameLayout videoContainer;
        LinearLayout blogContainer;

        @Override
        protected String doInBackground(Object... params) {
            String response = null;
            if (!isCancelled()) {
                url = (String) params[0];
                id = (int) params[2];
                videoContainer = (FrameLayout) params[3];
                blogContainer = (LinearLayout) params[4];
                response = getLiveleakLink(url);
                LogUtils.LOGD(TAG, "liveleak video url"+response);

            }
            return response;
        }

        @Override
        protected void onPostExecute(String videoUrl) {

            if (videoUrl != null) {
                addVideoPlayFragment(videoUrl, 0, null, videoContainer, blogContainer);
            } else {
                showEmbedinWebview(url, videoContainer, blogContainer,"liveleak");
            }

        }
    }

    /**
     * Builds a VimeoLinkProvider while attached and asks it for direct video and thumbnail links.
     * A direct link gives a native player, and a provider without one embeds the provider's
     * source. With no provider, because the page was detached, the task was cancelled or parsing
     * failed, the original URL is embedded.
     */
    private class VimeoUrlTask extends AsyncTask<Object, Void, VimeoLinkProvider> {


        String url;
        int id;
        FrameLayout videoContainer;
        LinearLayout blogContainer;
        String response;
        String thumbnail;

        @Override
        protected VimeoLinkProvider doInBackground(Object... params) {
            VimeoLinkProvider provider = null;
            if (!isCancelled()) {
                url = (String) params[0];
                id = (int) params[2];
                videoContainer = (FrameLayout) params[3];
                blogContainer = (LinearLayout) params[4];

                try {
                    if (getActivity() != null) {
                         provider = new VimeoLinkProvider(url, getActivity().getApplicationContext());
                    }

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                if (provider != null) {
                    response = provider.generateVideoLink();
                    thumbnail = provider.generateThumbnailLink();
                    LogUtils.LOGD(TAG, "vimeo id"+provider.getVimeoId());
                    LogUtils.LOGD(TAG, "vimeo thumbnail" + thumbnail);
                    LogUtils.LOGD(TAG, "video url" + response);
                }

            }
            return provider;
        }

        @Override
        protected void onPostExecute(VimeoLinkProvider videoUrl) {

            if (videoUrl != null) {
                if (response != null) {
                    addVideoPlayFragment(response, 0, thumbnail, videoContainer, blogContainer);
                } else {
                    showEmbedinWebview(videoUrl.getSource(), videoContainer, blogContainer,"vimeo");
                }
            } else {
                showEmbedinWebview(url, videoContainer, blogContainer,"vimeo");
            }

        }
    }

    /**
     * Each new view animates the host toolbar to translation 0 and full opacity over 500 ms.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (((BaseActivity) getActivity()).getActionBarToolbar() != null) {
                ViewCompat.animate(((BaseActivity) getActivity()).getActionBarToolbar())
                   .translationY(0)
                    .alpha(1)
                    .setDuration(500)
                    .setInterpolator(new DecelerateInterpolator());
            }

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drop the child fragment manager so a stale instance is not reused on reattach
        try {
            // If the field is absent or cannot be set, the exception is swallowed and detaching
            // continues as usual.
            final Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    /**
     * Shows the toolbar and pads the story container by the action-bar height.
     * translateActionBarUp slides the toolbar up by its bottom edge, so a bottom of 168 px gives a
     * translationY of -168, and removes the padding.
     */
    public void translateActionBarDown() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (((BaseActivity) getActivity()).getActionBarToolbar() != null) {
                ViewCompat.animate(((BaseActivity) getActivity()).getActionBarToolbar())
                        .translationY(0)
                        .alpha(1)
                        .setDuration(500)
                        .setInterpolator(new DecelerateInterpolator());
            }

        }
        if(getActivity()!= null) {
            mNativeStoryContainer.setPadding(0, (int) getActivity().getResources().getDimension(R.dimen.abc_action_bar_default_height_material), 0, 0);
        }
    }

    /**
     * Here the padding is cleared only when the host is a BaseActivity, because that step sits
     * inside the same check.
     */
    public void translateActionBarUp() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (((BaseActivity) getActivity()).getActionBarToolbar() != null) {
                ViewCompat.animate(((BaseActivity) getActivity()).getActionBarToolbar())
                        .translationY(-((BaseActivity) getActivity()).getActionBarToolbar().getBottom())
                        .alpha(1)
                        .setDuration(500)
                        .setInterpolator(new DecelerateInterpolator());
            }
            if(getActivity()!= null) {
                mNativeStoryContainer.setPadding(0, 0, 0, 0);
            }
        }
    }
    /**
     * True only when the configured status equals "0"; any other value, null included, leaves
     * banners enabled. ConfigManager must exist.
     */
    private boolean isBannerAdDisabled() {
        ConfigManager configManager;
        configManager = ConfigManager.getInstance();
        String status = configManager.getCustomApiUrl("ads_banner_ad_status");
        if ("0".equalsIgnoreCase(status)) {
            return true;
        } else {
            return false;
        }
    }
}
