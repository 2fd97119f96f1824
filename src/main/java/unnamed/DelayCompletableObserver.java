/*
 * Re-emits an upstream Completable's completion or error to a downstream observer after a delay on
 * the given Scheduler. The AtomicReference first holds the upstream Disposable and is later
 * swapped for the scheduled task, so dispose cancels whichever one is current. Errors wait the
 * full delay only when delayError is set; otherwise they are scheduled with zero delay.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayCompletableObserver
extends AtomicReference<Disposable>
implements CompletableObserver, Runnable, Disposable {

    public final long          delay;
    public final boolean       delayError;
    public final Scheduler     scheduler;
    public final CompletableObserver downstream;
    public Throwable           error;
    public final TimeUnit      unit;
    private static final long serialVersionUID = 465972761105851022L;

    public DelayCompletableObserver(CompletableObserver completableObserver, long delay, TimeUnit timeUnit, Scheduler scheduler, boolean delayError) {
        downstream = completableObserver;
        this.delay = delay;
        unit = timeUnit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    public final void onComplete() {
        // replace installs the timer task without disposing the upstream that has just finished.
        DisposableHelper.replace(this, scheduler.scheduleDirect(this, delay, unit));
    }

    public final void onError(Throwable th) {
        error = th;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this, delayError ? delay : 0L, unit));
    }

    public final void onSubscribe(Disposable disposable) {
        // Only the first subscription is accepted; downstream receives this object, so its dispose
        // also reaches a pending timer.
        if (DisposableHelper.setOnce(this, disposable)) {
            downstream.onSubscribe(this);
        }
    }

    public final void run() {
        // The error is read and cleared before delivery; null means this run was scheduled by
        // onComplete.
        Throwable th = error;
        error = null;
        if (th != null) {
            downstream.onError(th);
        } else {
            downstream.onComplete();
        }
    }
}
