package com.velvino.core.football.ui.base;

/**
 * A football screen as its presenter sees it.
 */
public interface MvpView {
    void showLoading(boolean show);

    void showMessage(String message);
}
