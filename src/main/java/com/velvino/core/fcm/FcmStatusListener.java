/*
 * Shows a short no-network toast when an FCM action fails, and sets the stored push status to true
 * when one succeeds.
 */
package com.velvino.core.fcm;

import android.content.Context;

import com.velvino.core.R;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;

public final class FcmStatusListener implements FcmUtility.FCMListener {
    public final Context context;

    public FcmStatusListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onGCMActionFailed() {
        UiUtil.showToastS(context.getString(R.string.no_network_msg));
    }

    @Override
    public final void onGCMActionSucces() {
        PreferencesManager.getInstance(context).setPushStatus(true);
    }
}
