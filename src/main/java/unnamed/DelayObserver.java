/*
 * Re-emits each upstream value once at least delay has passed since it arrived, measured with the
 * scheduler's clock. onNext stores a timestamp and value pair in the queue. onNext, onComplete and
 * onError each call drain, which the AtomicInteger count limits to one running thread and which
 * emits pairs whose timestamp is old enough. delayError chooses whether an error waits behind
 * buffered values or cuts them off, and dispose stops the loop and clears the queue.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class DelayObserver extends AtomicInteger implements Observer, Disposable {

    private static final long serialVersionUID = -5677354903406201275L;
    public final Observer downstream;
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final SpscLinkedArrayQueue queue;
    public final boolean delayError;
    public Disposable upstream;
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;

    public DelayObserver(
            final Observer actual,
            final long delay,
            final TimeUnit unit,
            final Scheduler scheduler,
            final int bufferSize,
            final boolean delayError
    ) {
        this.downstream = actual;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.queue = new SpscLinkedArrayQueue( bufferSize );
        this.delayError = delayError;
    }

    public final void drain() {
        if ( getAndIncrement() == 0 ) {
            final Observer downstream = this.downstream;
            final SpscLinkedArrayQueue queue = this.queue;
            final boolean delayError = this.delayError;
            final TimeUnit unit = this.unit;
            final Scheduler scheduler = this.scheduler;
            final long delay = this.delay;
            int missed = 1;
            while ( !cancelled ) {
                final boolean isDone = this.done;
                // The queue holds timestamp/value pairs; the head is a timestamp
                Long item = ( Long ) queue.peek();
                boolean empty = item == null;
                long ts = scheduler.now( unit );
                // A head that is not yet due counts as empty. Example with delay 100: a value
                // stamped 950 is held at now 1000 since 950 > 900, and goes out at now 1050 since
                // 950 > 950 is false.
                if ( !empty && item > ts - delay ) {
                    empty = true;
                }
                if ( isDone ) {
                    // With delayError, the error or completion is sent only once the head is empty
                    // or not due; due values keep flowing before it.
                    if ( delayError ) {
                        if ( empty ) {
                            final Throwable ex = this.error;
                            if ( ex != null ) {
                                downstream.onError( ex );
                            } else {
                                downstream.onComplete();
                            }
                            return;
                        }
                    } else {
                        final Throwable ex = this.error;
                        if ( ex != null ) {
                            // Without delayError an error drops any buffered values and goes out
                            // at once.
                            this.queue.clear();
                            downstream.onError( ex );
                            return;
                        } else if ( empty ) {
                            downstream.onComplete();
                            return;
                        }
                    }
                }
                if ( empty ) {
                    // Leaves only when no drain request came in meanwhile; a non-zero result runs
                    // the loop again.
                    missed = addAndGet( -missed );
                    if ( missed == 0 ) {
                        return;
                    }
                } else {
                    // Two polls per value: the first discards the timestamp, the second yields the
                    // value.
                    queue.poll();
                    downstream.onNext( queue.poll() );
                }
            }
            this.queue.clear();
            return;
        }
    }

    @Override
    public final void dispose() {
        if ( !cancelled ) {
            cancelled = true;
            upstream.dispose();
            // If a drain is running, it sees cancelled, leaves its loop and clears the queue
            // itself.
            if ( getAndIncrement() == 0 ) {
                queue.clear();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return cancelled;
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    @Override
    public final void onError( final Throwable t ) {
        // error is set before done, so a drain that has read done finds it.
        this.error = t;
        done = true;
        drain();
    }

    @Override
    public final void onNext( final Object t ) {
        Long now = scheduler.now( unit );
        queue.offer( now , t );
        drain();
    }

    @Override
    public final void onSubscribe( final Disposable d ) {
        // validate accepts only the first upstream; this observer is then passed downstream as its
        // Disposable.
        if ( DisposableHelper.validate( this.upstream , d ) ) {
            this.upstream = d;
            downstream.onSubscribe( this );
        }
    }
}
