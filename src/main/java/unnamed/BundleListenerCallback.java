/*
 * Receives a byte array through zzb, wraps it with this callback in a ByteArrayNotifier and passes
 * it to the listener holder, which delivers it to the listener. The zzkk constructor argument is
 * not stored.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkn;

public final class BundleListenerCallback extends zzkn {
    public final ListenerHolder holder;

    public BundleListenerCallback(zzkk zzkk, ListenerHolder listenerHolder) {
        this.holder = listenerHolder;
    }

    @Override
    public final void zzb(byte[] bArr) {
        ByteArrayNotifier notifier = new ByteArrayNotifier(this, bArr);
        this.holder.notifyListener(notifier);
    }
}
