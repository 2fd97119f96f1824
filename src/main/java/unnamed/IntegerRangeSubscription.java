/*
 * Emits consecutive ints to a Reactive Streams subscriber, from the stored index up to but not
 * including end, and stops early once cancelled. drain sends everything without counting demand.
 * drainRequested sends only as many as requested, using this object's atomic count (get,
 * addAndGet) as the outstanding demand.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public final class IntegerRangeSubscription extends AbstractRangeSubscription {

    private static final long serialVersionUID = 2587302975077663557L;

    public final Subscriber subscriber;

    public IntegerRangeSubscription(Subscriber subscriber, int start, int end) {
        super(start, end);
        this.subscriber = subscriber;
    }

    @Override
    public final void drain() {
        int e = this.end;
        Subscriber a = this.subscriber;

        for (int i = this.index; i != e; i++) {
            if (this.cancelled) {
                return;
            }

            a.onNext(i);
        }

        if (!this.cancelled) {
            a.onComplete();
        }
    }

    @Override
    public final void drainRequested(long n) {
        int f = this.end;
        int i = this.index;
        Subscriber a = this.subscriber;
        long e = 0L;
        for (;;) {
            while (e != n && i != f) {
                if (this.cancelled) {
                    return;
                }

                a.onNext(i);

                i++;
                e++;
            }
            if (i == f) {
                if (!this.cancelled) {
                    a.onComplete();
                }
                return;
            }

            // re-read the demand; only settle the emitted count once no new requests arrived
            n = get();
            // Example: n is 3 and three ints go out. If get still returns 3, index is saved and 3
            // is subtracted, which reaches 0 and stops. If a request of 2 has raised the count to
            // 5, e stays 3 and the loop emits two more first.
            if (e == n) {
                this.index = i;
                n = addAndGet(-e);
                if (n == 0L) {
                    return;
                }
                e = 0L;
            }
        }
    }
}
