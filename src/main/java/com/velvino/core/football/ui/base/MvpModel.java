package com.velvino.core.football.ui.base;

/**
 * A football interactor: it loads data and reports to the presenter attached to it.
 */
public interface MvpModel<P extends MvpPresenter> {
    void onAttachPresnter(P presenter);
}
