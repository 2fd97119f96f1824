/*
 * Loads the candidate list for a page URL with a GET request on the shared Volley queue and parses
 * it with org.json and Gson. It can narrow the list by party and by text before pushing it to the
 * attached CandidatesView; while no view is attached, responses are not parsed. The last URL,
 * filters and query are kept so mRunnable can repeat the same load, which enableAutoRefresh
 * schedules after a configured delay.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.electionNativee.pojo.CandidateDetailData;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.electionNativee.ui.infographics.callback.ListCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WinningCandidatesContract;

public class WinningCandidatesPresenter {

    /**
     * Created lazily by enableAutoRefresh and dropped in cleanUp.
     */
    private Handler mHandler;
    /**
     * Full list from the latest parsed response, before filtering; fetchFilters reads party names
     * from it.
     */
    private List<CandidateDetailData> candidateDetailData;
    private WinningCandidatesContract.CandidatesView mView;
    private String mUrl;
    /**
     * mFilters accumulates distinct party names across fetchFilters calls. mSelectedFilter is the
     * very list object passed to fetchAllSeats, so clearing it also clears the caller's list.
     */
    private List<String> mFilters = new ArrayList<>();
    private List<String> mSelectedFilter = new ArrayList<>();
    private String searchQuery = "";
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            fetchAllSeats(mSelectedFilter, searchQuery, mUrl);
        }
    };

    public void attachView(WinningCandidatesContract.CandidatesView view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public void cleanUp() {
        if(candidateDetailData != null) {
            candidateDetailData.clear();
            candidateDetailData = null;
        }
        if(mFilters != null) {
            mFilters.clear();
            mFilters = null;
        }
        if (mHandler != null){
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
    }

    public void fetchAllSeats(final List<String> filters, final String query, final String navigationUrl) {
        // An empty URL does nothing, not even a progress change. The parameters are stored before
        // sending so mRunnable repeats this exact load; filters and query may be null.
        if (!TextUtils.isEmpty(navigationUrl)) {
            if (mView != null) {
                mView.showProgress(true);
            }
            mUrl = navigationUrl;
            mSelectedFilter = filters;
            searchQuery = query;
            StringRequest request = new StringRequest(Request.Method.GET, mUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject mainObj = new JSONObject(response);
                        if (!mainObj.has("Candidates")) {
                            if(mView != null) {
                                mView.showProgress(false);
                                mView.showError("Some Error Occurred, Please try again");
                            }
                        } else {
                            JSONObject candidatesObject = mainObj.getJSONObject("Candidates");
                            Iterator<String> keyList = candidatesObject.keys();
                            // Every key whose value is a JSON object is visited. Each one with a
                            // "cd" entry replaces candidateDetailData and is sent to the view, so
                            // the last such key decides what stays on screen. A key without "cd"
                            // reports the error instead.
                            while (keyList.hasNext()) {
                                String currentKey = keyList.next();
                                if (candidatesObject.get(currentKey) instanceof JSONObject) {
                                    JSONObject jsonPerKey = candidatesObject.getJSONObject(currentKey);
                                    if (jsonPerKey.has("cd") && jsonPerKey.get("cd") != null) {
                                        if (mView != null) {
                                            candidateDetailData = new Gson().fromJson(jsonPerKey.get("cd").toString(), new TypeToken<List<CandidateDetailData>>() {
                                            }.getType());
                                            // The query is lower-cased before it is compared
                                            // against lower-cased fields.
                                            if ((filters != null && !filters.isEmpty()) || (query != null && !query.isEmpty())) {
                                                filterCandidates(filters, query);
                                            } else
                                                mView.updateAllSeats(candidateDetailData);
                                            mView.showProgress(false);
                                        }
                                    } else {
                                        if(mView != null) {
                                            mView.showProgress(false);
                                            mView.showError("Some Error Occurred, Please try again");
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if(mView != null) {
                            mView.showProgress(false);
                            mView.showError("Some Error Occurred, Please try again");
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if(mView != null) {
                        mView.showProgress(false);
                        mView.showError("Some Error Occurred, Please try again");
                    }
                }
            });
            VolleyRequestQueue.getInstance().addToRequestQueue(request);
        }
    }

    /**
     * Keeps a candidate whose getP value equals one of the filters, ignoring case. If a query is
     * given, getP, getCdnm or getConsnm must also contain it. With filters [abc] and query "no", a
     * candidate with party "ABC" and getConsnm "North Ward" is kept, while one with party "XYZ" is
     * dropped. Without filters, only the query test applies.
     */
    private void filterCandidates(List<String> filters, String query) {
        List<CandidateDetailData> list = new ArrayList<>();
        if (query != null) query = query.toLowerCase();
        for (CandidateDetailData candidateDetailData1 : candidateDetailData) {
            if (filters != null && !filters.isEmpty()) {
                for (String partyName : filters) {
                    if (candidateDetailData1.getP().equalsIgnoreCase(partyName)) {
                        if (query != null && !query.isEmpty()) {
                            if (candidateDetailData1.getP().toLowerCase().contains(query) || candidateDetailData1.getCdnm().toLowerCase().contains(query) || candidateDetailData1.getConsnm().toLowerCase().contains(query)) {
                                list.add(candidateDetailData1);
                            }
                        } else {
                            list.add(candidateDetailData1);
                        }
                    }
                }
            } else if (query != null && !query.isEmpty()) {
                if (candidateDetailData1.getP().toLowerCase().contains(query) || candidateDetailData1.getCdnm().toLowerCase().contains(query) || candidateDetailData1.getConsnm().toLowerCase().contains(query)) {
                    list.add(candidateDetailData1);
                }
            } else {
                list.add(candidateDetailData1);
            }
        }
        if (mView != null) {
            mView.updateAllSeats(list);
        }
    }

    public void fetchFilters(ListCallback<String> listCallback) {
        // Collects each distinct, non-empty party name in first-seen order and passes a copy to
        // the callback. With no loaded list the callback is never called.
        if (candidateDetailData != null && !candidateDetailData.isEmpty()) {
            for (CandidateDetailData data : candidateDetailData) {
                if (!mFilters.contains(data.getP()) && !data.getP().isEmpty()) {
                    mFilters.add(data.getP());
                }
            }
            listCallback.onSuccess(new ArrayList<>(mFilters));
        }
    }

    public void clearSelectedFilters() {
        mSelectedFilter.clear();
    }

    public void clearSearchQuery() {
        searchQuery = "";
    }

    public void enableAutoRefresh(){
        // The config value is a delay in milliseconds, so "30000" posts mRunnable 30 seconds
        // later; empty or "0" schedules nothing. Removing pending callbacks first keeps only one
        // run queued. Each successful load calls this again through updateAllSeats, so reloads
        // repeat until a load fails or cleanUp runs.
        String interval = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        if (!TextUtils.isEmpty(interval) && 0 != Long.parseLong(interval)){
            if (mHandler == null){
                mHandler = new Handler();
            }
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable,Long.parseLong(interval));
        }
    }
}
