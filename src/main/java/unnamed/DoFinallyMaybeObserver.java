/*
 * Wraps a MaybeObserver so that an action runs once after the stream ends, whether by success,
 * error or completion, or when it is disposed. Each terminal signal goes downstream first, and
 * then runFinally runs the action. The AtomicInteger this class extends holds 0 until the action
 * has been claimed and 1 after, so a dispose racing with a terminal signal still runs the action
 * only once. onSubscribe must come before dispose or isDisposed, since both read the upstream it
 * stores.
 */
package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

public final class DoFinallyMaybeObserver extends AtomicInteger implements MaybeObserver, Disposable {
    private static final long serialVersionUID = 4109457741734051389L;

    public final MaybeObserver downstream;

    public final Action onFinally;

    public Disposable upstream;

    public DoFinallyMaybeObserver(MaybeObserver maybeObserver, Action action) {
        this.downstream = maybeObserver;
        this.onFinally = action;
    }

    // Runs the finally action at most once.
    public final void runFinally() {
        // Only the first caller moves the state from 0 to 1 and runs the action; every later call
        // sees 1 and does nothing. Errors from the action are not passed to the downstream, which
        // has already ended: fatal ones are rethrown by throwIfFatal, and others go to
        // RxJavaPlugins.onError.
        if (compareAndSet(0, 1)) {
            try {
                this.onFinally.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
        }
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        // Upstream is cancelled before the action runs, so no signal is still in flight when
        // cleanup happens.
        this.upstream.dispose();
        runFinally();
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override // io.reactivex.rxjava3.core.MaybeObserver
    public final void onComplete() {
        this.downstream.onComplete();
        runFinally();
    }

    @Override // io.reactivex.rxjava3.core.MaybeObserver
    public final void onError(Throwable th) {
        this.downstream.onError(th);
        runFinally();
    }

    @Override // io.reactivex.rxjava3.core.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        // validate refuses a second subscription when upstream is already set. The downstream
        // receives this wrapper rather than the raw upstream, so its dispose also reaches
        // runFinally.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // io.reactivex.rxjava3.core.MaybeObserver
    public final void onSuccess(Object value) {
        this.downstream.onSuccess(value);
        runFinally();
    }
}
