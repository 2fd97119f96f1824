/*
 * Declares the three roles of the schedule screen. The view receives a match list, the interactor
 * fetches that list from a URL, and the presenter connects the two: onViewReady starts a fetch and
 * onDataRecieved receives the parsed result.
 */
package com.velvino.core.football.ui.schedule;

import com.velvino.core.football.ui.base.MvpModel;
import com.velvino.core.football.ui.base.MvpPresenter;
import com.velvino.core.football.ui.base.MvpView;

public interface MatchScheduleContract {

    /**  MVP Presenter. **/
    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        void onViewReady(String url);

        void onDataRecieved(MatchListModel model);
    }

    /**  MVP Interactor. **/
    interface Interactor<P extends MvpPresenter> extends MvpModel<P> {

        void fetchMatchListing(String url);
    }

    /**  MVP View. **/
    interface MatchScheduleView extends MvpView {


         void bindList(MatchListModel model);

    }
}
