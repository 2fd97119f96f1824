/*
 * Forms the base of each native story page. Subclasses supply only onCreateStoryContent; this
 * class owns the layout, arguments, embeds, links and read tracking. The order is: onCreate reads
 * the arguments into fields; onCreateView finds the views, builds the subclass header and sets
 * mDetailContainer to what it returns; onViewCreated registers the back-stack listener, asks for
 * the top ad and starts HtmlParseTask on the cleaned description. The task and helpers such as
 * NativeVideoUtils call back through the listener methods and the static accessors. Those
 * accessors read and write this page's private fields and append views to mDetailContainer in the
 * order the blocks are found.
 */
package com.velvino.core.nativedetail.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.Author;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.nativedetail.io.NativeVideoUtils;
import com.velvino.core.nativedetail.util.HtmlUtils;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.authordetail.AuthorDetailFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.ui.YouTubeExtractor;
import com.velvino.core.views.InstagramView;
import com.velvino.core.views.TweetViewContainer;
import com.velvino.core.views.VideoEnabledWebview;

import org.jsoup.nodes.Document;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.BackStackListener;
import unnamed.BuildConfig;

/**
 * The native story page of the detail pager: a header that each template fills (news, opinion,
 * cheat sheet), then the description split into paragraphs by HtmlParseTask, with each iframe's
 * embed (YouTube, Vimeo, GIF, poll, social post, the site's own video) placed under its paragraph, and the
 * comments entry at the end.
 */
public abstract class NativeDetailFragment extends BaseFragment implements BaseFragment.HtmlParserListner,
        BaseFragment.OnInlinelinkClickListner, BaseFragment.PageSelectedNativeFragmentListener,
        BaseFragment.VimeoUrltaskListner, BaseFragment.RightThisMinUrlTaskListner, BaseFragment.LiveLeakTaskListner,
        BaseFragment.VineUrlTaskListner, BaseFragment.OnVideoItemAvailbleListener, YouTubeExtractor.YouTubeExtractorListener {

    private static final String LOG_TAG = "NativeDetailFragment";

    /**
     * Argument keys shared by buildArguments and onCreate. A subclass factory must go through
     * buildArguments for onCreate to find them.
     */
    public static final String ARG_NEWS_ITEM = "news_item";
    public static final String ARG_NAV_POS = "navigation_position";
    public static final String ARG_SEC_POS = "section_position";
    public static final String ARG_WIDGET_TITLE = "widget_title";
    public static final String ARG_FROM_INLINE = "from_inline";
    public static final String ARG_FROM_HUB = "from_notification_hub";
    public static final String ARG_FROM_GCM = "from_gcm";

    public static final int $stable = 8;
    public static int sharedState;
    public static int classInitMarker;
    /**
     * Static, so it holds one value shared by every page; only handleVideoEnd writes it.
     */
    public static int videoState;

    /**
     * Read from the arguments in onCreate. It stays null when no arguments or item were passed,
     * which is why most methods check it.
     */
    public NewsItems mNewsItem;
    /**
     * Chooses the spotlight toolbar colours in handleToolBarColor.
     */
    public boolean isSpotlightStory;
    public boolean bIsFromInline;
    public boolean bIsFromGcm;
    public boolean bIsFromNotificationHub;
    public LinearLayout mDetailContainer;
    public FrameLayout mBottomVideoContainer;
    /**
     * Taken from the item's link in onCreate and passed to every video player added for an embed.
     */
    public String mWebUrl;
    protected String mWidgetTitle;
    protected int mNavigationPos;
    protected int mSectionPos;
    /**
     * Set by the subclass in onCreateStoryContent. If it stays null, the top-ad methods do
     * nothing.
     */
    protected LinearLayout mTopAdsLayout;

    /**
     * The three iframe arrays start empty, not null, so readers can take their length before the
     * static setters replace them.
     */
    private String[] iframeSources = new String[0];
    private String[] iframeIds = new String[0];
    private String[] iframeTags = new String[0];
    private View mRegWallView;
    private View mCommentsView;
    private FrameLayout mInlineLinkContainer;
    private FrameLayout mVideoPlayerView;
    private ProgressBar mProgressBar;
    private View mScrollView;
    /**
     * Set once by loadBottomContent and never cleared for this instance.
     */
    private boolean bottomContentLoaded;
    /**
     * The deepest scroll reached, in whole percent. It never goes down.
     */
    private int maxScrollPercent;
    /**
     * The y of the last ACTION_DOWN, which onStoryTouch compares against to tell a tap from a
     * scroll.
     */
    private float touchDownY;
    /**
     * Holds the video-detail requests of playVideo. Cleared in onDestroyView so no answer reaches
     * a destroyed view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered in onViewCreated and removed in onDestroyView using the same reference.
     */
    private BackStackListener mBackStackListener;

    /** Fills the template's header from mNewsItem and returns the container the paragraphs go in. */
    protected abstract LinearLayout onCreateStoryContent(LayoutInflater inflater, FrameLayout contentContainer);

    /**
     * The item is stored as a Parcelable. Both positions and all three flags are always written,
     * and a null widget title is written too.
     */
    protected static Bundle buildArguments(NewsItems item, String widgetTitle, int navPos, int secPos, boolean fromInline,
                                           boolean fromNotificationHub, boolean isFromGcm) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_NEWS_ITEM, item);
        bundle.putString(ARG_WIDGET_TITLE, widgetTitle);
        bundle.putInt(ARG_NAV_POS, navPos);
        bundle.putInt(ARG_SEC_POS, secPos);
        bundle.putBoolean(ARG_FROM_INLINE, fromInline);
        bundle.putBoolean(ARG_FROM_HUB, fromNotificationHub);
        bundle.putBoolean(ARG_FROM_GCM, isFromGcm);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mNewsItem = args.getParcelable(ARG_NEWS_ITEM);
            mWidgetTitle = args.getString(ARG_WIDGET_TITLE);
            // getInt gives 0 when the key is missing.
            mNavigationPos = args.getInt(ARG_NAV_POS);
            mSectionPos = args.getInt(ARG_SEC_POS);
            bIsFromInline = args.getBoolean(ARG_FROM_INLINE);
            bIsFromNotificationHub = args.getBoolean(ARG_FROM_HUB);
            bIsFromGcm = args.getBoolean(ARG_FROM_GCM);
        }
        // With no item, mWebUrl stays null.
        if (mNewsItem != null) {
            mWebUrl = mNewsItem.link;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are looked up before onCreateStoryContent runs, and the subclass header is
        // built inside native_story_content.
        View view = inflater.inflate(R.layout.native_detail_fragment, container, false);
        mScrollView = view.findViewById(R.id.native_scroll);
        mBottomVideoContainer = view.findViewById(R.id.bottom_video_container);
        mInlineLinkContainer = view.findViewById(R.id.inline_link_container);
        mVideoPlayerView = view.findViewById(R.id.video_player_view);
        mRegWallView = view.findViewById(R.id.reg_wall_view);
        mCommentsView = view.findViewById(R.id.comments_view);
        mProgressBar = view.findViewById(R.id.progress_bar);
        // mDetailContainer is whatever the subclass returns. All paragraphs and embeds are later
        // added to it.
        mDetailContainer = onCreateStoryContent(inflater, view.findViewById(R.id.native_story_content));
        mCommentsView.setOnClickListener(new CommentsClickListener(this));
        // Each scroll step recomputes the read depth.
        mScrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> updateReadPercentage());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            mBackStackListener = new BackStackListener(this, 0);
            // Registered on the activity's manager, not the child one, so back-stack changes of
            // the whole screen reach this page.
            getActivity().getSupportFragmentManager().addOnBackStackChangedListener(mBackStackListener);
        }
        // isAdsEnabled is passed in, and NativeVideoUtils decides from it whether to show the top
        // ad.
        NativeVideoUtils.showTopAds(getActivity(), this, isAdsEnabled(), "");
        if (mNewsItem != null) {
            // The raw description goes in the String array and the cleaned one goes to execute.
            // The one-slot Document array starts empty.
            new HtmlParseTask(this, new Document[1], new String[]{mNewsItem.description})
                    .execute(formatDescription(mNewsItem.description));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the pager's page on screen is resumed: the story shown is marked read.
        if (mNewsItem != null) ContentProviderUtils.updateReadStatus(getActivity(), mNewsItem.id);
    }

    @Override
    public void onDestroyView() {
        // Cleared first so a pending video answer cannot reach onVideoAvailable after the views
        // are gone.
        disposables.clear();
        // Skipped when the activity is gone or when onViewCreated never registered the listener.
        if (getActivity() != null && mBackStackListener != null) {
            getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(mBackStackListener);
        }
        super.onDestroyView();
    }

    /**
     * Strips scripts, then style tags, then image divs. A null description stays null, and
     * HtmlParseTask is then executed with null.
     */
    private String formatDescription(String description) {
        if (description == null) {
            return null;
        }
        return HtmlUtils.removeImgDivs(HtmlUtils.removeStyleTags(HtmlUtils.getHtmlWithoutScript(description)));
    }

    // ---- state read by HtmlParseTask, the embed helpers and the listeners

    public static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * These static accessors let helpers outside the class reach one page's private fields. A
     * setter replaces the whole array reference.
     */
    public static String[] getIframeSources(NativeDetailFragment fragment) {
        return fragment.iframeSources;
    }

    public static void setIframeSources(NativeDetailFragment fragment, String[] sources) {
        fragment.iframeSources = sources;
    }

    public static String[] getIframeIds(NativeDetailFragment fragment) {
        return fragment.iframeIds;
    }

    public static void setIframeIds(NativeDetailFragment fragment, String[] ids) {
        fragment.iframeIds = ids;
    }

    public static String[] getIframeTags(NativeDetailFragment fragment) {
        return fragment.iframeTags;
    }

    public static void setIframeTags(NativeDetailFragment fragment, String[] tags) {
        fragment.iframeTags = tags;
    }

    public static View getRegWallView(NativeDetailFragment fragment) {
        return fragment.mRegWallView;
    }

    public static View getCommentsView(NativeDetailFragment fragment) {
        return fragment.mCommentsView;
    }

    public static FrameLayout getVideoPlayerView(NativeDetailFragment fragment) {
        return fragment.mVideoPlayerView;
    }

    public static FrameLayout getInlineLinkContainer(NativeDetailFragment fragment) {
        return fragment.mInlineLinkContainer;
    }

    public static boolean isBottomContentLoaded(NativeDetailFragment fragment) {
        return fragment.bottomContentLoaded;
    }

    /** A new embed container, added at the end of the paragraphs printed so far. */
    public static FrameLayout getEmbedContainer(NativeDetailFragment fragment) {
        // Needs mDetailContainer, so it works only after onCreateView.
        return NativeVideoUtils.createVideoContainer(fragment.getActivity(), fragment.mDetailContainer);
    }

    /**
     * Counts a screen as a tablet from 600dp smallest width upward; for example, 411dp gives
     * false. With no context it gives false without reading resources.
     */
    public static boolean isTablet(NativeDetailFragment fragment) {
        return fragment.getContext() != null
                && fragment.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * The story HTML the paragraphs are cut from: iframes lifted out of their paragraphs and, where
     * the story shows ads, the mid-story widget tags placed (as the endless feed does).
     */
    public static String processStoryHtml(NativeDetailFragment fragment, String html) {
        // Iframes are lifted out first, so the ad tags are added to HTML whose paragraphs no
        // longer begin with an iframe.
        String processed = HtmlUtils.removeParaTagFromIframeStart(html);
        if (fragment.isAdsEnabled()) {
            processed = HtmlUtils.addTaboolaTags(processed, fragment.mNewsItem);
        }
        return processed;
    }

    public boolean isRegWallEnabled() {
        // A substring test on the settings text. A missing item, settings string or context gives
        // false, as does a logged-in reader.
        return mNewsItem != null && mNewsItem.other_settings_node != null
                && mNewsItem.other_settings_node.contains("regwall")
                && getContext() != null && !PreferencesManager.getInstance(getContext()).isUserLoggedIn();
    }

    public void showRegWall() {
        mRegWallView.setVisibility(View.VISIBLE);
    }

    public boolean isCommentEnabled() {
        // A null item or config gives false. Otherwise the config decides from the item's
        // enableComments value.
        return mNewsItem != null && ConfigManager.getInstance() != null
                && ConfigManager.getInstance().isCommentsEnabled(mNewsItem.enableComments);
    }

    public boolean isAdsEnabled() {
        // Debug builds get false here whatever the config says.
        return !BuildConfig.isDebug && ConfigManager.getInstance() != null && mNewsItem != null
                && ConfigManager.getInstance().isAdsEnabled(mNewsItem.displayAds);
    }

    public void prepareStoryRendering() {
        // Empties everything printed so far. Call it before printing again, or the paragraphs of
        // two passes would stack up.
        mDetailContainer.removeAllViews();
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /** Shows the strip ad that FragmentBannerAdListener hands in. */
    public void showTopAd(View adView) {
        // Does nothing without a layout from the subclass or without an ad.
        if (mTopAdsLayout != null && adView != null) {
            // A view can have only one parent, so the ad is taken out of any earlier parent before
            // it is added here.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Only one ad shows at a time.
            mTopAdsLayout.removeAllViews();
            mTopAdsLayout.addView(adView);
            mTopAdsLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideTopAd() {
        if (mTopAdsLayout != null) {
            mTopAdsLayout.setVisibility(View.GONE);
        }
    }

    public void onStoryRendered() {
        mProgressBar.setVisibility(View.GONE);
    }

    public void loadBottomContent() {
        bottomContentLoaded = true;
    }

    /** The status bar takes the story's header colour while this page shows. */
    public void handleToolBarColor() {
        // Other host activities keep their own toolbar colours.
        if (getActivity() instanceof Detailactiivity) {
            if (isSpotlightStory) {
                ((Detailactiivity) getActivity()).setToolbarIconColorForSpotlight();
            } else {
                ((Detailactiivity) getActivity()).setDefaultColorToolbar();
            }
        }
    }

    /**
     * An open inline story is closed first. true means the press was used here; false lets the
     * host handle it.
     */
    public boolean handelBackPress() {
        if (mInlineLinkContainer != null && mInlineLinkContainer.getChildCount() > 0) {
            mInlineLinkContainer.removeAllViews();
            mInlineLinkContainer.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private void updateReadPercentage() {
        if (mScrollView instanceof ViewGroup && ((ViewGroup) mScrollView).getChildCount() > 0) {
            // Scrollable height is the content height minus the view height. For example, content
            // 3000px tall in a 1000px view gives 2000; at scrollY 500 the depth is 500*100/2000 =
            // 25. Integer division rounds down. A range of 0 or less is skipped, which also avoids
            // dividing by zero.
            int range = ((ViewGroup) mScrollView).getChildAt(0).getHeight() - mScrollView.getHeight();
            if (range > 0) {
                // Math.max keeps the deepest point, so scrolling back up does not lower the figure
                // sent to analytics.
                maxScrollPercent = Math.max(maxScrollPercent, mScrollView.getScrollY() * 100 / range);
            }
        }
    }

    public void sendStoryReadPercentageToGA() {
        // Sends the deepest percentage reached, with the story id and link. Nothing is sent
        // without an activity or item.
        if (getActivity() != null && mNewsItem != null) {
            java.util.HashMap<String, String> attributes = new java.util.HashMap<>();
            attributes.put("story_id", mNewsItem.id);
            attributes.put("percentage", String.valueOf(maxScrollPercent));
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(getActivity(), "story_read", "", attributes, mNewsItem.link);
        }
    }

    public NewsItems getNewsItem() {
        return mNewsItem;
    }

    public String getNewsItemLink() {
        return mNewsItem != null ? mNewsItem.link : null;
    }

    public String getNewsItemTitle() {
        return mNewsItem != null ? mNewsItem.title : null;
    }

    public String getNewsItemCategory() {
        return mNewsItem != null ? mNewsItem.category : null;
    }

    public String getNewsItemId() {
        return mNewsItem != null ? mNewsItem.id : null;
    }

    public String getScreenContentUrl() {
        // mWebUrl is set here only from the item's link in onCreate, so with no item this is
        // normally null.
        return mNewsItem != null ? mNewsItem.link : mWebUrl;
    }

    // ---- embeds

    public static void loadGifEmbed(NativeDetailFragment fragment, String gifUrl) {
        // The view is appended to mDetailContainer, so it lands after the paragraphs printed so
        // far.
        if (gifUrl != null && fragment.getActivity() != null) {
            ImageView gifImageView = new ImageView(fragment.getActivity());
            gifImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            fragment.mDetailContainer.addView(gifImageView);
            // The placeholder shows while Glide loads the GIF.
            Glide.with(fragment).load(Uri.parse(gifUrl))
                    .placeholder(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.ic_place_holder))
                    .into(gifImageView);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadWebEmbed(String url, FrameLayout container, String type) {
        if (getActivity() == null || url == null) {
            return;
        }
        // Without a given container, a new one is made at the end of the paragraphs, and the type
        // becomes its tag.
        FrameLayout target = container != null ? container : getEmbedContainer(this);
        VideoEnabledWebview webView = NativeVideoUtils.createEmbedWebView(getActivity(), this);
        NativeVideoUtils.setupWebview(webView);
        target.setTag(type);
        target.addView(webView);
        // Loading comes last, after the web view is set up and attached.
        webView.loadUrl(url);
    }

    public void showSocialEmbedsinWebview(String embedUrl, FrameLayout container) {
        if (getActivity() != null && embedUrl != null) {
            FrameLayout target = container != null ? container : getEmbedContainer(this);
            NativeVideoUtils.showFacebookEmbedinWebview(embedUrl, mDetailContainer, target, this, getActivity(), this);
        }
    }

    /** Fetches the site video the embed names and plays it in the container. */
    public void loadNdtvVideoEmbed(String embedUrl, boolean shouldPlay, FrameLayout container, String sourceId) {
        if (getActivity() == null) {
            return;
        }
        // The embed URL is turned into a video id, then into a detail URL. A null detail URL ends
        // in playVideo without a request.
        playVideo(UrlUtils.getVideoUrl(NativeVideoUtils.getNdtvVideoIdFromUrl(embedUrl), getActivity(), sourceId), shouldPlay, container);
    }

    public void playVideo(String videoDetailUrl, boolean shouldPlay, FrameLayout container) {
        if (videoDetailUrl == null) {
            return;
        }
        // Fetched on the io scheduler and answered on the main thread. A failure is only logged,
        // so the embed's space stays empty.
        disposables.add(RetrofitInstance.getRetrofitInstance().create(ApiService.class).getVideoItemData(videoDetailUrl)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(videos -> onVideoAvailable(videos, shouldPlay, container),
                        throwable -> LogUtils.LOGE(LOG_TAG, "video embed failed: " + throwable.getMessage())));
    }

    @Override
    public void onVideoAvailable(Videos videos, boolean shouldPlay, FrameLayout container) {
        // Also stops if the page lost its activity while the request was in flight.
        if (videos == null || videos.getVideoList() == null || videos.getVideoList().isEmpty() || getActivity() == null) {
            return;
        }
        // Only the first video of the list is played.
        VideoItem videoItem = videos.getVideoList().get(0);
        // The full image is preferred as the poster, then the thumbnail.
        String poster = !TextUtils.isEmpty(videoItem.media_fullImage) ? videoItem.media_fullImage : videoItem.media_thumbnail;
        NativeVideoUtils.addVideoPlayFragment(videoItem.mediaFilePath, 0, poster, getActivity(), getChildFragmentManager(),
                mDetailContainer, container != null ? container : getEmbedContainer(this), mWebUrl);
    }

    public static void releaseVideoPlayer(NativeDetailFragment fragment) {
        // Removes every child fragment, not only the players.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            fragment.removeChildFragments(child);
        }
    }

    public void removeChildFragments(Fragment child) {
        // Checking isAdded on both sides keeps the transaction off a detached page or a child that
        // is already removed.
        if (isAdded() && child != null && child.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(child).commitAllowingStateLoss();
        }
    }

    public static void handleVideoEnd(NativeDetailFragment fragment, boolean isCompleted) {
        // 0 for a completed video, 1 otherwise. The player view is hidden only after completion.
        videoState = isCompleted ? 0 : 1;
        if (isCompleted && fragment.mVideoPlayerView != null) {
            fragment.mVideoPlayerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPauseVideoOnPageChange() {
        // Calls onPause by hand on each child that isResumed reports as resumed, for when the
        // pager moves off this page.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child.isResumed()) {
                child.onPause();
            }
        }
    }

    @Override
    public void onResumePausedVideo() {
        // Calls onResume by hand on each added child that isResumed reports as not resumed.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child.isAdded() && !child.isResumed()) {
                child.onResume();
            }
        }
    }

    @Override
    public void onSuccess(YouTubeExtractor.YouTubeExtractorResult result, int uniqueId, String videoEmbedUrl, FrameLayout videoContainer) {
        if (getActivity() == null) {
            return;
        }
        // Plays natively only with both a video URI and a thumbnail. Otherwise it falls back to
        // the YouTube web embed in the same container.
        if (result != null && result.getVideoUri() != null && NativeVideoUtils.getThumbnailUri(result) != null) {
            NativeVideoUtils.addVideoPlayFragment(result.getVideoUri().toString(), 0, NativeVideoUtils.getThumbnailUri(result).toString(),
                    getActivity(), getChildFragmentManager(), mDetailContainer, videoContainer, mWebUrl);
        } else if (videoEmbedUrl != null) {
            loadWebEmbed(videoEmbedUrl, videoContainer, "youtube");
        }
    }

    @Override
    public void onFailure(Error error, String videoEmbedUrl, FrameLayout videoContainer, String videoIdentifier) {
        if (videoEmbedUrl != null) {
            // The error shows only in the debug log. The embed still appears, as a web page.
            LogUtils.LOGD("YouTube Video  Error " + videoIdentifier, String.valueOf(error));
            loadWebEmbed(videoEmbedUrl, videoContainer, "youtube");
        }
    }

    @Override
    public void onShowVimeoinWebview(String url, FrameLayout container, String embed) {
        loadWebEmbed(url, container, embed);
    }

    @Override
    public void onShowVimeoEmbed(String videoUrl, int width, String thumbnail, FrameLayout container) {
        // Each video found goes to the same player helper as the site's own videos, from position
        // 0, with the thumbnail as the poster.
        NativeVideoUtils.addVideoPlayFragment(videoUrl, 0, thumbnail, getActivity(), getChildFragmentManager(), mDetailContainer, container, mWebUrl);
    }

    @Override
    public void onShowRightThisMinuteEmbed(String link, int containerId, String channelId, FrameLayout container) {
        // Opened as a web page whose container is tagged rightthisminute.
        loadWebEmbed(link, container, "rightthisminute");
    }

    @Override
    public void onShowLiveLeakInWebview(String url, FrameLayout container, String embed) {
        loadWebEmbed(url, container, embed);
    }

    @Override
    public void onShowLiveLeakEmbed(String videoUrl, int width, String thumbnail, FrameLayout container) {
        NativeVideoUtils.addVideoPlayFragment(videoUrl, 0, thumbnail, getActivity(), getChildFragmentManager(), mDetailContainer, container, mWebUrl);
    }

    @Override
    public void onShowVineInWebview(String url, FrameLayout container, String embed) {
        loadWebEmbed(url, container, embed);
    }

    @Override
    public void onShowVineEmbed(String videoUrl, int width, String thumbnail, FrameLayout container) {
        NativeVideoUtils.addVideoPlayFragment(videoUrl, 0, thumbnail, getActivity(), getChildFragmentManager(), mDetailContainer, container, mWebUrl);
    }

    // ---- HtmlParserListner: the blocks HtmlUtils finds while printing the paragraphs

    @Override
    public void addFacebookVideo(String videoUrl, int position, LinearLayout container) {
        if (getActivity() != null && videoUrl != null) {
            // Facebook videos go through the same helper as Instagram ones, but with no thumbnail.
            NativeVideoUtils.addSocialEmbedFragment(videoUrl, position, null, getActivity(), getChildFragmentManager(), mDetailContainer, container);
        }
    }

    @Override
    public void addInstagramVideo(String videoUrl, String thumbnailUrl, int position, LinearLayout container) {
        if (getActivity() != null && videoUrl != null) {
            NativeVideoUtils.addSocialEmbedFragment(videoUrl, position, thumbnailUrl, getActivity(), getChildFragmentManager(), mDetailContainer, container);
        }
    }

    @Override
    public void showPollsEmbedinWebview(String embedUrl, FrameLayout container) {
        if (getActivity() != null && embedUrl != null) {
            FrameLayout target = container != null ? container : getEmbedContainer(this);
            NativeVideoUtils.showPollsEmbedinWebview(embedUrl, target, mDetailContainer, this, getActivity(), this);
        }
    }

    @Override
    public void createDynamicSeperatorView(LinearLayout container) {
        // A one-pixel, full-width line in the story text colour.
        View separator = new View(container.getContext());
        separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        separator.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.native_story_text));
        container.addView(separator);
    }

    @Override
    public void onFireworkContainerCreated(FrameLayout container) {
    }

    @Override
    public void onTrendingContainerCreated(FrameLayout container) {
    }

    @Override
    public void onTaboolaContainerCreated(FrameLayout container, ProgressBar progressBar) {
        // Only the spinner is hidden here; nothing is put in the container.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecommendedContainerCreated(FrameLayout container, ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFAQEmbedContainerCreated(FrameLayout container, ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDFPContainerCreated(FrameLayout container, ProgressBar progressBar, int type) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInstagraminWebview(String embedUrl, InstagramView instagramView, boolean isBlockquote) {
        if (getActivity() == null || embedUrl == null) {
            return;
        }
        // A blockquote embed gets a new web view appended to the story. Other embeds use the given
        // InstagramView.
        if (isBlockquote) {
            NativeVideoUtils.showInstagramEmbedInWebView(embedUrl, getActivity(), mDetailContainer, this);
        } else {
            NativeVideoUtils.showInstagraminWebview(embedUrl, instagramView, getActivity(), mDetailContainer, this);
        }
    }

    @Override
    public void showBlurbInWebView(String blurbHtml, String blurbCss) {
        if (getActivity() != null && !TextUtils.isEmpty(blurbHtml)) {
            NativeVideoUtils.showBlurbEmbedInWebView(blurbHtml, blurbCss, getActivity(), mDetailContainer, this);
        }
    }

    @Override
    public void showQuotesInWebView(String quotesHtml, String quotesCss) {
        if (getActivity() != null && !TextUtils.isEmpty(quotesHtml)) {
            NativeVideoUtils.showQuotesEmbedInWebView(quotesHtml, quotesCss, getActivity(), mDetailContainer, this);
        }
    }

    @Override
    public void showTweetsInWebview(String blockquote, TweetViewContainer tweetView) {
        if (getActivity() != null && blockquote != null) {
            NativeVideoUtils.showTweetsinWebview(blockquote, tweetView, mDetailContainer, this, getActivity(), this);
        }
    }

    // ---- inline links inside the story

    @Override
    public void onNativeInlineLinkClicked(NewsItems item) {
        // Needs the host's inline listener. Without one, the tap does nothing.
        if (mInlineLinkListner != null && item != null) {
            mInlineLinkListner.onLoadNativeInlineStory(item);
        }
    }

    @Override
    public void onDeviceLinkClicked(String widgetLink, String deviceLink, NewsItems newsItem) {
        handleNewsItemClick(this, widgetLink, newsItem);
    }

    @Override
    public void onEmbedLinkClicked(String embedCode) {
        // The embed code is loaded as a URL into a new container at the end of the story.
        loadWebEmbed(embedCode, null, "others");
    }

    @Override
    public void onVideoInlineLinkClicked(Videos item) {
        if (mInlineLinkListner != null && item != null) {
            mInlineLinkListner.onVideoInlineLinkClicked(item);
        }
    }

    @Override
    public void onAlbumInlineLinkClicked(Albums item) {
        if (mInlineLinkListner != null && item != null) {
            mInlineLinkListner.onAlbumInlineLinkClicked(item);
        }
    }

    @Override
    public void onDeeplinkStoryClicked(String deeplink) {
        showInAppContentBase(deeplink);
    }

    @Override
    public void onWapStoryLinkClicked(String widgetLink) {
        handleInlineLink(widgetLink, "", false);
    }

    public void prepareInlineLinkLaunch() {
        if (mInlineLinkContainer != null) {
            mInlineLinkContainer.removeAllViews();
        }
    }

    /** Resolves a tapped link through the inline API; InlineLinkResolver opens what comes back. */
    public boolean handleInlineDeeplinking(WebView webView, String url, int inlinePosition, int inlineIndex) {
        if (url == null) {
            return false;
        }
        // tel: opens the dialer and mailto: a view intent. If no app takes it, the error is
        // logged; either way the click counts as handled.
        if (url.startsWith("mailto:") || url.startsWith("tel:")) {
            try {
                startActivity(new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                LogUtils.LOGE(LOG_TAG, "no app to open link: " + e.getMessage());
            }
            return true;
        }
        // Only supported domains get an inline API. Any other link leaves the app through
        // openExternalLinks.
        String inlineApi = UrlUtils.isDomainSupported(url) ? UrlUtils.getInlineStoryAPI(url) : null;
        if (inlineApi == null) {
            openExternalLinks(url);
            return true;
        }
        // The lookup is asynchronous, and true is returned before its answer arrives, so the
        // caller treats the link as handled.
        InlineLinkManager.getNewsInstance().getInlineLinkItemUnified(inlineApi,
                new InlineLinkResolver(this, webView, inlinePosition, inlineIndex, url, inlineApi));
        return true;
    }

    /** A story with a device link opens natively; any other goes to the wap page. */
    public static void loadInlineStory(NativeDetailFragment fragment, String wapUrl, WebView webView, NewsItems item,
                                       int inlinePosition, int inlineIndex) {
        // item must not be null, because it is read without a check.
        if (!TextUtils.isEmpty(item.device) && fragment.mInlineLinkListner != null) {
            fragment.mInlineLinkListner.onLoadNativeInlineStory(item);
        } else {
            fragment.handleInlineLink(wapUrl, "", false);
        }
    }

    // ---- listeners of the page's views

    public static void onStoryTouch(NativeDetailFragment fragment, String link, MotionEvent event) {
        // A touch counts as a tap when it lifts less than 10px from where it went down. For
        // example, down at y=200 and up at y=206 opens the link; up at y=215 does not.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.touchDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getY() - fragment.touchDownY) < 10
                && !TextUtils.isEmpty(link)) {
            fragment.showInAppContentBase(link);
        }
    }

    public static void onContentViewInflated(NativeDetailFragment fragment, FrameLayout container, View view) {
        if (fragment.isAdded() && container != null) {
            // The container keeps only the new view.
            container.removeAllViews();
            container.addView(view);
        }
    }

    public static void refreshOnBackStackChanged(NativeDetailFragment fragment) {
        // Hides the inline container once its content has been popped. A container still showing a
        // story stays visible.
        if (fragment.isAdded() && fragment.getView() != null && fragment.mInlineLinkContainer != null
                && fragment.mInlineLinkContainer.getChildCount() == 0) {
            fragment.mInlineLinkContainer.setVisibility(View.GONE);
        }
    }

    public static void openAuthorDetail(NativeDetailFragment fragment, Author author, View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && author != null) {
            Fragment authorDetailFragment = AuthorDetailFragment.newInstance();
            Bundle bundle = new Bundle();
            // The display name is preferred, with the plain name used when it is empty.
            bundle.putString("author_name", !TextUtils.isEmpty(author.getDisplay_name()) ? author.getDisplay_name() : author.getName());
            bundle.putString("author_id", author.getId());
            bundle.putString("author_designation", author.getDesignation());
            authorDetailFragment.setArguments(bundle);
            int containerId = AppUtilsKt.getFragmentContainerId(activity);
            // -1 means the activity has no known container, and then nothing opens.
            if (containerId != -1) {
                FragmentHelper.addANDAddToBackStack(activity, containerId, authorDetailFragment, null);
            }
        }
    }

    protected boolean isNightMode() {
        // Reads the night bits of uiMode. It is true only for UI_MODE_NIGHT_YES, so an undefined
        // mode counts as day.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
