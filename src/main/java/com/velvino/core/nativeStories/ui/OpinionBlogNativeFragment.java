/*
 * Renders one opinion or blog story natively and runs the ads around it. A newInstance factory
 * packs the story fields into the argument bundle, onCreate unpacks them, onCreateView binds the
 * header views, and onActivityCreated fills the header and starts a background parse that turns
 * the description HTML into text blocks and embedded players. Each iframe host picks its own
 * player path. The Taboola mid widget, the Taboola bottom widget and the banner and top ads load
 * only while the bIsViewCreated and bIsViewShown flags both hold, and the pager's
 * setUserVisibleHint and onStop keep those flags current. The host activity must implement
 * HyperLinkClickedListener and OnNativeInlineLinkListener, because onAttach casts to both without
 * a guard.
 */
package com.velvino.core.nativeStories.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ValueCallback;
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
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
import com.velvino.core.common.util.util.HtmlUtils;
import com.velvino.core.common.util.util.UiUtils;
import com.velvino.core.common.util.views.InstagramView;
import com.velvino.core.common.util.views.RoundedNetworkImageView;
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
import com.velvino.core.ui.YoutubeDisplayActivity;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.ui.widgets.DetailFragment;
import com.velvino.core.utils.AppReviewHelper;
import com.velvino.core.utils.FileUtils;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.VideoEnabledWebChromeClient;
import com.velvino.core.util.VideoEnabledWebView;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.ui.YouTubeExtractor;
import com.velvino.core.video.ui.YoutubeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Each implemented interface is a callback path into this fragment. The embed extractors hand back
 * resolved video URLs or fall back to a WebView, the scroll view reports when the mid widget
 * becomes visible, and the news-widget download delivers video items to onVideoAvailable.
 */
public class OpinionBlogNativeFragment extends BaseFragment implements ParallaxScrollView.VisibilityListener,
        WidgetInterfaces.OnVideoItemAvailbleListener, BaseFragment.LiveLeakTaskListner, BaseFragment.OnEmbedLinkClickListner,
        BaseFragment.OnInlinelinkClickListner, BaseFragment.PageSelectedNativeFragmentListener, BaseFragment.RightThisMinUrlTaskListner,
        BaseFragment.VimeoUrltaskListner, BaseFragment.VineUrlTaskListner, YouTubeExtractor.YouTubeExtractorListener {

    private static final String SEARCH_TAG = "Search";
    /**
     * TAG is both the log tag and a fixed piece of the analytics screen names built in
     * sendScreenView, so changing its text changes every reported screen name.
     */
    private static final String TAG = "Story Detail";
    private static final String GA_TAG = "Analytics";
    private String mStoryImage;
    private String mWebUrl;
    private int mSectionPos;
    private int mNavigationPos;
    private String mScheme;
    private String mId;
    private String mTitle;
    private String mCategory;
    private String nBy_line;
    private String mFullTitle;
    private String mContentUrl;
    private String mDescription;
    private String mThumbImage;
    private String mPlace;
    private String mIdentifier;
    private String mDesignation;
    private String mPubDate;
    /**
     * This is a boxed Boolean, but onCreate always assigns it from Bundle.getBoolean, which
     * returns false for a missing key, so it is not null once onCreate has run.
     */
    private Boolean bIsFromDeeplink;
    private boolean bIsSavedItemLoaded;
    private boolean bIsFromNotification;
    private boolean bIsTopStories;
    private String mDisplayAds;
    private String mEnableComments;
    private String mEnableShare;
    StyledTextView mOpinionTitle;
    StyledTextView mOpinionAuthor;
    StyledTextView mOpinionAuthorDesignation;
    StyledTextView mCategoryName;
    RoundedNetworkImageView mAuthorImage;
    RelativeLayout mOpinionContainer;
    private LinearLayout mDetailContainer;
    /**
     * iframesrc, iframeId and mIframe are parallel arrays written by the background parse: index i
     * holds the src attribute, the extracted video id and the outer HTML of the same iframe.
     * onPostExecute reads them on the main thread, after doInBackground has finished.
     */
    String[] iframesrc;
    String[] iframeId;
    String[] mIframe;
    private boolean bIsFromInline;
    private boolean bIsDLNotification;
    private BannerAdFragment.AdListener mAdUpdateListener;
    /**
     * Only the factory that takes isHighlight can make this true. Every other factory leaves the
     * key out, so it reads as false and sendScreenView skips the short-news branch.
     */
    private Boolean bIsShortNews;
    private TaboolaItem mTaboolaItem;
    private String mSectionTitle;
    private Boolean bIsSocialDeeplink;
    private boolean bIsFromBreaking;
    private ParallaxScrollView mScrollView;
    private FrameLayout mWidgetContainer;
    private ProgressBar mWidgetLoader;
    /**
     * Lets the rating prompt skip one page-finished count. Once the prompt is shown this turns
     * false, the next bottom-widget page finish only sets it back to true, and counting resumes on
     * the finish after that.
     */
    private boolean mPageLoadedSuccess = true;
    private ProgressBar mProgressBar;
    private HyperLinkClickedListener mHyperLinkListener;
    private boolean bIsNotificationSent;
    private boolean bIsfragmentStarted;
    private LinearLayout mTopAdLayout;
    /**
     * The rating prompt views are bound lazily in initRFLayout, the first time the review counter
     * says a prompt is due, so they stay null until then.
     */
    private Button R_button_off, R_button_on;
    private TextView RatingsPrompt;
    private RelativeLayout Ratingslayout;
    private VideoEnabledWebChromeClient mVideoEnabledWebChromeClient;
    private OnNativeInlineLinkListener mInlineLinkListner;
    private View layoutView;
    private boolean bIsViewCreated;
    private boolean bIsViewShown;
    private boolean bIsJavaScriptLoaded;
    /**
     * Stage of the rating prompt: 0 for the first question, 1 after the user agreed and is asked
     * to rate, -1 after the user declined and is offered feedback by email.
     */
    private int isRFPrompt;

    /**
     * Embedded WebViews register here through setFragmentLifecycleListener, and each gets
     * onReloadCalled when the page is hidden or the fragment stops, so their media does not keep
     * playing off screen.
     */
    private List<FragmentLifecycleListener> mWebviewListners = new ArrayList<>();
    private ProgressBar mTaboolaProgressBar;
    private WebView mTaboolaBottomWidgetView;
    /**
     * Guards the Taboola loads: the mid and bottom widgets are requested only once this is true.
     * onCreateView and setNativeStoryContents set it, and nothing in this class clears it.
     */
    private boolean bIsDataAvailable;

    /**
     * Full factory for list entries, and the only one that stores the author designation. The keys
     * written here must match the keys onCreate reads exactly, spelling included, or the value
     * silently reads as null or 0.
     */
    public static OpinionBlogNativeFragment newInstance(String id, String identifier, String title, String full_title, String storyImage, String by_line, String pubDate, String category, String description, String thumb_image, String contentUrl, String webUrl, String author_designation, String place, String displayAds, String enableComments, String enableShare, int mNavigationPos, int mSectionPos, boolean isTopStories) {
        OpinionBlogNativeFragment f = new OpinionBlogNativeFragment();
        Bundle args = new Bundle();
        args.putString("Title", title);
        args.putString("Identifier", identifier);
        args.putString("full_title", full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("link", webUrl);
        args.putInt("navigation_positon", mNavigationPos);
        args.putInt("setion_positon", mSectionPos);
        args.putString("id", id);
        args.putString("by_line", by_line);
        args.putString("pubDate", pubDate);
        args.putString("category", category);
        args.putString("description", description);
        args.putString("thumb_image", thumb_image);
        args.putString("designation", author_designation);
        args.putString("place", place);
        args.putBoolean("is_top_stories", isTopStories);
        args.putString("display_ads", displayAds);
        args.putString("enable_comments", enableComments);
        args.putString("enable_share", enableShare);
        f.setArguments(args);
        return f;
    }

    /**
     * Minimal factory. It stores no navigation or section position, so getInt returns 0 for both.
     * sendScreenView then treats the story as navigation 0, section 0, not as a search result,
     * which needs -1.
     */
    public static OpinionBlogNativeFragment newInstance(String id, String title, String full_title, String storyImage, String contentUrl, String displayAds, String enableComments, String enableShare) {
        OpinionBlogNativeFragment f = new OpinionBlogNativeFragment();
        Bundle args = new Bundle();
        args.putString("Title", title);
        args.putString("full_title", full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("id", id);
        args.putBoolean("is_top_stories", false);
        args.putString("display_ads", displayAds);
        args.putString("enable_comments", enableComments);
        args.putString("enable_share", enableShare);
        f.setArguments(args);
        return f;
    }

    /**
     * Factory for entries opened from a deeplink, a notification, the breaking widget or an inline
     * link. It stores no designation, so setNativeStoryContents hides the designation line.
     */
    public static OpinionBlogNativeFragment newInstance(String id, String identifier, String title, String full_title, String storyImage, String by_line, String pubDate, String category, String description, String thumbImage, String video_id,
                                                        String contentUrl, String webUrl, String place, String displayAds, String enableComments, String enableShare, boolean isDeepLink,
                                                        int mNavigationPos, int mSectionPos, boolean isNotification, boolean isFromBreaking, boolean isFromInline, boolean isDLNotification) {
        OpinionBlogNativeFragment f = new OpinionBlogNativeFragment();
        Bundle args = new Bundle();
        args.putString("Identifier", identifier);
        args.putString("Title", title);
        args.putString("full_title", full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("link", webUrl);
        args.putInt("navigation_positon", mNavigationPos);
        args.putInt("setion_positon", mSectionPos);
        args.putString("id", id);
        args.putString("by_line", by_line);
        args.putString("pubDate", pubDate);
        args.putString("category", category);
        args.putString("description", description);
        args.putString("thumb_image", thumbImage);
        args.putString("video_id", video_id);
        args.putString("place", place);
        args.putBoolean("is_deeplink", isDeepLink);
        args.putBoolean("is_top_stories", false);
        args.putBoolean("isNotification", isNotification);
        args.putBoolean("isFromBreaking", isFromBreaking);
        args.putBoolean("isFromInline", isFromInline);
        args.putBoolean("from_deeplinked_notification", isDLNotification);
        args.putString("display_ads", displayAds);
        args.putString("enable_comments", enableComments);
        args.putString("enable_share", enableShare);
        f.setArguments(args);
        return f;
    }

    /**
     * Factory for social deeplinks. The scheme stored here decides which referral label
     * sendScreenView reports.
     */
    public static OpinionBlogNativeFragment newInstance(String id, String identifier, String title, String full_title, String storyImage, String by_line, String pubDate, String category, String description, String thumbImage, String video_id,
                                                        String contentUrl, String webUrl, String place, String displayAds, String enableComments,
                                                        String enableShare, boolean isDeepLink, boolean isSocialDeeplink, boolean isInline, int mNavigationPos, int mSectionPos, String scheme) {

        OpinionBlogNativeFragment f = new OpinionBlogNativeFragment();
        Bundle args = new Bundle();
        args.putString("Identifier", identifier);
        args.putString("Title", title);
        args.putString("full_title", full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("link", webUrl);
        args.putInt("navigation_positon", mNavigationPos);
        args.putInt("setion_positon", mSectionPos);
        args.putString("id", id);
        args.putString("by_line", by_line);
        args.putString("pubDate", pubDate);
        args.putString("category", category);
        args.putString("description", description);
        args.putString("thumb_image", thumbImage);
        args.putString("video_id", video_id);
        args.putString("place", place);
        args.putBoolean("is_deeplink", isDeepLink);
        args.putBoolean("is_social_deeplink", isSocialDeeplink);
        args.putBoolean("isFromInline", isInline);
        args.putString("scheme", scheme);
        args.putBoolean("is_top_stories", false);
        args.putString("display_ads", displayAds);
        args.putString("enable_comments", enableComments);
        args.putString("enable_share", enableShare);
        f.setArguments(args);
        return f;
    }

    /**
     * Same as the notification factory, plus isHighlight, which marks the story as short news for
     * screen naming and banner loading.
     */
    public static OpinionBlogNativeFragment newInstance(String id, String identifier, String title, String full_title, String storyImage, String by_line, String pubDate, String category, String description, String thumbImage, String video_id,
                                                        String contentUrl, String webUrl, String place, String displayAds, String enableComments, String enableShare,
                                                        boolean isDeepLink, int mNavigationPos, int mSectionPos, boolean isHighlight, boolean isNotification,
                                                        boolean isFromBreaking, boolean isFromInline, boolean isDLNotification) {
        OpinionBlogNativeFragment f = new OpinionBlogNativeFragment();
        Bundle args = new Bundle();
        args.putString("Identifier", identifier);
        args.putString("Title", title);
        args.putString("full_title", full_title);
        args.putString("StoryImage", storyImage);
        args.putString("ContentUrl", contentUrl);
        args.putString("link", webUrl);
        args.putInt("navigation_positon", mNavigationPos);
        args.putInt("setion_positon", mSectionPos);
        args.putString("id", id);
        args.putString("by_line", by_line);
        args.putString("pubDate", pubDate);
        args.putString("category", category);
        args.putString("description", description);
        args.putString("thumb_image", thumbImage);
        args.putString("video_id", video_id);
        args.putString("place", place);
        args.putBoolean("is_deeplink", isDeepLink);
        args.putBoolean("is_top_stories", false);
        args.putBoolean("isHighlight", isHighlight);
        args.putBoolean("isNotification", isNotification);
        args.putBoolean("isFromBreaking", isFromBreaking);
        args.putBoolean("isFromInline", isFromInline);
        args.putBoolean("from_deeplinked_notification", isDLNotification);
        args.putString("display_ads", displayAds);
        args.putString("enable_comments", enableComments);
        args.putString("enable_share", enableShare);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be built through one of
        // the newInstance factories. A bare constructor would leave the bundle null.
        Bundle bundle = getArguments();
        mTitle = bundle.getString("Title");
        mFullTitle = bundle.getString("full_title");
        mStoryImage = bundle.getString("StoryImage");
        mContentUrl = bundle.getString("ContentUrl");
        mWebUrl = bundle.getString("link");
        mNavigationPos = bundle.getInt("navigation_positon");
        mSectionPos = bundle.getInt("setion_positon");
        mId = bundle.getString("id");
        // Flags missing from the factory that was used read as false here, so any factory can be
        // used without setting every key.
        bIsFromDeeplink = bundle.getBoolean("is_deeplink");
        bIsSocialDeeplink = bundle.getBoolean("is_social_deeplink");
        mScheme = bundle.getString("scheme");
        mIdentifier = bundle.getString("Identifier");

        nBy_line = bundle.getString("by_line");
        mPubDate = bundle.getString("pubDate");
        mCategory = bundle.getString("category");
        mDescription = bundle.getString("description");
        mThumbImage = bundle.getString("thumb_image");
        mDesignation = bundle.getString("designation");
        mPlace = bundle.getString("place");
        bIsTopStories = bundle.getBoolean("is_top_stories");
        bIsShortNews = bundle.getBoolean("isHighlight");
        bIsFromNotification = bundle.getBoolean("isNotification");
        bIsFromBreaking = bundle.getBoolean("isFromBreaking");
        bIsFromInline = bundle.getBoolean("isFromInline");
        bIsDLNotification = bundle.getBoolean("from_deeplinked_notification");
        mDisplayAds = bundle.getString("display_ads");
        mEnableComments = bundle.getString("enable_comments");
        mEnableShare = bundle.getString("enable_share");

        // Asks the host to rebuild its options menu now that the display, comment and share flags
        // have been read.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtils.LOGD(TAG, activity.toString());
        getActivity().invalidateOptionsMenu();

        // These two casts throw ClassCastException if the host does not implement the interfaces.
        // The banner-ad listener is optional: a failed cast is caught, the field stays null, and
        // every later use checks for null.
        mHyperLinkListener = (HyperLinkClickedListener) activity;
        mInlineLinkListner = (OnNativeInlineLinkListener) activity;
        try {
            mAdUpdateListener = (BannerAdFragment.AdListener) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFragmentLifecycleListener(FragmentLifecycleListener listener) {

        // contains stops the same WebView listener from being added twice, which would send it
        // onReloadCalled twice on every hide.
        if (mWebviewListners != null) {
            if (!mWebviewListners.contains(listener)) {
                mWebviewListners.add(listener);
            }
            LogUtils.LOGD(TAG, listener.toString());
        }
    }

    /**
     * Kept empty. Screen reporting happens in sendScreenView, which onResume calls.
     */
    @Override
    public void setScreenName() {

    }

    @SuppressWarnings("deprecation")
    private void sendScreenView() {
        String screenName = null;
        String sectionName = null;
        String headline;

        if (!TextUtils.isEmpty(mFullTitle)) {
            headline = mFullTitle;
        } else {
            headline = mTitle;
        }

        // Auto-unboxes bIsShortNews. It was set from getBoolean in onCreate, so it holds a value
        // by the time onResume calls this.
        if (bIsShortNews) {

            if (ConfigManager.getInstance() != null) {
                // Short-news names use only the navigation title, from the entry at
                // mNavigationPos. If ConfigManager is not ready, sectionName stays null and
                // appears as "null" in the name.
                Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPos);
                sectionName = navigation.title;
            }


            LogUtils.LOGD(GA_TAG, sectionName + "<" + mIdentifier + ">" + "<" + headline + ">");
            screenName = "News Beeps " + TAG + "-" + sectionName + "<" + mIdentifier + ">" + "<" + headline + ">";


        } else if (bIsFromBreaking) {
            screenName = "BREAKING WIDGET - DeeplinkNews - " + headline;
        } else if (bIsFromNotification) {
            screenName = "NOTIFICATION HUB - DeeplinkNews - " + headline;
        } else if (bIsFromInline) {
            screenName = "DEEPLINK INLINE - News - " + headline;
        } else if (bIsDLNotification) {
            screenName = "Notifictaion Alert, READ button click - DeeplinkNews - " + headline;
        } else if (bIsSocialDeeplink && mScheme != null) {
            if (mScheme.equals("ndtvnews")) {
                screenName = "Deeplinked from twitter - " + mIdentifier + " - " + headline;
            } else if (mScheme.equals("ndtvSocial")) {
                screenName = "Deeplinked from facebook - " + mIdentifier + " - " + headline;
            } else if (mScheme.equals("app_indexing")) {
                screenName = "Deeplinked from app indexing - " + mIdentifier + " - " + headline;

            } else {
                screenName = "Deeplinked from other apps - " + mIdentifier + " - " + headline;
            }

        } else {

            LogUtils.LOGD(GA_TAG, " - " + mId + " - " + mTitle);
            // A navigation position of -1 marks a story opened from search, so its name carries
            // the search prefix instead of navigation and section titles.
            if (mNavigationPos == -1) {
                screenName = SEARCH_TAG + " - " + TAG + " - " + mIdentifier + " - " + headline;
            } else {
                String navTitle = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPos);
                String sectionTitle = null;
                Section section = ConfigManager.getInstance().getSection(mSectionPos, mNavigationPos);
                if (section != null) {
                    sectionTitle = section.title;
                }


                // Only reached when the position is not -1. A position of 2 gives "navTitle -
                // sectionTitle - Story Detail - identifier - headline", and a negative value other
                // than -1 drops both titles.
                if (mNavigationPos >= 0) {
                    screenName = navTitle + " - " + sectionTitle + " - " + TAG + " - " + mIdentifier + " - " + headline;

                } else {
                    screenName = TAG + " - " + mIdentifier + " - " + headline;
                }

            }
        }

        // The name goes to the analytics handler, Firebase and section tracking only while
        // attached, since each call needs the activity as context.
        if (getActivity() != null) {
            GAHandler.getInstance(getActivity()).SendScreenView(screenName);
            Bundle params = new Bundle();
            String FIRE_TAG = "Story_Detail";
            params.putString("screenName", screenName);
            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(FIRE_TAG, params);
            Utility.sendSectionDataToLotame(getActivity(), mNavigationPos, mSectionPos);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the fragment as started. Video, embed and top-ad methods check this flag, so they
        // do nothing between onStop and the next onStart.
        bIsfragmentStarted = true;
        // onStop clears the created flag. Restoring it here when a view still exists lets Taboola
        // loads run again after the fragment returns from the background.
        if (getView() != null) {
            setIsViewCreated(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the story layout and keeps the root in layoutView. initRFLayout and
        // showFBVideoinWebview look up views in it later.
        layoutView = inflater.inflate(R.layout.opinion_blog_native_fragment, container, false);
        mProgressBar = (ProgressBar) layoutView.findViewById(R.id.progress_bar);

        // Tints the indeterminate spinner with the theme colour, and the Taboola spinner below
        // gets the same tint, so both loaders match the app theme.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(layoutView.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);

        mScrollView = (ParallaxScrollView) layoutView.findViewById(R.id.native_scroll);
        mTopAdLayout = (LinearLayout) layoutView.findViewById(R.id.top_ads_layout);
        mOpinionTitle = (StyledTextView) layoutView.findViewById(R.id.opinion_title);
        mOpinionAuthor = (StyledTextView) layoutView.findViewById(R.id.opinion_author);
        mOpinionAuthorDesignation = (StyledTextView) layoutView.findViewById(R.id.opinion_designation);
        mAuthorImage = (RoundedNetworkImageView) layoutView.findViewById(R.id.author_image);
        mDetailContainer = (LinearLayout) layoutView.findViewById(R.id.story_detail);
        mTaboolaBottomWidgetView = (WebView) layoutView.findViewById(R.id.taboola_bottom_widget_webview_opinion);
        mTaboolaProgressBar = (ProgressBar) layoutView.findViewById(R.id.taboola_progress_bar_opinion);

        mTaboolaProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(layoutView.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
        mCategoryName = (StyledTextView) layoutView.findViewById(R.id.category);
        mOpinionContainer = (RelativeLayout) layoutView.findViewById(R.id.opinion_container);

        // Tells the host that no inline page is showing now, since a fresh story view is being
        // built.
        setIsInlineLinkClicked(false);

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setIsComment(false);
        }

        // Inside the deeplinking activity the story container drops its padding.
        if (getActivity() != null && getActivity() instanceof DeeplinkingActivity) {
            mOpinionContainer.setPadding(0, 0, 0, 0);
        }

        //Apply users text size.
        applyDynamicTextSizes();

        // Sets the data-available and view-created flags before returning, so a
        // setUserVisibleHint(true) that arrives before onActivityCreated can already load Taboola.
        bIsDataAvailable = true;
        setIsViewCreated(true);
        return layoutView;
    }

    private void applyDynamicTextSizes() {
        UiUtils.applyDynamicFontSize(mOpinionTitle);
        UiUtils.applyDynamicFontSize(mOpinionAuthor);
        UiUtils.applyDynamicFontSize(mCategoryName);
        UiUtils.applyDynamicFontSize(mOpinionAuthorDesignation);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The pager may have called setUserVisibleHint before this view existed, so the shown flag
        // is synced with the current hint here, and ads are loaded now if the page is already
        // visible.
        setIsViewShown(getUserVisibleHint());
        if (getUserVisibleHint()) {
            handleAdsOnFragmentVisible();
        }

        // The header is filled synchronously, while the description is parsed in the background by
        // setDescription, which setNativeStoryContents starts.
        showProgressBar();
        setNativeStoryContents();

        // With ads disabled for this story, both Taboola surfaces and the mid-widget loader are
        // hidden so they take no space.
        if (isAdsEnabled()) {
            showTaboolaAds();
        } else {
            hideTaboolaBottomWidget();
            hideWidgetLoader();
        }

        if (bIsFromInline && getActivity() != null) {
            // The current activity title is saved so onDestroy can restore it when this inline
            // page is closed.
            mSectionTitle = (String) getActivity().getTitle();
            UiUtils.toggleBackButton(getActivity(), "", true);
        }

        // Non-social deeplinks with an identifier show the deeplink toolbar items and fetch the
        // comment count. Social deeplinks only dismiss the deeplinking activity's loader.
        if (!bIsSocialDeeplink) {
            if (bIsFromDeeplink && getActivity() != null && mIdentifier != null) {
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
     * Banner ads are requested only when banners are not globally disabled and the host implements
     * the ad listener. The page URL passed along prefers the web link and falls back to the
     * content URL.
     */
    private void loadBannerAds() {
        if (!AdUtils.isBannerAdDisabled() && mAdUpdateListener != null) {
            String s = !TextUtils.isEmpty(mWebUrl) ? mWebUrl : mContentUrl;
            mAdUpdateListener.loadBannerAd(mNavigationPos, mSectionPos, s, false, -1, false, false, bIsShortNews);
        }
    }

    /**
     * Fetches the comments for mIdentifier and writes the count, replies included, to the host
     * toolbar. A failed download shows "0" instead of leaving a stale count.
     */
    private void downloadComments() {
        String commetsUrl = DeeplinkUtils.getCommetsUrl(getActivity(), mIdentifier);
        NewsManager manager = NewsManager.getNewsInstance();
        if (manager != null && commetsUrl != null) {
            manager.downloadComments(getActivity(), commetsUrl, new CommentsDownloadListener() {
                @Override
                public void onDownloadComplete(Comments mComments) {
                    if (mComments != null) {
                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).setCommentCount(mComments.pager.count_with_replies.toString());
                        }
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

    /**
     * Loads Taboola when the page is both created and on screen, or when the story was opened
     * directly (inline, social deeplink, notification or deeplinked notification), where no pager
     * visibility event may come. The bottom widget is set up either way once this gate passes.
     */
    private void showTaboolaAds() {
        if ((isViewCreated() && isViewShown()) || bIsFromInline || bIsSocialDeeplink || bIsFromNotification || bIsDLNotification) {

            if (AdUtils.isTaboolaMidWidgetEnabled()) {
                loadTaboolaMidWidget();
            } else {
                hideWidgetLoader();
            }

            setTaboolaWebView();
        }
    }

    private void loadTaboolaAds() {
        // Stricter than showTaboolaAds: only a created and shown page loads. Before a new
        // mid-widget request, any earlier widget view is removed, so repeated visibility changes
        // do not stack widgets.
        if ((isViewCreated() && isViewShown())) {
            if (AdUtils.isTaboolaMidWidgetEnabled()) {
                if (bIsDataAvailable) {
                    showWidgetLoader();
                    removePreviousWidget();
                    getTaboolaMidWidgetData();
                    LogUtils.LOGD("TaboolaWidget", "Called from setUservisibleHint:");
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

    private void setTaboolaWebView() {
        // The bottom widget loads only while attached, online and enabled in config. Otherwise
        // only its spinner is hidden and the WebView keeps its current visibility.
        if (getActivity() != null && NetworkUtil.isInternetOn(getActivity()) && AdUtils.isTaboolaBottomWidgetEnabled()) {
            if (getUserVisibleHint() && bIsDataAvailable) {
                LogUtils.LOGD("TaboolaWidget", "Call to taboola bottom widget");
                mTaboolaBottomWidgetView.setVisibility(View.VISIBLE);

                mTaboolaBottomWidgetView.getSettings().setJavaScriptEnabled(true);
                mTaboolaBottomWidgetView.getSettings().setUseWideViewPort(true);

                // The client attached here replaces any earlier one on this WebView, so loading it
                // again on each visibility change does not pile up clients.
                mTaboolaBottomWidgetView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {

                        super.onPageStarted(view, url, favicon);


                    }


                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        // A load error swaps the page for about:blank, so a browser error page is
                        // never shown inside the widget area.
                        view.loadUrl("about:blank");
                        super.onReceivedError(view, errorCode, description, failingUrl);
                    }

                    @Override
                    public void onPageFinished(WebView webview, String url) {

                        super.onPageFinished(webview, url);

                        // The script is injected only once per visibility period.
                        // setUserVisibleHint(false) clears bIsJavaScriptLoaded, so the next
                        // showing injects it again.
                        if (!bIsJavaScriptLoaded) {
                            injectJavaScript(webview);

                        }
                        // Each successful bottom-widget page finish counts toward the review
                        // prompt. When AppReviewHelper says the prompt is due, the prompt is
                        // shown, its counter is reset, and the next finish is skipped by clearing
                        // mPageLoadedSuccess.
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
                        // navigation inside the widget opens in an external viewer and the widget
                        // page itself never navigates.
                        if (handleTaboolaBottomAdsClickEvent(view, url)) {
                            return true;
                        } else {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    }

                });

                // The widget page URL comes from Utility. JavaScript and the wide viewport are
                // enabled before the load so the page can run its script and lay out at full
                // width.
                mTaboolaBottomWidgetView.loadUrl(Utility.getTaboolaBottomWidgetUrl());

            }
        } else {
            if (mTaboolaProgressBar != null) {
                // When the bottom widget is skipped, its spinner is hidden so it does not spin
                // forever.
                mTaboolaProgressBar.setVisibility(View.GONE);
            }

        }
    }

    @TargetApi(19)
    private void injectJavaScript(WebView webview) {

        if (getActivity() != null && webview != null && mWebUrl != null) {
            // The flag is set before running the script, so a second onPageFinished from the same
            // page does not inject it again.
            bIsJavaScriptLoaded = true;
            String javaScript = FileUtils.readFromFile(getActivity());
            LogUtils.LOGD("Taboola", javaScript);
            javaScript = Utility.getUpdatedJavaScript(getActivity(), javaScript, mWebUrl);
            LogUtils.LOGD("Taboola", javaScript);
            if (Utility.isKitkatAndAbove()) {
                webview.evaluateJavascript(javaScript, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.LOGD("Taboola", value);
                    }
                });
            } else {
                webview.loadUrl("javascript:" + javaScript);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is sent on every resume, so returning to the story from another screen
        // reports it again.
        sendScreenView();
    }

    private void setNativeStoryContents() {
        // Fills the header synchronously. mTitle is replaced by the full title whenever that is
        // non-empty, so getNewsItemTitle later returns the full title.
        showProgressBar();


        if (!TextUtils.isEmpty(mFullTitle)) {
            mTitle = mFullTitle;
        }

        if (mCategory != null) {
            // The category is shown upper-cased in the device's default locale.
            mCategoryName.setText(mCategory.toUpperCase());
        }

        if (!TextUtils.isEmpty(mTitle)) {
            // The title is decoded by Utility.decodeString and then rendered as HTML, so markup or
            // entities in the title show as formatted text rather than raw tags.
            mOpinionTitle.setText(Html.fromHtml(Utility.decodeString(mTitle)));
        }

        if (!TextUtils.isEmpty(nBy_line)) {
            mOpinionAuthor.setText(nBy_line);
        }

        if (!TextUtils.isEmpty(mDesignation)) {
            mOpinionAuthorDesignation.setText(mDesignation);
        } else {
            // Without a designation the line is removed from the layout (GONE), so it leaves no
            // empty gap under the author name.
            mOpinionAuthorDesignation.setVisibility(View.GONE);
        }

        // setDescription runs in the background, so hideProgressBar below runs before the body
        // text appears. The spinner covers only the header fill.
        setDescription();

        if (!TextUtils.isEmpty(mThumbImage)) {
            mAuthorImage.setImageUrl(mThumbImage, NdtvApplication.getInstance().getmImageLoader());
        }

        hideProgressBar();
        bIsDataAvailable = true;

    }

    private void setDescription() {
        // Single-element arrays let the anonymous AsyncTask write results that onPostExecute reads
        // later, since captured locals must be final.
        final String[] contentWithTaboola = {null};
        final Document[] document = {null};

        new AsyncTask<String, Object, List<String>>() {

            @Override
            protected List<String> doInBackground(String... params) {
                List<String> descriptionList = null;
                // An empty description skips all parsing and returns null. onPostExecute then
                // takes its fallback branch with contentWithTaboola still null.
                if (!TextUtils.isEmpty(params[0])) {
                    if (!TextUtils.isEmpty(mPlace)) {
                        // The place is prefixed to the HTML before parsing, e.g. place "Pune" and
                        // description "<p>Text</p>" become "Pune : <p>Text</p>".
                        params[0] = mPlace + " : " + params[0];
                    }
                    document[0] = Jsoup.parse(params[0]);

                    Elements es = document[0].select("iframe");
                    int iframeCount = es.size();
                    // All three arrays are sized to the number of iframes found. With none they
                    // are empty and no embed is dispatched after the blocks.
                    iframesrc = new String[iframeCount];
                    iframeId = new String[iframeCount];
                    mIframe = new String[iframeCount];
                    int i = 0;

                    for (Element e : es) {

                        iframesrc[i] = e.getElementsByTag("iframe").attr("src");
                        // The video id is taken from each src in this background pass, so the main
                        // thread only has to start the extractor.
                        iframeId[i] = NativeVideoUtils.extractVideoContentUrlTask(iframesrc[i]);
                        mIframe[i] = String.valueOf(e.getElementsByTag("iframe"));

                        LogUtils.LOGD(TAG, "iframe src " + iframesrc[i] + "iframeId  " + iframeId[i] + "iframe  " + mIframe[i]);
                        i++;

                    }

                    // Scripts are stripped first, then style tags and image divs, so only text and
                    // markup reach the block splitter. The iframes were already collected from the
                    // unstripped HTML above.
                    String formattedDescription = HtmlUtils.getHtmlWithoutScript(params[0]);
                    formattedDescription = HtmlUtils.removeImgDivs(HtmlUtils.removeStyleTags(formattedDescription));

                    // Taboola placeholder tags are added to the body only when online and ads are
                    // enabled for this story.
                    if (getActivity() != null && NetworkUtil.isInternetOn(getActivity()) && isAdsEnabled()) {
                        contentWithTaboola[0] = HtmlUtils.addTaboolaTags(formattedDescription);

                    } else {
                        contentWithTaboola[0] = formattedDescription;
                    }

                    LogUtils.LOGD(TAG, contentWithTaboola[0]);

                    descriptionList = new ArrayList<>();
                    // HtmlUtils splits the prepared HTML into the blocks that onPostExecute prints
                    // one by one.
                    descriptionList = HtmlUtils.getDescriptionList(contentWithTaboola[0]);
                    LogUtils.LOGD(TAG, descriptionList.toString());

                }
                return descriptionList;
            }

            @Override
            protected void onPostExecute(List<String> HtmlList) {
                super.onPostExecute(HtmlList);
                if (HtmlList != null && HtmlList.size() > 0 && getActivity() != null) {

                    // Each block is printed, then the iframe with the same index is attached after
                    // it. With 3 blocks and 2 iframes, blocks 0 and 1 are each followed by an
                    // embed and block 2 by none. The check i <= size - 1 always holds inside this
                    // loop, so only i < iframesrc.length limits it.
                    for (int i = 0; i < HtmlList.size(); i++) {
                        HtmlUtils.printHtmlContent(getActivity(), mDetailContainer, Utility.decodeString(HtmlList.get(i)), getResources().getColor(R.color.native_story_text), OpinionBlogNativeFragment.this);

                        if (i <= HtmlList.size() - 1 && i < iframesrc.length) {
                            // The src is matched by lower-cased substring, in this order, and the
                            // first match wins, so the order of these checks decides which player
                            // handles a src that matches more than one host. Players get i + 1 as
                            // a one-based position.
                            if (iframesrc[i].toLowerCase().contains("youtube.com")) {
                                final YouTubeExtractor yExtractor = new YouTubeExtractor(iframeId[i], (i + 1), iframesrc[i], getVideoContainer());
                                yExtractor.startExtracting(OpinionBlogNativeFragment.this);
                            } else if (iframesrc[i].toLowerCase().contains("giphy.com")) {
                                loadGifImage(NativeVideoUtils.getGiphyUrl(iframesrc[i]));
                            } else if (iframesrc[i].toLowerCase().contains("vimeo.com")) {
                                VimeoUtils.extractVimeoEmbed(iframesrc[i], (i + 1), getVideoContainer(), OpinionBlogNativeFragment.this, getActivity());
                            } else if (iframesrc[i].toLowerCase().contains("rightthisminute.com")) {
                                RighthisMinuteUtil.extractRightThisEmbed(iframesrc[i], (i + 1), getVideoContainer(), OpinionBlogNativeFragment.this);
                            } else if (iframesrc[i].toLowerCase().contains("liveleak.com")) {
                                LiveLeakUtil.extractLiveLeakEmbed(iframesrc[i], (i + 1), getVideoContainer(), OpinionBlogNativeFragment.this);
                            } else if (iframesrc[i].toLowerCase().contains("vine.co")) {
                                VineUtil.extractVineEmbed(iframesrc[i], (i + 1), getVideoContainer(), OpinionBlogNativeFragment.this);
                            } else if (iframesrc[i].toLowerCase().contains("gifs.com")) {
                                loadGifImage(NativeVideoUtils.getGifUrl(iframesrc[i]));
                            } else if (iframesrc[i].toLowerCase().contains("velvino.com")) {
                                extractVideoUrl(iframesrc[i], (FrameLayout) getVideoContainer());
                            } else if (iframesrc[i].toLowerCase().contains("facebook.com")) {
                                showFBVideoinWebview(iframesrc[i], null);
                            } else if (iframesrc[i].toLowerCase().contains("soundcloud.com")) {
                                showSoundCloudEmbedinWebview(iframesrc[i], null, "soundcloud");
                            } else if (iframesrc[i].startsWith("//")) {
                                String url = "https:" + iframesrc[i];
                                showPollsEmbedinWebview(url, null, "others");
                            } else {
                                // Any other host is loaded directly as a generic "others" embed,
                                // which passes the start gate in showPollsEmbedinWebview even
                                // while the fragment is stopped.
                                showPollsEmbedinWebview(iframesrc[i], null, "others");
                            }
                        }
                    }
                } else {
                    // Fallback when no blocks came back: the whole prepared description is printed
                    // as one piece.
                    if (getActivity() != null)


                        HtmlUtils.printHtmlContent(getActivity(), mDetailContainer, Utility.decodeString(contentWithTaboola[0]), getResources().getColor(R.color.native_story_text), OpinionBlogNativeFragment.this);
                }
                // If the mid widget arrived before the content, it could not be placed yet. Once
                // parsing is done, the saved item is placed if the page is visible and no widget
                // is there yet.
                if (!isMidWidgetCreated() && getUserVisibleHint()) {
                    setTaboolaMidWidgetData(mTaboolaItem);
                    LogUtils.LOGD("TaboolaWidget", "Mid widget created after parsing");
                }
            }
        }.execute(mDescription);
    }


    private void getTaboolaMidWidgetData() {

        String taboolaAPI = constructTaboolaApi();
        LogUtils.LOGD("TaboolaWidget", "taboola mid widget called" + taboolaAPI);

        if (taboolaAPI != null && getActivity() != null) {
            NativeStoryManager nativeStoryManager = NativeStoryManager.getNewsInstance();
            nativeStoryManager.downloadTaboolaItem(getActivity(), taboolaAPI, new TaboolaMidWidgetListener() {
                @Override
                public void onDownlaodCompleted(TaboolaItem mTaboolaItem) {
                    LogUtils.LOGD("TaboolaWidget", "Mid Widget Downloaded:" + mTaboolaItem.toString());
                    if (getUserVisibleHint() && bIsDataAvailable) {
                        // The downloaded item is stored in the field so onVisibilityChanged can
                        // send its event notification and onPostExecute can place it later.
                        OpinionBlogNativeFragment.this.mTaboolaItem = mTaboolaItem;
                        setTaboolaMidWidgetData(mTaboolaItem);
                    }
                }

                @Override
                public void onDownloadFailed(VolleyError error) {
                    LogUtils.LOGD("Taboola", " Download Failed" + error.toString());
                    // A failed request only hides the loader. No retry happens until the next
                    // visibility change.
                    hideWidgetLoader();

                }
            });
        }
    }

    private void setTaboolaMidWidgetData(final TaboolaItem mTaboolaItem) {
        // Placement needs a container saved through saveWidgetContainer, a downloaded item, and a
        // visible page. Any earlier widget is removed first, so at most one widget view sits
        // beside the loader.
        if (getActivity() != null && mWidgetContainer != null && mTaboolaItem != null && getUserVisibleHint() && bIsDataAvailable) {

            removePreviousWidget();
            LayoutInflater inflator = LayoutInflater.from(getActivity());
            View midWidgetView = inflator.inflate(R.layout.taboola_mid_widget, mWidgetContainer, false);
            UiUtils.setMidWidgetConents(mTaboolaItem, midWidgetView, getActivity());
            mWidgetContainer.addView(midWidgetView);
            // Registering the scroll listener makes the scroll view call onVisibilityChanged when
            // the widget scrolls into view. That callback sends the event notification.
            mScrollView.setOnVisibilityListener(this);

            setClickListenerForMidWidget(mTaboolaItem);
            hideWidgetLoader();

        }
    }

    private String constructTaboolaApi() {
        String taboolaApi = null;
        // Returns null while detached or without a web URL. Callers treat null as "do not
        // request".
        if (getActivity() != null && mWebUrl != null) {
            taboolaApi = Utility.getTaboolaMidWidgetApi(getActivity(), mWebUrl);
        }
        return taboolaApi;
    }

    private void loadTaboolaMidWidget() {
        // The mid widget is fetched only when the page is visible and data is ready. Both branches
        // only log, and an invisible page waits for setUserVisibleHint to trigger loadTaboolaAds.
        if (getUserVisibleHint() && bIsDataAvailable) {
            getTaboolaMidWidgetData();
            LogUtils.LOGD("isVisible", getUserVisibleHint() + "");
        } else {
            LogUtils.LOGD("isVisible", getUserVisibleHint() + "");
        }

    }

    private void removePreviousWidget() {
        if (mWidgetContainer != null) {
            int childcount = mWidgetContainer.getChildCount();

            LogUtils.LOGD("taboola", "childcount=" + childcount);
            if (childcount > 0) {
                // Walks the children backwards, so removing one does not shift the index of the
                // children still to visit. ProgressBar children, the loader, are kept so
                // showWidgetLoader can still show them.
                for (int i = childcount - 1; i >= 0; i--) {
                    View childView = mWidgetContainer.getChildAt(i);
                    if (childView instanceof ProgressBar) {
                        LogUtils.LOGD("Taboola", "Child is a " + childView);
                    } else {
                        mWidgetContainer.removeView(childView);
                        LogUtils.LOGD("Taboola", "Child is a " + childView);
                    }

                }
            }
            // Clears the container click listener, so a tap on an emptied container opens nothing.
            mWidgetContainer.setOnClickListener(null);
        }

    }

    private boolean isMidWidgetCreated() {
        if (mWidgetContainer != null) {
            int childcount = mWidgetContainer.getChildCount();
            // The loader ProgressBar stays in the container, so more than one child means a widget
            // view has been added. One child, or none, counts as not created.
            if (childcount > 1) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    private void setClickListenerForMidWidget(final TaboolaItem mTaboolaItem) {
        mWidgetContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the container opens the URL of the first list item through the
                // same path as a hyperlink in the story. An empty or null list does nothing.
                if (v.getId() == mWidgetContainer.getId()) {
                    if (mTaboolaItem.list != null && mTaboolaItem.list.size() > 0) {
                        onTextviewLinkClicked(mTaboolaItem.list.get(0).url);
                        LogUtils.LOGD("Taboola", "taboola Item Clicked");
                    }
                }
            }
        });
    }

    /**
     * Until this is called, mWidgetContainer and mWidgetLoader are null, and every mid-widget
     * method returns without effect. It uses mScrollView, so it must come after onCreateView.
     */
    public void saveWidgetContainer(FrameLayout widgetContainer, ProgressBar progressBar) {

        mWidgetContainer = widgetContainer;
        mWidgetLoader = progressBar;

        mScrollView.setIsVisibleCheckView(mWidgetContainer, mWidgetLoader);
        if (!AdUtils.isTaboolaMidWidgetEnabled()) {
            hideWidgetLoader();
        }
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
     * Sends one Taboola event notification per visibility period. Synchronisation and the flag
     * stop repeat sends while the widget scrolls in and out, and setUserVisibleHint(false) clears
     * the flag so the next showing can send again.
     */
    private synchronized void sendEventNotificationRequest(String resonseId, String responseSession) {

        if (!bIsNotificationSent) {

            String taboolaApi = Utility.getTaboolaEvenNotificationApi(getActivity(), resonseId, responseSession);
            LogUtils.LOGD("TaboolaWidget", "event notifictaion request" + taboolaApi);
            NativeStoryManager nativeStoryManager = NativeStoryManager.getNewsInstance();
            if (nativeStoryManager != null) {
                nativeStoryManager.sendEventNotification(getActivity(), taboolaApi);
            }
            LogUtils.LOGD(TAG, "event Notification sent");
            bIsNotificationSent = true;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            setIsViewShown(true);

            handleAdsOnFragmentVisible();

        } else {
            setIsViewShown(false);

            // When the page is hidden, each registered WebView is told to reload, which stops its
            // media from playing on a page the user can no longer see.
            if (mWebviewListners != null && mWebviewListners.size() > 0) {
                for (FragmentLifecycleListener listener : mWebviewListners) {
                    listener.onReloadCalled();
                    LogUtils.LOGD("Webview", "reloadCalled");
                    LogUtils.LOGD("Webview", listener.toString());
                }
            }
            // Clearing these lets the next showing send a fresh event notification and inject the
            // widget script again.
            bIsNotificationSent = false;
            bIsJavaScriptLoaded = false;
        }
    }

    private void handleAdsOnFragmentVisible() {
        if (getActivity() != null) {
            // Marking the story read happens on every showing, not only the first.
            ContentProviderUtils.updateReadStatus(getActivity(), mId);

            if (isAdsEnabled()) {
                loadTaboolaAds();
                loadBannerAds();
                // Top ads use the web URL if present, otherwise the content URL, matching the
                // banner request.
                NativeVideoUtils.showTopAds(getActivity(), this, bIsTopStories, !TextUtils.isEmpty(mWebUrl) ? mWebUrl : mContentUrl);

            } else {
                if (mAdUpdateListener != null) {
                    // With ads disabled for this story, any banner the host is showing is hidden
                    // as well, not only this fragment's own widgets.
                    mAdUpdateListener.hideIMBannerAd();
                }
                hideWidgetLoader();
                hideTaboolaBottomWidget();
            }
        }
    }

    @Override
    public void onPauseVideoOnPageChange() {
        pauseVideoIfPlaying();
    }

    @Override
    public void onResumePausedVideo() {
        resumeVideoIfPaused();
    }

    private void resumeVideoIfPaused() {
        // Looks up the paused child by the tag UiUtils recorded. Only the ExoPlayer-based fragment
        // can resume. Any other child found under that tag is left alone.
        String tag = UiUtils.getCurrentPausedVideoFragmentTag();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment != null && fragment instanceof NativeExoplayerVideoFragment) {
            ((NativeExoplayerVideoFragment) fragment).handleFragmentResume();
        }
    }

    private void pauseVideoIfPlaying() {

        LogUtils.LOGD(TAG, "Pause Video");

        // The current video fragment is found by tag in the child manager. The two player types
        // pause through different methods, so each gets its own cast.
        String tag = UiUtils.getCurrentVideoFragmentTag();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);

        if (fragment != null && fragment instanceof NativeVideoFragment) {

            ((NativeVideoFragment) fragment).pauseVideoOnPageSwipe();

        } else if (fragment != null && fragment instanceof NativeExoplayerVideoFragment) {
            ((NativeExoplayerVideoFragment) fragment).handleFragmentPause();
        }
    }

    /**
     * Clearing the created flag means later visibility changes skip Taboola loads until
     * `onStart` or `onCreateView` runs again.
     */
    @Override
    public void onStop() {
        super.onStop();
        bIsfragmentStarted = false;

        setIsViewShown(false);
        setIsViewCreated(false);

        // Stopping notifies the registered WebViews exactly as hiding does, so embedded media
        // stops when the app goes to the background.
        if (mWebviewListners != null && mWebviewListners.size() > 0) {
            for (FragmentLifecycleListener listener : mWebviewListners) {
                listener.onReloadCalled();
                LogUtils.LOGD("Webview", "reloadCalled");
            }
        }
    }

    protected void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    protected void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void addInstagramVideoFragment(final String mVideoPlayUrl, String thumnailUrl, int playPosition, LinearLayout videoContainer) {
        // Video and embed methods need bIsfragmentStarted, so callbacks from extractors that
        // finish after onStop add no player.
        if (getActivity() != null && mVideoPlayUrl != null && bIsfragmentStarted) {
            NativeVideoUtils.addInstagramVideoFragment(mVideoPlayUrl, thumnailUrl, playPosition, videoContainer, getActivity(), getChildFragmentManager());
        }
    }

    public void addFacebookVideoFragment(final String mVideoPlayUrl, int playPosition, LinearLayout videoContainer) {
        if (getActivity() != null && mVideoPlayUrl != null && bIsfragmentStarted) {
            NativeVideoUtils.addFacebookVideoFragment(mVideoPlayUrl, mStoryImage, playPosition, videoContainer, getActivity(), getChildFragmentManager());
        }
    }

    public void onTextviewLinkClicked(String url) {
        // Links open in a WebViewFragment through the host. When the parent is a DetailFragment,
        // the parent's class name is passed; when the story was opened directly, this fragment's
        // class name is passed. In any other case the tap is ignored.
        if (getActivity() != null) {
            if (url != null) {
                Fragment fragment = getParentFragment();
                if (fragment != null && fragment instanceof DetailFragment) {

                    if (mHyperLinkListener != null) {
                        mHyperLinkListener.onHyperLinkTextClicked(WebViewFragment.newInstance(url), fragment.getClass().getName(), url);
                    }

                } else if (bIsFromDeeplink || bIsFromInline || bIsFromNotification || bIsDLNotification) {

                    if (mHyperLinkListener != null) {
                        mHyperLinkListener.onHyperLinkTextClicked(WebViewFragment.newInstance(url), getClass().getName(), url);
                    }
                }

            }
        }
    }

    public void showTweetsinWebview(String embedUrl, TweetViewContainer tweetContainer) {
        // Tweets are rendered by NativeVideoUtils into the story container, with this fragment as
        // both the click and the lifecycle target.
        if (getActivity() != null && embedUrl != null) {
            NativeVideoUtils.showTweetsinWebview(embedUrl, tweetContainer, mDetailContainer, this, getActivity(), this);
        }
    }

    public void showInstagraminWebview(String embedUrl, InstagramView instaContainer) {
        if (getActivity() != null && embedUrl != null && bIsfragmentStarted) {
            NativeVideoUtils.showInstagraminWebview(embedUrl, instaContainer, getActivity(), mDetailContainer, this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Restores the activity title saved in onActivityCreated when an inline story is
        // destroyed.
        if (getActivity() != null && bIsFromInline) {
            UiUtils.toggleBackButton(getActivity(), mSectionTitle, false);
        }
    }

    @Override
    public void onVisibilityChanged() {

        // Called by the scroll view when the mid widget becomes visible. With no downloaded item
        // there is nothing to report.
        if (mTaboolaItem != null) {
            sendEventNotificationRequest(mTaboolaItem.id, mTaboolaItem.session);
        }
    }

    /**
     * Returns the full title once setNativeStoryContents has run and the full title is non-empty.
     */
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Activity results are forwarded by hand to child video fragments only, since this
        // override does not call super.
        List<Fragment> al = getChildFragmentManager().getFragments();

        if (al != null) {
            for (Fragment frag : al) {
                LogUtils.LOGE("SupportFragment", frag.getClass().getSimpleName());

                if (frag instanceof NativeExoplayerVideoFragment) {
                    frag.onActivityResult(requestCode, resultCode, data);
                } else if (frag instanceof NativeVideoFragment) {
                    frag.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private void initRFLayout(View view) {
        // Binds the rating prompt and its two buttons. The buttons move isRFPrompt through its
        // stages: from 0, "off" moves to -1 and shows the feedback question; from 0, "on" moves to
        // 1 and shows the rate question. In stage 1, "on" opens the store listing; in stage -1,
        // "on" opens email. In stage 1 or -1, "off" hides the prompt.
        Ratingslayout = (RelativeLayout) view.findViewById(R.id.Ratingslayout);
        RatingsPrompt = (TextView) view.findViewById(R.id.RatingsPrompt);
        R_button_off = (Button) view.findViewById(R.id.R_button_off);
        R_button_on = (Button) view.findViewById(R.id.R_button_on);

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
                // The stage-1 check comes before the stage-0 branch that sets 1, so the first "on"
                // tap only advances the stage and does not also open the store.
                if (isRFPrompt == 1) {

                    // A market: URI with the app's own package name opens its store page.
                    // AppReviewHelper then records that the user went to rate.
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                    Ratingslayout.setVisibility(View.GONE);

                    AppReviewHelper.setUserStatus(getActivity());

                }
                if (isRFPrompt == -1) {
                    // A mailto URI with the configured address opens a chooser of email apps with
                    // the subject filled in.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", getResources().getString(R.string.f_email_address), null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, (getResources().getString(R.string.f_email_subject)));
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

    public void showTopAd(PublisherAdView adView) {
        // A view can have only one parent, and addView throws IllegalStateException otherwise. An
        // ad view reused from another page is therefore detached from its old parent before being
        // added here.
        if (getActivity() != null && bIsfragmentStarted) {
            mTopAdLayout.removeAllViews();
            if (adView != null && adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            mTopAdLayout.setVisibility(View.VISIBLE);
            mTopAdLayout.addView(adView);
        }
    }

    public void hideTopAd() {
        if (getActivity() != null && bIsfragmentStarted) {
            mTopAdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (((BaseActivity) getActivity()).getActionBarToolbar() != null) {
                // Slides the host toolbar back into view, so a story opened with the toolbar
                // scrolled away starts with it showing.
                ViewCompat.animate(((BaseActivity) getActivity()).getActionBarToolbar()).translationY(0).alpha(1)
                        .setDuration(500)
                        .setInterpolator(new DecelerateInterpolator());
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Clears the support library's private child-manager field by reflection, so a later
            // attach gets a new child manager from getChildFragmentManager. If the field is not
            // found or not accessible, the exception is swallowed and detach goes on.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    @Override
    public void onEmbedLinkClicked(String embedUrl) {
        onTextviewLinkClicked(embedUrl);
    }

    @Override
    public void onDestroyView() {
        LogUtils.LOGD(TAG, "View destroyed");
        super.onDestroyView();
    }

    private void loadGifImage(String imgUrl) {

        if (imgUrl != null && getActivity() != null) {
            // The GIF view is appended to the story container when this is called, which is right
            // after the block printed for the same iframe index.
            ImageView gif_imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            gif_imageView.setLayoutParams(layoutparams);
            mDetailContainer.addView(gif_imageView);

            Glide.with(getActivity()).load(Uri.parse(imgUrl))
                    .placeholder(R.drawable.place_holder)
                    .crossFade()
                    .into(new GlideDrawableImageViewTarget(gif_imageView) {

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            LogUtils.LOGD(TAG, "gif ready");
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            LogUtils.LOGD(TAG, "gif not ready" + e.getMessage());
                        }
                    });
        }
    }

    private void extractVideoUrl(String mVideoId, FrameLayout videoContainer) {
        // Extracts the video id from the iframe URL, builds the video-detail request, and hands
        // the result to onVideoAvailable with the given container.
        String obtainedId = NativeVideoUtils.getNdtvVideoIdFromUrl(mVideoId);

        downloadVideoItemData(NativeVideoUtils.getNewsWidgetVideoUrl(obtainedId, getActivity()), true, videoContainer);
    }

    private void downloadVideoItemData(String videoDetailAPI, boolean isDynamic, FrameLayout videoContainer) {
        WidgetInterfaces.OnVideoItemAvailbleListener mOnVideoAvailableListener;
        mOnVideoAvailableListener = this;

        // Errors are ignored. The container prepared for this video stays empty if the request
        // fails.
        NewsWidgetManager.getInstance().downloadVideoItem(getActivity().getBaseContext(), videoDetailAPI, mOnVideoAvailableListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, isDynamic, videoContainer);
    }

    private FrameLayout getVideoContainer() {
        // Returns null when detached or before onCreateView. The extractors and webview paths
        // receive that null as their container.
        return getActivity() != null && mDetailContainer != null ? NativeVideoUtils.createVideoContainer(getActivity(), mDetailContainer) : null;
    }

    private String getStoryTitle() {
        // After setNativeStoryContents, mTitle already holds mFullTitle whenever it is non-empty,
        // so both branches then return the same value.
        String title;

        if (bIsShortNews) {
            if (!TextUtils.isEmpty(mFullTitle)) {
                title = mFullTitle;
            } else {
                title = mTitle;
            }
        } else {
            title = mTitle;
        }
        return title;
    }

    @Override
    public void onVideoAvailable(Videos response, boolean isDynamic, FrameLayout videoContainer) {
        // Only the first video in the response is played. An empty or missing list leaves the
        // container empty.
        if (response != null && response.videoList != null && response.videoList.size() > 0) {
            LogUtils.LOGD(TAG, "Ndtv Video url" + response.videoList.get(0).url);
            LogUtils.LOGD(TAG, "Ndtv Video thumbnail image" + response.videoList.get(0).thumbnail);

            addNdtvVideoPlayFragment(response.videoList.get(0).url, videoContainer, response.videoList.get(0).thumbnail, isDynamic);
        }
    }

    @Override
    public void onSuccess(YouTubeExtractor.YouTubeExtractorResult result, int id, String embedUrl, FrameLayout videoContainer) {

        if (getActivity() != null && bIsfragmentStarted) {
            if (result != null) {
                if (result.getVideoUri() != null && NativeVideoUtils.getThumbnailUri(result) != null) {
                    LogUtils.LOGD("YouTube", result.toString());
                    addVideoPlayFragment(result.getVideoUri().toString(), 0, (NativeVideoUtils.getThumbnailUri(result)).toString(), videoContainer);
                } else {
                    if (getActivity() != null && bIsfragmentStarted) {
                        if (embedUrl != null) {
                            this.showEmbedinWebview(embedUrl, videoContainer, "youtube");
                        }
                    }
                }
            } else {
                if (getActivity() != null && bIsfragmentStarted) {
                    if (embedUrl != null) {
                        this.showEmbedinWebview(embedUrl, videoContainer, "youtube");
                    }
                }
            }

        }
    }

    @Override
    public void onFailure(Error error, String embedUrl, FrameLayout videoContainer, String mVideoIdentifier) {

        // A "restricted" message means the stream cannot be extracted. The container then shows a
        // tap target that opens the video in the separate YouTube player activity.
        if (error.getMessage().toLowerCase().contains("restricted")) {
            showYTPlayerRestricedVideo(mVideoIdentifier, videoContainer);
        } else {
            if (getActivity() != null && bIsfragmentStarted) {
                if (embedUrl != null) {
                    LogUtils.LOGD("Video  Error", error.toString());
                    this.showEmbedinWebview(embedUrl, videoContainer, "youtube");
                }
            }
        }

    }

    @Override
    public void onVideoSuccess(YouTubeExtractor.YouTubeExtractorResult result, int id, String embedUrl, FrameLayout videoContainer, LinearLayout blogContainer) {

    }

    @Override
    public void onVideoFailure(Error error, String embedUrl, FrameLayout videoContainer, String mVideoIdentifier, LinearLayout blogContainer) {

    }


    public void showYTPlayerRestricedVideo(final String video_id, FrameLayout container) {
        // The container is given click-to-watch text on black, and tapping it starts
        // YoutubeDisplayActivity with the video id.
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

    private void showRestrictedVideoText(FrameLayout container) {
        if (getActivity() != null) {
            container.setBackgroundResource(R.color.black);
            ((LinearLayout.LayoutParams) container.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;

            TextView textView = new TextView(getActivity());
            textView.setTextColor(getActivity().getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.native_description_size));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 10, 0, 10);
            textView.setText("Click here to watch video");
            container.addView(textView);
        }
    }

    public void showFBVideoinWebview(String embedUrl, FrameLayout fbVideoContainer) {
        // The chrome client gets the full-screen frame from layoutView, so Facebook videos can
        // expand to full screen over the scroll view.
        mVideoEnabledWebChromeClient = NativeVideoUtils.getWebChromeClient(mScrollView, (FrameLayout) layoutView.findViewById(R.id.frame_video_full_screen), getActivity());

        if (getActivity() != null && embedUrl != null) {
            FrameLayout videoContainer = fbVideoContainer == null ? NativeVideoUtils.createVideoContainer(getActivity(), mDetailContainer) : fbVideoContainer;
            NativeVideoUtils.showFacebookVideoinWebview(embedUrl, mDetailContainer, videoContainer, this, getActivity(), this, mVideoEnabledWebChromeClient);
        }
    }

    public void showSoundCloudEmbedinWebview(String embedUrl, FrameLayout videoContainer, String urlType) {
        if (getActivity() != null && embedUrl != null) {
            // The SoundCloud path passes this gate even while stopped, since setDescription always
            // passes "soundcloud". Any other type needs the fragment to be started.
            if (bIsfragmentStarted || urlType.equals("soundcloud")) {
                if (videoContainer != null) {
                    videoContainer.setVisibility(View.GONE);
                }

                // Wraps the SoundCloud URL in an iframe page at full width, together with the
                // SoundCloud widget script.
                String html =
                        "<!DOCTYPE html>" +
                                "<html> " +
                                "<head> " +
                                "<meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"target-densitydpi=high-dpi\" /> " +
                                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                                " <link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" href=\"hdpi.css\" />" +
                                "</head> " +
                                "<body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\">" +
                                " <iframe id=\"sc-widget \" width=\"100%\" height=\"50%\" src=\"" +
                                embedUrl +
                                "\" frameborder=\"no\" scrolling=\"no\"></iframe>" +
                                "<script src=\"https://w.soundcloud.com/player/api.js\" type=\"text/javascript\"></script>" +
                                " </body>" +
                                " </html> ";

                if (videoContainer == null) {
                    videoContainer = NativeVideoUtils.createVideoContainer(getActivity(), mDetailContainer);
                }
                videoContainer.setVisibility(View.VISIBLE);
                VideoEnabledWebView vWebview = new VideoEnabledWebView(getActivity());
                vWebview.init(this, vWebview);
                // Video types get video layout params, and everything else, SoundCloud included,
                // gets the generic params.
                if (urlType.equals("youtube") || urlType.equals("vimeo") || urlType.equals("vine")) {
                    vWebview.setLayoutParams(UiUtils.getVideoLayoutParams());
                } else {
                    vWebview.setLayoutParams(UiUtils.getLayoutParams());
                }

                NativeVideoUtils.setWebViewId(vWebview);
                NativeVideoUtils.setupWebview(vWebview);
                ProgressBar progressBar = NativeVideoUtils.createProgressBar(getActivity());
                // The spinner goes into the story container, not the video container, so it
                // appears after whatever was printed last. initWebviewListeners receives it so the
                // WebView listeners can control it.
                if (progressBar != null) {
                    mDetailContainer.addView(progressBar);
                }
                NativeVideoUtils.initWebviewListeners(vWebview, null, progressBar, getActivity(), this);
                vWebview.getSettings().setLoadWithOverviewMode(true);

                if (Build.VERSION.SDK_INT >= 21) {
                    // setMixedContentMode exists only from API 21, so older devices skip it.
                    vWebview.getSettings().setMixedContentMode(0);
                }

                if (embedUrl != null) {
                    if (urlType.equals("polls")) {
                        vWebview.loadUrl(embedUrl);
                    } else {
                        vWebview.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                    }

                }
                // Tagging the container with the embed URL ties the view to its source.
                videoContainer.setTag(embedUrl);
                videoContainer.addView(vWebview);
            }

        }
    }

    public void showPollsEmbedinWebview(String embedUrl, FrameLayout videoContainer, String urlType) {
        if (getActivity() != null && embedUrl != null) {
            // The "polls" and "others" types pass even while stopped, so generic embeds from the
            // parse are always added. The page is loaded directly by URL, without a wrapper.
            if (bIsfragmentStarted || urlType.equals("polls") || urlType.equals("others")) {
                FrameLayout layout = (videoContainer == null) ? NativeVideoUtils.createVideoContainer(getActivity(), mDetailContainer) : videoContainer;
                VideoEnabledWebView vWebview = new VideoEnabledWebView(getActivity());
                vWebview.init(this, vWebview);
                vWebview.setLayoutParams(UiUtils.getLayoutParams());

                NativeVideoUtils.setWebViewId(vWebview);
                NativeVideoUtils.setupWebview(vWebview);
                layout.addView(vWebview);
                ProgressBar progressBar = NativeVideoUtils.createProgressBar(getActivity());

                if (progressBar != null) {
                    mDetailContainer.addView(progressBar);
                }
                NativeVideoUtils.initWebviewListeners(vWebview, null, progressBar, getActivity(), this);

                if (embedUrl != null) {
                    vWebview.loadUrl(embedUrl);
                }
            }
        }
    }

    @Override
    public void onShowVimeoEmbed(String videoPlayUrl, int playPosition, String thumbnailUrl, FrameLayout videoContainer) {
        LogUtils.LOGD(TAG, "Playing Vimeo Embed " + videoPlayUrl);
        addVideoPlayFragment(videoPlayUrl, playPosition, null, videoContainer);

    }

    @Override
    public void onShowVimeoinWebview(String embedUrl, FrameLayout videoContainer, String urlType) {

        LogUtils.LOGD(TAG, "Playing vimeo Embed in Webview" + embedUrl);
        showEmbedinWebview(embedUrl, videoContainer, urlType);

    }

    @Override
    public void onShowRightThisMinuteEmbed(String videoPlayUrl, int id, String embedUrl, FrameLayout videoContainer) {
        // RightThisMinute embeds carry a YouTube video, so the id is extracted and the YouTube
        // extractor is run with this fragment as listener.
        final YouTubeExtractor yExtractor = new YouTubeExtractor(NativeVideoUtils.extractVideoContentUrlTask(videoPlayUrl), id, embedUrl, videoContainer);
        yExtractor.startExtracting(this);
    }

    @Override
    public void onShowLiveLeakEmbed(String videoPlayUrl, int playPosition, String thumbnailUrl, FrameLayout videoContainer) {
        LogUtils.LOGD(TAG, "Playing Liveleak Embed " + videoPlayUrl);
        addVideoPlayFragment(videoPlayUrl, playPosition, null, videoContainer);

    }

    @Override
    public void onShowLiveLeakInWebview(String embedUrl, FrameLayout videoContainer, String urlType) {
        LogUtils.LOGD(TAG, "Playing Liveleak Embed in Webview" + embedUrl);
        showEmbedinWebview(embedUrl, videoContainer, urlType);
    }

    @Override
    public void onShowVineEmbed(String videoPlayUrl, int playPosition, String thumbnailUrl, FrameLayout videoContainer) {
        LogUtils.LOGD(TAG, "Playing Vine Embed " + videoPlayUrl);
        addVideoPlayFragment(videoPlayUrl, playPosition, thumbnailUrl, videoContainer);
    }

    @Override
    public void onShowVineInWebview(String embedUrl, FrameLayout videoContainer, String urlType) {
        LogUtils.LOGD(TAG, "Playing Vine Embed " + embedUrl);
        showEmbedinWebview(embedUrl, videoContainer, urlType);

    }

    protected void addVideoPlayFragment(final String mVideoPlayUrl, int playPosition, String thumbNail, FrameLayout videoContainer) {
        // Adds the native player as a child fragment, and only while started, because fragment
        // transactions after onStop risk state loss.
        if (getActivity() != null && mVideoPlayUrl != null && bIsfragmentStarted) {
            NativeVideoUtils.addVideoPlayFragment(mVideoPlayUrl, playPosition, thumbNail, getActivity(), getChildFragmentManager(), mDetailContainer, videoContainer);
        }
    }

    protected void addNdtvVideoPlayFragment(final String mVideoPlayUrl, FrameLayout mHeaderContainer, String thumnailNailUrl, boolean isDynamic) {
        if (getActivity() != null && mVideoPlayUrl != null && bIsfragmentStarted) {
            // The story title passed here comes from getStoryTitle, so the player shows the same
            // headline as the page.
            NativeVideoUtils.addNdtvVideoPlayFragment(mVideoPlayUrl, mHeaderContainer, thumnailNailUrl, getActivity(), getChildFragmentManager(), isDynamic, getStoryTitle());
        }
    }

    public void showEmbedinWebview(String embedUrl, FrameLayout videoContainer, String urlType) {
        // The "youtube", "vimeo", "liveleak" and "vine" types are shown only while started;
        // "polls" always passes. The container is hidden while the WebView is built and shown
        // again before it is added.
        if (getActivity() != null && embedUrl != null) {
            if (bIsfragmentStarted || urlType.equals("polls")) {
                if (videoContainer != null) {
                    videoContainer.setVisibility(View.GONE);
                }
                // The wrapper's script scales the viewport when the screen is narrower than 480
                // px. A width of 360 gives a ratio of 360 / 480 = 0.75, used as initial, minimum
                // and maximum scale. Wider screens get scale 1 to 2 at the actual width.
                String data_html = "<!DOCTYPE html>" +
                        "<html> " +
                        "<head> " +
                        "<meta charset=\"UTF-8\">" +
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
                        "</script>" +
                        "</head> " +
                        "<body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\">" +
                        " <iframe style=\"background:black;\" width=' 100%' height='300%' src=\"" +
                        embedUrl +
                        "\" allowfullscreen frameborder=\"0\"></iframe>" +
                        " </body>" +
                        " </html> ";
                if (videoContainer == null) {
                    videoContainer = NativeVideoUtils.createVideoContainer(getActivity(), mDetailContainer);
                }
                videoContainer.setVisibility(View.VISIBLE);
                VideoEnabledWebView vWebview = new VideoEnabledWebView(getActivity());
                vWebview.init(this, vWebview);
                if (urlType.equals("youtube") || urlType.equals("vimeo") || urlType.equals("vine")) {
                    vWebview.setLayoutParams(UiUtils.getVideoLayoutParams());
                } else {
                    vWebview.setLayoutParams(UiUtils.getLayoutParams());
                }

                NativeVideoUtils.setWebViewId(vWebview);
                NativeVideoUtils.setupWebview(vWebview);
                ProgressBar progressBar = NativeVideoUtils.createProgressBar(getActivity());
                if (progressBar != null) {
                    mDetailContainer.addView(progressBar);
                }
                NativeVideoUtils.initWebviewListeners(vWebview, null, progressBar, getActivity(), this);
                // Overview mode makes the WebView fit the wrapper page to its width, on top of the
                // script's viewport scaling.
                vWebview.getSettings().setLoadWithOverviewMode(true);

                if (Build.VERSION.SDK_INT >= 21) {
                    vWebview.getSettings().setMixedContentMode(0);
                }

                if (embedUrl != null) {
                    if (urlType.equals("polls")) {
                        vWebview.loadUrl(embedUrl);
                    } else {
                        // An empty base URL is used. The iframe src in the page is the
                        // only network address loaded.
                        vWebview.loadDataWithBaseURL("", data_html, "text/html", "UTF-8", "");
                    }
                }

                videoContainer.setTag(embedUrl);
                videoContainer.addView(vWebview);
            }
        }
    }

    public void removeChildFragments(Fragment childFRagment) {
        // Child fragments are removed only when the host shows the comment screen or an inline
        // page. In any other state the child stays.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (((BaseActivity) getActivity()).isCommentScreen() || ((BaseActivity) getActivity()).isInlinePage()) {
                popChildFragments(childFRagment);
            }
        } else if (getActivity() != null && getActivity() instanceof DeeplinkingActivity) {

            if (((DeeplinkingActivity) getActivity()).isInlinePage()) {

                popChildFragments(childFRagment);
            }
        }
    }

    private void popChildFragments(Fragment childFRagment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // commitAllowingStateLoss lets removal go ahead even after the host saved its state, where
        // a plain commit would throw.
        transaction.remove(childFRagment).commitAllowingStateLoss();
    }

    @Override
    public void onNativeInlineLinkClicked(NewsItems newItem) {
        if (mInlineLinkListner != null) {
            mInlineLinkListner.onLoadNativeInlineStory(newItem);
        }
    }

    @Override
    public void onDeviceLinkClicked(String deviceUrl, String wapUrl, String displayAds, String enableComments, String enableShare) {
        if (mInlineLinkListner != null) {
            // Device links open as a NativeInlineDetailFragment carrying the story's display,
            // comment and share flags, with this class name as the origin.
            mInlineLinkListner.onLoadNativeWebStory(NativeInlineDetailFragment.getInstance(deviceUrl, wapUrl, displayAds, enableComments, enableShare), getClass().getName());
        }
    }

    @Override
    public void onWapStoryLinkClicked(String wap_url) {
        if (mHyperLinkListener != null) {
            // WAP links open in a WebViewFragment created with the extra true flag.
            mHyperLinkListener.onHyperLinkTextClicked(WebViewFragment.newInstance(wap_url, true), getClass().getName(), wap_url);
        }
    }

    @Override
    public void onAlbumInlineLinkClicked(Albums album) {
        if (mInlineLinkListner != null) {
            mInlineLinkListner.onAlbumInlineLinkClicked(album);
        }
    }

    @Override
    public void onVideoInlineLinkClicked(Videos video) {
        if (mInlineLinkListner != null) {
            mInlineLinkListner.onVideoInlineLinkClicked(video);
        }
    }

    public boolean isInlinePage() {
        return bIsFromInline;
    }

    public boolean isAdsEnabled() {
        // The story's display flag is read through ConfigManager. If the config is not loaded,
        // ads, comments and share all count as disabled.
        return ConfigManager.getInstance() != null ? ConfigManager.getInstance().isAdsEnabled(mDisplayAds) : false;
    }

    public boolean isCommentEnabled() {
        return ConfigManager.getInstance() != null ? ConfigManager.getInstance().isCommentsEnabled(mEnableComments) : false;
    }

    public boolean isShareEnabled() {
        return ConfigManager.getInstance() != null ? ConfigManager.getInstance().isShareEnabled(mEnableShare) : false;
    }

    private void hideTaboolaBottomWidget() {
        // Hides the bottom widget and its spinner. Both checks allow calls before onCreateView.
        if (mTaboolaBottomWidgetView != null) {
            mTaboolaBottomWidgetView.setVisibility(View.GONE);
        }
        if (mTaboolaProgressBar != null) {
            mTaboolaProgressBar.setVisibility(View.GONE);
        }

    }

    private void setIsViewCreated(boolean isCreated) {
        bIsViewCreated = isCreated;
    }

    /**
     * The parameter name is shared with setIsViewCreated, but the value stored is whether the page
     * is on screen.
     */
    private void setIsViewShown(boolean isCreated) {
        bIsViewShown = isCreated;
    }

    private boolean isViewCreated() {
        return bIsViewCreated;
    }

    private boolean isViewShown() {
        return bIsViewShown;
    }

    private void setIsInlineLinkClicked(boolean isInline) {
        // getContext is the host activity here, so this sets the host's inline-page flag when the
        // host is a BaseActivity. Other hosts are skipped.
        if (getContext() != null && getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).setIsInlinePage(isInline);
        }
    }

    private boolean handleTaboolaBottomAdsClickEvent(WebView view, String url) {
        // Opens every tapped widget URL with ACTION_VIEW and always returns true, so the widget
        // WebView never loads the target itself.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
        return true;
    }
}
