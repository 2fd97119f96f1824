/*
 * Loads constituency rows from a URL, keeps them in memory and hands the view either the full list
 * or a copy narrowed by party, status, region and free-text search. fetchAllSeats stores the
 * filters, URL and query in fields, issues a GET request and, when the response arrives, parses it
 * into constituencyData and routes it through getFilterData whenever any filter or the query is
 * set. The getFilterParameter methods read the same in-memory list to offer the distinct values a
 * user can pick. enableAutoRefresh schedules the stored runnable, which calls fetchAllSeats again
 * with whatever the fields hold at that moment, and cleanUp cancels it.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.electionNativee.pojo.ConstituencyData;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view call is skipped while mView is null, so a response that lands after detachView is
 * parsed and stored but not displayed.
 */
public class ConstituencyPresenter{
    private ConstituencyContract.ConstituencyView mView;
    /**
     * Rows from the last parse. They are emptied at the start of every fetch, so filter-parameter
     * queries made while a request is in flight see an empty list.
     */
    private List<ConstituencyData> constituencyData = new ArrayList<>();

    /**
     * Text query that getFilterData applies, where an empty string counts as no query. The
     * auto-refresh runnable reads it.
     */
    private String searchQuery = "";
    /**
     * After fetchAllSeats or getFilterData these three fields hold the caller's list objects
     * rather than copies, so clearing them here or in clearSelectedFilters also empties the
     * caller's lists.
     */
    private List<String> mPartyFilters = new ArrayList<>();
    private List<String> mStatusFilters = new ArrayList<>();
    private List<String> mRegionFilters = new ArrayList<>();

    public void attachView(ConstituencyContract.ConstituencyView view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    /**
     * Empties the data and filter lists in place and cancels any pending auto-refresh. The handler
     * is dropped, so enableAutoRefresh must be called again to resume refreshing. The view
     * reference is left as it is.
     */
    public void cleanUp(){
        if (constituencyData != null){
            constituencyData.clear();
        }

        if (mPartyFilters != null){
            mPartyFilters.clear();
        }

        if (mStatusFilters != null){
            mStatusFilters.clear();
        }

        if (mRegionFilters != null){
            mRegionFilters.clear();
        }

        if (mHandler != null){
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
    }

    /**
     * A null or empty url makes the call a no-op: no progress, no request, and the stored filters
     * stay unchanged. Otherwise the filters are stored before the request is queued because the
     * response listener reads the fields, not these parameters. A later fetch or getFilterData
     * call that changes them before the response arrives therefore decides how that response is
     * filtered.
     */
    public void fetchAllSeats(final List<String> partyFilter, final List<String> regionFilter, final List<String> statusFilter, final String searchQ, String url) {
        if (!TextUtils.isEmpty(url)) {

            if (mView != null){
                mView.showProgress(true);
            }

            mUrl = url;
            mPartyFilters = partyFilter;
            mRegionFilters = regionFilter;
            mStatusFilters = statusFilter;
            searchQuery = searchQ;

            // Clearing here means the list is empty rather than stale until the response is
            // parsed, and stays empty if the request fails.
            constituencyData.clear();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, mUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    parseConstituencyResponse(response);
                }

                public void parseConstituencyResponse(String json) {
                    JSONObject jsonObject, json_result;
                    try {
                        jsonObject = new JSONObject(json);
                        // Expected shape: an object "state" holding an object "cs" whose values
                        // are each one constituency, and the keys of "cs" are not kept. A missing
                        // or non-object "cs" throws and lands in the JSONException handler.
                        if (jsonObject.has("state")){
                            json_result = jsonObject.getJSONObject("state");
                            JSONObject jsonDataObj = json_result.getJSONObject("cs");
                            Iterator<String> iterator = jsonDataObj.keys();
                            ConstituencyData data;
                            // Cleared again right before filling, so the list holds this
                            // response's rows alone.
                            constituencyData.clear();
                            while (iterator.hasNext()) {
                                JSONObject constituencyJsonObj = jsonDataObj.getJSONObject(iterator.next());
                                data = new Gson().fromJson(constituencyJsonObj.toString(), new TypeToken<ConstituencyData>() {
                                }.getType());
                                constituencyData.add(data);
                            }

                            // Any non-empty filter list or query sends the rows through
                            // getFilterData, which pushes the narrowed list to the view. Otherwise
                            // the full list goes out unchanged.
                            if ((mPartyFilters != null && !mPartyFilters.isEmpty()) || (mRegionFilters != null && !mRegionFilters.isEmpty())
                            || (mStatusFilters != null && !mStatusFilters.isEmpty()) ||(searchQuery != null && !searchQuery.isEmpty())){
                                getFilterData(mPartyFilters, mStatusFilters, mRegionFilters, searchQuery);
                            }else{
                                if (mView != null){
                                    mView.updateConstituencyList(constituencyData);
                                    mView.showProgress(false);
                                }
                            }

                        }else{
                            if (mView != null){
                                mView.showError("Some Error Occurred, Please try again");
                            }
                        }

                        // Runs after every parse that throws nothing, including the filtered and
                        // missing-"state" branches, so the progress indicator is hidden however
                        // the response was handled.
                        if (mView != null){
                            mView.showProgress(false);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a bad "cs" value ends here. Rows parsed before the
                        // failure stay in constituencyData.
                        e.printStackTrace();
                        if (mView != null){
                            mView.showProgress(false);
                            mView.showError("Some Error Occurred, Please try again");
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or HTTP failure, constituencyData stays empty because it was
                    // cleared before the request.
                    if (mView != null){
                        mView.showProgress(false);
                        mView.showError("Some Error Occurred, Please try again");
                    }
                }
            });

            VolleyRequestQueue.getInstance().addToRequestQueue(stringRequest);
        }
    }

    /**
     * Collects the distinct non-empty lp values in first-seen order and passes them to the view.
     * The check is case-sensitive, so rows with lp "A", "B", "A", "" and "a" yield ["A", "B",
     * "a"].
     */
    public void getFilterParametersByParty(){
        if ( constituencyData != null){
            ArrayList<String> filterParameters = new ArrayList<>();
            for (ConstituencyData data : constituencyData){
                if (!filterParameters.contains(data.getLp()) && !TextUtils.isEmpty(data.getLp())){
                    filterParameters.add(data.getLp());
                }
            }

            if (mView != null){
                mView.onFilterByPartyParametersAvailable(filterParameters);
            }
        }
    }

    /**
     * Same distinct, first-seen, case-sensitive collection as the party variant, over lpsta.
     */
    public void getFilterParameterByStatus(){
        if (constituencyData != null){
            ArrayList<String> filterParameters = new ArrayList<>();
            for (ConstituencyData data : constituencyData){
                if (!filterParameters.contains(data.getLpsta()) && !TextUtils.isEmpty(data.getLpsta())){
                    filterParameters.add(data.getLpsta());
                }
            }

            if (mView != null){
                mView.onFilterByStausParametersAvailable(filterParameters);
            }
        }
    }

    /**
     * Same distinct, first-seen, case-sensitive collection over rg.
     */
    public void getFilterParameterByRegion(){
        if (constituencyData != null){
            ArrayList<String> filterParameters = new ArrayList<>();
            for (ConstituencyData data : constituencyData){
                if (!filterParameters.contains(data.getRg()) && !TextUtils.isEmpty(data.getRg())){
                    filterParameters.add(data.getRg());
                }
            }

            if (mView != null){
                mView.onFilterByRegionParametersAvailable(filterParameters);
            }
        }
    }

    /**
     * Only one branch runs per row. All lists empty keeps every row. All three set means a row
     * must match one entry in each list. Otherwise the party and region lists that are set decide
     * which branch runs, with status as an optional second check. The compared fields must be
     * non-null.
     */
    public void getFilterData(List<String> parties, List<String> status, List<String> regions, String searchQuery){
        List<ConstituencyData> filteredData = new ArrayList<>();
        // Holds the rows that survive the search step.
        List<ConstituencyData> codummy = new ArrayList<>();
        ConstituencyData data;
        // The stored filter fields are replaced with these lists, so the next auto-refresh reuses
        // them. The searchQuery parameter shadows the field, which keeps its value from the last
        // fetch or clearSearchQuery.
        mPartyFilters = parties;
        mStatusFilters = status;
        mRegionFilters = regions;
        for (int k = 0; k < constituencyData.size(); k++) {
            data = constituencyData.get(k);
            // All three lists must be non-null, because each is read with size() before any branch
            // is chosen.
            if (parties.size() == 0 && status.size() == 0 && regions.size() == 0) {
                //add filtered data
                filteredData.add(data);
            }else if (parties.size() != 0 && status.size() != 0 && regions.size() != 0) {
                if (matchesAnyFilter(data.getLp(), parties) && matchesAnyFilter(data.getLpsta(), status) && matchesAnyFilter(data.getRg(), regions)) {
                    filteredData.add(data);
                }
            } else if (parties.size() != 0 && regions.size() == 0) {
                for (int p = 0; p < parties.size(); p++) {
                    if (data.getLp().equalsIgnoreCase(parties.get(p))) {
                        if (status.size() != 0) {
                            for (int s = 0; s < status.size(); s++) {
                                if (data.getLpsta().equalsIgnoreCase(status.get(s))) {
                                    filteredData.add(data);
                                }
                            }
                        } else {
                            //add filtered data
                            filteredData.add(data);
                        }
                    }
                }
            } else if (regions.size() != 0 && parties.size() == 0) {
                for (int r = 0; r < regions.size(); r++) {
                    if (data.getRg().equalsIgnoreCase(regions.get(r))) {
                        if (status.size() != 0) {
                            for (int s = 0; s < status.size(); s++) {
                                if (data.getLpsta().equalsIgnoreCase(status.get(s))) {
                                    //add filtered data
                                    filteredData.add(data);
                                }
                            }
                        } else {
                            //add filtered data
                            filteredData.add(data);
                        }
                    }
                }
            } else if (parties.size() != 0) {
                for (int p = 0; p < parties.size(); p++) {
                    if (data.getLp().equalsIgnoreCase(parties.get(p))) {
                        //add filtered data
                        if (regions.size() != 0) {
                            for (int r = 0; r < regions.size(); r++) {
                                if (data.getRg().equalsIgnoreCase(regions.get(r))) {
                                    //add filtered data
                                    filteredData.add(data);
                                }
                            }
                        } else {
                            //add filtered data
                            filteredData.add(data);
                        }
                    }
                }
            } else if (status.size() != 0) {
                for (int s = 0; s < status.size(); s++) {
                    if (data.getLpsta().equalsIgnoreCase(status.get(s))) {
                        filteredData.add(data);
                    }
                }
            }
        }

        //Narrow the filtered data down to the search query if one is set
        if(searchQuery !=null && !searchQuery.isEmpty()){
            if(filteredData!=null && !filteredData.isEmpty()){
                for(int m=0;m<filteredData.size();m++){
                    // A row is kept when any of these ten fields contains the query, after both
                    // are lower-cased with the default locale; for example, query "nor" keeps a
                    // row whose nm is "North East". Evaluation stops at the first matching field,
                    // so a null field throws only when every field before it fails to match.
                    if(!filteredData.get(m).getNm().toLowerCase().contains(searchQuery.toLowerCase())
                            && !filteredData.get(m).getCd().toLowerCase().contains(searchQuery.toLowerCase())
                            && !filteredData.get(m).getCd2().toLowerCase().contains(searchQuery.toLowerCase())
                            && !filteredData.get(m).getLp().toLowerCase().contains(searchQuery.toLowerCase())
                            && !filteredData.get(m).getLpv().toLowerCase().contains(searchQuery.toLowerCase())
                            && !filteredData.get(m).getLp2().toLowerCase().contains(searchQuery.toLowerCase())
                            && !filteredData.get(m).getLp2v().toLowerCase().contains(searchQuery.toLowerCase())
                            && !filteredData.get(m).getWp09().toLowerCase().contains(searchQuery.toLowerCase())
                            && !filteredData.get(m).getVmrh().toLowerCase().contains(searchQuery.toLowerCase())
                            && !filteredData.get(m).getSta().toLowerCase().contains(searchQuery.toLowerCase())){

                        continue;

                    }else{
                        codummy.add(filteredData.get(m));
                    }
                }

                //Clear original filtered list and add searched filtered list
                filteredData.clear();
                filteredData.addAll(codummy);
            }
        }

        // This method does not hide the progress indicator. On the fetch path, the parse step does
        // that after this returns.
        if (mView != null){
            mView.updateConstituencyList(filteredData);
        }
    }

    /**
     * Case-insensitive membership test that stops at the first match. An empty list gives false,
     * and matchFilter must be non-null when the list is non-empty.
     */
    private boolean matchesAnyFilter(String matchFilter, List<String> filters){
        boolean result = false;
        for (int k = 0 ; k < filters.size(); k++){
            if (matchFilter.equalsIgnoreCase(filters.get(k))){
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Empties the stored lists in place, which also empties the lists the caller passed in, so the
     * next auto-refresh fetches with no filters. None of the three fields may be null.
     */
    public void clearSelectedFilters(){
        mRegionFilters.clear();
        mPartyFilters.clear();
        mStatusFilters.clear();
    }

    /**
     * The auto-refresh runnable then passes an empty query, which fetchAllSeats treats as no
     * search.
     */
    public void clearSearchQuery(){
        searchQuery = "";
    }

    public void enableAutoRefresh(){
        // The interval comes from config under "autorefresh" and is used as milliseconds. "30000"
        // runs a fetch 30 seconds later, while an empty value or "0" leaves auto-refresh off. A
        // value that is not a whole number throws NumberFormatException.
        String refreshInterval = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        if (TextUtils.isEmpty(refreshInterval) || Long.parseLong(refreshInterval) == 0){
            return;
        }

        // new Handler() with no argument binds to the calling thread's Looper, so this must be
        // called from a thread that has one, and the refresh runs on that thread.
        if (mHandler == null){
            mHandler = new Handler();
        }

        // Removing first keeps at most one refresh pending. The runnable does not reschedule
        // itself, so each call to this method yields one refresh.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, Long.parseLong(refreshInterval));
    }

    private Handler mHandler;
    /**
     * Last non-empty URL passed to fetchAllSeats. It is null until the first fetch, so a refresh
     * before then does nothing.
     */
    private String mUrl;
    /**
     * Re-runs fetchAllSeats with whatever filters, query and URL the fields hold when it fires.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            fetchAllSeats(mPartyFilters, mRegionFilters, mStatusFilters, searchQuery, mUrl);
        }
    };
}
