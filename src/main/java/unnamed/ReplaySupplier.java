/*
 * Defers building a size- and time-bounded replay of a Flowable (kind 0) or an Observable (any
 * other kind). Each get() call creates a new replaying stream from the stored parameters.
 */
package unnamed;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.concurrent.TimeUnit;

public final class ReplaySupplier implements Supplier {
    public final int kind;
    public final Object source;
    public final int bufferSize;
    public final long time;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final boolean eagerTruncate;

    public ReplaySupplier(Object source, int bufferSize, long time, TimeUnit unit,
            Scheduler scheduler, boolean eagerTruncate, int kind) {
        this.kind = kind;
        this.source = source;
        this.bufferSize = bufferSize;
        this.time = time;
        this.unit = unit;
        this.scheduler = scheduler;
        this.eagerTruncate = eagerTruncate;
    }

    @Override // io.reactivex.rxjava3.functions.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The source must match kind or the cast throws. For example, bufferSize 3 and
                // time 5 seconds make late subscribers receive at most the last 3 items emitted
                // within 5 seconds.
                return ((Flowable) this.source).replay(this.bufferSize, this.time, this.unit, this.scheduler, this.eagerTruncate);
            default:
                return ((Observable) this.source).replay(this.bufferSize, this.time, this.unit, this.scheduler, this.eagerTruncate);
        }
    }
}
