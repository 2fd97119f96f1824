/*
 * Receives the outcome of one inner Maybe for a parent that concatenates them, writing into the
 * parent's fields and then calling its drain. Success stores the item and sets state to 2, while
 * completion sets state to 0. An error is added to the parent's error collector, and the parent's
 * upstream is disposed unless the error mode is END. The object itself holds the inner
 * subscription's Disposable.
 */
package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.ErrorMode;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerMaybeObserver extends AtomicReference<Disposable> implements MaybeObserver {
    private static final long serialVersionUID = -3051469169682093892L;
    public final ConcatMaybeParent parent;

    public InnerMaybeObserver(ConcatMaybeParent parent) {
        this.parent = parent;
    }

    @Override
    public final void onComplete() {
        ConcatMaybeParent parent = this.parent;
        parent.state = 0;
        parent.drain();
    }

    @Override
    public final void onError(Throwable error) {
        ConcatMaybeParent parent = this.parent;
        // When tryAddThrowableOrReport returns false, nothing on the parent is changed and drain
        // is not called.
        if (parent.errors.tryAddThrowableOrReport(error)) {
            if (parent.errorMode != ErrorMode.END) {
                parent.upstream.dispose();
            }
            parent.state = 0;
            parent.drain();
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // DisposableHelper.replace stores the new Disposable without disposing any previous one.
        DisposableHelper.replace(this, d);
    }

    @Override
    public final void onSuccess(Object value) {
        ConcatMaybeParent parent = this.parent;
        // The item is written before state and drain, so drain can read it once it sees state 2.
        parent.item = value;
        parent.state = 2;
        parent.drain();
    }
}
