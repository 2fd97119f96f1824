/*
 * Relays a Maybe to its observer; if the first source completes empty, it subscribes that observer
 * to a fallback source instead. Values and errors from the first source pass straight through. The
 * object itself is the Disposable handed downstream, and its atomic reference holds the upstream
 * disposable that dispose acts on.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeResumeObserver extends AtomicReference implements MaybeObserver, Disposable {
    private static final long serialVersionUID = -2223459372976438024L;
    public final MaybeObserver downstream;
    public final MaybeSource source;

    public MaybeResumeObserver(MaybeObserver maybeObserver, MaybeSource maybeSource) {
        this.downstream = maybeObserver;
        this.source = maybeSource;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override // io.reactivex.MaybeObserver
    public final void onComplete() {
        Disposable disposable = (Disposable) get();
        // A disposed reference, or a lost compare-and-set from a racing dispose, skips the switch.
        // Clearing the reference to null drops the finished first upstream without disposing it.
        if (disposable == DisposableHelper.DISPOSED || !compareAndSet(disposable, null)) {
            return;
        }
        this.source.subscribe(new SubscribeObserver(this.downstream, this, 3));
    }

    @Override // io.reactivex.MaybeObserver
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override // io.reactivex.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first disposable, so downstream is told of the subscription
        // once.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override // io.reactivex.MaybeObserver
    public final void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }
}
