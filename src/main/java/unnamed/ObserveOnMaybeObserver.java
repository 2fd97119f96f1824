/*
 * Moves the terminal signal of a Maybe onto a Scheduler. Each terminal callback stores its value
 * or error and schedules this object, whose run then delivers the signal to the downstream on the
 * scheduler's thread. The atomic reference holds the upstream Disposable until a terminal signal
 * arrives and the scheduled task's Disposable after that, so dispose cancels whichever one is
 * current.
 */
package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnMaybeObserver<T> extends AtomicReference<Disposable>
        implements MaybeObserver<T>, Disposable, Runnable {

    private static final long serialVersionUID = 8571289934935992137L;
    public final MaybeObserver<? super T> downstream;
    public final Scheduler scheduler;
    public Object value;
    public Throwable error;

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override // io.reactivex.rxjava3.core.MaybeObserver
    public final void onComplete() {
        // replace swaps in the task's Disposable without disposing the upstream one it displaces.
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override // io.reactivex.rxjava3.core.MaybeObserver
    public final void onError(Throwable error) {
        this.error = error;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override // io.reactivex.rxjava3.core.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        // Only the first subscription is forwarded, and the downstream receives this object as its
        // Disposable.
        if (DisposableHelper.setOnce(this, disposable)) {
            downstream.onSubscribe(this);
        }
    }

    @Override // io.reactivex.rxjava3.core.MaybeObserver
    public final void onSuccess(T value) {
        this.value = value;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override // java.lang.Runnable
    @SuppressWarnings("unchecked")
    public final void run() {
        // Null out the field's value as soon as we use it
        Throwable error = this.error;
        MaybeObserver<? super T> maybeObserver = this.downstream;
        // The error is checked before the value, and a null value means completion, since
        // onSuccess only receives non-null items in RxJava 3.
        if (error != null) {
            this.error = null;
            maybeObserver.onError(error);
            return;
        }
        Object value = this.value;
        if (value != null) {
            this.value = null;
            maybeObserver.onSuccess((T) value);
        } else {
            maybeObserver.onComplete();
        }
    }

    public ObserveOnMaybeObserver(MaybeObserver maybeObserver, Scheduler scheduler) {
        this.downstream = maybeObserver;
        this.scheduler = scheduler;
    }
}
