/*
 * Captures one page request in final fields. downloadFeed starts a timing trace and enqueues the
 * feed call with NewsFeedCallback, while downloadBeepsFeed enqueues the beeps call and hands a
 * body to NewsBeepUpdateTask. Both pass this handler itself to those classes, and the public
 * static accessors expose its receiver, section, page size and trace and let a parsed feed and
 * result bundle be stored on it. cancelRequest only detaches the receiver's listener, so an
 * in-flight call still completes but its result reaches no one.
 */
package com.velvino.core.io;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.db.roomdatabase.NewsBeepResponse;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UrlUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.NewsBeepUpdateTask;
import unnamed.NewsFeedCallback;

/**
 * Downloads one page of a section feed. The url's @page and @size are filled from the page number
 * and the page size (itemsPerPage, or the config's default when 0). NewsFeedCallback and
 * FeedSaveTask save the items under the section key and report to the receiver: code 1 with a
 * bundle ("more", "totalCount", "section") on success, 0 on failure. Every caller asks for the
 * feed to be saved (saveFeed true).
 */
public class NewsFeedHandler {
    private static final String TAG = LogUtils.makeLogTag(NewsFeedHandler.class);

    private final DetachableResultReceiver mReceiver;
    private final Context mContext;
    private final String mUrl;
    /**
     * Public so code holding the handler can tell which page it asked for.
     */
    public final int pageNumber;
    private final String mSection;
    private final int mItemsPerPage;
    /**
     * These start null: the bundle and feed are set only through their static setters, and the
     * trace only by downloadFeed.
     */
    private Bundle mResultBundle;
    private NewsFeed mNewsFeed;
    private Trace mLoadTrace;

    public NewsFeedHandler(DetachableResultReceiver receiver, Context context, String url, int pageNumber,
                           boolean saveFeed, String section, int itemsPerPage) {
        this.mReceiver = receiver;
        this.mContext = context != null ? context.getApplicationContext() : null;
        this.mUrl = url;
        this.pageNumber = pageNumber;
        this.mSection = section;
        this.mItemsPerPage = itemsPerPage;
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Null for a handler that only ran downloadBeepsFeed, which starts no trace.
     */
    public static Trace getLoadTrace(NewsFeedHandler handler) {
        return handler.mLoadTrace;
    }

    /**
     * Returns the same receiver as getReceiver, which is null if the constructor got null.
     */
    public static DetachableResultReceiver getResultReceiver(NewsFeedHandler handler) {
        return handler.mReceiver;
    }

    public static DetachableResultReceiver getReceiver(NewsFeedHandler handler) {
        return handler.mReceiver;
    }

    public static String getSection(NewsFeedHandler handler) {
        return handler.mSection;
    }

    public static int getItemsPerPage(NewsFeedHandler handler) {
        return handler.mItemsPerPage;
    }

    /**
     * Like getItemsPerPage, returns the raw value, so it is 0 when pageUrl sends the config
     * default instead.
     */
    public static int getPageSize(NewsFeedHandler handler) {
        return handler.mItemsPerPage;
    }

    public static Bundle getResultBundle(NewsFeedHandler handler) {
        return handler.mResultBundle;
    }

    public static void setResultBundle(NewsFeedHandler handler, Bundle bundle) {
        handler.mResultBundle = bundle;
    }

    public static NewsFeed getNewsFeed(NewsFeedHandler handler) {
        return handler.mNewsFeed;
    }

    public static void setNewsFeed(NewsFeedHandler handler, NewsFeed newsFeed) {
        handler.mNewsFeed = newsFeed;
    }

    public static Context getContext(NewsFeedHandler handler) {
        return handler.mContext;
    }

    private String pageUrl() {
        // Only exactly 0 selects the default; other values pass through unchanged. Example:
        // itemsPerPage 20 on page 3 sends page 3 and size "20", while itemsPerPage 0 sends the
        // default size.
        int size = mItemsPerPage == 0 ? UrlUtils.getDefaultPageSize() : mItemsPerPage;
        return UrlUtils.buildUrl(mUrl, pageNumber, String.valueOf(size));
    }

    public void downloadFeed() {
        // Nothing in this class stops the trace; whoever holds the handler reaches it through
        // getLoadTrace.
        mLoadTrace = FirebasePerformance.getInstance().newTrace("feed_download_time");
        mLoadTrace.start();
        LogUtils.LOGD(TAG, "downloadFeed " + pageUrl() + " section " + mSection);
        RetrofitInstance.getRetrofitInstance().create(ApiService.class).getNewsList2(pageUrl())
                .enqueue(new NewsFeedCallback(this));
    }

    /**
     * Downloads the news beeps page and stores it through NewsBeepUpdateTask, which reports to the
     * receiver.
     */
    public void downloadBeepsFeed() {
        RetrofitInstance.getRetrofitInstance().create(ApiService.class).getNewsBeepsList(pageUrl())
                .enqueue(new Callback<NewsBeepResponse>() {
                    @Override
                    public void onResponse(Call<NewsBeepResponse> call, Response<NewsBeepResponse> response) {
                        // Retrofit gives a null body for non-2xx replies, so HTTP errors and empty
                        // bodies both report code 0 with no bundle.
                        if (response.body() != null) {
                            // Saving runs on AsyncTask's shared thread pool, off the callback
                            // thread.
                            new NewsBeepUpdateTask(NewsFeedHandler.this)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response.body());
                        } else if (mReceiver != null) {
                            mReceiver.send(0, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsBeepResponse> call, Throwable t) {
                        LogUtils.LOGD(TAG, "beeps feed failed " + t.getMessage());
                        if (mReceiver != null) {
                            mReceiver.send(0, null);
                        }
                    }
                });
    }

    /**
     * Detaches the receiver, so a result still in flight is not delivered.
     */
    public void cancelRequest() {
        if (mReceiver != null) {
            // Detaching does not cancel the call; send still runs later, but onReceiveResult then
            // finds no listener and drops the result.
            mReceiver.setReceiver(null);
        }
    }
}
