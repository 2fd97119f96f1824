/*
 * Forwards success, error and completion signals unchanged to the wrapped downstream observer, and
 * keeps the upstream subscription in the object itself, which is also an atomic reference.
 * Disposing clears that reference and also disposes a separate sequential disposable, so the
 * upstream and whatever that slot holds are both cancelled.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingMaybeObserver extends AtomicReference implements MaybeObserver, Disposable {
    private static final long serialVersionUID = 8571289934935992137L;
    public final MaybeObserver downstream;
    public final SequentialDisposable sequentialDisposable;

    public DelegatingMaybeObserver(MaybeObserver maybeObserver) {
        this.downstream = maybeObserver;
        this.sequentialDisposable = new SequentialDisposable();
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
        this.sequentialDisposable.dispose();
    }

    @Override
    public final boolean isDisposed() {
        // Whether the object is disposed depends only on the upstream slot, not on the sequential
        // disposable.
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first subscription; a second one is disposed and reported as a
        // protocol error rather than replacing the first.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(Object t) {
        this.downstream.onSuccess(t);
    }
}
