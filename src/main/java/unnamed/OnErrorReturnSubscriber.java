/*
 * Passes items and completion through unchanged, but replaces an upstream error with one final
 * value from errorMapper, which the base class's complete emits. If the mapper throws or returns
 * null, the downstream instead receives a CompositeException holding the original error and the
 * mapper's failure.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscribers.SinglePostCompleteSubscriber;

import org.reactivestreams.Subscriber;

public final class OnErrorReturnSubscriber extends SinglePostCompleteSubscriber<Object, Object> {
    private static final long serialVersionUID = -3740826063558713822L;
    public final Function<? super Throwable, ? extends Object> errorMapper;

    public OnErrorReturnSubscriber(Subscriber<? super Object> subscriber, Function<? super Throwable, ? extends Object> errorMapper) {
        super(subscriber);
        this.errorMapper = errorMapper;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable t) {
        Object result;
        try {
            // A null mapper result becomes a NullPointerException here, so it takes the same
            // composite-error path as a throwing mapper.
            result = ObjectHelper.requireNonNull(this.errorMapper.apply(t), "The valueSupplier returned a null value");
        } catch (Throwable e) {
            // Fatal errors are rethrown instead of being wrapped.
            Exceptions.throwIfFatal(e);
            this.downstream.onError(new CompositeException(t, e));
            return;
        }
        complete(result);
    }

    @Override
    public final void onNext(Object t) {
        // Counting emitted items lets complete account for what the downstream has already
        // received against its requests.
        this.produced++;
        this.downstream.onNext(t);
    }
}
