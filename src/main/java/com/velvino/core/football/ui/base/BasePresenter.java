package com.velvino.core.football.ui.base;

/**
 * Holds the attached view. Callbacks that arrive after detachView find no view.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private V mMvpView;

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    /**
     * Hides the view's loading state; presenters that show the message add that.
     */
    @Override
    public void onError(String message) {
        if (isViewAttached()) {
            mMvpView.showLoading(false);
        }
    }

    public V getMvpView() {
        return mMvpView;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }
}
