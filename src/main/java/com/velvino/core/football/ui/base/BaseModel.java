/*
 * Keeps the presenter given to onAttachPresnter so subclass interactors can report through
 * getPresenter; it is null until that call.
 */
package com.velvino.core.football.ui.base;

/**
 * Holds the presenter an interactor reports to.
 */
public class BaseModel<P extends MvpPresenter> implements MvpModel<P> {

    protected final String TAG = getClass().getSimpleName();

    private P mPresenter;

    @Override
    public void onAttachPresnter(P presenter) {
        mPresenter = presenter;
    }

    public P getPresenter() {
        return mPresenter;
    }
}
