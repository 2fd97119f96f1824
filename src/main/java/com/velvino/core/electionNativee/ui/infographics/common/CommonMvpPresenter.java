/*
 * Presenter contract for the candidate list: fetch with an optional gender or text filter, and
 * report the unfiltered count.
 */
package com.velvino.core.electionNativee.ui.infographics.common;

import com.velvino.core.electionNativee.ui.infographics.base.MvpPresenter;

public interface CommonMvpPresenter<T extends CommonMvpView> extends MvpPresenter<T> {
    void fetchCandidates(String dataUrl);
    void fetchCandidates(String dataUrl, boolean filterMale, boolean filterFemale, String q);
    int getTotalCandidates();
}
