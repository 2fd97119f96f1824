/*
 * Coordinates a zip of several sources. Each inner observer queues its items, and drain moves one
 * item from every queue into the values row, applies the zipper to a copy of that row and emits
 * the result downstream. The AtomicInteger value is a work-in-progress counter: only one caller
 * runs the drain loop at a time, while other callers just increment it. The cancelled flag, set by
 * dispose or on a terminal event, makes drain clear all queues and dispose all upstreams. With
 * delayErrors false, an error from any source ends the zip immediately; with it true, a source
 * ends the zip only once it is done and its queue is empty.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public final class ZipCoordinator3 extends AtomicInteger implements Disposable {
    private static final long serialVersionUID = 2983708048395377667L;
    public final Observer downstream;
    public final Function zipper;
    /**
     * One inner observer per source; cancelAll, drain and dispose read every element, so every
     * slot must be filled before any of them runs.
     */
    public final ZipInnerObserver[] subscribers;
    /**
     * Holds the current tuple, one slot per source; a null slot means that source has not yet
     * contributed to it.
     */
    public final Object[] values;
    public final boolean delayErrors;
    /**
     * Volatile, so that a dispose on another thread is seen by the drain loop.
     */
    public volatile boolean cancelled;

    public ZipCoordinator3(Observer downstream, Function zipper, int count, boolean delayErrors) {
        this.downstream = downstream;
        this.zipper = zipper;
        this.subscribers = new ZipInnerObserver[count];
        this.values = new Object[count];
        this.delayErrors = delayErrors;
    }

    /**
     * Clears every queue, dropping pending items, then disposes every upstream.
     */
    public final void cancelAll() {
        ZipInnerObserver[] observers = this.subscribers;
        int length = observers.length;

        int index;
        ZipInnerObserver observer;
        for (index = 0; index < length; ++index) {
            observer = observers[index];
            observer.queue.clear();
        }

        for (index = 0; index < length; ++index) {
            observer = observers[index];
            DisposableHelper.dispose(observer.upstream);
        }

    }

    public final void drain() {
        // Only the caller that raises the counter from 0 runs the loop; concurrent callers merely
        // increment it, which forces the running loop to make another pass.
        if (this.getAndIncrement() == 0) {
            ZipInnerObserver[] observers = this.subscribers;
            Observer actual = this.downstream;
            Object[] row = this.values;
            boolean delayError = this.delayErrors;
            // Number of drain requests this pass accounts for; subtracting it lets the loop exit
            // only when no new requests arrived meanwhile.
            int missed = 1;

            while (true) {
                int emptyCount = 0;
                int index = 0;

                for (ZipInnerObserver observer : observers) {
                    // Only sources with an empty slot are polled, so each source gives at most one
                    // item per tuple.
                    if (row[index] == null) {
                        boolean done = observer.done;
                        Object value = observer.queue.poll();
                        boolean empty;
                        if (value == null) {
                            empty = true;
                        } else {
                            empty = false;
                        }

                        if (this.cancelled) {
                            this.cancelAll();
                            return;
                        }

                        if (done) {
                            // In delay mode a finished source ends the zip only once its queue is
                            // empty, because no full tuple can be formed after that. Its error is
                            // reported then if it has one, and onComplete otherwise.
                            if (delayError) {
                                if (empty) {
                                    Throwable error = observer.error;
                                    this.cancelled = true;
                                    this.cancelAll();
                                    if (error != null) {
                                        actual.onError(error);
                                        return;
                                    }

                                    actual.onComplete();
                                    return;
                                }
                            } else {
                                // Without delay, an error is reported as soon as the source is
                                // done, even if items are still queued.
                                Throwable error = observer.error;
                                if (error != null) {
                                    this.cancelled = true;
                                    this.cancelAll();
                                    actual.onError(error);
                                    return;
                                }

                                // A source that is done and empty can never fill its slot, so the
                                // zip completes.
                                if (empty) {
                                    this.cancelled = true;
                                    this.cancelAll();
                                    actual.onComplete();
                                    return;
                                }
                            }
                        }

                        if (!empty) {
                            row[index] = value;
                        } else {
                            emptyCount++;
                        }
                    } else if (observer.done && !delayError) {
                        Throwable error = observer.error;
                        if (error != null) {
                            this.cancelled = true;
                            this.cancelAll();
                            actual.onError(error);
                            return;
                        }
                    }

                    index++;
                }

                // At least one slot is still missing. With missed 1 and no new drain calls,
                // addAndGet(-1) returns 0 and the loop exits; a concurrent drain call would leave
                // 1 and force another pass.
                if (emptyCount != 0) {
                    missed = this.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    Object result;
                    try {
                        // The zipper gets a copy because the row is cleared and reused right after
                        // emitting. A null result becomes a NullPointerException that is reported
                        // through onError.
                        result = ObjectHelper.requireNonNull(this.zipper.apply(row.clone()), "The zipper returned a null value");
                    } catch (Throwable error) {
                        Exceptions.throwIfFatal(error);
                        this.cancelAll();
                        actual.onError(error);
                        return;
                    }

                    // After a full tuple, missed is left unchanged and the loop goes around again,
                    // so zipping continues while every queue has items.
                    actual.onNext(result);
                    Arrays.fill(row, (Object) null);
                }
            }
        }

    }

    @Override
    public final void dispose() {
        // Sets cancelled only once and disposes every upstream before touching the queues.
        if (!this.cancelled) {
            this.cancelled = true;
            ZipInnerObserver[] observers = this.subscribers;
            int length = observers.length;

            int index;
            ZipInnerObserver observer;
            for (index = 0; index < length; ++index) {
                observer = observers[index];
                DisposableHelper.dispose(observer.upstream);
            }

            // If no drain was running, the queues are cleared here. This increment is never
            // undone, so later drain calls find the counter non-zero and return at once. If a
            // drain was running, it sees cancelled and calls cancelAll itself.
            if (this.getAndIncrement() == 0) {
                observers = this.subscribers;
                length = observers.length;

                for (index = 0; index < length; ++index) {
                    observer = observers[index];
                    observer.queue.clear();
                }
            }
        }

    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }
}
