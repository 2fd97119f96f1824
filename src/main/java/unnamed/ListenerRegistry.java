/*
 * Callback that, on success, offers a value taken from the result to every listener in a shared
 * copy-on-write list and runs the flush trigger at most once if any listener matches.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpl;
import com.google.android.gms.internal.measurement.zzpm;
import com.google.android.gms.internal.measurement.zzqc;
import com.google.android.gms.internal.measurement.zzqe;
import com.google.android.gms.internal.measurement.zzqm;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry implements zzpm {
    public final zzqe listeners;
    private final zzqm flushTrigger;

    public ListenerRegistry(zzqe listeners, zzqm flushTrigger) {
        this.listeners = listeners;
        this.flushTrigger = flushTrigger;
    }

    /**
     * Failures are dropped: no listener is called and the trigger does not run.
     */
    @Override
    public final void zzb(Throwable th) {
    }

    @Override
    public final void zza(zzpl zzplVar) {
        // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed
        // meanwhile do not affect this pass.
        Iterator<zzqc> it = ((CopyOnWriteArrayList<zzqc>) this.listeners.b()).iterator();
        boolean triggered = false;
        while (it.hasNext()) {
            // Every listener is still called after a match, so each one sees the value.
            boolean matched = ((zzqc) it.next()).zza(zzplVar.zza());
            // Fire the trigger only once, even if several listeners match
            if (matched && !triggered) {
                this.flushTrigger.zza();
                triggered = true;
            }
        }
    }
}
