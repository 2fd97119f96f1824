/*
 * Shows the login bottom sheet on the activity when nobody is signed in, then records in
 * preferences that the sheet was shown and on which date.
 */
package com.velvino.core.ui;

import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.velvino.core.login.LoginBottomSheet;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.TimeUtils;

public final class LoginSheetRunnable implements Runnable {
    public final BaseActivity activity;

    public LoginSheetRunnable(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = activity;
        // Only offer the login sheet to users who are not signed in
        if (PreferencesManager.getInstance(baseActivity).getUserAuthDetail() != null) {
            return;
        }
        DialogFragment newInstance = LoginBottomSheet.Companion.newInstance(baseActivity.mNavigationPos);
        // Skips showing while the activity is finishing or its drawer is open, so the sheet is not
        // placed over a closing screen or the drawer.
        if (newInstance == null || baseActivity.isFinishing() || baseActivity.isDrawerOpened()) {
            return;
        }
        try {
            newInstance.show(baseActivity.getSupportFragmentManager(), "LoginBottomSheet");
            PreferencesManager.getInstance(baseActivity).setLoginBottomSheetVisible(true);
            PreferencesManager.getInstance(baseActivity).saveCurrentDate(TimeUtils.getTodaysDate());
        } catch (IllegalStateException e) {
            Log.d("BaseActivity", "Exception", e);
        }
    }
}
