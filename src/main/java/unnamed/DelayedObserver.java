/*
 * Defers each upstream Rx event by scheduling a runnable for it on the given Scheduler.Worker.
 * onSubscribe keeps the upstream and hands this object downstream as its Disposable, so dispose
 * stops both the upstream and the worker, while isDisposed reports only the worker's state. onNext
 * and onComplete are always scheduled with the full delay. onError uses a zero delay unless
 * delayError is set, so an error can run before items that are still waiting.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

public final class DelayedObserver
implements Observer,
Disposable {
    public final Observer downstream;
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler.Worker worker;
    public final boolean delayError;
    public Disposable upstream;

    public DelayedObserver(Observer downstream, long delay, TimeUnit timeUnit, Scheduler.Worker worker, boolean delayError) {
        this.downstream = downstream;
        this.delay = delay;
        this.unit = timeUnit;
        this.worker = worker;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // validate rejects any subscription that arrives while upstream is already set, so only
        // the first one is kept and announced downstream.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(final Object object) {
        // Each item gets its own runnable with the same delay, so items keep their arrival order
        // on the worker.
        this.worker.schedule(new NextRunnable(this, object), this.delay, this.unit);
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are only delayed when delayError is set.
        this.worker.schedule(new ErrorRunnable(this, throwable), this.delayError ? this.delay : 0L, this.unit);
    }

    @Override
    public void onComplete() {
        this.worker.schedule(new CompleteRunnable(this), this.delay, this.unit);
    }

    @Override
    public void dispose() {
        // onSubscribe must already have set upstream before dispose is called.
        this.upstream.dispose();
        this.worker.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.worker.isDisposed();
    }
}
