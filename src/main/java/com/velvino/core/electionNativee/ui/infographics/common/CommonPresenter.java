/*
 * Loads candidates through CommonDataManager and filters them for the view. Each fetchCandidates
 * call stores the gender flags and query in fields, shows loading, then requests the data. On
 * success the callback records the unfiltered count, filters with the stored fields, and passes
 * the result to the view before hiding loading; on failure it only hides loading. One filtered
 * list is kept and reused across calls until cleanUp drops it.
 */
package com.velvino.core.electionNativee.ui.infographics.common;

import android.text.TextUtils;

import com.velvino.core.electionNativee.ui.infographics.base.BasePresenter;
import com.velvino.core.electionNativee.ui.infographics.callback.ListCallback;
import com.velvino.core.electionNativee.ui.infographics.datamanager.CommonDataManager;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;

import java.util.ArrayList;
import java.util.List;

public class CommonPresenter<T extends CommonMvpView> extends BasePresenter<T> implements CommonMvpPresenter<T> {
    private boolean isMale, isFemale;
    private String searchQuery;
    private ArrayList<Candidate> filteredCandidates;
    /**
     * Size of the full, unfiltered list from the last success; the view reads it for its total
     * label.
     */
    private int totalCandidates;

    @Override
    public void fetchCandidates(String dataUrl) {
        fetchCandidates(dataUrl, false, false, null);
    }

    @Override
    public void fetchCandidates(String dataUrl, boolean filterMale, boolean filterFemale, String q) {
        isMale = filterMale;
        isFemale = filterFemale;
        searchQuery = q;

        getView().showLoading();

        CommonDataManager dataManager = new CommonDataManager();
        dataManager.getCandidates(dataUrl, true, new ListCallback<Candidate>() {
            @Override
            public void onSuccess(ArrayList<Candidate> candidates) {
                totalCandidates = candidates.size();
                // The returned list is the reused field, not a new list, so the view receives the
                // same object on every success.
                ArrayList<Candidate> filteredCandidates = filterCandidates(candidates);
                getView().updateCandidates(filteredCandidates);
                getView().hideLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().hideLoading();
            }
        });
    }

    @Override
    public int getTotalCandidates() {
        return totalCandidates;
    }

    @Override
    public void cleanUp() {
        filteredCandidates = null;
    }

    private ArrayList<Candidate> filterCandidates(List<Candidate> candidates) {
        if (filteredCandidates == null) {
            filteredCandidates = new ArrayList<>();
        } else {
            filteredCandidates.clear();
        }

        for (Candidate candidate : candidates) {
            // A gender filter takes priority: when either flag is set, the query is ignored.
            // Gender matching is case-insensitive on getSex against "m" or "f". The query matches
            // case-insensitively against the candidate's toString text. With no flags and a null
            // or empty query, every candidate is kept.
            if (isMale || isFemale) {
                if (isMale && candidate.getSex().equalsIgnoreCase("m")) {
                    filteredCandidates.add(candidate);
                } else if (isFemale && candidate.getSex().equalsIgnoreCase("f")) {
                    filteredCandidates.add(candidate);
                }
            } else {
                if (!TextUtils.isEmpty(searchQuery)) {
                    if (candidate.toString().toLowerCase().contains(searchQuery.toLowerCase())) {
                        filteredCandidates.add(candidate);
                    }
                } else {
                    filteredCandidates.add(candidate);
                }
            }
        }
        return filteredCandidates;
    }
}
