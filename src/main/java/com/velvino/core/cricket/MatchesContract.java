/*
 * Declares both sides of the cricket match list screen: the callbacks the presenter drives and the
 * operations the view calls, with each match addressed by position within a section.
 */
package com.velvino.core.cricket;

import android.content.Intent;

import com.velvino.core.cricket.dto.MatchItemModel;

import java.util.ArrayList;

/**
 * Contract between the cricket match lists and their presenter.
 */
public interface MatchesContract {

    interface MatchesView {
        void showNoMatchMsg();

        /**
         * Same shape as the scorecard page's delay callback: each text comes with its own shown
         * flag.
         */
        void onMatchDelayDataAvailable(boolean isAvailable, String message, boolean isDisclaimerAvailable, String disclaimer);

        void updateMatchDataUI(ArrayList<MatchItemModel> matchItemModelArrayList);

        void navigateToMatchDetails(MatchItemModel matchItem);

        void showProgress(boolean show);

        void showError(String error);

        void setClanderAlarm(Intent intent);
    }

    interface MatchesPresenter {
        void attachView(MatchesView view);

        void detachView();

        void cleanUp();

        void downloadMatches(int position, int section);

        void downloadLatestMatches(int position, int section);

        void checkForMatchDelayData();

        void listItemTapped(int position, int section);

        void pauseAutoRefresh();

        void setCalenderRemainder(int position);
    }
}
