/*
 * Fetches region results over Volley, parses them with Gson and passes either the data or an error
 * message to the attached view. A flag allows only one request in flight at a time. The last url
 * is kept so that a Handler-posted runnable can fetch it again after the configured delay, and
 * cleanUp removes that pending fetch.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.electionNativee.ui.region.RegionContract;
import com.velvino.core.electionNativee.ui.region.pojo.RegionResponse;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

/**
 * Fetches the region-wise results JSON with Volley for the region screens and schedules the next
 * fetch from the "autorefresh" delay.
 */
public class RegionPresenterImpl implements RegionContract.RegionPresenter {

    private static final String TAG = RegionPresenterImpl.class.getName();
    private RegionContract.RegionView mView;
    private String mUrl;
    private Handler mHandler;
    /**
     * Set when a request is queued and cleared only in the two listeners below.
     */
    private boolean mIsAlreadyRefreshing;

    @Override
    public void attachView(RegionContract.RegionView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void fetchRegions(String url) {
        // Calls made while a request is in flight are dropped.
        if (mIsAlreadyRefreshing || TextUtils.isEmpty(url)) return;
        // Stored so the auto-refresh runnable fetches the same url.
        mUrl = url;
        mIsAlreadyRefreshing = true;
        if (mView != null) mView.showProgress(true);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The flag is cleared before the view check, so a response that arrives
                        // after detachView still lets later fetches run.
                        mIsAlreadyRefreshing = false;
                        if (mView == null) return;
                        mView.showProgress(false);
                        // Gson throws on malformed JSON and returns null for an empty body, and
                        // both cases show the error message below.
                        RegionResponse regionResponse = null;
                        try {
                            regionResponse = new Gson().fromJson(response, RegionResponse.class);
                        } catch (Exception e) {
                            LogUtils.LOGD(TAG, "onResponse: " + e);
                        }
                        if (regionResponse != null) {
                            mView.updateRegionsData(regionResponse);
                        } else {
                            mView.showError("Some Error Occured, Try Again");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors also clear the flag and show the same message as
                        // a parse failure.
                        mIsAlreadyRefreshing = false;
                        if (mView != null) {
                            mView.showProgress(false);
                            mView.showError("Some Error Occured, Try Again");
                        }
                    }
                });
        VolleyRequestQueue.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void enableAutoRefresh() {
        // "autorefresh" is a delay in milliseconds; empty or "0" turns auto-refresh off.
        String time = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        // A value that is not a number makes Long.parseLong throw NumberFormatException. For
        // example, "30000" posts one fetch 30 seconds later.
        if (!TextUtils.isEmpty(time) && 0 != Long.parseLong(time)) {
            if (mHandler == null) mHandler = new Handler();
            // Removing the callback first keeps at most one refresh pending, however often this
            // method is called.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, Long.parseLong(time));
        }
    }

    @Override
    public void cleanUp() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
    }

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // If no fetch has run yet, mUrl is null and fetchRegions returns at once. The runnable
            // does not post itself again.
            fetchRegions(mUrl);
        }
    };
}
