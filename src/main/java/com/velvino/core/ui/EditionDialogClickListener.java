/*
 * Dialog button handler that launches the listing page for the stored deep-link url at the
 * activity's current navigation position, but only when the config manager reports a navigation
 * index for the "edition" type; the dialog is dismissed whichever way that check goes.
 */
package com.velvino.core.ui;

import android.content.DialogInterface;

import com.velvino.core.config.manager.ConfigManager;

/**
 * Opens the deep-linked listing page when an edition section is configured, then dismisses the dialog.
 */
public final class EditionDialogClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final String deepLinkUrl;

    public EditionDialogClickListener(BaseActivity activity, String deepLinkUrl) {
        this.activity = activity;
        this.deepLinkUrl = deepLinkUrl;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A result of -1 means no edition entry is configured, so nothing is launched and only the
        // dismiss below runs.
        if (ConfigManager.getInstance().getNavigationIndexBasedOnType("edition") != -1) {
            activity.launchDeepLinkingListingPage(deepLinkUrl, "", false, false, activity.mNavigationPos, false, false);
        }
        dialog.dismiss();
    }
}
