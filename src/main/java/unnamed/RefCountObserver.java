/*
 * Observer placed between a ref-counted connectable source and one subscriber. Its AtomicBoolean
 * state lets disposal, completion or error be handled only once. Disposing lowers the shared
 * connection's subscriber count. When that count reaches zero on a connected source, the
 * connection either goes to the parent's e method at once or is scheduled for later. Completion
 * and error hand the connection to the parent's d method before signalling downstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RefCountObserver extends AtomicBoolean implements Observer, Disposable {
    private static final long serialVersionUID = -7419642935409022375L;
    public final Observer downstream;
    public final ObservableRefCount parent;
    public final RefCountConnection2 connection;
    public Disposable upstream;

    public RefCountObserver(Observer observer, ObservableRefCount observableRefCount, RefCountConnection2 refCountConnection) {
        this.downstream = observer;
        this.parent = observableRefCount;
        this.connection = refCountConnection;
    }

    @Override
    public final void dispose() {
        SequentialDisposable sd;
        this.upstream.dispose();
        // Upstream is disposed even if this observer has already terminated; the flag guards only
        // the count decrement, so a repeated dispose cannot lower the count twice.
        if (compareAndSet(false, true)) {
            ObservableRefCount observableRefCount = this.parent;
            RefCountConnection2 refCountConnection = this.connection;
            // The parent serves as the lock; if a different connection has replaced the one this
            // observer belongs to, that connection's count is left alone.
            synchronized (observableRefCount) {
                RefCountConnection2 refCountConnection2 = observableRefCount.f;
                if (refCountConnection2 == null || refCountConnection2 != refCountConnection) {
                    return;
                }
                long refCount = refCountConnection.subscriberCount - 1;
                refCountConnection.subscriberCount = refCount;
                // Example: with two subscribers, the first dispose leaves the count at 1 and
                // returns; the second reaches 0 and continues only if the connection is connected.
                if (refCount != 0 || !refCountConnection.connected) {
                    return;
                }
                // When the parent's c is 0, its e method receives the connection at once;
                // otherwise the connection is later passed to scheduleDirect on the parent's field
                // e with c and d.
                if (observableRefCount.c == 0) {
                    observableRefCount.e(refCountConnection);
                    return;
                }
                // The timer is created and stored on the connection while the lock is held, and it
                // is filled with the scheduled task's disposable after the lock is released.
                SequentialDisposable sd2 = new SequentialDisposable();
                refCountConnection.timer = sd2;
                sd = sd2;
            }
            // Scheduled outside the lock
            sd.replace(observableRefCount.e.scheduleDirect(refCountConnection, observableRefCount.c, observableRefCount.d));
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        // compareAndSet lets completion proceed only if dispose or error has not already claimed
        // the flag, so the parent's d runs at most once for this observer.
        if (compareAndSet(false, true)) {
            this.parent.d(this.connection);
            this.downstream.onComplete();
        }
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        if (compareAndSet(false, true)) {
            this.parent.d(this.connection);
            this.downstream.onError(th);
            return;
        }
        // An error that arrives after termination or disposal goes to the global RxJava error
        // handler.
        RxJavaPlugins.onError(th);
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        // Items pass straight through without checking the flag, so emissions are not blocked
        // after disposal.
        this.downstream.onNext(obj);
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
