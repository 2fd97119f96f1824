/*
 * Kotlin callback that mirrors a chosen bottom-navigation item onto the activity's bottom bar by
 * its id.
 */
package com.velvino.core.ui;

import com.velvino.core.ui.compose.BottomNavUiItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomNavSelectListener implements Function1 {
    public final BaseActivity activity;

    public BottomNavSelectListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object pos) {
        // The argument must be a BottomNavUiItem; any other type throws ClassCastException.
        activity.mBottomBar.setSelectedItemId(((BottomNavUiItem) pos).getId());
        return Unit.INSTANCE;
    }
}
