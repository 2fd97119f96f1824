/*
 * Keeps PipActivity in step with its background play service binding. On connect it marks the
 * activity as bound and hands it the service obtained from the binder, which must be a
 * BackgroundPlayServiceBinder for the cast to succeed; on disconnect it clears both the flag and
 * the service.
 */
package com.velvino.core.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class PipServiceConnection implements ServiceConnection {
    public final PipActivity pipActivity;

    public PipServiceConnection(PipActivity pipActivity) {
        this.pipActivity = pipActivity;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        pipActivity.isServiceBound = true;
        PipActivity.setBackgroundPlayService(pipActivity, ((BackgroundPlayService.BackgroundPlayServiceBinder) service).getService());
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        pipActivity.isServiceBound = false;
        PipActivity.setBackgroundPlayService(pipActivity, null);
    }
}
