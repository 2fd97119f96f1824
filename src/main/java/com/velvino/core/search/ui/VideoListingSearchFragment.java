/*
 * Runs a video search and shows the results a page at a time, with the result count above the list
 * and an empty view when nothing matches. onCreate picks the feed URL once: the section's URL when
 * opened from favourites, otherwise the "videoSearchAPI" custom api URL. downloadFeed puts the
 * query in place of "@search" and adds the page number, and onVideosDownloaded marks each video
 * and appends it to mVideosList, which the adapter holds. Scrolling to the last row asks for the
 * next page until mTotal videos are held. Swipe refresh and onDestroyView dispose the pending
 * request first.
 */
package com.velvino.core.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.databinding.FragmentSearchVideoLisitngBinding;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.adapter.VideoListAdapter;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The videos tab of the search screen: the video search feed ("videoSearchAPI", "@search" replaced
 * by the query) page by page, with the result count above; a tap opens the video player.
 */
public class VideoListingSearchFragment extends BaseFragment implements RecyclerViewFragment.ListItemClickListner {
    private static final String LOG_TAG = "Search - Videos";

    private String mSearchText;
    private boolean isFromFavourites;
    private String mFeedUrl;
    private int mNavPos;
    private FragmentSearchVideoLisitngBinding binding;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshView;
    private ProgressBar mProgressBar;
    private TextView mEmptyView;
    private VideoListAdapter mAdapter;
    /**
     * Shared with VideoListAdapter, which reads this same list, so each change must be followed by
     * a notify call.
     */
    private final List<VideoItem> mVideosList = new ArrayList<>();
    /**
     * The last page loaded; it changes only when a page arrives.
     */
    private int mPageNum = 1;
    /**
     * The server's total count, overwritten by each page; paging stops once the list holds this
     * many.
     */
    private int mTotal;
    /**
     * True while a request is in flight, so scrolling cannot ask for the same page twice.
     */
    private boolean mIsLoading;
    private Disposable disposable;

    public static Fragment newInstance(String searchText, boolean isFromFavourites, String webUrl, boolean isFromSignIn, Section tabData, int pos, String subType, String secTitle) {
        Fragment fragment = new VideoListingSearchFragment();
        Bundle args = new Bundle();
        args.putString("SEARCH_TEXT", searchText);
        args.putString("section_url", tabData != null ? tabData.url : null);
        args.putBoolean("IS_FAVOURITE", isFromFavourites);
        args.putBoolean("IS_FROM_SIGN_IN", isFromSignIn);
        args.putString("type", subType);
        args.putString("section_name", secTitle);
        args.putInt("navigation_position", pos);
        args.putString("web_url", webUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        mSearchText = args.getString("SEARCH_TEXT", "");
        isFromFavourites = args.getBoolean("IS_FAVOURITE");
        mNavPos = args.getInt("navigation_position");
        String sectionUrl = args.getString("section_url");
        // A favourites tab without a section URL falls back to the video search api.
        if (isFromFavourites && sectionUrl != null) {
            mFeedUrl = sectionUrl;
        } else {
            mFeedUrl = ConfigManager.getInstance().getCustomApiUrl("videoSearchAPI");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchVideoLisitngBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // These views are looked up by id inside the binding's root, while the count text is
        // reached through binding directly.
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSwipeRefreshView = view.findViewById(R.id.swipe_container);
        mProgressBar = view.findViewById(R.id.horizontal_loader);
        mEmptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new VideoListAdapter(mVideosList, this, getActivity(), mNavPos, -1, null,
                ConfigManager.getInstance().getNavigation(mNavPos), mRecyclerView, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads on a downward scroll with no request in flight, fewer than mTotal held,
                // and the last row on screen. With 20 videos held and the last visible position at
                // 19, page mPageNum + 1 is requested.
                if (dy > 0 && !mIsLoading && mVideosList.size() < mTotal
                        && layoutManager.findLastVisibleItemPosition() >= mVideosList.size() - 1) {
                    downloadFeed(mPageNum + 1);
                }
            }
        });
        mSwipeRefreshView.setOnRefreshListener(() -> {
            // A response still in flight is dropped so it cannot append to the cleared list.
            if (disposable != null) {
                disposable.dispose();
            }
            mVideosList.clear();
            mAdapter.notifyDataSetChanged();
            // mPageNum is not reset here; it becomes 1 when this page arrives.
            downloadFeed(1);
        });
        mVideosList.clear();
        downloadFeed(1);
    }

    private void downloadFeed(int pageNum) {
        // Without a feed URL nothing loads and the refresh spinner is stopped.
        if (TextUtils.isEmpty(mFeedUrl)) {
            mSwipeRefreshView.setRefreshing(false);
            return;
        }
        mIsLoading = true;
        mProgressBar.setVisibility(View.VISIBLE);
        String url = UrlUtils.getFinalUrl(new String[]{"@search"}, new String[]{mSearchText}, mFeedUrl, getActivity(), String.valueOf(pageNum));
        LogUtils.LOGD(LOG_TAG, url);
        disposable = RetrofitInstance.getRetrofitInstance().create(ApiService.class).getSearchVideosList(url)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(videos -> onVideosDownloaded(videos, pageNum), this::onFeedError);
    }

    private void onVideosDownloaded(Videos videos, int pageNum) {
        mIsLoading = false;
        // Advances only on success, so a failed page is requested again on the next scroll that
        // qualifies.
        mPageNum = pageNum;
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshView.setRefreshing(false);
        if (videos.getVideoList() != null) {
            // As in VideosFeedCallback: fetched items are video rows (itemType 1) in VideoListAdapter.
            for (VideoItem video : videos.getVideoList()) {
                video.itemType = 1;
                mVideosList.add(video);
            }
        }
        mTotal = videos.getTotal();
        // The whole list is rebound because the adapter holds the same list object.
        mAdapter.notifyDataSetChanged();
        mEmptyView.setVisibility(mVideosList.isEmpty() ? View.VISIBLE : View.GONE);
        if (isFromFavourites) {
            mEmptyView.setText(R.string.please_add_favourite_news);
        }
        // getResources() needs an attached fragment; favourites tabs show no count.
        if (getActivity() != null && !isFromFavourites) {
            binding.searchVideoCount.setVisibility(mTotal == 0 ? View.GONE : View.VISIBLE);
            // mTotal picks the plural form and is also the first format argument; the query is the
            // second.
            binding.searchVideoCount.setText(getResources().getQuantityString(R.plurals.stories2_search_results, mTotal, mTotal, mSearchText));
        }
    }

    private void onFeedError(Throwable throwable) {
        // Clears the loading flag so scrolling can retry; videos already loaded stay.
        mIsLoading = false;
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshView.setRefreshing(false);
        LogUtils.LOGE(LOG_TAG, "Search failed: " + throwable.getMessage());
    }

    @Override
    public void onItemClicked(int itemPos, String strDeeplinkUrl, View sharedImgView, String strHpTitle) {
        if (itemPos >= 0 && itemPos < mVideosList.size()) {
            // The copy typed as NewsItems is what openVideoDetail takes; the player gets every
            // loaded video and the tapped index.
            openVideoDetail(new ArrayList<NewsItems>(mVideosList), itemPos, mNavPos, -1);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops a pending request whose callback would touch views that are gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
