/*
 * Loads an ElectionResult over Volley and hands its Dtype to the attached view, keeping at most
 * one request in flight through mIsDownloading. Repeated loading runs on a Handler:
 * enableAutoUpdate posts mRunnable after the configured "autorefresh" delay, and the runnable
 * fetches the last URL again. The view calls enableAutoUpdate after each update, so the loop
 * continues only while fetches succeed, and cleanUp cancels the pending run.
 */
package com.velvino.core.electionNativee.ui.electionresult;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.electionNativee.ui.electionresult.model.ElectionResult;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

public class ResultsPresenter implements ResultsContract.ResultsPresenterImpl {

    private ResultsContract.ResultsViewImpl mView;
    /**
     * Set before a request is queued and cleared in both callbacks, so calls made during a
     * download return early.
     */
    private boolean mIsDownloading = false;
    private String mUrl;
    private Handler mHandler;
    /**
     * Fetches mUrl again, which is always the URL of the most recent fetchResult call.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            fetchResult(mUrl);
        }
    };


    @Override
    public void attachView(ResultsContract.ResultsViewImpl view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void cleanUp() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void enableAutoUpdate() {
        String autoRefresh = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        // The value is a delay in milliseconds, for example "30000" for 30 seconds. An empty value
        // or "0" disables automatic fetching, and a non-numeric value throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(autoRefresh) && 0 != Long.parseLong(autoRefresh)) {
            if (null == mHandler) {
                // new Handler() binds to the calling thread's Looper, so the runnable runs on the
                // thread that first enabled automatic fetching.
                mHandler = new Handler();
            }
            // Removing the callback before posting keeps at most one fetch pending, however often
            // enableAutoUpdate is called.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, Long.parseLong(autoRefresh));
        }
    }

    @Override
    public void fetchResult(String url) {
        // The URL is stored even when the call returns early, so the runnable uses the newest URL.
        mUrl = url;
        if (TextUtils.isEmpty(url) || mIsDownloading) {
            return;
        }

        mIsDownloading = true;
        if (mView != null) {
            mView.shouldShowProgress(true);
        }

        GsonObjectRequest<ElectionResult> jsObjRequest = new GsonObjectRequest<>(url, ElectionResult.class,
                new Response.Listener<ElectionResult>() {
                    @Override
                    public void onResponse(ElectionResult result) {
                        if (mView != null) {
                            mView.shouldShowProgress(false);
                        }

                        mIsDownloading = false;
                        // A null result or a result without a Dtype is reported to the view as
                        // "Error".
                        if (null == result || null == result.getDtype()) {
                            if (mView != null) {
                                mView.showError("Error");
                            }
                            return;
                        }

                        if (mView != null) {
                            mView.updateResult(result.getDtype());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mView != null) {
                            mView.shouldShowProgress(false);
                            mView.showError(error.getMessage());
                        }
                        mIsDownloading = false;
                    }
                });
        VolleyRequestQueue.getInstance().addToRequestQueue(jsObjRequest);
    }
}
