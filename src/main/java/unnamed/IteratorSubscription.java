/*
 * Emits items from a Stream's iterator to a conditional subscriber and stops on cancellation,
 * error or exhaustion. drain runs the emission loop for a request of n, counting only the items
 * the subscriber accepts. It returns once the count matches the demand and its counter can be set
 * back to zero.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.operators.ConditionalSubscriber;

import java.util.Iterator;
import java.util.Objects;
import java.util.stream.Stream;

public final class IteratorSubscription<T> extends IteratorSubscriptionBase<T> {
    private static final long serialVersionUID = -9082954702547571853L;
    public final ConditionalSubscriber<? super T> subscriber;

    public IteratorSubscription(ConditionalSubscriber<? super T> downstream, Iterator<? extends T> iterator, Stream<? extends T> stream) {
        super(iterator, stream);
        this.subscriber = downstream;
    }

    @Override
    public final void drain(long n) {
        Iterator<? extends T> iterator = this.iterator;
        ConditionalSubscriber<? super T> conditionalSubscriber = this.subscriber;
        long r = 0;
        while (true) {
            if (!this.cancelled) {
                T nextValue;
                try {
                    // Each pass calls next() before hasNext(), so drain expects an element to be
                    // ready on entry; requireNonNull turns a null item into an error.
                    nextValue = iterator.next();
                    String message = "The Stream's Iterator returned a null value";
                    Objects.requireNonNull(nextValue, message);
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    conditionalSubscriber.onError(th2);
                    this.cancelled = true;
                    clear();
                    return;
                }
                // Only items that tryOnNext accepts count toward the request: with n of 2 and one
                // rejected item, a third item is read.
                if (conditionalSubscriber.tryOnNext(nextValue)) {
                    r++;
                }
                if (this.cancelled) {
                    continue;
                }
                try {
                    if (!iterator.hasNext()) {
                        conditionalSubscriber.onComplete();
                        this.cancelled = true;
                        continue;
                    } else if (r != n) {
                        continue;
                    }
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    conditionalSubscriber.onError(th);
                    this.cancelled = true;
                    continue;
                }
                // Demand is met, so the counter is read again; drain returns only if it still
                // equals r and swaps to 0, and otherwise keeps emitting for the newly added
                // requests.
                n = get();
                if (r == n) {
                    if (compareAndSet(n, 0)) {
                        return;
                    }
                    n = get();
                }
            } else {
                clear();
                return;
            }
        }
    }
}
