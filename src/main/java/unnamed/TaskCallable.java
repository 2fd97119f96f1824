/*
 * Callable that passes the stored request to the target's d method and returns null, so that call
 * can be submitted to anything that accepts a Callable.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzqt;
import com.google.android.gms.internal.measurement.zzqv;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    private final zzqt target;
    private final zzqv request;

    public TaskCallable(zzqt target, zzqv request) {
        this.target = target;
        this.request = request;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.target.d(this.request);
        return null;
    }
}
