/*
 * Stores a resolved Singular link on the activity, logs it and handles it at once only if the
 * config has already downloaded; otherwise ConfigDownloadHandler reads the stored fields later.
 * Deferred links whose language code differs from the saved one trigger a language switch instead
 * of opening.
 */
package com.velvino.core.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.utils.PreferencesManager;
import com.singular.sdk.SingularLinkHandler;
import com.singular.sdk.SingularLinkParams;


public final class SingularLinkResolver implements SingularLinkHandler {
    public final HomeActivity activity;

    public SingularLinkResolver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResolved(SingularLinkParams singularLinkParams) {
        activity.singularDeeplinkUrl = singularLinkParams.getDeeplink();
        String passthrough = singularLinkParams.getPassthrough();
        activity.isDeferredDownload = singularLinkParams.isDeferred();
        // Every occurrence is removed, so "x?a=1&_smtype=3" becomes "x?a=1" before logging or
        // handling.
        if (!TextUtils.isEmpty(activity.singularDeeplinkUrl) && activity.singularDeeplinkUrl.contains("&_smtype=3")) {
            activity.singularDeeplinkUrl = activity.singularDeeplinkUrl.replace("&_smtype=3", "");
        }
        Log.d("SingularLink", "Deeplink: " + activity.singularDeeplinkUrl);
        Log.d("SingularLink", "Passthrough: " + passthrough);
        Log.d("SingularLink", "Is Deferred: " + activity.isDeferredDownload);


        // Before the config arrives only the fields above are set, and handling waits for the
        // download callback.
        if (HomeActivity.isConfigDownloaded(activity)) {
            if (!TextUtils.isEmpty(activity.singularDeeplinkUrl) && activity.isDeferredDownload) {
                String abb = ConfigManager.getInstance().getAbbFromUrl(activity.singularDeeplinkUrl);
                if (TextUtils.isEmpty(abb)) {
                    activity.handleSingularLink();
                } else if (!TextUtils.isEmpty(abb) && abb.equalsIgnoreCase(PreferencesManager.getInstance(activity).getLanguage())) {
                    activity.handleSingularLink();
                } else {
                    // On a language mismatch, the switch happens at once if the language config is
                    // loaded. Otherwise the switch is posted after 1000 ms.
                    if (PreferencesManager.getInstance(activity).getLanguageConfig() != null) {
                        HomeActivity.handleSingularLanguageSwitch(activity);
                    } else {
                        new Handler().postDelayed(() -> HomeActivity.runDeferredLinkTask(activity), 1000);
                    }
                }
            } else if (!activity.isDeferredDownload && !TextUtils.isEmpty(activity.singularDeeplinkUrl)) {
                activity.handleSingularLink();
            }
        }
    }
}
