package com.velvino.core.electionNativee.ui.infographics.base;

/**
 * Holds the view an infographics presenter reports to, between attachView and detachView.
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private V mView;

    @Override
    public void attachView(V mvpView) {
        mView = mvpView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
