/*
 * Decides whether two sequences are equal item by item and reports one boolean, or an error, to a
 * SingleObserver. Two EqualSubscriber instances, at index 0 and 1, each expose a queue, a done
 * flag and an error, which drain reads. The inherited AtomicInteger value is a work counter: only
 * the caller that raises it from 0 runs the drain loop, and later callers just bump it so the
 * running loop repeats. done also serves as the disposed flag. item1 and item2 hold a polled item
 * until its partner arrives.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import java.util.concurrent.atomic.AtomicInteger;

public final class EqualCoordinator extends AtomicInteger implements Disposable {

    private static final long serialVersionUID = -6178010334400373240L;

    public final SingleObserver downstream;

    public final BiPredicate comparer;

    public final ArrayCompositeDisposable disposables;

    public final EqualSubscriber[] subscribers;

    public final ObservableSource source1;

    public final ObservableSource source2;

    public Object item1;

    public Object item2;

    public volatile boolean done;

    public EqualCoordinator(SingleObserver actual, int bufferSize, ObservableSource source1, ObservableSource source2, BiPredicate comparer) {
        this.downstream = actual;
        this.source1 = source1;
        this.source2 = source2;
        this.comparer = comparer;
        this.subscribers = new EqualSubscriber[2];
        subscribers[0] = new EqualSubscriber(this, 0, bufferSize);
        subscribers[1] = new EqualSubscriber(this, 1, bufferSize);
        this.disposables = new ArrayCompositeDisposable(2);
    }

    @Override
    public final void dispose() {
        // dispose increments the counter and never decrements it, so once dispose wins the
        // counter, later drain calls cannot enter. If a drain is already running, it sees done and
        // clears the queues itself.
        if (!done) {
            done = true;
            disposables.dispose();

            if (getAndIncrement() == 0) {
                EqualSubscriber[] as = subscribers;
                as[0].queue.clear();
                as[1].queue.clear();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return done;
    }

    public final void drain() {
        if (getAndIncrement() == 0) {
            EqualSubscriber[] as = subscribers;
            EqualSubscriber s1 = as[0];
            SpscLinkedArrayQueue q1 = s1.queue;
            EqualSubscriber s2 = as[1];
            SpscLinkedArrayQueue q2 = s2.queue;

            int missed = 1;
            for (; ; ) {
                if (done) {
                    q1.clear();
                    q2.clear();
                    return;
                }

                // Errors are checked before any polling, so an error from either side wins even
                // when both queues still hold items.
                boolean d1 = s1.done;

                if (d1) {
                    Throwable ex = s1.error;
                    if (ex != null) {
                        done = true;
                        q1.clear();
                        q2.clear();

                        downstream.onError(ex);
                        return;
                    }
                }

                boolean d2 = s2.done;

                if (d2) {
                    Throwable ex = s2.error;
                    if (ex != null) {
                        done = true;
                        q1.clear();
                        q2.clear();

                        downstream.onError(ex);
                        return;
                    }
                }

                if (item1 == null) {
                    item1 = q1.poll();
                }
                boolean e1 = item1 == null;

                if (item2 == null) {
                    item2 = q2.poll();
                }
                boolean e2 = item2 == null;

                // If both sides are finished and nothing is pending, the lengths were equal and
                // every pair matched, so the answer is true.
                if (d1 && d2 && e1 && e2) {
                    downstream.onSuccess(true);
                    return;
                }
                // If both sides are finished and only one has an item left, the lengths differ.
                // With inputs 1,2 and 1, after the first pair matches item1 holds 2 and item2
                // stays null, so false is emitted.
                if ((d1 && d2) && (e1 != e2)) {
                    done = true;
                    q1.clear();
                    q2.clear();

                    downstream.onSuccess(false);
                    return;
                }

                if (!e1 && !e2) {
                    boolean c;

                    try {
                        c = comparer.test(item1, item2);
                    } catch (Throwable ex) {
                        // throwIfFatal rethrows errors that RxJava treats as fatal; any other
                        // comparer failure ends the comparison with onError.
                        Exceptions.throwIfFatal(ex);
                        done = true;
                        q1.clear();
                        q2.clear();

                        downstream.onError(ex);
                        return;
                    }

                    if (!c) {
                        done = true;
                        q1.clear();
                        q2.clear();

                        downstream.onSuccess(false);
                        return;
                    }

                    // Clearing both slots lets the next pass poll a fresh pair. While both sides
                    // keep supplying items, the loop repeats without touching the counter.
                    item1 = null;
                    item2 = null;
                }

                if (e1 || e2) {
                    // The loop subtracts the work it has handled only when a side runs dry. A
                    // nonzero result means drain was called again in the meantime, so the loop
                    // runs once more.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }
    }
}
