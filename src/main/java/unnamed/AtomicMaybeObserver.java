/*
 * Passes every Maybe signal unchanged to a downstream MaybeObserver, while the observer itself, as
 * an AtomicReference, holds the upstream Disposable. Success, error and completion go straight
 * through. Only onSubscribe is handled here, and it never forwards the subscription downstream.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicMaybeObserver extends AtomicReference implements MaybeObserver {
    private static final long serialVersionUID = 8663801314800248617L;
    public final MaybeObserver downstream;

    public AtomicMaybeObserver(MaybeObserver maybeObserver) {
        this.downstream = maybeObserver;
    }

    @Override // io.reactivex.MaybeObserver
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override // io.reactivex.MaybeObserver
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override // io.reactivex.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        // setOnce stores the Disposable only while the reference is still empty; on a second call
        // RxJava disposes the newcomer and reports the violation to its plugins instead of
        // replacing the first.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override // io.reactivex.MaybeObserver
    public final void onSuccess(Object value) {
        this.downstream.onSuccess(value);
    }
}
