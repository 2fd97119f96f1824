/*
 * Forwards the main source's events to downstream through HalfSerializer, together with a
 * companion OtherSubscriber2. Both share this object's counter and the errors holder.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The inherited AtomicInteger is the work counter HalfSerializer uses to keep downstream calls
 * serialized.
 */
public final class SerializedObserver2 extends AtomicInteger implements Observer, Disposable {
    private static final long serialVersionUID = -4592979584110982903L;
    public final Observer downstream;
    public final OtherSubscriber2 otherObserver;
    public final AtomicThrowable errors = new AtomicThrowable();
    public final AtomicReference upstream = new AtomicReference();
    public volatile boolean sourceComplete;
    public volatile boolean mainComplete;

    public SerializedObserver2(Observer observer) {
        this.downstream = observer;
        this.otherObserver = new OtherSubscriber2(this);
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
        DisposableHelper.dispose(this.otherObserver);
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        // Reports only the upstream's state; disposing the companion alone does not make this
        // report disposed.
        return DisposableHelper.isDisposed((Disposable) this.upstream.get());
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        this.mainComplete = true;
        // Downstream completes only once sourceComplete is already set; otherwise this call just
        // records mainComplete.
        if (this.sourceComplete) {
            HalfSerializer.onComplete(this.downstream, this, this.errors);
        }
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        // The companion is disposed first so it cannot emit after the error reaches downstream.
        DisposableHelper.dispose(this.otherObserver);
        HalfSerializer.onError(this.downstream, th, this, this.errors);
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        HalfSerializer.onNext(this.downstream, obj, this, this.errors);
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        // setOnce accepts a single upstream; a second Disposable is disposed rather than stored.
        DisposableHelper.setOnce(this.upstream, disposable);
    }
}
