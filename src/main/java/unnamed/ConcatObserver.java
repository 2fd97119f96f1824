/*
 * Forwards items and errors to a downstream observer, and on the first completion subscribes
 * itself to the stored next source; only the completion after that reaches downstream. It also
 * implements CompletableObserver, whose onSubscribe, onError and onComplete are these same
 * methods. The AtomicReference holds the current upstream Disposable, replaced on each
 * subscription, so dispose() cancels whichever stage is active.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ConcatObserver extends AtomicReference implements Observer, CompletableObserver, Disposable {
    private static final long serialVersionUID = -8948264376121066672L;
    public ObservableSource nextSource;
    public final Observer downstream;

    public ConcatObserver(ObservableSource observableSource, Observer observer) {
        nextSource = observableSource;
        downstream = observer;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void onComplete() {
        ObservableSource observableSource = nextSource;
        if (observableSource == null) {
            downstream.onComplete();
        }
        else {
            // Cleared before subscribing so the next completion goes downstream instead of
            // subscribing again.
            nextSource = null;
            observableSource.subscribe(this);
        }
    }

    @Override
    public final void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public final void onNext(Object value) {
        downstream.onNext(value);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.replace(this, disposable);
    }
}
