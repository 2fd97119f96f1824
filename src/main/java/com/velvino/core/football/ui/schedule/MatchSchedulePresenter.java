/*
 * Connects the schedule view to a MatchScheduleInteractor that it creates and attaches to itself
 * at construction. onViewReady shows loading and starts the fetch, and onDataRecieved hides
 * loading and passes the list to the view. Both methods do nothing when no view is attached, so a
 * detached view gets no callbacks.
 */
package com.velvino.core.football.ui.schedule;

import com.velvino.core.football.ui.base.BasePresenter;

public class MatchSchedulePresenter<V extends MatchScheduleContract.MatchScheduleView> extends BasePresenter<V> implements MatchScheduleContract.Presenter<V> {

    MatchScheduleInteractor<MatchSchedulePresenter> interactor;

    public MatchSchedulePresenter() {
        interactor = new MatchScheduleInteractor<MatchSchedulePresenter>();
        interactor.onAttachPresnter(this);
    }

    @Override
    public void onViewReady(String url) {
        if (getMvpView() != null) {
            getMvpView().showLoading(true);
            interactor.fetchMatchListing(url);

        }
    }


    @Override
    public void onDataRecieved(MatchListModel model) {
        if (getMvpView() != null) {
            getMvpView().showLoading(false);
            getMvpView().bindList(model);

        }
    }
}
