/*
 * Handles the main source of a with-latest-from combination. The object's own AtomicReference
 * value holds the most recent item of the other source, and each main item is combined with it and
 * passed to a serialized downstream. Main items arriving before any other-source value exists are
 * dropped. Ending or failing the main source disposes the other source's subscription so both stop
 * together.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.observers.SerializedObserver;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class WithLatestFromObserver extends AtomicReference implements Observer, Disposable {
    private static final long serialVersionUID = -312246233408980075L;
    public final AtomicReference mainDisposable = new AtomicReference();
    public final SerializedObserver downstream;
    public final BiFunction combiner;
    /**
     * Subscription to the other source, disposed on either terminal event and on dispose.
     */
    public final AtomicReference otherDisposable;

    public WithLatestFromObserver(SerializedObserver downstream, BiFunction combiner) {
        this.otherDisposable = new AtomicReference();
        this.downstream = downstream;
        this.combiner = combiner;
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this.mainDisposable);
        DisposableHelper.dispose(this.otherDisposable);
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final boolean isDisposed() {
        // Reports only the main subscription's state.
        return DisposableHelper.isDisposed((Disposable) this.mainDisposable.get());
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        DisposableHelper.dispose(this.otherDisposable);
        this.downstream.onComplete();
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable error) {
        DisposableHelper.dispose(this.otherDisposable);
        this.downstream.onError(error);
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object value) {
        Object result;
        SerializedObserver serializedObserver = this.downstream;
        Object latest = get();
        // A null latest value means nothing has arrived from the other source yet, so the main
        // item is dropped without any signal.
        if (latest != null) {
            try {
                result = this.combiner.apply(value, latest);
                Objects.requireNonNull(result, "The combiner returned a null value");
            } catch (Throwable e) {
                // Fatal errors are rethrown; any other error disposes both subscriptions before it
                // is sent, so neither source keeps emitting.
                Exceptions.throwIfFatal(e);
                dispose();
                serializedObserver.onError(e);
                return;
            }
            serializedObserver.onNext(result);
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        // setOnce keeps the first subscription and disposes any later one.
        DisposableHelper.setOnce(this.mainDisposable, disposable);
    }
}
