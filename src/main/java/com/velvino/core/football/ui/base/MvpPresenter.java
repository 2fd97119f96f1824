package com.velvino.core.football.ui.base;

/**
 * A football presenter: attached to one view at a time; errors of its interactor come back here.
 */
public interface MvpPresenter<V extends MvpView> {
    void onAttach(V mvpView);

    void detachView();

    void onError(String message);
}
