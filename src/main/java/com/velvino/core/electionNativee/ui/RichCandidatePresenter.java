/*
 * Fetches a candidates response from a URL with Volley and hands the attached view one list of
 * party candidates. It takes the rich list when present and the criminal list otherwise. The last
 * non-empty URL is kept so enableAutoUpdate can post a delayed reload of it on a Handler. Each
 * view call is guarded, since the view may be detached while a request or reload is pending.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.electionNativee.pojo.RichResponseModel;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

public class RichCandidatePresenter implements ApplicationConstants.SectionType,
        RichCandidatesContract.RichCandidatesPresenter {

    private static final String TAG = RichCandidatePresenter.class.getName();
    private RichCandidatesContract.RichCandidatesView mView;
    /**
     * Updated only by a non-empty URL, so the scheduled reload uses the last URL that was actually
     * requested.
     */
    private String mUrl;
    private Handler mHandler;

    @Override
    public void attachView(RichCandidatesContract.RichCandidatesView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public void requestRichPartyData(String url) {
        // An empty or null URL is ignored: no progress, no request, no error.
        if (!TextUtils.isEmpty(url)) {
            mUrl = url;
            if (mView != null) {
                mView.showProgress(true);
            }
            GsonObjectRequest request = new GsonObjectRequest<RichResponseModel>(url, RichResponseModel.class,
                    new Response.Listener<RichResponseModel>() {
                        @Override
                        public void onResponse(RichResponseModel response) {
                            LogUtils.LOGD(TAG, "onResponse: Rich list");
                            if (mView != null && null != response) {
                                // The rich list takes priority. The criminal list is used only
                                // when the rich part or its list is missing, and a response with
                                // neither is reported as an error.
                                if (null != response.getRich() && null != response.getRich().getP()) {
                                    mView.updateRichPartyData(response.getRich().getP());
                                } else if (null != response.getCriminal() && null != response.getCriminal().getP()) {
                                    mView.updateRichPartyData(response.getCriminal().getP());
                                } else {
                                    if (null != mView)
                                        mView.showError("Some Error Occurred, Try Again");
                                }
                            } else {
                                if (null != mView)
                                    mView.showError("Some Error Occurred, Try Again");
                            }
                            if (mView != null) {
                                // Progress is hidden after both the data and the error path.
                                mView.showProgress(false);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.LOGD(TAG, "onErrorResponse:");
                    if (mView != null) {
                        mView.showError("Some Error Occured, Try Again");
                        mView.showProgress(false);
                    }
                }
            });
            VolleyRequestQueue.getInstance().addToRequestQueue(request);
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Reloads the last stored URL when posted.
            requestRichPartyData(mUrl);
        }
    };

    @Override
    public void enableAutoUpdate() {
        String refreshTime = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        // Delay in milliseconds from the autorefresh config; an empty value or zero disables
        // reloading, and a non-numeric value throws NumberFormatException. Removing the pending
        // callback first keeps at most one reload queued, and each call runs a single reload.
        if (!TextUtils.isEmpty(refreshTime) && 0 != Long.parseLong(refreshTime)) {
            if (null == mHandler)
                mHandler = new Handler();
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, Long.parseLong(refreshTime));
        }
    }
}
