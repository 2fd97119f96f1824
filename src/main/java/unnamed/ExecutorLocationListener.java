/*
 * Relays Android location callbacks onto an executor. Each callback first reads the volatile
 * delegate key and drops the event when it is null. Otherwise it wraps this listener and the event
 * data, plus a fixed integer argument, in a task and submits that task. Single locations, location
 * lists, provider enable and disable, status changes and flush completion each build their own
 * task type, and nothing runs on the calling thread beyond that check.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorLocationListener implements LocationListener {
    /**
     * Volatile, so a change made on another thread is seen by the callback thread. While it is
     * null, callbacks never reach the executor.
     */
    public volatile LocationRequestKey delegate;
    public final Executor executor;

    public ExecutorLocationListener(LocationRequestKey key, Executor executor) {
        this.delegate = key;
        this.executor = executor;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (delegate == null) {
            return;
        }
        executor.execute(new DispatchRunnable4(this, location, 29));
    }

    @Override
    public final void onLocationChanged(List list) {
        if (delegate == null) {
            return;
        }
        executor.execute(new DispatchRunnable4(this, list, 28));
    }

    @Override
    public final void onProviderDisabled(String str) {
        if (delegate == null) {
            return;
        }
        executor.execute(new ProviderStateTask(this, str, 1));
    }

    @Override
    public final void onProviderEnabled(String str) {
        if (delegate == null) {
            return;
        }
        executor.execute(new ProviderStateTask(this, str, 0));
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
        if (delegate == null) {
            return;
        }
        executor.execute(new TaskDispatchRunnable(this, str, i, bundle, 0));
    }

    @Override
    public final void onFlushComplete(int i) {
        if (delegate == null) {
            return;
        }
        executor.execute(new DelayedViewAction(this, i, 12));
    }
}
