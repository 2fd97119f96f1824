/*
 * Downloads the candidate list for a URL, records its full size, and narrows it by sex or by a
 * text search before passing it to the attached view. Each fetchCandidates call stores the filter
 * settings in fields, shows loading and starts a download. On success the callback reads those
 * fields in filterCandidates, then calls updateCandidates and hideLoading; on failure it only
 * hides loading. A later fetch overwrites the settings, so a callback uses whichever were stored
 * last.
 */
package com.velvino.core.electionNative.infographics.common;

import android.text.TextUtils;

import com.velvino.core.electionNativee.ui.infographics.base.BasePresenter;
import com.velvino.core.electionNativee.ui.infographics.callback.ListCallback;
import com.velvino.core.electionNativee.ui.infographics.datamanager.CommonDataManager;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;

import java.util.ArrayList;
import java.util.List;

public class CommonPresenter<T extends CommonMvpView> extends BasePresenter<T> implements CommonMvpPresenter<T> {

    /**
     * Size of the last successful download before filtering; the fragment shows it as the total.
     */
    private int totalCandidates;

    private boolean isMale, isFemale;

    private String searchQuery;

    /**
     * One list instance is returned by every filter call and cleared at the start of the next; the
     * fragment sorts this same list in place.
     */
    private ArrayList<Candidate> filteredCandidates;

    @Override
    public void cleanUp() {
        filteredCandidates = null;
    }

    /**
     * The sex flags win: if either is set, the query is ignored, and a candidate is kept when its
     * sex is "m" with the male flag or "f" with the female flag, case ignored. With neither flag,
     * an empty or null query keeps everyone; otherwise the candidate's lowercased toString must
     * contain the lowercased query, so "Ram" keeps a candidate whose text contains "ram".
     */
    public final ArrayList<Candidate> filterCandidates(List<Candidate> candidates) {
        // After cleanUp sets this to null, the next call creates a new list.
        if (filteredCandidates == null) {
            filteredCandidates = new ArrayList<>();
        } else {
            filteredCandidates.clear();
        }

        for (Candidate can : candidates) {
            if (!isMale && !isFemale) {
                if (TextUtils.isEmpty(searchQuery))
                    filteredCandidates.add(can);
                else {
                    if (can.toString().toLowerCase().contains(searchQuery.toLowerCase())) {
                        filteredCandidates.add(can);
                    }
                }
            } else {
                if (isMale && can.getSex().equalsIgnoreCase("m"))
                    filteredCandidates.add(can);
                else if (isFemale && can.getSex().equalsIgnoreCase("f"))
                    filteredCandidates.add(can);
            }
        }

        return filteredCandidates;
    }

    @Override
    public void fetchCandidates(String dataURL) {
        // The unfiltered form: no sex flag and no query, so every downloaded candidate is kept.
        fetchCandidates(dataURL, false, false, null);
    }

    @Override
    public void fetchCandidates(String dataURL, boolean isMale, boolean isFemale, final String searchQuery) {
        this.isMale = isMale;
        this.isFemale = isFemale;
        this.searchQuery = searchQuery;

        getView().showLoading();

        new CommonDataManager().getCandidates(dataURL, true, new ListCallback<Candidate>() {
            @Override
            public void onFailure(Throwable t) {
                getView().hideLoading();
            }

            @Override
            public void onSuccess(ArrayList<Candidate> results) {
                // Recorded before filtering, so the total counts every downloaded candidate.
                setTotalCandidates(results.size());
                ArrayList<Candidate> filteredResults = filterCandidates(results);

                getView().updateCandidates(filteredResults);
                getView().hideLoading();
            }
        });
    }

    @Override
    public int getTotalCandidates() {
        return totalCandidates;
    }

    private void setTotalCandidates(int totalCandidates) {
        this.totalCandidates = totalCandidates;
    }


}
