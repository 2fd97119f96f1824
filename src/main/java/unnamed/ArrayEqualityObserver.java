/*
 * Observes one of two Single sources whose results are compared for equality. Two instances share
 * the results array, the composite disposable and the counter, and each writes to its own index.
 * When the second success arrives, the downstream receives whether both values are equal under
 * Objects.equals. An error sets the counter to -1 so that the downstream sees at most one failure.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class ArrayEqualityObserver implements SingleObserver {
    public final int index;
    public final CompositeDisposable composite;
    public final Object[] results;
    public final SingleObserver downstream;
    public final AtomicInteger counter;

    public ArrayEqualityObserver(int index, CompositeDisposable compositeDisposable, Object[] values, SingleObserver singleObserver, AtomicInteger atomicInteger) {
        this.index = index;
        this.composite = compositeDisposable;
        this.results = values;
        this.downstream = singleObserver;
        this.counter = atomicInteger;
    }

    @Override
    public final void onError(Throwable error) {
        // A previous value of 0 or 1 means no error and no finished comparison yet; a previous -1
        // or 2 sends the error to RxJavaPlugins instead.
        int andSet = this.counter.getAndSet(-1);
        if (andSet == 0 || andSet == 1) {
            this.composite.dispose();
            this.downstream.onError(error);
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.composite.add(disposable);
    }

    @Override
    public final void onSuccess(Object value) {
        int slot = this.index;
        Object[] values = this.results;
        values[slot] = value;
        // The counter starts at 0: the first success gives 1 and the second gives 2, which
        // triggers the comparison. After an error the counter is -1, so a later success yields 0
        // and is ignored.
        if (this.counter.incrementAndGet() == 2) {
            Boolean objectsAreEqual = Objects.equals(values[0], values[1]);
            this.downstream.onSuccess(objectsAreEqual);
        }
    }
}
