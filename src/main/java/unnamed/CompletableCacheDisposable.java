/*
 * Disposable for one observer of a CompletableCache. Its inherited AtomicBoolean value is the
 * disposed flag, and the first dispose passes this object to the cache's d method.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableCache;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletableCacheDisposable extends AtomicBoolean implements Disposable {
    private static final long serialVersionUID = 8943152917179642732L;
    public final CompletableCache cache;
    public final CompletableObserver observer;

    public CompletableCacheDisposable(CompletableCache completableCache, CompletableObserver downstream) {
        this.cache = completableCache;
        this.observer = downstream;
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first of any number of dispose calls, concurrent or not,
        // reach cache.d, so the cache is called at most once per disposable.
        if (compareAndSet(false, true)) {
            this.cache.d(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }
}
