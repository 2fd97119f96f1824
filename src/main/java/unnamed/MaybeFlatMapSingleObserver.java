/*
 * Implements a Maybe observer that maps its success value to a SingleSource and subscribes an
 * InnerSingleObserver to it, so that Single's outcome reaches the downstream SingleObserver. An
 * empty Maybe is turned into NoSuchElementException, and an upstream error is passed on as is. The
 * AtomicReference it extends holds the Disposable set in onSubscribe, and dispose and isDisposed
 * act on it through DisposableHelper.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

public final class MaybeFlatMapSingleObserver extends AtomicReference implements MaybeObserver, Disposable {
    private static final long serialVersionUID = 4827726964688405508L;

    public final SingleObserver downstream;

    public final Function mapper;

    public MaybeFlatMapSingleObserver(SingleObserver actual, Function mapper) {
        this.downstream = actual;
        this.mapper = mapper;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public void onComplete() {
        // Completing without a value becomes an error because the downstream Single must end with
        // either one value or an error.
        Throwable ex = new NoSuchElementException();
        this.downstream.onError(ex);
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce rejects a second Disposable, so downstream.onSubscribe runs at most once, with
        // this observer as the handle.
        if (DisposableHelper.setOnce(this, d)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object t) {
        SingleSource source;
        try {
            // A null mapper result becomes a NullPointerException with this message and is sent to
            // onError, like any exception the mapper throws.
            source = (SingleSource) ObjectHelper.requireNonNull(this.mapper.apply(t), "The mapper returned a null SingleSource");
        } catch (Throwable exc) {
            Exceptions.throwIfFatal(exc);
            onError(exc);
            return;
        }
        // If the downstream disposed while the mapper ran, the mapped source is never subscribed.
        if (!isDisposed()) {
            source.subscribe(new InnerSingleObserver(this, this.downstream, 0));
        }
    }
}
