/*
 * Loads a region's candidate list from a URL through Volley and keeps it. It feeds the attached
 * view the full list, a count-limited head of it, or a subset filtered by party and status. The
 * stored list, the chosen party and status filters and the title are shared state: a new response
 * re-applies active filters through getFilterData, and the filter-parameter methods build their
 * choices from the same list. enableAutoUpdate schedules one delayed reload of the last URL, and
 * cleanUp cancels it and empties the lists. The view may be detached at any time, so each view
 * call is guarded by a null check.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.electionNativee.pojo.CandidateDetailData;
import com.velvino.core.electionNativee.pojo.PersonalitiesResponseModel;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalitiesPresenter implements ApplicationConstants, PersonalitesContract.PersonalitesPresenter {
    private static final String TAG = PersonalitiesPresenter.class.getName();
    private PersonalitesContract.PersonalitesView mView;
    /**
     * Replaced by each accepted response and null until the first one; getFilterData expects it to
     * be loaded.
     */
    public ArrayList<CandidateDetailData> mPersonalitesList;
    /**
     * Current selections. getFilterData replaces both with the caller's lists by reference, so
     * clearing them here also clears the caller's lists.
     */
    private List<String> mPartyFilters = new ArrayList<String>();
    private List<String> mStatusFilters = new ArrayList<String>();
    private Handler mHandler;
    private String mUrl;
    /**
     * Head count shown for an unfiltered load; zero means no limit.
     */
    private int mTotalNoOfResult;
    /**
     * Title from the last unfiltered load; filtered updates reuse it.
     */
    private String mTitle;

    private boolean mIsByStatus;


    @Override
    public void attachView(PersonalitesContract.PersonalitesView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void cleanUp() {
        if (null != mPersonalitesList) {
            mPersonalitesList.clear();
        }
        if (null != mHandler) {
            // Dropping the pending reload and the handler means a later enableAutoUpdate creates a
            // fresh Handler on the calling thread.
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
        if (null != mPartyFilters) {
            mPartyFilters.clear();
        }
        if (null != mStatusFilters) {
            mStatusFilters.clear();
        }
    }

    @Override
    public void getPersonalitiesByRegion(String url) {
        // Stored even when empty, so a scheduled reload reuses whatever was last passed.
        mUrl = url;

        if (!TextUtils.isEmpty(url)) {
            if (mView != null) {
                mView.showProgress(true);
            }
            GsonObjectRequest request = new GsonObjectRequest<PersonalitiesResponseModel>(url, PersonalitiesResponseModel.class,
                    new Response.Listener<PersonalitiesResponseModel>() {
                        @Override
                        public void onResponse(PersonalitiesResponseModel response) {
                            LogUtils.LOGD(TAG, "onResponse: personlaites list");
                            // The response counts only if the wrapper and its inner list are
                            // present. With no view attached it is dropped, and the stored list is
                            // not updated.
                            if (mView != null && null != response && null!= response.getCandidates() && null !=response.getCandidates().getCandidates()) {
                                mPersonalitesList = response.getCandidates().getCandidates();

                                if(mPartyFilters.isEmpty()&& mStatusFilters.isEmpty()){
                                    mTitle = response.getCandidates().getStatename();
                                    // A list of five or fewer items, or a limit of zero, is shown
                                    // whole. Otherwise the first min(limit, size) items are copied
                                    // out: a limit of 3 over 10 candidates shows 3, and a limit of
                                    // 20 over 10 shows all 10.
                                    mView.updatePersonalitesData(mTotalNoOfResult == 0 || 5 >= response.getCandidates().getCandidates().size() ? response.getCandidates().getCandidates() : new ArrayList<CandidateDetailData>(response.getCandidates().getCandidates().subList(0, Math.min(mTotalNoOfResult, response.getCandidates().getCandidates().size()))), response.getCandidates().getStatename());
                                } else{
                                    // With filters active, the new list is filtered again with the
                                    // stored selections and the previous title.
                                    getFilterData(mPartyFilters, mStatusFilters);
                                }
                            } else {
                                if (null != mView)
                                    mView.showError("Some Error Occured, Try Again");
                            }
                            if (mView != null) {
                                // Progress is hidden after both the accepted and the rejected
                                // response.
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

    @Override
    public void getFilterParametersByParty() {
        if (null != mPersonalitesList) {
            // Collects distinct non-empty party values in first-seen order, so A, B, A and an
            // empty value give [A, B]. A list serves as the set, so each check scans it.
            ArrayList<String> partySet = new ArrayList<String>();
            for (CandidateDetailData candidateDetailData : mPersonalitesList) {
                if (!partySet.contains(candidateDetailData.getP()) && !TextUtils.isEmpty(candidateDetailData.getP())) {
                    partySet.add(candidateDetailData.getP());
                }
            }
            if (null != mView) {
                mView.onFilterByPartyParametersAvailable(partySet);
            }
        }
    }

    @Override
    public void getFilterParameterByStatus() {
        if (null != mPersonalitesList) {
            // Same distinct, non-empty, first-seen collection as for parties, but over the status
            // values.
            ArrayList<String> stateSet = new ArrayList<String>();
            for (CandidateDetailData candidateDetailData : mPersonalitesList) {
                if (!stateSet.contains(candidateDetailData.getSta()) && !TextUtils.isEmpty(candidateDetailData.getSta())) {
                    stateSet.add(candidateDetailData.getSta());
                }
            }
            if (null != mView) {
                mView.onFilterByStausParametersAvailable(stateSet);
            }
        }
    }

    @Override
    public void clearAlFilters() {
        if (null != mView) {
            // Shows the whole stored list, without the head limit applied on load, then forgets
            // the selections. With no view attached nothing changes, not even the filters.
            mView.updatePersonalitesData(mPersonalitesList, mTitle);
            mPartyFilters.clear();
            mStatusFilters.clear();
        }
    }

    @Override
    public void getFilterData(List<String> listSelectedParties, List<String> listSelectedStatus){
        // With both selections given, a candidate must match one selected party and one selected
        // status. With only one given, only that one must match, and with neither given every
        // candidate passes.
        ArrayList<CandidateDetailData> filterList = new ArrayList<>();
        mPartyFilters = listSelectedParties;
        mStatusFilters = listSelectedStatus;
        CandidateDetailData securityData;
        for(int i=0; i< mPersonalitesList.size();i++){
            securityData = mPersonalitesList.get(i);
            if(listSelectedParties.size() == 0 && listSelectedStatus.size() == 0){
                filterList.add(securityData);
            } else if(listSelectedParties.size() != 0 && listSelectedStatus.size() != 0 ){
                // containsIgnoreCase treats a null party or status as no match.
                if(containsIgnoreCase(securityData.getP(), listSelectedParties) && containsIgnoreCase(securityData.getSta(), listSelectedStatus)){
                    filterList.add(securityData);
                }
            }else if(listSelectedParties.size() != 0 ){

                // Party-only branch: the candidate is added for each selected party equal to its
                // party, ignoring case.
                for(int j = 0; j< listSelectedParties.size() ; j++){
                    if(listSelectedParties.get(j).equalsIgnoreCase(securityData.getP())){
                        if(listSelectedStatus.size() != 0 ){
                            for (int w = 0; w < listSelectedStatus.size(); w++) {
                                if (securityData.getSta().equalsIgnoreCase(listSelectedStatus.get(w))){
                                    filterList.add(securityData);
                                }
                            }
                        } else {
                            filterList.add(securityData);
                        }
                    }
                }

           } else if(listSelectedStatus.size() != 0 ){
                for(int j = 0; j< listSelectedStatus.size() ; j++){
                    // Status-only branch: compares the candidate's status with each selection,
                    // ignoring case.
                    if(securityData.getSta().equalsIgnoreCase(listSelectedStatus.get(j))){
                        filterList.add(securityData);
                    }
                }
            }
        }

        if(mView !=  null) {
            // The result is pushed with the title from the last unfiltered load.
            mView.updatePersonalitesData(filterList, mTitle);
        }
    }

    /**
     * A null element never matches. The loop stops at the first case-insensitive match.
     */
    private boolean containsIgnoreCase(String element, List<String> list) {
        boolean containsString = false;
        for(int i=0; i< list.size(); i++){
            if(null != element && element.equalsIgnoreCase(list.get(i))){
                containsString = true;
                break;
            }
        }
        return containsString;
    }

    /**
     * Posted by enableAutoUpdate; reloads the last stored URL.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getPersonalitiesByRegion(mUrl);
        }
    };

    @Override
    public void enableAutoUpdate() {
        // The autorefresh config value is the delay in milliseconds. An empty value or zero
        // disables the reload, and a non-numeric value makes parseLong throw
        // NumberFormatException.
        String refreshTime = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        if (!TextUtils.isEmpty(refreshTime) && 0 != Long.parseLong(refreshTime)) {
            if (null == mHandler)
                mHandler = new Handler();
            // Removing first keeps at most one reload pending, so repeated calls push the delay
            // back instead of stacking reloads. Each call runs one reload only.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, Long.parseLong(refreshTime));
        }
    }

    @Override
    public void setTotalRequiredResult(int numberOfResult){
        // Read on the next response; zero shows all items.
        mTotalNoOfResult = numberOfResult;
    }
}
