/*
 * Pairs the view and presenter interfaces of the candidates screen: the presenter loads a list by
 * URL and reports progress, data or errors to the attached view.
 */
package com.velvino.core.electionNativee.ui;

import com.velvino.core.electionNativee.pojo.RichPartyCandidates;

import java.util.ArrayList;

public class RichCandidatesContract {
    public interface RichCandidatesView {

        void showProgress(boolean isShow);

        void updateRichPartyData(ArrayList<RichPartyCandidates> list);

        void showError(String s);
    }

    public interface RichCandidatesPresenter {

        void attachView(RichCandidatesView view);

        void detachView();

        void cleanUp();

        void requestRichPartyData(String url);

        void enableAutoUpdate();

    }
}
