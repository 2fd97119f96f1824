/*
 * Pairs the presenter and view interfaces for the candidate screen. The view drives the presenter
 * through downloads, selection and cleanup, and the presenter answers through the view callbacks
 * with progress, errors, constituency names and candidate data.
 */
package com.velvino.core.electionNativee.ui;

import com.velvino.core.electionNativee.pojo.CandidateData;
import com.velvino.core.electionNativee.pojo.CandidateDetailData;

import java.util.ArrayList;

public class ElectionCandidatesContract {

    /**
     * Implemented by ElectionCandidatesPresenter. attachView is expected before any download so
     * that results reach a view.
     */
    public interface ElectionCandidatesPresenter {
        void attachView(ElectionCandidatesView electionCandidatesView);
        void detachView();
        void downloadCandidateDetails(String parameter, int itemPosition, int itemsOnScreen);
        void removeThreadAndHandler();
        void downloadAllCandidatesByConstitution(String url, int position, int itemsOnScreen, boolean refresh);
        void cleanUp();
        void getSuperCandadidateData(String constituionName, String constitionCode, boolean isRetry);
    }

    /**
     * Callback side. The presenter skips each of these calls whenever no view is attached.
     */
    public interface ElectionCandidatesView {
        void showProgress(boolean visible);
        void showError(String error);
        void onConstitutionsListAvailable(ArrayList<String> constituionsList, boolean refresh);
        void updateSuperCandidateData(CandidateDetailData superCandidateData);
        void updateOtherCandidateData(ArrayList<CandidateData> otherCandidates, boolean isOtherUpdated);
    }
}
