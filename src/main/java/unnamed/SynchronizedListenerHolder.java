/*
 * Keeps a ListenerHolder under this object's lock so it can be read and replaced from different
 * threads; zzc does nothing.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzdr;

public final class SynchronizedListenerHolder implements zzdr {
    @GuardedBy("this")
    private ListenerHolder holder;

    public SynchronizedListenerHolder(ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final synchronized ListenerHolder zza() {
        return this.holder;
    }

    @Override
    public final synchronized void zzb(ListenerHolder holder) {
        // Replacing it with a different holder clears the old one first; passing the current
        // holder again changes nothing and does not clear it.
        if(this.holder != holder) {
            ListenerHolder oldHolder = this.holder;
            oldHolder.clear();
            this.holder = holder;
        }
    }

    @Override
    public final void zzc() {
    }

}
