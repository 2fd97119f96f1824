/*
 * Completable observer that moves terminal signals onto a scheduler: onComplete or onError records
 * the outcome and schedules this object as a Runnable, and run then delivers it downstream on the
 * scheduler's thread. The class is its own AtomicReference, holding first the upstream disposable
 * and later the scheduled task, so dispose cancels whichever is current.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnCompletableObserver extends AtomicReference<Disposable> implements
        CompletableObserver, Disposable, Runnable {

    private static final long serialVersionUID = 8571289934935992137L;

    public final CompletableObserver downstream;
    public final Scheduler scheduler;

    public Throwable error;

    public ObserveOnCompletableObserver(CompletableObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable e) {
        error = e;
        // The error is stored before scheduling so run sees it; replace swaps in the task's
        // disposable without disposing the finished upstream, letting dispose cancel a delivery
        // still pending.
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public final void onComplete() {
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public final void run() {
        Throwable e = error;
        if (e != null) {
            // Clearing the field drops the reference before downstream runs.
            error = null;
            downstream.onError(e);
        } else {
            downstream.onComplete();
        }
    }
}
