package com.velvino.core.ui;

/**
 * Selects a bottom bar tab while tab-change handling is switched off.
 */
public final class BottomBarTabSelector implements Runnable {
    public final BaseActivity activity;
    public final int tabIndex;

    public BottomBarTabSelector(BaseActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void run() {
        // The flag is cleared before the selection call, so it is already off when
        // setSelectedItemId fires any tab-change handling.
        activity.mHandleTabChange = false;
        activity.mBottomBar.setSelectedItemId(tabIndex);
    }
}
