/*
 * Mirrors a source to a downstream observer and, on error, resubscribes to the same source while a
 * predicate allows it. Each subscription's disposable is swapped into one SequentialDisposable.
 * The inherited AtomicInteger counts pending resubscriptions, so subscribeNext can run them in a
 * loop instead of nesting them. Items and completion pass straight through, and the retries count
 * carries across attempts.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryingObserver<T> extends AtomicInteger implements io.reactivex.Observer<T> {
    private static final long serialVersionUID = -7098360935104053232L;
    public final Observer<? super T> downstream;
    public int retries;
    public final BiPredicate<? super Integer, ? super Throwable> shouldRetry;
    public final ObservableSource<? extends T> source;
    public final SequentialDisposable upstream;

    public RetryingObserver(io.reactivex.Observer<? super T> downstream, BiPredicate<? super Integer, ? super Throwable> shouldRetry, SequentialDisposable upstream, ObservableSource<? extends T> source) {
        this.downstream = downstream;
        this.upstream = upstream;
        this.source = source;
        this.shouldRetry = shouldRetry;
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        this.upstream.replace(disposable);
    }

    @Override // io.reactivex.Observer
    public final void onNext(T value) {
        this.downstream.onNext(value);
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable error) {
        boolean retry;
        try {
            BiPredicate<? super Integer, ? super Throwable> biPredicate = this.shouldRetry;
            // Attempts are numbered from 1: the first error tests the predicate with 1, the second
            // with 2.
            int attempt = this.retries + 1;
            this.retries = attempt;
            retry = biPredicate.test(Integer.valueOf(attempt), error);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // If the predicate itself fails, the stream ends with the original error and the
            // predicate's error combined.
            this.downstream.onError(new CompositeException(error, ex));
            return;
        }
        if (retry) {
            subscribeNext();
        } else {
            this.downstream.onError(error);
        }
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        this.downstream.onComplete();
    }

    public final void subscribeNext() {
        // Only the call that raises the counter from 0 runs the loop; a resubscription requested
        // during subscribe just bumps the counter. For example, with missed 1, a nested error
        // raises the counter to 2, addAndGet(-1) leaves 1 so the loop subscribes again, and the
        // next pass drops it to 0 and exits.
        if (getAndIncrement() == 0) {
            int missed = 1;
            do {
                if (this.upstream.isDisposed()) {
                    return;
                } else {
                    this.source.subscribe(this);
                }
            } while ((missed = addAndGet(-missed)) != 0);
        }
    }
}
