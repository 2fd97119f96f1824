/*
 * Downloads an election result over Volley, hands it to an attached view, and falls back to a
 * stored response when the request fails. fetchResult drives the flow: it records the URL and uses
 * mIsDownloading to refuse overlapping downloads, and either the success listener or
 * CachedResultTask clears that flag and reports to the view. A Handler-posted runnable re-runs
 * fetchResult with the last URL; enableAutoUpdate schedules it from a configured interval,
 * onSSETimeout with a fixed delay, and cleanUp cancels it. Server-pushed JSON is merged into the
 * last network result only when its timestamp is newer.
 */
package com.velvino.core.electionNative.electionresult;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvino.core.NdtvApplication;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.db.roomdatabase.EdataDao;
import com.velvino.core.db.roomdatabase.EdataResponse;
import com.velvino.core.electionNativee.ui.electionresult.model.Dtype;
import com.velvino.core.electionNativee.ui.electionresult.ResultsContract;
import com.velvino.core.electionNativee.ui.electionresult.model.ElectionResult;
import com.velvino.core.electionNativee.ui.electionresult.model.Party;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

import java.util.HashMap;

public class ResultsPresenter implements ResultsContract.ResultsPresenterImpl {

    private static final String TAG = "ResultsPresenter";
    private ResultsContract.ResultsViewImpl mView;
    /**
     * Set before a request is queued and cleared by the success listener or by the cache task's
     * onPostExecute; while true, further fetchResult calls return without doing anything.
     */
    private boolean mIsDownloading = false;
    /**
     * Created lazily on first scheduling; the no-argument Handler binds to the calling thread's
     * looper, so scheduling must happen on a looper thread.
     */
    private Handler mHandler;
    /**
     * Last Dtype taken from a successful network response or a merged push; cached fallbacks do
     * not update it, and pushes are ignored while it is null.
     */
    private Dtype mDtypeData;
    /**
     * Read later by mRunnable and by the database lookup, so both always use the most recent URL
     * passed to fetchResult.
     */
    private String mUrl;

    @Override
    public void attachView(ResultsContract.ResultsViewImpl view) {
        mView = view;
    }

    @Override
    public void cleanUp() {
        // Removing pending callbacks stops the scheduled refresh.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
            mRunnable = null;
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void enableAutoUpdate() {
        String refreshInterval = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        // The value is a delay in milliseconds, e.g. "60000" posts a refresh one minute later; "0"
        // or empty disables it, and a non-numeric value throws NumberFormatException here.
        if (!TextUtils.isEmpty(refreshInterval) && Long.parseLong(refreshInterval) != 0) {
            if (mHandler == null)
                mHandler = new Handler();
            // Removing before posting keeps at most one refresh pending, so repeated calls restart
            // the delay instead of stacking runs.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, Long.parseLong(refreshInterval));
        }
    }

    @Override
    public void fetchResult(final String url) {
        // Stored before the checks, so even an empty URL replaces the one the refresh and cache
        // lookup use.
        mUrl = url;
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        if (mIsDownloading) {
            return;
        }

        mIsDownloading = true;
        if (null != mView)
        mView.shouldShowProgress(true);
        Log.d(TAG, "election URL :" + url);
        GsonObjectRequest<ElectionResult> request =
                new GsonObjectRequest<>(url, ElectionResult.class,
                        new Response.Listener<ElectionResult>() {
                            @Override
                            public void onResponse(ElectionResult response) {
                                Log.d(TAG, "election response 1:" + response.getDtype());
                                if (mView != null)
                                    mView.shouldShowProgress(false);
                                mIsDownloading = false;
                                // A response without a dtype is reported as an error and does not
                                // trigger the cache fallback.
                                if (null != response.getDtype()) {
                                    mDtypeData = response.getDtype();
                                    if (mView != null)
                                        mView.updateResult(response.getDtype());
                                } else {
                                    if (mView != null)
                                        mView.showError("Error");
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "election response 2:" + error.getMessage());
                        // Cache lookup runs off the main thread; the download flag stays set until
                        // its onPostExecute.
                        new CachedResultTask().execute();
                    }
                });
        // Bypasses Volley's own cache, so older data can only come from the database fallback.
        request.setShouldCache(false);
        VolleyRequestQueue.getInstance().addToRequestQueue(request);
    }

    // Falls back to the last stored response for the current URL when the network request fails
    public class CachedResultTask extends AsyncTask<String, String, Response<ElectionResult>> {

        @Override
        public Response<ElectionResult> doInBackground(String... strings) {
            EdataAppDatabase db = EdataAppDatabase.getDatabase(NdtvApplication.getApplication());
            EdataDao dao = db.edataDao();
            // Forces the database open through its writable handle before the DAO query.
            if (!db.isOpen()) {
                db.getOpenHelper().getWritableDatabase();
            }
            EdataResponse edataResponse = dao.findByRequestUrl(mUrl);
            Response<ElectionResult> response = null;
            if (edataResponse != null) {
                String jsonString = new String(edataResponse.edataResponse);
                Log.d(TAG, "Else :" + jsonString);
                Gson gson = new GsonBuilder().create();
                ElectionResult electionResult = gson.fromJson(jsonString, ElectionResult.class);
                // Wrapping the stored result as a success lets onPostExecute treat a hit like a
                // network result; null means nothing was stored for this URL.
                response = Response.success(electionResult, null);
                Log.d(TAG, "Else election response 1:" + response.result.getDtype());
            }
            return response;
        }

        @Override
        public void onPostExecute(Response<ElectionResult> electionResultResponse) {
            // Cleared on both hit and miss so the next refresh can run.
            mIsDownloading = false;
            if (electionResultResponse != null && null != electionResultResponse.result.getDtype()) {
                if (mView != null)
                    mView.shouldShowProgress(false);
                if (mView != null)
                    mView.updateResult(electionResultResponse.result.getDtype());
            } else {
                if (mView != null)
                    mView.showError("Error");
                if (mView != null)
                    mView.shouldShowProgress(false);
            }
        }
    }

    /**
     * Each run re-fetches mUrl as it stands when the runnable fires.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            fetchResult(mUrl);
        }
    };

    /**
     * Fixed 30-second retry after server-sent events time out, replacing any pending refresh.
     */
    public void onSSETimeout() {
        String refreshInterval = "30000";
        if (!TextUtils.isEmpty(refreshInterval) && Long.parseLong(refreshInterval) != 0) {
            if (mHandler == null)
                mHandler = new Handler();
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, Long.parseLong(refreshInterval));
        }

    }

    public void onServerPushDataAvailable(String data) {
        try {
        if (null != mDtypeData) {
            Gson gson = new Gson();
                ElectionResult result = gson.fromJson(data, ElectionResult.class);
                // Accepts only a strictly newer timestamp, e.g. pushed 105 over held 100; 100 over
                // 100 is dropped. A non-numeric timestamp on either side throws and is caught
                // below.
                if (result != null && result.getDtype() != null
                        && !TextUtils.isEmpty(result.getDtype().getUnixTimeStamp()) && !TextUtils.isEmpty(result.getDtype().getUnixTimeStamp())
                        && (Long.valueOf(result.getDtype().getUnixTimeStamp()) > Long.valueOf(mDtypeData.getUnixTimeStamp()))) {
                    Dtype dtype = result.getDtype();
                    // These fields are always taken from the held result, not the push.
                    dtype.setState(mDtypeData.getState());
                    dtype.setHalfway(mDtypeData.getHalfway());
                    dtype.setStateHI(mDtypeData.getStateHI());

                    // Parties match by upper-cased name, so a pushed "abc" matches held "ABC" and
                    // takes the held name, prj and col; unmatched or unnamed pushed parties keep
                    // their own values.
                    HashMap<String, Party> prevPartyMap = new HashMap<>();
                    for (Party party : mDtypeData.getP()) {
                        prevPartyMap.put(party.getNm().toUpperCase(), party);
                    }
                    for (Party party : dtype.getP()) {
                        if (TextUtils.isEmpty(party.getNm()))
                            continue;
                        Party prevParty = prevPartyMap.get(party.getNm().toUpperCase());
                        if (prevParty != null) {
                            party.setNm(prevParty.getNm());
                            party.setPrj(prevParty.getPrj());
                            party.setCol(prevParty.getCol());
                        }
                    }
                    // The merged data becomes the baseline for the next push comparison.
                    mDtypeData = dtype;
                    if (mView != null)
                        mView.updateResult(dtype);
                }
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }
}
