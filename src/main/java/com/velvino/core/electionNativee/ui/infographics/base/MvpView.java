package com.velvino.core.electionNativee.ui.infographics.base;

/**
 * View contract used by an {@link MvpPresenter} to show and hide loading.
 */

public interface MvpView {

    /**
     * Common2Fragment tolerates repeated calls by checking its current refresh state.
     */
    void showLoading();

    void hideLoading();
}
