/*
 * Creates an events interactor and registers itself with it in the constructor. fetchEvent hands
 * the timeline request to that interactor, which later calls back onSucess or onError.
 */
package com.velvino.core.football.ui.matchdetails;

import com.velvino.core.football.ui.base.BasePresenter;

public class MatchEventPresenter<V extends MatchDetailsContract.View> extends BasePresenter<V> implements MatchDetailsContract.Presenter<V> {

    MatchEventsInteractor<MatchDetailsContract.Presenter> interactor = new MatchEventsInteractor<>();

    public MatchEventPresenter() {
        interactor.onAttachPresnter(this);
    }

    @Override
    public void fetchEvent() {
        interactor.fetchedTimeLine();
    }

    @Override
    public void onSucess() {

    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // After the base handling, the message reaches the screen only while a view is attached.
        if(isViewAttached()){
            getMvpView().showMessage(message);
        }
    }
}
