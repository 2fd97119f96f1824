/*
 * Forwards the first item, then drops items until a timer scheduled on worker runs this object
 * after windowDuration and clears throttled; dropped items go to onDropped when it is set. The
 * inherited AtomicReference holds the current timer's Disposable. Completion, errors and disposal
 * all dispose the worker, which is also what isDisposed reports.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.observers.SerializedObserver;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ThrottleFirstTimedObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, Runnable {

    private static final long serialVersionUID = 786994795061867455L;
    public final SerializedObserver<T> downstream;
    public final long windowDuration;
    public final TimeUnit unit;
    public final Scheduler.Worker worker;
    public final Consumer<? super T> onDropped;
    public Disposable upstream;
    public volatile boolean throttled;

    public ThrottleFirstTimedObserver(SerializedObserver<T> actual, long windowDuration, TimeUnit unit,
                               Scheduler.Worker worker, Consumer<? super T> onDropped) {
        this.downstream = actual;
        this.windowDuration = windowDuration;
        this.unit = unit;
        this.worker = worker;
        this.onDropped = onDropped;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Accepts only the first subscription; a later one fails validation and is not forwarded
        // downstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (!throttled) {
            throttled = true;
            downstream.onNext(t);

            // Disposes the previous timer, if any, before scheduling a new one, since replace
            // below installs the new Disposable without disposing the old.
            Disposable d = get();
            if (d != null) {
                d.dispose();
            }

            DisposableHelper.replace(this, worker.schedule(this, windowDuration, unit));
        } else {
            if (onDropped != null) {
                try {
                    onDropped.accept(t);
                } catch (Throwable ex) {
                    // Fatal errors are rethrown; others cancel upstream, go to onError and stop
                    // the worker.
                    Exceptions.throwIfFatal(ex);
                    upstream.dispose();
                    downstream.onError(ex);
                    worker.dispose();
                }
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
        worker.dispose();
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
        worker.dispose();
    }

    @Override
    public void dispose() {
        upstream.dispose();
        worker.dispose();
    }

    @Override
    public boolean isDisposed() {
        return worker.isDisposed();
    }

    @Override
    public void run() {
        // Called by the worker when the window ends, letting the next item through.
        throttled = false;
    }
}
