package com.velvino.core.electionNativee.ui.infographics.base;

/**
 * Presenter contract: attaches to and detaches from an {@link MvpView}.
 */

public interface MvpPresenter<V extends MvpView> {
    /**
     * Binds the view that loading and results are reported to.
     */
    void attachView(V mvpView);

    void cleanUp();

    void detachView();
}
