/*
 * Zips items from several sources by position into one stream of zipper results for an Observer.
 * The inherited AtomicInteger value acts as a work counter, so only one thread drains at a time.
 * Each ZipSource queues its items and records done and error. drain fills one slot per source from
 * those queues; once every slot is filled, it applies the zipper to a copy, emits the result and
 * clears the slots. A source that finishes with nothing queued completes the downstream. Errors
 * end it at once unless delayErrors holds them until that source's queue is empty.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Coordinates the observers and queues of upstream zip sources.
 *
 * @param <T> the common upstream item type
 * @param <R> the result of the zipper function
 */
public final class ZipCoordinator2<T, R> extends AtomicInteger implements Disposable {

    private static final long serialVersionUID = 2983708048395377667L;

    /** Indicates the terminal state. */
    public volatile boolean done;

    /** The downstream consumer. */
    public final Observer<? super R> downstream;

    /** The zipper function. */
    public final Function<? super Object[], ? extends R> zipper;

    /** The array of observers of the upstream sources. */
    public final ZipSource[] sources;

    /** The latest pending value of each source, one slot per source. */
    public final Object[] values;

    /** Allow delaying errors. */
    public final boolean delayErrors;

    public ZipCoordinator2(Observer<? super R> downstream, Function<? super Object[], ? extends R> zipper, int count, boolean delayError) {
        this.downstream = downstream;
        this.zipper = zipper;
        // The slots start null; each must hold a ZipSource before drain or dispose runs, because
        // both dereference every element.
        this.sources = new ZipSource[count];
        this.values = new Object[count];
        this.delayErrors = delayError;
    }

    public void drain() {
        // Alias
        ZipSource[] sources = this.sources;
        Observer<? super R> downstream = this.downstream;
        Object[] values = this.values;
        boolean delayError = this.delayErrors;

        // Only the caller that moves the counter up from 0 drains. Other callers just raise the
        // count, which makes the running drain loop again.
        if (getAndIncrement() != 0) {
            return;
        }

        // missed is the number of requests this pass accounts for; subtracting it yields 0 only if
        // no new request arrived meanwhile.
        int missed = 1;

        for (;;) {

            int numberOfEmpty = 0;
            int i = 0;
            for (ZipSource source : sources) {
                if (values[i] == null) {

                    // done is read before polling, so a done flag followed by an empty poll means
                    // the source truly has nothing left. Reading it afterwards could miss an item
                    // queued just before completion.
                    boolean IsSrcDone = source.done;

                    Object item = source.queue.poll();

                    boolean IsEmpty = item == null;

                    // A disposal during the drain stops it and drops the queued items.
                    if (done) {
                        clearSources();
                        return;
                    }

                    if (IsSrcDone) {
                        if (delayError) {

                            // With delayed errors, a finished source terminates the stream only
                            // once its queue is empty, so items it already buffered can still be
                            // zipped.
                            if (IsEmpty) {

                                Throwable error = source.error;

                                done = true;
                                clearSources();

                                if (error != null) {
                                    downstream.onError(error);
                                } else {
                                    downstream.onComplete();
                                }
                                return;
                            }
                        } else {

                            // Without delay, an error ends the stream even while items are still
                            // queued.
                            Throwable error = source.error;

                            if (error != null) {
                                done = true;
                                clearSources();
                                downstream.onError(error);
                                return;
                            } else if (IsEmpty) {
                                done = true;
                                clearSources();
                                downstream.onComplete();
                                return;
                            }
                        }
                    }

                    if (IsEmpty) {
                        numberOfEmpty++;
                    } else {
                        values[i] = item;
                    }
                } else {

                    // An already filled slot still lets its source's error end the stream at once
                    // when errors are not delayed.
                    if (source.done && !delayError) {
                        Throwable error = source.error;
                        if (error != null) {
                            done = true;
                            clearSources();
                            downstream.onError(error);
                            return;
                        }
                    }
                }
                i++;
            }

            // For example, with three sources and one slot still empty, nothing is emitted, and
            // the loop exits unless more drain requests arrived.
            if (numberOfEmpty != 0) {
                // Not all sources were ready
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }

            } else {
                // All sources have a value so clone the Array
                R result;
                try {
                    // The clone gives the zipper its own array, because values is cleared right
                    // after emitting. A throwing zipper or a null result ends the downstream with
                    // that error; fatal errors are rethrown first.
                    result = Objects.requireNonNull(zipper.apply(values.clone()), "The zipper returned a null value");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    clearSources();
                    downstream.onError(ex);
                    return;
                }
                downstream.onNext(result);
                // Clearing every slot starts the next round, so each source contributes exactly
                // one item per result.
                Arrays.fill(values, null);
            }

        }
    }

    @Override
    public void dispose() {
        if (!done) {
            done = true;

            ZipSource[] sources = this.sources;

            for (ZipSource s : sources) {
                DisposableHelper.dispose(s.disposable);
            }

            // Queues are cleared here only when no drain is running; otherwise the running drain
            // is left to clear them when it sees done.
            if (getAndIncrement() == 0) {
                for (ZipSource s : this.sources) {
                    s.queue.clear();
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return done;
    }

    /**
     * Drops the queued items first, then cancels every upstream subscription.
     */
    public void clearSources() {
        for (ZipSource s : sources) {
            s.queue.clear();
        }
        for (ZipSource s : sources) {
            DisposableHelper.dispose(s.disposable);
        }
    }
}
