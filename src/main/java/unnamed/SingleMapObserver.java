/*
 * Flat-maps a single: the upstream value is turned by mapper into a new SingleSource, which is
 * subscribed with a ForwardingObserver built from this observer and the downstream. This object is
 * also the downstream's disposable, and it holds the upstream subscription in its atomic
 * reference.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleMapObserver<T, R> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
    private static final long serialVersionUID = 3258103020495908596L;
    public final SingleObserver<? super R> downstream;
    public final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    public SingleMapObserver(SingleObserver<? super R> actual, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.downstream = actual;
        this.mapper = mapper;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // setOnce keeps only the first subscription. The downstream is handed this observer only
        // then, so that its dispose reaches the stored upstream.
        if (DisposableHelper.setOnce(this, d)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(T value) {
        SingleSource<? extends R> sp;
        SingleObserver<? super R> observer = this.downstream;
        try {
            // A null inner source becomes a NullPointerException and is reported through onError,
            // just like an exception from the mapper.
            sp = (SingleSource) ObjectHelper.requireNonNull(this.mapper.apply(value), "The single returned by the mapper is null");
        } catch (Throwable ex) {
            // Fatal errors are rethrown instead of being sent downstream.
            Exceptions.throwIfFatal(ex);
            observer.onError(ex);
            return;
        }
        // If the downstream disposed while the mapper ran, the inner source is never subscribed.
        if (isDisposed()) {
            return;
        }
        sp.subscribe(new ForwardingObserver((Object) this, (Object) observer, 5));
    }
}
