/*
 * Forwards each DeviceOrientation callback from zzd to the current ListenerHolder, wrapped in a
 * DeviceOrientationEvent. The holder can be swapped or cleared, and every access to the field goes
 * through this object's lock.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.DeviceOrientation;
import com.google.android.gms.location.zzs;

public final class OrientationListenerHolder extends zzs {
    @GuardedBy("this")
    private ListenerHolder listenerHolder;

    public OrientationListenerHolder(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    public final synchronized void clearListener() {
        this.listenerHolder.clear();
    }

    public final synchronized void setListenerHolder(ListenerHolder listenerHolder) {
        ListenerHolder current = this.listenerHolder;
        // Passing the current holder again leaves it uncleared; a different holder causes the old
        // one to be cleared before it is replaced.
        if (current != listenerHolder) {
            current.clear();
            this.listenerHolder = listenerHolder;
        }
    }

    @Override
    public final void zzd(DeviceOrientation deviceOrientation) {
        ListenerHolder listenerHolder;
        synchronized (this) {
            listenerHolder = this.listenerHolder;
        }
        // The holder is read under the lock but notified outside it, so notifyListener runs
        // without this lock held.
        listenerHolder.notifyListener(new DeviceOrientationEvent(deviceOrientation));
    }
}
