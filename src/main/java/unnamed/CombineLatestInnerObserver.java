/*
 * Inner observer for a combine-latest operator, one per source. It writes the latest item from its
 * source into the coordinator's values at its own index and reports termination to the
 * coordinator. All inner observers share the coordinator's done flag, upstream disposable, error
 * holder and downstream, and terminal signals go through HalfSerializer.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The object itself holds this source's Disposable, and setOnce allows that slot to be filled only
 * once.
 */
public final class CombineLatestInnerObserver extends AtomicReference implements Observer {
    private static final long serialVersionUID = 3256684027868224024L;

    public final int index;

    public final CombineLatestCoordinator parent;

    // Set once the first value has arrived from this source
    public boolean hasValue;

    public CombineLatestInnerObserver(CombineLatestCoordinator combineLatestCoordinator, int i) {
        this.parent = combineLatestCoordinator;
        this.index = i;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        CombineLatestCoordinator combineLatestCoordinator = this.parent;
        int i = this.index;
        // If a source completes without emitting anything, no combination can ever form, so the
        // whole operator ends. If it did emit, its completion is ignored here and its last value
        // stays in values.
        if (!this.hasValue) {
            combineLatestCoordinator.done = true;
            combineLatestCoordinator.cancelAllBut(i);
            HalfSerializer.onComplete(combineLatestCoordinator.downstream, combineLatestCoordinator, combineLatestCoordinator.error);
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable th) {
        CombineLatestCoordinator combineLatestCoordinator = this.parent;
        int i = this.index;
        combineLatestCoordinator.done = true;
        DisposableHelper.dispose(combineLatestCoordinator.upstream);
        combineLatestCoordinator.cancelAllBut(i);
        HalfSerializer.onError(combineLatestCoordinator.downstream, th, combineLatestCoordinator, combineLatestCoordinator.error);
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object obj) {
        if (!this.hasValue) {
            this.hasValue = true;
        }
        int i = this.index;
        this.parent.values.set(i, obj);
    }
}
