/*
 * Runs a news search and shows the results a page at a time, with the result count above the list
 * and an empty view when nothing matches. onCreate picks the feed URL once: the section's URL when
 * opened from favourites, otherwise the search URL for the stored language. downloadFeed puts the
 * query in place of "@search" and adds the page number. onFeedDownloaded appends each page to
 * mNewsList, which the adapter shows, and scrolling down asks for the next page until the list
 * holds mTotal items. Refresh and onDestroyView dispose the pending request, so a late response
 * cannot reach a cleared list or a destroyed view.
 */
package com.velvino.core.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.search.adapter.NewsListingSearchAdapter;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The news tab of the search screen: the story search feed ("storySearchAPI", "@search" replaced
 * by the query) page by page, with the result count above; a tap opens the results in the detail
 * pager.
 */
public class NewsListingSearchFragment extends RecyclerViewFragment implements RecyclerViewFragment.ListItemClickListner {
    private static final String LOG_TAG = "Search - News";

    /**
     * The query; "" when the arguments have none.
     */
    private String mSearchText;
    private boolean isFromFavourites;
    private String mFeedUrl;
    private int mNavPos;
    private TextView mSearchCount;
    private TextView mEmptyView;
    private NewsListingSearchAdapter mAdapter;
    /**
     * Every page loaded so far, in order; the adapter and the detail pager both get this list.
     */
    private final List<NewsItems> mNewsList = new ArrayList<>();
    /**
     * The server's total count, overwritten by each page and compared with the list size to stop
     * paging.
     */
    private int mTotal;
    private Disposable disposable;

    public static Fragment newInstance(String searchText, boolean isFromFavourites, String webUrl, Section tabData, int pos, String subType, String secTitle) {
        Fragment fragment = new NewsListingSearchFragment();
        Bundle args = new Bundle();
        args.putString("SEARCH_TEXT", searchText);
        args.putString("section_url", tabData != null ? tabData.url : null);
        args.putBoolean("IS_FAVOURITE", isFromFavourites);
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
        // A favourites tab without a section URL falls back to the search URL.
        if (isFromFavourites && sectionUrl != null) {
            mFeedUrl = sectionUrl;
        } else {
            mFeedUrl = UrlUtils.getSearchUrl(getContext(), PreferencesManager.getInstance(getContext()).getLanguage());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_news_listing, container, false);
        mSearchCount = view.findViewById(R.id.search_news_count);
        mEmptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The swipe and the onRefreshData override share one reload path.
        mSwipeRefreshView.setOnRefreshListener(() -> onSwipeRefresh(this));
        mAdapter = new NewsListingSearchAdapter(mNewsList, getActivity(), this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads only on a downward scroll, while no page is in flight, and while fewer
                // than the total are held. With mTotal 45 and 40 held another page is requested;
                // at 45 paging stops. canLoadMore() from the base class must also agree.
                if (dy > 0 && !mIsLoading && mNewsList.size() < mTotal && canLoadMore()) {
                    downloadFeed(mPageNum + 1);
                }
            }
        });
        // Clears anything held from an earlier view before page 1 is fetched.
        mNewsList.clear();
        mPageNum = 1;
        downloadFeed(mPageNum);
    }

    public static void onSwipeRefresh(NewsListingSearchFragment fragment) {
        fragment.onRefreshData();
    }

    @Override
    public void onRefreshData() {
        // A response still in flight is dropped so it cannot append to the cleared list.
        if (disposable != null) {
            disposable.dispose();
        }
        mNewsList.clear();
        mAdapter.notifyDataSetChanged();
        mPageNum = 1;
        downloadFeed(mPageNum);
    }

    /** Rebinds the rows (after the detail pager comes back). */
    public void updateList() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void downloadFeed(int pageNum) {
        // Without a feed URL nothing loads and the refresh spinner is stopped.
        if (TextUtils.isEmpty(mFeedUrl)) {
            mSwipeRefreshView.setRefreshing(false);
            return;
        }
        // Set before the request so the scroll listener cannot ask for the same page twice.
        mIsLoading = true;
        mProgressBar.setVisibility(View.VISIBLE);
        String url = UrlUtils.getFinalUrl(new String[]{"@search"}, new String[]{mSearchText}, mFeedUrl, getActivity(), String.valueOf(pageNum));
        LogUtils.LOGD(LOG_TAG, url);
        disposable = RetrofitInstance.getRetrofitInstance().create(ApiService.class).getSearchNewsFeedObservable(url)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(feed -> onFeedDownloaded(feed, pageNum), this::onFeedError);
    }

    private void onFeedDownloaded(NewsFeed feed, int pageNum) {
        mIsLoading = false;
        // The page number advances only on success, so a failed page is requested again on the
        // next scroll.
        mPageNum = pageNum;
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshView.setRefreshing(false);
        if (feed.getResults() != null) {
            mNewsList.addAll(feed.getResults());
        }
        mTotal = feed.getTotal();
        mAdapter.updateNewsList(mNewsList);
        // The empty view reflects every page held, not just this one.
        mEmptyView.setVisibility(mNewsList.isEmpty() ? View.VISIBLE : View.GONE);
        if (isFromFavourites) {
            mEmptyView.setText(R.string.please_add_favourite_news);
        }
        // getResources() needs an attached fragment; favourites tabs show no count.
        if (getActivity() != null && !isFromFavourites) {
            mSearchCount.setVisibility(mTotal == 0 ? View.GONE : View.VISIBLE);
            // mTotal picks the plural form and is also the first format argument; the query is the
            // second.
            mSearchCount.setText(getResources().getQuantityString(R.plurals.stories2_search_results, mTotal, mTotal, mSearchText));
        }
    }

    private void onFeedError(Throwable throwable) {
        // Clears the loading flag so scrolling can retry; the pages already loaded stay in the
        // list.
        mIsLoading = false;
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshView.setRefreshing(false);
        LogUtils.LOGE(LOG_TAG, "Search failed: " + throwable.getMessage());
    }

    @Override
    public void onItemClicked(int itemPos, String strDeeplinkUrl, View sharedImgView, String strHpTitle) {
        // Out-of-range positions and a missing listener open nothing; the pager gets the whole
        // list plus the tapped story's id and index.
        if (mDetailActiivtyListner != null && itemPos >= 0 && itemPos < mNewsList.size()) {
            mDetailActiivtyListner.onLaunchSearchNewsDetail(mNewsList, mNewsList.get(itemPos).id, sharedImgView, itemPos, true, -1);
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
