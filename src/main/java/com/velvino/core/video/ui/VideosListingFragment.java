/*
 * Lists a section's videos from a feed URL. Pages load as the list scrolls, and a pull to refresh
 * starts over; a favourites list loads whole, without pages. mVideosList is the one list given to
 * the adapter. The scroll, refresh and response helpers (VideosScrollListener,
 * VideosRefreshListener, VideosPageCallback, VideosFeedCallback) each receive this fragment, and
 * its public fields and static helpers expose the list, paging flags and trace to them. Each
 * request sets mDownloading and starts a new performance trace. A tap opens the detail screen with
 * a copy of the whole list.
 */
package com.velvino.core.video.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.databinding.FragmentVideosListBinding;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.adapter.VideoListAdapter;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/**
 * A "video" section: the section's feed as a list of videos, paged as it scrolls and refreshed by
 * a pull. A tap opens the video in VideoPlayActivity.
 */
public class VideosListingFragment extends BaseFragment implements RecyclerViewFragment.ListItemClickListner {

    /**
     * The row type of the top ad. Feed rows are type 1, the only type clearVideoItems keeps.
     */
    private static final int ITEM_TYPE_TOP_AD = 3;

    public SwipeRefreshLayout mSwipeView;
    public RecyclerView mScheduleList;
    public LinearLayoutManager mLayoutManager;
    public ProgressBar mLoadingIndicator;
    private TextView mEmptyView;
    public VideoListAdapter mAdapter;
    /**
     * The adapter is given this same list object, so every change here needs an adapter notify
     * before it shows.
     */
    public final List<VideoItem> mVideosList = new ArrayList<>();

    /**
     * Set to true when a request is sent. While it is true, runPostedTask starts no first load.
     */
    public boolean mDownloading;
    /**
     * Paging goes on while this is true. markAllLoaded clears it, and prepareFirstPage and
     * resetPagination set it again.
     */
    public boolean mCandownloadFuther = true;
    public boolean isFavourite;
    /**
     * The page downloadFeed asks for on a refresh. It starts at 1 and resetPagination brings it
     * back to 1.
     */
    public int mPageNum = 1;
    public int totalCount;
    /** How many rows ahead of the feed's own items (the top ad) the list holds. */
    public int startCount;

    private String mUrl;
    private String mTitle;
    private String mWebUrl;
    private int mNavigationPos;
    private int mSectionPos;
    private Trace feedTrace;

    public static VideosListingFragment getInstance(String url, String title, int navigationPos, int sectionPos) {
        return getInstance(url, title, navigationPos, sectionPos, null, false);
    }

    public static VideosListingFragment getInstance(String url, String title, int navigationPos, int sectionPos, String webUrl, boolean isFavourite) {
        VideosListingFragment fragment = new VideosListingFragment();
        Bundle args = new Bundle();
        args.putString("url_string", url);
        args.putString("title", title);
        args.putInt("navigation_position", navigationPos);
        args.putInt("section_position", sectionPos);
        args.putString("web_url", webUrl);
        args.putBoolean("is_favourite", isFavourite);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString("url_string");
            mTitle = args.getString("title");
            mWebUrl = args.getString("web_url");
            // Both positions are -1 when the argument is missing, and that value is passed as-is
            // to ConfigManager and the adapter.
            mNavigationPos = args.getInt("navigation_position", -1);
            mSectionPos = args.getInt("section_position", -1);
            isFavourite = args.getBoolean("is_favourite", false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentVideosListBinding binding = FragmentVideosListBinding.inflate(inflater, container, false);
        mSwipeView = binding.swipeContainer;
        mScheduleList = binding.recyclerView;
        mLoadingIndicator = binding.loadingIndicators;
        mEmptyView = binding.emptyView;
        mLayoutManager = new LinearLayoutManager(getActivity());
        mScheduleList.setLayoutManager(mLayoutManager);
        mAdapter = new VideoListAdapter(mVideosList, this, getActivity(), mNavigationPos, mSectionPos,
                ConfigManager.getInstance().getSection(mSectionPos, mNavigationPos),
                ConfigManager.getInstance().getNavigation(mNavigationPos), mScheduleList, getActivity());
        mScheduleList.setAdapter(mAdapter);
        // Both listeners get this fragment and act on its fields through it.
        mScheduleList.addOnScrollListener(new VideosScrollListener(this));
        mSwipeView.setOnRefreshListener(new VideosRefreshListener(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load waits until the list is laid out.
        mScheduleList.post(this::runPostedTask);
    }

    /**
     * Skips the load when the list already has items (the fragment, with its list field, can
     * outlive its view) or when a request is already running.
     */
    public final void runPostedTask() {
        if (mVideosList.isEmpty() && !mDownloading) {
            mLoadingIndicator.setVisibility(View.VISIBLE);
            onRefreshData();
        }
    }

    public void onRefreshData() {
        // The favourites branch empties the list and refreshes the adapter before the request, so
        // old rows vanish at once.
        if (isFavourite) {
            // Favourites come as one whole list, without pages.
            mVideosList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            mDownloading = true;
            startFeedTrace();
            // The favourites URL is requested as it stands, with no page or size added.
            Call<Videos> call = RetrofitInstance.getRetrofitInstance().create(ApiService.class).getVideosList(mUrl);
            if (call != null) {
                call.enqueue(new VideosFeedCallback(this));
            }
            return;
        }
        // The non-favourites branch does not clear the list here; it loads whatever page mPageNum
        // holds.
        downloadFeed(getActivity(), mPageNum);
    }

    /** Reloads the list, as after the favourites changed elsewhere. */
    public void updateList() {
        // Paging is reset before reloading, so a non-favourites list asks for page 1 again.
        resetPagination(this);
        onRefreshData();
    }

    public void downloadFeed(Activity activity, int page) {
        // With no activity or no URL, no request is sent and mDownloading keeps its value.
        if (activity == null || TextUtils.isEmpty(mUrl)) {
            return;
        }
        mDownloading = true;
        startFeedTrace();
        // The page number and the configured page size (as text) are added to the section URL by
        // UrlUtils.buildUrl.
        String url = UrlUtils.buildUrl(mUrl, page, String.valueOf(ConfigManager.getInstance().getPageSize()));
        Call<Videos> call = RetrofitInstance.getRetrofitInstance().create(ApiService.class).getVideosList(url);
        if (call != null) {
            call.enqueue(new VideosPageCallback(this, page));
        }
    }

    private void startFeedTrace() {
        // Each request gets a new trace, which replaces the one getFeedTrace returns.
        feedTrace = FirebasePerformance.getInstance().newTrace("VideosListing_feed");
        feedTrace.start();
    }

    /** Takes the ad rows out, so the next page's items follow the feed's own items. */
    public void clearVideoItems() {
        // Example: [ad (type 3), v1, v2] becomes [v1, v2] and startCount becomes 0. Any type other
        // than 1 is removed.
        Iterator<VideoItem> iterator = mVideosList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().itemType != 1) {
                iterator.remove();
            }
        }
        startCount = 0;
    }

    /** Puts the section's top banner ad first, when the video listing has one. */
    public void insertAdsInFeedList() {
        // An empty list gets no ad, and neither does a list where the top ad key is switched off.
        if (mVideosList.isEmpty() || !AdUtils.isADEnabled("top_dfp_ad_video_listing")) {
            return;
        }
        VideoItem topAd = new VideoItem();
        topAd.itemType = ITEM_TYPE_TOP_AD;
        topAd.displayAds = AdUtils.getADUnit("top_dfp_ad_video_listing");
        // Example: [v1, v2] becomes [ad, v1, v2], and startCount 1 records the shift of one row.
        mVideosList.add(0, topAd);
        startCount = 1;
    }

    public void hideLoadingBar() {
        mLoadingIndicator.setVisibility(View.GONE);
    }

    public void showEmptyState() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClicked(int itemPos, String strDeeplinkUrl, View sharedImgView, String strHpTitle) {
        // The copy holds the ad row as well. itemPos is passed unchanged, so it counts that row.
        // The other click arguments are not used.
        openVideoDetail(new ArrayList<NewsItems>(mVideosList), itemPos, mNavigationPos, mSectionPos);
    }

    /**
     * Shows either the empty view or the list, never both.
     */
    public static void updateListState(VideosListingFragment fragment) {
        boolean empty = fragment.mVideosList.isEmpty();
        fragment.mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.mScheduleList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Null until the first request starts a trace.
     */
    public static Trace getFeedTrace(VideosListingFragment fragment) {
        return fragment.feedTrace;
    }

    /**
     * Starts a first page: empties the list, drops the ad offset and allows paging again. mPageNum
     * is left as it is.
     */
    public static void prepareFirstPage(VideosListingFragment fragment) {
        fragment.mVideosList.clear();
        fragment.startCount = 0;
        fragment.mCandownloadFuther = true;
    }

    public static void markAllLoaded(VideosListingFragment fragment) {
        fragment.mCandownloadFuther = false;
    }

    public static boolean hasReachedEnd(VideosListingFragment fragment) {
        return !fragment.mCandownloadFuther;
    }

    /**
     * Brings paging back to the first page but leaves the current items in the list.
     */
    public static void resetPagination(VideosListingFragment fragment) {
        fragment.mPageNum = 1;
        fragment.mCandownloadFuther = true;
    }
}
