/*
 * Buffers every onNext value in a single-producer linked queue and hands values downstream only as
 * far as requested demand allows. onNext, onComplete, tryOnError and onRequested all lead into
 * drain, and the wip counter lets only one thread run it at a time. Calls that arrive during a
 * drain bump wip, so the running loop repeats. Termination waits until the queue is empty, so
 * buffered values go out before the error or completion.
 */
package unnamed;

import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;

public final class BufferedSubscriber extends BaseSubscriber {
    private static final long serialVersionUID = 2427151001689639875L;

    public final SpscLinkedArrayQueue queue;

    public final AtomicInteger wip;

    public volatile boolean done;

    public Throwable error;

    public BufferedSubscriber(final Subscriber actual, final int bufferSize) {
        super(actual);
        this.queue = new SpscLinkedArrayQueue(bufferSize);
        this.wip = new AtomicInteger();
    }

    @Override
    public final void onRequested() {
        drain();
    }

    @Override
    public final void clearQueue() {
        // Clears only when no drain is running; the increment is never undone, so every later
        // drain returns at once.
        if (wip.getAndIncrement() == 0) {
            queue.clear();
        }
    }

    @Override
    public final boolean tryOnError(final Throwable t) {
        if (!done && !serial.isDisposed()) {
            // error is written before the volatile done, so a drain that sees done also sees the
            // error.
            error = t;
            done = true;
            drain();
            return true;
        }
        return false;
    }

    public final void drain() {
        if (wip.getAndIncrement() != 0) {
            return;
        }

        final Subscriber downstream = this.downstream;
        final SpscLinkedArrayQueue queue = this.queue;

        int missed = 1;

        do {
            // get() is the outstanding request count held by this AtomicLong;
            // BackpressureHelper.produced lowers it by e once the batch is sent.
            long r = get();
            long e = 0L;

            while (e != r) {
                if (serial.isDisposed()) {
                    queue.clear();
                    return;
                }

                // done is read before polling: if it was true and poll still finds nothing, no
                // more values can arrive.
                final boolean d = done;
                Object v = queue.poll();
                final boolean empty = v == null;

                if (d && empty) {
                    Throwable ex = error;
                    if (ex != null) {
                        errorDownstream(ex);
                    } else {
                        completeDownstream();
                    }
                    return;
                }

                if (empty) {
                    break;
                }

                downstream.onNext(v);

                e++;
            }

            // Handles termination when demand is used up, e.g. r = 0 with done set and an empty
            // queue still completes.
            if (e == r) {
                if (serial.isDisposed()) {
                    queue.clear();
                    return;
                }

                final boolean d = done;
                boolean empty = queue.isEmpty();

                if (d && empty) {
                    Throwable ex = error;
                    if (ex != null) {
                        errorDownstream(ex);
                    } else {
                        completeDownstream();
                    }
                    return;
                }
            }

            if (e != 0) {
                BackpressureHelper.produced(this, e);
            }

            missed = wip.addAndGet(-missed);
        } while (missed != 0);
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    @Override
    public final void onNext(final Object t) {
        if (done || serial.isDisposed()) {
            return;
        }

        if (t == null) {
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }

        queue.offer(t);
        drain();
    }
}
