/*
 * Observer that forwards every Rx signal to a ResultCallback5: items go to onValue together with
 * the checkNotifications flag, completion goes to onEvent with this observer as the argument, and
 * errors go to onError. The upstream Disposable lives in the AtomicReference this class extends,
 * set once by onSubscribe, and dispose and isDisposed act only on that reference.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Bridges Rx events to a ResultCallback5 and keeps the upstream Disposable in itself, so disposing
 * this observer cancels the subscription.
 */
public final class ForwardingObserver extends AtomicReference<Disposable> implements Observer, Disposable {
    private static final long serialVersionUID = 1883890389173668373L;
    /**
     * Passed unchanged alongside each onNext item to the sink.
     */
    public final boolean checkNotifications;
    public final ResultCallback5 sink;

    public ForwardingObserver(ResultCallback5 sink, boolean checkNotifications) {
        this.sink = sink;
        this.checkNotifications = checkNotifications;
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        // Atomically swaps in the DISPOSED marker and disposes what was held; if this runs before
        // onSubscribe, setOnce later finds DISPOSED and disposes the arriving upstream.
        DisposableHelper.dispose(this);
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        this.sink.onEvent(this);
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable e) {
        this.sink.onError(e);
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object value) {
        this.sink.onValue(value, this.checkNotifications);
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        // setOnce keeps the first Disposable; a second one is disposed and reported to
        // RxJavaPlugins as a double subscription.
        DisposableHelper.setOnce(this, disposable);
    }
}
