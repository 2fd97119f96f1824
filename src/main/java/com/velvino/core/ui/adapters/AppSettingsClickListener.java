/*
 * Click handler that gives a context-click haptic and then opens the system app-details settings
 * screen for the app's own package. The adapter's context supplies both the package name and the
 * activity start.
 */
package com.velvino.core.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.velvino.core.utils.AppUtilsKt;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final NewsListAdapter adapter;

    public AppSettingsClickListener(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        AppUtilsKt.setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK);
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // fromParts with the "package" scheme and a null fragment builds package:<name>, which
        // tells the details screen which app to show.
        Uri uri = Uri.fromParts("package", adapter.mContext.getPackageName(), (String) null);
        i.setData(uri);
        adapter.mContext.startActivity(i);
    }
}
