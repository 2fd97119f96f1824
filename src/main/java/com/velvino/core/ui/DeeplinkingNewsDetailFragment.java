/*
 * Turns the arguments from one of several factory methods into state on the web-view base class,
 * then wires the detail web view once the layout exists and loads the page. Each factory writes
 * its own subset of keys, and onCreate reads them all, so keys a factory left out fall back to -1
 * for positions, false for flags and null for strings. The static helpers take the fragment as a
 * parameter and read or change its private fields, so code outside it, such as the clients built
 * with this in onViewCreated, can reach that state. A swipe refresh sets a refreshing flag that
 * stays set until resetPageState clears it.
 */
package com.velvino.core.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.utils.VideoEnabledWebChromeClient;

/**
 * A story or page opened from a link (app links, inline links, notifications, web-only videos),
 * shown in the web view. DetailWebViewClient handles its page loads and taps; full-screen video
 * goes through DetailFullscreenCallback.
 */
public class DeeplinkingNewsDetailFragment extends WebViewBaseFragment {

    private static final String ARG_URL = "url";
    private static final String ARG_WAP_URL = "wap_url";
    private static final String ARG_NEWS_ITEM = "news_item";
    private static final String ARG_WEB_VIEW_MODE = "is_web_view_mode";
    private static final String ARG_NAV_POS = "navigation_position";
    private static final String ARG_SEC_POS = "section_position";
    private static final String ARG_FROM_INLINE = "is_from_inline";
    private static final String ARG_TRENDING = "is_trending";
    private static final String ARG_NATIVE = "is_native";
    private static final String ARG_TAKE_ENTIRE_URL = "is_take_entire_url";
    private static final String ARG_DISPLAY_ADS = "display_ads";
    private static final String ARG_ENABLE_COMMENTS = "enable_comments";
    private static final String ARG_ENABLE_SHARE = "enable_share";
    private static final String ARG_PUSH_MSG = "push_msg";
    private static final String ARG_ITEM_ID = "item_id";
    private static final String ARG_AUTO_STORY = "is_auto_story";

    private boolean mIsWebViewMode;
    private int mNavigationPos;
    private int mSectionPos;
    private boolean mIsTrending;
    private String mDisplayAds;
    private String mEnableComments;
    private boolean mIsPageRefreshing;
    private boolean mIsViewCreated;

    /**
     * Every factory goes through here. Because the values are set as fragment arguments, the
     * system hands the same bundle back when it recreates the fragment.
     */
    private static DeeplinkingNewsDetailFragment create(Bundle args) {
        DeeplinkingNewsDetailFragment fragment = new DeeplinkingNewsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A story's device link, with its web address and item; webViewMode keeps links in this view.
     */
    public static DeeplinkingNewsDetailFragment newInstance(String deviceUrl, String wapUrl, NewsItems item,
                                                            boolean webViewMode) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, deviceUrl);
        args.putString(ARG_WAP_URL, wapUrl);
        args.putParcelable(ARG_NEWS_ITEM, item);
        args.putBoolean(ARG_WEB_VIEW_MODE, webViewMode);
        return create(args);
    }

    /**
     * No web address is stored, so only the URL, item, mode and navigation position reach
     * onCreate.
     */
    public static DeeplinkingNewsDetailFragment newInstance(String url, boolean webViewMode, NewsItems item, int navPos) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putParcelable(ARG_NEWS_ITEM, item);
        args.putBoolean(ARG_WEB_VIEW_MODE, webViewMode);
        args.putInt(ARG_NAV_POS, navPos);
        return create(args);
    }

    /**
     * No item and no item id are stored, so onCreate builds a placeholder item with a null id.
     */
    public static DeeplinkingNewsDetailFragment newInstance(String url, int navPos) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putInt(ARG_NAV_POS, navPos);
        return create(args);
    }

    public static DeeplinkingNewsDetailFragment newInstance(String url, NewsItems item, boolean webViewMode, int navPos,
                                                            boolean isFromInline, boolean isTrending, boolean isNative,
                                                            boolean isTakeEntireUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putParcelable(ARG_NEWS_ITEM, item);
        args.putBoolean(ARG_WEB_VIEW_MODE, webViewMode);
        args.putInt(ARG_NAV_POS, navPos);
        args.putBoolean(ARG_FROM_INLINE, isFromInline);
        args.putBoolean(ARG_TRENDING, isTrending);
        args.putBoolean(ARG_NATIVE, isNative);
        args.putBoolean(ARG_TAKE_ENTIRE_URL, isTakeEntireUrl);
        return create(args);
    }

    /**
     * A story opened from a notification, with the notification's ad, comment and share flags.
     */
    public static DeeplinkingNewsDetailFragment newInstance(String url, String displayAds, String enableComments,
                                                            String enableShare, int navPos, boolean isFromInline,
                                                            boolean isFromBreakingSwipe, String pushMsg, String itemId) {
        // No parcelled item is stored, so onCreate builds one from itemId. isFromBreakingSwipe
        // travels under the auto-story key and comes back as bIsFromBreakingSwipe.
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_DISPLAY_ADS, displayAds);
        args.putString(ARG_ENABLE_COMMENTS, enableComments);
        args.putString(ARG_ENABLE_SHARE, enableShare);
        args.putInt(ARG_NAV_POS, navPos);
        args.putBoolean(ARG_FROM_INLINE, isFromInline);
        args.putBoolean(ARG_AUTO_STORY, isFromBreakingSwipe);
        args.putString(ARG_PUSH_MSG, pushMsg);
        args.putString(ARG_ITEM_ID, itemId);
        return create(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, every field keeps its Java default, including a navigation position
        // of 0 rather than the -1 used below.
        if (args == null) return;
        mContentUrl = args.getString(ARG_URL);
        mNewsItem = args.getParcelable(ARG_NEWS_ITEM);
        mIsWebViewMode = args.getBoolean(ARG_WEB_VIEW_MODE);
        // -1 marks a position the factory did not supply.
        mNavigationPos = args.getInt(ARG_NAV_POS, -1);
        mSectionPos = args.getInt(ARG_SEC_POS, -1);
        bIsFromInline = args.getBoolean(ARG_FROM_INLINE);
        bIsFromBreakingSwipe = args.getBoolean(ARG_AUTO_STORY);
        mIsTrending = args.getBoolean(ARG_TRENDING);
        mDisplayAds = args.getString(ARG_DISPLAY_ADS);
        mEnableComments = args.getString(ARG_ENABLE_COMMENTS);
        // Once arguments exist, mNewsItem is never null after this point.
        if (mNewsItem == null) {
            mNewsItem = new NewsItems();
            mNewsItem.id = args.getString(ARG_ITEM_ID);
        }
        // Code that reads the item's device address then gets the address that was actually
        // opened.
        if (TextUtils.isEmpty(mNewsItem.device)) {
            mNewsItem.device = mContentUrl;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setUpWebview(view);
        // If setUpWebview produced no web view, no clients are set, nothing loads and
        // mIsViewCreated stays false.
        if (vWebView == null) return;
        // The chrome client gets both the normal and the video containers so that full-screen
        // video can swap between them, and each toggle is reported to DetailFullscreenCallback.
        VideoEnabledWebChromeClient chromeClient = new VideoEnabledWebChromeClient(view.findViewById(R.id.non_video_view),
                view.findViewById(R.id.video_container), null, vWebView);
        chromeClient.setOnToggledFullscreen(new DetailFullscreenCallback(this));
        vWebView.setWebChromeClient(chromeClient);
        vWebView.setWebViewClient(new DetailWebViewClient(this));
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh(this, view));
        }
        // shouldEnablePullToRefresh returns shouldDisablePullToRefresh for the content URL, so a
        // true result here turns pull-to-refresh off, as an inline open does.
        if (bIsFromInline || shouldEnablePullToRefresh(this)) {
            disablePullToRefresh();
        }
        // The flag is set before loadPage, so anything that checks isViewCreated during the load
        // sees true.
        mIsViewCreated = true;
        loadPage();
    }

    public NewsItems getNewsItem() {
        return mNewsItem;
    }

    public boolean isViewCreated() {
        return mIsViewCreated;
    }

    /**
     * Ads show unless the link turned them off ("0").
     */
    public boolean isAdsEnabled() {
        // Null or any value other than "0" counts as enabled; for example, "1" and null both
        // return true.
        return !"0".equals(mDisplayAds);
    }

    /**
     * Comments show unless the link or the story turned them off ("0").
     */
    public boolean isCommentEnabled() {
        // The link's flag is checked first, so "0" there wins over the story's own setting. A null
        // item counts as enabled.
        if ("0".equals(mEnableComments)) return false;
        return mNewsItem == null || !"0".equals(mNewsItem.enableComments);
    }

    /**
     * The comments of the story: the activity counts them for its menu.
     */
    public void downloadComments(String commentsUrl) {
        // The URL only has to be present; it is not passed on. The item goes into the
        // application-wide static field before the activity loads the count.
        if (TextUtils.isEmpty(commentsUrl) || !(getActivity() instanceof BaseActivity)) return;
        NdtvApplication.newsItemsTemp = mNewsItem;
        ((BaseActivity) getActivity()).loadCommentCount();
    }

    /**
     * The story details the page reported have been read into mNewsItem.
     */
    public void updateDetailView() {
        // Stories opened by breaking swipe keep the activity's existing title.
        if (getActivity() != null && mNewsItem != null && !TextUtils.isEmpty(mNewsItem.title) && !bIsFromBreakingSwipe) {
            getActivity().setTitle(mNewsItem.title);
        }
    }

    /**
     * The story's web address, opened as a page of its own.
     */
    public void openWebLink(NewsItems item, String webLink) {
        // Only records webLink as the item's link; with a null item the call has no effect.
        if (item != null) {
            item.link = webLink;
        }
    }

    public static boolean isWebViewMode(DeeplinkingNewsDetailFragment fragment) {
        return fragment.mIsWebViewMode;
    }

    /**
     * Returns the navigation position, which is -1 when the factory stored none.
     */
    public static int getInlineLinkHost(DeeplinkingNewsDetailFragment fragment) {
        return fragment.mNavigationPos;
    }

    public static int getInlineLinkType(DeeplinkingNewsDetailFragment fragment) {
        return fragment.mSectionPos;
    }

    /**
     * A pull to refresh shows its own spinner instead of the placeholder.
     */
    public static boolean shouldSkipShimmer(DeeplinkingNewsDetailFragment fragment) {
        // True from a swipe refresh until resetPageState clears it.
        return fragment.mIsPageRefreshing;
    }

    /**
     * Also zeroes the saved scroll position kept by the base class.
     */
    public static void resetPageState(DeeplinkingNewsDetailFragment fragment) {
        fragment.mIsPageRefreshing = false;
        fragment.scrollPosition = 0;
    }

    public static boolean shouldEnablePullToRefresh(DeeplinkingNewsDetailFragment fragment) {
        return shouldDisablePullToRefresh(fragment.mContentUrl);
    }

    /**
     * A topic page of the site opens as a page of its own.
     */
    public static void openInlineUrl(DeeplinkingNewsDetailFragment fragment, String url) {
        // Passes the current web view and both stored positions along with the URL.
        fragment.handleInlineDeeplinking(fragment.vWebView, url, fragment.mNavigationPos, fragment.mSectionPos);
    }

    /**
     * The listing of the story's category.
     */
    public static void openCategoryList(DeeplinkingNewsDetailFragment fragment) {
        // Does nothing unless the activity is a BaseActivity and an item exists.
        if (fragment.getActivity() instanceof BaseActivity && fragment.mNewsItem != null) {
            ((BaseActivity) fragment.getActivity()).launchDeepLinkingListingPage(null, fragment.mNewsItem.categoryName,
                    false, true, fragment.mNavigationPos, false, true);
        }
    }

    /**
     * The category field the page reports ("category==name").
     */
    public static String parseCategory(String token) {
        // For example, "category==Sports" splits into ["category", "Sports"] and gives "Sports".
        // "category" and "category==" give null, because split drops trailing empty strings.
        // "a==b==c" gives "b".
        if (TextUtils.isEmpty(token)) return null;
        String[] parts = token.split("==");
        return parts.length > 1 ? parts[1] : null;
    }

    public static void onSwipeRefresh(DeeplinkingNewsDetailFragment fragment, View view) {
        // The flag is set before the reload so that the placeholder check made during the reload
        // sees the refresh.
        fragment.mIsPageRefreshing = true;
        if (fragment.vWebView != null) {
            fragment.vWebView.reload();
        }
    }

    /**
     * Back on top of the stack: the page's title comes back.
     */
    public static void handleBackStackChange(DeeplinkingNewsDetailFragment fragment) {
        fragment.updateDetailView();
    }

    /**
     * Reports how much of the story was read as the reader leaves it: the share of the page down
     * to the web view's bottom edge.
     */
    public void sendStoryReadPercentageToGA() {
        if (getActivity() == null || vWebView == null) return;
        // getContentHeight is in CSS pixels; multiplying by density puts it in the same view
        // pixels as the scroll offset and height.
        float contentHeight = vWebView.getContentHeight() * getResources().getDisplayMetrics().density;
        // This guard avoids dividing by zero before any content has been laid out.
        if (contentHeight <= 0) return;
        // For example, content of 1000 at density 2 gives 2000; a scroll of 600 plus a height of
        // 800 gives 1400, and 1400 × 100 / 2000 = 70. A bottom edge past the content is capped at
        // 100.
        int percentage = (int) Math.min(100, (vWebView.getScrollY() + vWebView.getHeight()) * 100 / contentHeight);
        // The domain is null when there is no item.
        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(getActivity(), "story_read_percentage", "percentage",
                String.valueOf(percentage), mNewsItem != null ? mNewsItem.domain : null, mContentUrl);
    }
}
