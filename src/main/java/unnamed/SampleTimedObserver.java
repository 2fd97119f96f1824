/*
 * Emits the latest sampled value on each timer tick and at completion, using remaining to order
 * the final signal after any tick in progress. The counter starts at 1; run() raises it to 2 while
 * it emits, and complete() lowers it once. Whichever call brings it to 0 sends onComplete, so that
 * signal follows the last value.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.observers.SerializedObserver;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SampleTimedObserver extends SampleTimedBase {

    private static final long serialVersionUID = -7139995637533111443L;

    public final AtomicInteger remaining = new AtomicInteger(1);

    public SampleTimedObserver(SerializedObserver actual, long period, TimeUnit unit, Scheduler scheduler) {
        super(actual, period, unit, scheduler);
    }

    @Override
    public final void complete() {
        Object o = this.getAndSet(null);
        Observer actual = this.downstream;
        if (o != null) {
            actual.onNext(o);
        }

        if (this.remaining.decrementAndGet() == 0) {
            actual.onComplete();
        }

    }

    @Override
    public final void run() {
        // A tick that arrives after complete() has already run sees 1 rather than 2 and emits
        // nothing.
        if (this.remaining.incrementAndGet() == 2) {
            Object o = this.getAndSet(null);
            Observer actual = this.downstream;
            if (o != null) {
                actual.onNext(o);
            }

            if (this.remaining.decrementAndGet() == 0) {
                actual.onComplete();
            }
        }

    }
}
