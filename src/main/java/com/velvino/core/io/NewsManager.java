/*
 * Holds state that screens share, and starts media downloads. The download methods pass URLs to
 * NewsConnectionManger, Volley, Glide or Retrofit, wrapping the caller's listener in adapter
 * classes, and results come back later. The same object also keeps the last saved news list, a
 * copy of the active fragment map, the trending-more flag and a deep-linked podcast id. Because
 * getInstance hands out one shared instance, a value set by one caller is what every later caller
 * reads. Only saveNewsList and clearNewsList lock on the instance.
 */
package com.velvino.core.io;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvino.core.Photos.dto.PhotoFeedItem;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.Videos;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.M3u8VideoResponseListener;
import unnamed.VideoItemAvailableListener;
import unnamed.VideoFrameFallbackListener;
import unnamed.VideoDetailCallback;

/**
 * News manager class, to provide all the functionality to update the Fragment.
 */
public class NewsManager {

    private static NewsManager sInstance;
    private boolean bIsTrendingMoreClicked = false;
    /**
     * Null until saveActiveFragmentsInMap gets a non-null map.
     */
    private SparseArray<Fragment> mFragmentRefMap = null;
    private String mPodcastId = null;
    /**
     * Null before the first saveNewsList and again after clearNewsList.
     */
    private List<NewsItems> mNewsList;
    private ArrayList<PhotoFeedItem> mAllPhotoItemList;


    public static NewsManager getInstance() {
        synchronized (NewsManager.class) {
            if (sInstance == null) {
                sInstance = new NewsManager();
            }
            return sInstance;
        }
    }


    /*
     *  To download the m3u8 video feed
     * @ param m3u8VideosFeedUrl feed url
     * @ param onVideoItemAvailableListener  OnM3u8VideoItemAvailbleListener interface
     */
    public void downloadM3u8VideoItem(final String m3u8VideosFeedUrl, final BaseFragment.OnM3u8VideoItemAvailbleListener onVideoItemAvailableListener, Response.ErrorListener errorListener, boolean isM3U8Play, FrameLayout mAdContainerLayout) {
        // A new NewsConnectionManger per call is enough, since it keeps no state of its own.
        NewsConnectionManger connectionManager = new NewsConnectionManger();
        // The adapter carries isM3U8Play and the ad container along to the caller's listener.
        connectionManager.downloadM3u8ConnectionManager(m3u8VideosFeedUrl, new M3u8VideoResponseListener(onVideoItemAvailableListener, isM3U8Play, mAdContainerLayout), errorListener);

    }

    public void downloadImageGlide(ImageView imageView, String imgUrl, Context mContext, int iRadius) {
        // A radius of 0 or a URL containing ".gif" forces 18: (0, "a.jpg") gives 18, (8, "b.gif")
        // gives 18, and (8, "a.jpg") keeps 8.
        if (iRadius == 0 || (!TextUtils.isEmpty(imgUrl) && imgUrl.contains(".gif"))) {
            iRadius = 18;
        }
        LogUtils.LOGD("IMAGE_RADIUS ", " IMAGE_RADIUS = " + iRadius);
        // The placeholder shows while loading. The fallback listener gets 0 here and 1 in the
        // variant without corners.
        Glide.with(mContext).load(imgUrl).apply(new RequestOptions().transform(new RoundedCorners(iRadius)).
                placeholder(ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder))).
                listener(new VideoFrameFallbackListener(imgUrl, imageView, 0)).into(imageView);
    }

    public void downloadImageGlideWithoutCorner(ImageView imageView, String imgUrl, Context mContext) {
        Glide.with(mContext).load(imgUrl).apply(new RequestOptions()
                .placeholder(ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder))).listener(new VideoFrameFallbackListener(imgUrl, imageView, 1)).into(imageView);

    }

    public void downloadCricketColor(final String cricketColorUrl, Response.Listener colorListener, Response.ErrorListener errorListener) {
        // An empty URL queues nothing.
        if (!TextUtils.isEmpty(cricketColorUrl)) {
            // Resolves to com.velvino.core.io.StringRequest in this package, so edata URLs are stored
            // and fall back to the saved copy.
            StringRequest request = new StringRequest(StringRequest.Method.GET, cricketColorUrl, colorListener, errorListener);
            VolleyRequestQueue.getInstance().addToRequestQueue(request);
        }
    }


    /*
     *  To download the video feed
     * @ param videoFeedUrl Json feed url
     * @ param onVideoItemAvailableListener  OnVideoItemAvailbleListener interface
     */
    public void downloadVideoItem(Context context, final String videoFeedUrl, final BaseFragment.OnVideoItemAvailbleListener onVideoItemAvailableListener, Response.ErrorListener errorListener, boolean isM3U8Play, FrameLayout mAdContainerLayout) {
        NewsConnectionManger newsConnectionManager = new NewsConnectionManger();
        // The adapter gets this manager as well as the caller's listener.
        newsConnectionManager.downloadVideoItem(videoFeedUrl, new VideoItemAvailableListener(this, onVideoItemAvailableListener, isM3U8Play, mAdContainerLayout), errorListener);

    }

    public void getVideoType(String api, final BaseFragment.VideoDetailNavigationListener videoDetailNavigationListener) {
        ApiService api_service = RetrofitInstance.getRetrofitInstance().create(ApiService.class);
        Call call = api_service.getVideoDetails(api);
        // Runs asynchronously; the result goes to the navigation listener through
        // VideoDetailCallback.
        call.enqueue(new VideoDetailCallback(videoDetailNavigationListener));
    }


    /**
     * Keeps the same list object and replaces its contents. A null nList clears the list, then
     * throws NullPointerException from addAll.
     */
    public void saveNewsList(List<NewsItems> nList) {
        synchronized (this) {
            if (mNewsList == null) {
                mNewsList = new ArrayList<>();
            } else {
                mNewsList.clear();
            }
            // Copies the elements, so later changes to the caller's list do not show here.
            mNewsList.addAll(nList);
            LogUtils.LOGD("Testing saveNewsList: ", String.valueOf(mNewsList.size()));
        }
    }

    /**
     * Returns the stored list itself, without locking. A caller that changes it changes the shared
     * copy, and the result is null when nothing is saved.
     */
    public List<NewsItems> getNewsList() {
        return mNewsList;
    }

    public void clearNewsList() {
        synchronized (this) {
            if (mNewsList != null) {
                LogUtils.LOGD("Testing clearNewsList: ", String.valueOf(mNewsList.size()));
                mNewsList.clear();
                // Setting null lets getNewsList tell "cleared or never saved" apart from a saved
                // empty list.
                mNewsList = null;
            }
        }
    }

    /**
     * Sets/Clears isTrendingMoreClicked flag
     */
    public void setIsTrendingMoreClicked(boolean moreClicked) {
        bIsTrendingMoreClicked = moreClicked;
    }

    /**
     * Gets isTrendingMoreClicked flag
     */
    public boolean getIsTrendingMoreClicked() {
        return bIsTrendingMoreClicked;
    }

    /**
     * Gets SparseArray of active fragments
     */
    public SparseArray<Fragment> getActiveFragmentMap() {
        // Returns the stored copy itself, or null before any save.
        return mFragmentRefMap;
    }

    /**
     * Saves all active fragments in SparseArray
     */
    public void saveActiveFragmentsInMap(SparseArray<Fragment> fragmentMap) {
        // A null map leaves the current copy in place.
        if (fragmentMap != null) {
            // Empties the old copy, so anyone still holding it from getActiveFragmentMap now sees
            // an empty map.
            clearSparseArray();
            // The clone is shallow: a new array that holds the same Fragment references, so later
            // changes to the caller's array do not show here.
            mFragmentRefMap = fragmentMap.clone();
        }
    }

    /**
     * Clears SparseArray
     */
    public void clearSparseArray() {
        if (mFragmentRefMap != null) {
            mFragmentRefMap.clear();
        }
    }

    /**
     * Sets the deep link podcast ID
     */
    public void setPodcastDeepLinkedId(String podcast_id) {
        this.mPodcastId = podcast_id;
    }

    /**
     * Gets the deep link podcast ID
     */
    public String getPodcastDeepLinkedId() {
        return mPodcastId;
    }


    public void cancelRequest() {
    }

    public void setmVideos(Videos mVideos) {
    }


}
