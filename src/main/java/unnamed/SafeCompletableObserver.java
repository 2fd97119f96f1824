/*
 * Wraps a downstream CompletableObserver so that at most one of completion, error or disposal
 * takes effect. Each of those paths flips the disposed flag with compareAndSet, and only the call
 * that wins goes on. The object itself is the AtomicReference holding the upstream Disposable, and
 * innerObserver is disposed by whichever path wins.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SafeCompletableObserver
extends AtomicReference<Disposable>
implements CompletableObserver,
Disposable {
    private static final long serialVersionUID = 3533011714830024923L;
    public final CompletableObserver downstream;
    public final InnerObserver innerObserver;
    public final AtomicBoolean disposed;

    public SafeCompletableObserver(CompletableObserver completableObserver) {
        this.downstream = completableObserver;
        this.innerObserver = new InnerObserver(this);
        this.disposed = new AtomicBoolean();
    }

    @Override
    public final void dispose() {
        if (this.disposed.compareAndSet(false, true)) {
            // Disposes the upstream and innerObserver together. A later dispose, onComplete or
            // onError then finds the flag already set and skips its work.
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(this.innerObserver);
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }

    @Override
    public final void onComplete() {
        if (this.disposed.compareAndSet(false, true)) {
            DisposableHelper.dispose(this.innerObserver);
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.disposed.compareAndSet(false, true)) {
            DisposableHelper.dispose(this.innerObserver);
            this.downstream.onError(throwable);
        } else {
            // A late error after completion or disposal goes to the RxJavaPlugins global error
            // handler instead of reaching downstream.
            RxJavaPlugins.onError(throwable);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce stores only the first Disposable; a second one is disposed and reported through
        // RxJavaPlugins.
        DisposableHelper.setOnce(this, disposable);
    }
}
