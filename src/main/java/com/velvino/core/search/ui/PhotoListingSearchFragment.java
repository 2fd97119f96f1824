/*
 * Shows a paged list of photos, either as search results for a text or as the user's saved
 * favourite photos, and adds either in-list ad items or a bottom banner depending on subscription
 * and ad config. onCreate reads the arguments written by newInstance and picks the ad mode.
 * onActivityCreated builds the adapter over the shared photo list and starts the first download.
 * Both download paths build a URL and go through fetchSearchPhotos, whose single Rx subscription
 * delivers onDataDownloaded or onDataError on the main thread. The ad insertion counter and next
 * position carry over between pages and are reset only by onRefreshData.
 */
package com.velvino.core.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.velvino.core.NdtvApplication;
import com.velvino.core.Photos.dto.PhotoFeed;
import com.velvino.core.Photos.dto.PhotoFeedItem;
import com.velvino.core.Photos.ui.PhotoListBaseFragment;
import com.velvino.core.Photos.ui.adapter.PhotoListAdapter;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.moengage.MoEngageHelper;
import com.velvino.core.singular.SingularEventHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads and writes inherited state (mSearchText, mPageNum, mRecyclerView, mProgressBar,
 * mSwipeRefreshView, mParentLayout, mTotalPageCount, mIsLoading, mAdUpdateListener) alongside the
 * fields declared below.
 */
public class PhotoListingSearchFragment extends PhotoListBaseFragment {
    private static final String TAG = PhotoListingSearchFragment.class.getName();
    private static final String LOG_TAG = "Search - Photos";
    private static final String FIRE_LOG_TAG = "Search_Photos";
    public static final int defaultValue = 0;
    public static int sharedState;
    private TextView mPhotoSearchCount;
    private PhotoListAdapter mAdapter;
    private String mFeedUrl;
    /**
     * True from the start of a feed or favourites request until onDataDownloaded or onDataError
     * runs. onStop disposes the request without clearing it, which is how onResume knows to start
     * that request again.
     */
    private boolean mDownloading;
    private boolean isFromFavourites;
    private String mType;
    private int navPos;
    /** The listing section's feed URL (Section itself is not Parcelable); null for the search tab. */
    private String sectionUrl;
    private String webUrl;
    private GsonObjectRequest<PhotoFeed> gsonRequest;


    private String mNavTitle, mSecTitle;
    private TextView mEmptyView;
    private boolean mCandownloadFurther;
    private final boolean isViewShown = false;
    public Handler adsHandler;
    public BottomAdsRunnable bottomAdsRunnable;
    /**
     * Retry state for loadBannerAd. The count starts at 1 and grows by one for each delayed retry,
     * and the delay in milliseconds is the count times 1000.
     */
    public int bannerRetryCount = 1;

    //DFP List Ads
    private boolean mDFPAdsEnabled;
    private boolean mBottomBannerEnabled;
    /**
     * Index into the comma-separated ad unit list for the next ad to insert; it persists across
     * pages, and once it reaches the list length no more ads are added.
     */
    public int dfpAdCounter = 0;
    private String dfpAdsKey;
    private Api dfpApiData;
    /**
     * List index where the next in-list ad goes. It is set to startAt - 1 because startAt counts
     * from 1, so startAt 3 gives index 2, the third row. Each inserted ad advances it by the ad
     * frequency.
     */
    public int nextAdPosition = 0;
    private PhotoFeedItem lastDfpAdObject;
    /**
     * Set in onPause only while the activity is still in the STARTED state, passed to the GA4
     * screen view in onResume, then reset there.
     */
    private boolean isOnPauseCalled = false;

    /**
     * The one in-flight feed request. fetchSearchPhotos disposes the previous one first, so only
     * the newest request can reach the callbacks.
     */
    private Disposable disposable;

    public PhotoListingSearchFragment() {
        mCandownloadFurther = true;
    }

    /**
     * Only the URL of tabData is kept, not the Section. Each key written here is read back in
     * onCreate; a null webUrl falls back to the config default there.
     */
    public static Fragment newInstance(String searchText, boolean isfromFavourites, String webUrl, Section tabData, int pos, String subType, String secTitle) {

        Fragment fragment = new PhotoListingSearchFragment();

        Bundle args = new Bundle(1);
        args.putString("SEARCH_TEXT", searchText);
        args.putString("section_url", tabData != null ? tabData.url : null);
        args.putBoolean("IS_FAVOURITE", isfromFavourites);
        args.putString("type", subType);
        args.putString("section_name", secTitle);
        args.putInt("navigation_position", pos);
        args.putString("web_url", webUrl);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        mSearchText = b.getString("SEARCH_TEXT");
        sectionUrl = b.getString("section_url");
        isFromFavourites = b.getBoolean("IS_FAVOURITE");
        navPos = b.getInt("navigation_position");
        // Stored in the base class so that getMNavPos works in the ad key lookup below.
        setMNavPos(navPos);
        webUrl = b.getString("web_url", ConfigManager.getInstance().getDefaultWebUrl());
        mType = b.getString("type");
        mSecTitle = b.getString("section_name");
        if (TextUtils.isEmpty(mSecTitle)) {
            mSecTitle = "Photos";
        }
        if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getConfiguration() != null) {
            mNavTitle = ConfigManager.getInstance().getConfiguration().getNavTilte(navPos);
        }
        // A URL template; downloadFeed passes it to UrlUtils.getFinalUrl with the @search key and
        // the search text, and does nothing if this is empty.
        mFeedUrl = ConfigManager.getInstance().getCustomApiUrl("photoSearchAPI");

        mPageNum = 1;
        setMAllPhotoItemList(new ArrayList<>());
        // Subscribed users get neither in-list ads nor the bottom banner.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            mDFPAdsEnabled = false;
            mBottomBannerEnabled = false;
        } else {
            // Status "1" turns on in-list ads, "2" turns on the bottom banner, and anything else,
            // including empty, turns both off.
            String adsStatus = AdUtils.getBannerDfpAdsStatusOnList();
            if (!TextUtils.isEmpty(adsStatus) && adsStatus.equalsIgnoreCase("1")) {
                mDFPAdsEnabled = true;
                mBottomBannerEnabled = false;

                // The ad config key is the section's child id if set, else the navigation's parent
                // id, else the default listing key.
                Section tabData = ConfigManager.getInstance().getSection(getMSecPos(), getMNavPos());
                if (tabData != null) {
                    int navPos = getMNavPos();
                    String dfpChildId = tabData.getDfpAdsChildId();
                    if (TextUtils.isEmpty(dfpChildId))
                        dfpChildId = ConfigManager.getInstance().getNavigation(navPos).getDfpAdsParentId();
                    dfpAdsKey = TextUtils.isEmpty(dfpChildId) ? "Default-listing-300x250" : dfpChildId;
                } else {
                    dfpAdsKey = "Default-listing-300x250";
                }
                //get config for DFP list Ads
                dfpApiData = ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey);

                if (dfpApiData != null && !TextUtils.isEmpty(dfpApiData.getAdsStatus())) {
                    String listDfpStatus = dfpApiData.getAdsStatus();
                    if (TextUtils.equals(listDfpStatus, "1")) {
                        nextAdPosition = dfpApiData.getStartAt() - 1;
                        //update DFP recurrence and start position
                        setListDfpAdFrequency(dfpAdsKey);
                        LogUtils.LOGD(TAG, "DFP List Ads : DFP enabled " + dfpAdsKey);
                    } else {
                        // A config entry with a status other than "1" turns list ads off, with no
                        // fallback to the banner.
                        mDFPAdsEnabled = false;
                    }
                } else {
                    // A missing config entry or an empty status also turns list ads off.
                    mDFPAdsEnabled = false;
                }
            } else if (!TextUtils.isEmpty(adsStatus) && adsStatus.equalsIgnoreCase("2")) {
                LogUtils.LOGD(TAG, "DFP List Ads : Banner enabled");
                mBottomBannerEnabled = true;
                mDFPAdsEnabled = false;
            } else {
                LogUtils.LOGD(TAG, "DFP List Ads : Both Disabled");
                mBottomBannerEnabled = false;
                mDFPAdsEnabled = false;
            }


        }
        // Favourites report the navigation title, while search reports the fixed "Search Screen"
        // label.
        if (isFromFavourites) {
            MoEngageHelper.INSTANCE.trackMoEngageSectionEvents(getActivity(), "photo_listing", mType, mNavTitle, mSecTitle, "");
            SingularEventHandler.INSTANCE.singularSectionEvent(mNavTitle, mSecTitle, "");
        } else {
            MoEngageHelper.INSTANCE.trackMoEngageSectionEvents(getActivity(), "photo_listing", mType, "Search Screen", mSecTitle, "");
            SingularEventHandler.INSTANCE.singularSectionEvent("Search Screen", mSecTitle, "");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_photo_listing, container, false);
        mPhotoSearchCount = (TextView) view.findViewById(R.id.search_photo_count);
        mEmptyView = (TextView) view.findViewById(R.id.empty_view);
        mSwipeRefreshView = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mParentLayout = (LinearLayout) view.findViewById(R.id.parent_layout);
        // Only in favourites mode is the parent layout set to wrap content, with a 100 px bottom
        // margin.
        if (isFromFavourites) {
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            parms.setMargins(0, 0, 0, 100);
            mParentLayout.setLayoutParams(parms);
        }
        return view;
    }

    /**
     * 1. Download the Data based on search Text from Intent
     * 2. create Adapter
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before a response arrives, because onDataDownloaded drops a feed
        // while mAdapter is null.
        setPhotoAdapter();
        enableSwipeToRefresh(true);

        if (!isFromFavourites) {
            // A search download starts only when the base flag allows it; the flag is set true
            // afterwards, so the next call on this instance downloads.
            if (getMDownloadData()) {
                mPageNum = 1;
                mProgressBar.setVisibility(View.VISIBLE);
                if (!isFromFavourites) {
                    downloadFeed(mPageNum);
                }
            }
        } else {
            downloadFavourites(mPageNum);
        }
        setMDownloadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        MarfeelAnalyticsHandler.INSTANCE.setCurrentScreenType("Search Result");
        MarfeelAnalyticsHandler.INSTANCE.setCurrentNavTitle(null);

        // A request disposed in onStop before it finished is started again.
        if (mDownloading && disposable != null && disposable.isDisposed()) {
            if (!isFromFavourites) {
                downloadFeed(mPageNum);
            } else {
                downloadFavourites(mPageNum);
            }
        }

        // With no request in flight, any progress UI left from before the stop is cleared and the
        // result header is refreshed.
        if (!mDownloading) {
            mProgressBar.setVisibility(View.GONE);
            hideRefreshIndicator();
            updateSearchCountHeader();
        }
        String title;
        if (getActivity() != null) {
            if (!isFromFavourites) {
                GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(getActivity(), "Search Screen - Photos", "PhotoListingSearchFragment", "Search Screen", "", isOnPauseCalled, "");
                title = "Search Screen - Photos";
            } else {
                title = mSearchText + " - " + getString(R.string.photos_title);
                GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(getActivity(), mSearchText + " - " + getString(R.string.photos_title), "PhotoListingSearchFragment", getString(R.string.favourite), "", isOnPauseCalled, "");
            }
            // Marfeel gets "Search Result - Photos" for search and the same title as GA4 for
            // favourites.
            MarfeelAnalyticsHandler.INSTANCE.trackScreen(!isFromFavourites ? "Search Result - Photos" : title, mRecyclerView, null);
        }

        isOnPauseCalled = false;
        // insertDfpListAds resumes from the counter and position it stopped at, so only positions
        // not yet reached get new ads. The recycled view pool is cleared before notifying, so
        // cached item views are rebuilt.
        if (getMAllPhotoItemList().size() > 0) {

            if (mDFPAdsEnabled) {
                LogUtils.LOGD(TAG, "DFP List Ads load initiated ");
                insertDfpListAds(getMAllPhotoItemList());
            } else if (mBottomBannerEnabled) {
                LogUtils.LOGD(TAG, "Banner Ads load initiated ");
                loadBannerAd();
            }

            if (mRecyclerView != null) {
                mRecyclerView.getRecycledViewPool().clear();
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefreshData() {
        // A refresh resets the page to 1 and the ad state to its start. For example, with startAt
        // 3, the first ad goes back to index 2 after the list is emptied.
        mPageNum = 1;
        if (getMAllPhotoItemList() != null && mAdapter != null) {
            dfpAdCounter = 0;
            if (dfpApiData != null)
                nextAdPosition = dfpApiData.getStartAt() - 1;
            getMAllPhotoItemList().clear();
            if (mRecyclerView != null) {
                mRecyclerView.getRecycledViewPool().clear();
            }
            mAdapter.notifyDataSetChanged();
        }

        // dfpAdsKey is set only when list ads were enabled in onCreate, so this is skipped in the
        // other ad modes.
        if (!TextUtils.isEmpty(dfpAdsKey)) {
            setListDfpAdFrequency(dfpAdsKey);
        }
        if (!isFromFavourites) {
            downloadFeed(mPageNum);
        } else {
            downloadFavourites(mPageNum);
        }

    }


    /**
     * The page number is passed to getFinalUrl as a string. With an empty mFeedUrl, no request
     * starts and mDownloading is left as it was.
     */
    public void downloadFeed(int pagenum) {
        if (!TextUtils.isEmpty(mFeedUrl)) {
            mDownloading = true;
            mIsLoading = true;
            String feedUrl = UrlUtils.getFinalUrl(new String[]{"@search"}, new String[]{mSearchText}, mFeedUrl, getActivity(), String.valueOf(pagenum));
            LogUtils.LOGD("Searching Photo", feedUrl);
            fetchSearchPhotos(feedUrl);
        }
    }


    public final void downloadFavourites(int pageNo) {
        Map<String, String> favourites = PreferencesManager.getInstance(getActivity()).loadFavoritePhotos();
        if (favourites == null || favourites.size() == 0) {
            showEmptyView();
            mEmptyView.setText(R.string.please_add_favourite_news);
            mProgressBar.setVisibility(View.GONE);
            hideRefreshIndicator();
        } else {
            mEmptyView.setVisibility(View.GONE);
            StringBuilder stringBuilder = new StringBuilder();
            int index = 0;
            for (Map.Entry<String, String> stringStringEntry : favourites.entrySet()) {
                String key = stringStringEntry.getKey();
                String value = stringStringEntry.getValue();
                index++;
                // index counts the entries seen so far, so only the last key has no comma after
                // it. For keys 11 and 42, the text is "11,42".
                stringBuilder.append((index == favourites.size()) ? key : (key + ","));
                Log.d("downloadFavourites", "downloadFavourites   key " + key + " value " + value);
            }
            if (favourites.size() > 0 && index > 0) {
                if (sectionUrl != null) {
                    String feedUrl = sectionUrl;
                    if (!TextUtils.isEmpty(sectionUrl)) {
                        mDownloading = true;
                        mIsLoading = true;
                        feedUrl = feedUrl.replace("@ids", stringBuilder);
                        feedUrl = feedUrl.replace("@page", String.valueOf(pageNo));
                        // The page size comes from the config default, not from the feed.
                        feedUrl = feedUrl.replace("@size", ConfigManager.getInstance().getDeafaultPageSize() + "");
                        LogUtils.LOGD(TAG, "Downloading Favourite News========================  " + feedUrl);
                        fetchSearchPhotos(feedUrl);
                    }
                }
            }
        }
    }

    /**
     * A new Firebase trace is started on every call and stopped in either callback. Any earlier
     * request is disposed, so a response for an older page or query cannot arrive after a newer
     * one.
     */
    public final void fetchSearchPhotos(String url) {
        Trace traceForSearchPhotosDownload = FirebasePerformance.getInstance().newTrace("photos_search_download_time_start");
        traceForSearchPhotosDownload.start();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The network call runs on the io scheduler, and results are observed on the main thread
        // because both callbacks touch views.
        disposable = RetrofitInstance.getRetrofitInstance().create(ApiService.class)
                .getSearchPhotosList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(photoFeed -> {
                            onDataDownloaded(photoFeed);
                            traceForSearchPhotosDownload.stop();
                        },
                        throwable -> {
                            traceForSearchPhotosDownload.stop();
                            onDataError(throwable);
                        });
    }

    /**
     * Clearing both flags here stops onResume from restarting a request that has failed.
     */
    public void onDataError(Throwable throwable) {
        LogUtils.LOGD(TAG, "Data Downloaded Error " + throwable.getLocalizedMessage());
        mDownloading = false;
        mIsLoading = false;
        mProgressBar.setVisibility(View.GONE);
        hideRefreshIndicator();
        // keep the already loaded items visible unless nothing is listed or favourites are shown
        if (getMAllPhotoItemList() == null || getMAllPhotoItemList().isEmpty() || isFromFavourites) {
            showEmptyView();
            mCandownloadFurther = false;
        }
    }

    /**
     * Pages accumulate in the shared list; only onRefreshData clears it. mIsLoading is cleared
     * only when an adapter exists.
     */
    public void onDataDownloaded(PhotoFeed feed) {
        LogUtils.LOGD(TAG, "Data Downloaded");
        mDownloading = false;
        if (mAdapter != null) {
            mProgressBar.setVisibility(View.GONE);
            hideRefreshIndicator();
            if (feed != null && feed.getResults() != null) {
                // The feed's total is parsed into mTotalPageCount; updateSearchCountHeader treats
                // 0 as no results.
                mTotalPageCount = Integer.parseInt(feed.getTotal());

                addTopDFPAd(mAdapter, getFragmentUiVisibleHint());
                PhotoFeedItem entity;
                // The add in the update clause runs after the body, so each result is tagged with
                // item type 2 before it is appended to the shared list.
                for (Iterator iterator = feed.getResults().iterator(); iterator.hasNext(); ((ArrayList<PhotoFeedItem>) getMAllPhotoItemList()).add(entity)) {
                    entity = (PhotoFeedItem) iterator.next();
                    entity.itemType = 2;
                }

                // Ads are added only while the fragment's visibility hint is true. Otherwise
                // onResume adds them later.
                if (mDFPAdsEnabled && getFragmentUiVisibleHint() && getMAllPhotoItemList().size() > 0) {
                    LogUtils.LOGD(TAG, "DFP List Ads load initiated ");
                    insertDfpListAds(getMAllPhotoItemList());
                } else if (mBottomBannerEnabled && getFragmentUiVisibleHint()) {
                    LogUtils.LOGD(TAG, "Banner Ads load initiated ");
                    loadBannerAd();
                }

                if (mRecyclerView != null) {
                    mRecyclerView.getRecycledViewPool().clear();
                }
                mAdapter.notifyDataSetChanged();
                if (isFromFavourites && getMAllPhotoItemList().isEmpty()) {
                    showEmptyView();
                }
                if (getActivity() != null) {
                    updateSearchCountHeader();
                }
            } else {
                // A null feed or a feed with no results list shows the empty view and clears
                // mCandownloadFurther.
                showEmptyView();
                mCandownloadFurther = false;
            }
            mIsLoading = false;
        }
    }

    /**
     * The banner is requested with the first item's link. If there is none yet, a delayed retry is
     * posted. With the count at 1 to 4, the delays are 1, 2, 3 and 4 seconds; at 5, any pending
     * retry is cancelled instead.
     */
    public void loadBannerAd() {
        if (getFragmentUiVisibleHint() && mAdUpdateListener != null) {
            // The existing banner is hidden before the link is checked, so it stays hidden while
            // retries are pending.
            mAdUpdateListener.hideIMBannerAd();
            String firstId = "";
            if (getMAllPhotoItemList() != null && getMAllPhotoItemList().size() > 0) {
                firstId = getMAllPhotoItemList().get(0).link;
            }

            if (TextUtils.isEmpty(firstId)) {
                if (bannerRetryCount < 5) {
                    int handlerDelayTime = bannerRetryCount * 1000;
                    adsHandler = new Handler();
                    bottomAdsRunnable = new BottomAdsRunnable();
                    adsHandler.postDelayed(bottomAdsRunnable, handlerDelayTime);

                    bannerRetryCount++;

                } else {
                    if (adsHandler != null) {
                        if (bottomAdsRunnable != null)
                            adsHandler.removeCallbacks(bottomAdsRunnable);
                        adsHandler = null;
                        bottomAdsRunnable = null;
                    }
                }
            } else {
                BannerAdFragment.AdListener adUpdateListener = mAdUpdateListener;
                if (adUpdateListener != null) {
                    adUpdateListener.loadBannerAd(-1, -1, firstId, true, -1, false, false, false);
                }
            }
        }
    }

    /**
     * Only clears the indicator if it is showing, so a refresh started elsewhere is not touched.
     */
    public final void hideRefreshIndicator() {
        if (mSwipeRefreshView.isRefreshing()) {
            mSwipeRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MarfeelAnalyticsHandler.INSTANCE.setPendingRecirculationSource("Search Result");

        // isOnPauseCalled is set only if the activity is still STARTED while this fragment pauses.
        if (getActivity() != null && getActivity().getLifecycle().getCurrentState().equals(Lifecycle.State.STARTED)) {
            isOnPauseCalled = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Cancels a pending banner retry and disposes the feed request. mDownloading stays true, so
     * onResume restarts the request.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (gsonRequest != null) {
            gsonRequest.cancel();
        }
        if (adsHandler != null) {
            if (bottomAdsRunnable != null)
                adsHandler.removeCallbacks(bottomAdsRunnable);
            adsHandler = null;
            bottomAdsRunnable = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    /**
     * Builds the adapter over the shared photo list with the section and navigation titles. No
     * adapter is created while mRecyclerView is null.
     */
    public void setPhotoAdapter() {
        if (mRecyclerView != null) {
            mAdapter = new PhotoListAdapter(getMAllPhotoItemList(), mSecTitle, getActivity(), this, -1, getMSecPos(), mNavTitle, getActivity(), mRecyclerView);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * The bottom margin is a multiple of the action bar height: 3 for favourites, 2 for search.
     * For example, a 112 px bar gives 336 or 224 px. The margin is set only if the theme resolves
     * actionBarSize.
     */
    public final void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        if (isFromFavourites) {
            mEmptyView.setText(R.string.please_add_favourite_news);

        }
        TypedValue tv = new TypedValue();
        if (getActivity() != null && getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (isFromFavourites) {
                parms.setMargins(0, 0, 0, (actionBarHeight * 3));
            } else {
                parms.setMargins(0, 0, 0, (actionBarHeight * 2));
            }
            mEmptyView.setLayoutParams(parms);

        }

    }

    /**
     * Only stores the text; a new search needs a separate downloadFeed or onRefreshData call.
     */
    public void setSearchText(String searchText) {
        this.mSearchText = searchText;
    }

    /**
     * MessageFormat fills the header string resource with the search text. A total of 0 swaps the
     * header for the empty view, and favourites never show the header.
     */
    public final void updateSearchCountHeader() {

        if (getActivity() != null && !isFromFavourites) {
            mPhotoSearchCount.setVisibility(View.VISIBLE);
            String message = getActivity().getString(R.string.photo_video_search_header_text);
            mPhotoSearchCount.setText(MessageFormat.format(message, mSearchText));
            if (mTotalPageCount == 0) {
                showEmptyView();
                mPhotoSearchCount.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Posted by loadBannerAd for a delayed retry; it calls loadBannerAd again, which posts another
     * retry until the count reaches 5.
     */
    public class BottomAdsRunnable implements Runnable {
        @Override
        public void run() {

            loadBannerAd();
        }
    }


    /**
     * Walks the list, which grows as ads are added, and inserts an ad where i equals
     * nextAdPosition. For example, with startAt 3, frequency 5, two ad units and ten items, ads go
     * at 2 and 7, and the loop stops at i 8 once both units are used. Only an ad placed before
     * startAt gets the ATF size string; later ones get BTF.
     */
    public final void insertDfpListAds(ArrayList<PhotoFeedItem> newsList) {
        // Holds the fragment's lock, so the counter, the position and the list change together
        // within one call.
        synchronized (this) {
            LogUtils.LOGD(TAG, "PhotoListingSearchFragment DFP List Ads Section");
            if (dfpApiData != null && !TextUtils.isEmpty(dfpApiData.getUrl())) {
                int recurrence = dfpApiData.getAdsFrequency();
                String unitsId = dfpApiData.getUrl();
                String unitsUrl = dfpApiData.getPubUrl();
                if (!TextUtils.isEmpty(unitsId) && !TextUtils.isEmpty(unitsUrl)) {
                    String[] listAdUnits = unitsId.split(",");
                    // The publisher URLs are indexed with the same counter as the ad units, so
                    // entry n of each list forms a pair.
                    String[] listPubUrls = unitsUrl.split(",");
                    LogUtils.LOGD(TAG, "List Ads NewsList Size Before DFP:" + newsList.size());
                    for (int i = 0; i < newsList.size(); i++) {
                        if (dfpAdCounter < listAdUnits.length) {
                            if (i == nextAdPosition) {
                                LogUtils.LOGD(TAG, "DFP List Ads pos & url :" + dfpAdCounter + " size  " + listAdUnits[dfpAdCounter] + " , " + listPubUrls[dfpAdCounter]);
                                String adSize = nextAdPosition < dfpApiData.getStartAt() ? getResources().getString(R.string.aps_ron_300x250_atf) : getResources().getString(R.string.aps_ron_300x250_btf);
                                PhotoFeedItem adObj = TaboolaDFPAdsManager.getNewsInstance().createPhotoFeedItemForDFPListAds(listAdUnits[dfpAdCounter], listPubUrls[dfpAdCounter], adSize);
                                if (adObj != null) {
                                    lastDfpAdObject = adObj;
                                    int adPos = nextAdPosition;
                                    // Both callers pass getMAllPhotoItemList as newsList, so
                                    // removing here and inserting below on the same list replaces
                                    // an ad already at that index.
                                    if (getMAllPhotoItemList().size() > 0 &&
                                            adPos < getMAllPhotoItemList().size()) {
                                        PhotoFeedItem preObj = getMAllPhotoItemList().get(adPos);
                                        // drop a previous ad item at this position
                                        if (preObj.itemType == 1005) {
                                            getMAllPhotoItemList().remove(adPos);
                                        }
                                    }
                                    newsList.add(nextAdPosition, adObj);
                                    LogUtils.LOGD(TAG, "List Ads inserted at :" + nextAdPosition);
                                    dfpAdCounter++;
                                    nextAdPosition = nextAdPosition + recurrence;
                                }
                            }
                        } else {
                            LogUtils.LOGE(TAG, "DFP List Ads Exhausted :" + listAdUnits.length + " counter : " + dfpAdCounter);
                            break;
                        }
                    }
                }
            }
        }
    }
}
