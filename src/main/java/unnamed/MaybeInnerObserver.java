/*
 * Reports each inner Maybe's outcome to a ConcatMaybeSubscriber by changing its state and calling
 * its drain. A value is stored in item with state 2, while completion or an accepted error sets
 * state 0. It extends AtomicReference so the inner Disposable from onSubscribe is held here.
 */
package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.ErrorMode;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeInnerObserver extends AtomicReference implements MaybeObserver {
    private static final long serialVersionUID = -3051469169682093892L;
    public final ConcatMaybeSubscriber parent;

    public MaybeInnerObserver( final ConcatMaybeSubscriber parent ) {
        this.parent = parent;
    }

    @Override
    public final void onComplete() {
        final ConcatMaybeSubscriber parent = this.parent;
        parent.state = 0;
        parent.drain();
    }

    @Override
    public final void onError( final Throwable throwable ) {
        final ConcatMaybeSubscriber parent = this.parent;
        // Only an error the errors container accepts is acted on; outside ErrorMode.END the outer
        // upstream is cancelled at once instead of waiting for the end.
        if ( parent.errors.tryAddThrowableOrReport( throwable ) ) {
            if ( parent.errorMode != ErrorMode.END ) {
                parent.upstream.cancel();
            }
            parent.state = 0;
            parent.drain();
        }
    }

    @Override
    public final void onSubscribe( final Disposable disposable ) {
        DisposableHelper.replace( this, disposable );
    }

    @Override
    public final void onSuccess( final Object value ) {
        final ConcatMaybeSubscriber parent = this.parent;
        parent.item = value;
        parent.state = 2;
        parent.drain();
    }
}
