/*
 * Acts as an inner RxJava observer that forwards every event to an ObserverCoordinator. It also
 * serves as its own Disposable by keeping the upstream disposable in the inherited
 * AtomicReference.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserverDisposableAdapter extends AtomicReference implements Observer, Disposable {
    private static final long serialVersionUID = 1883890389173668373L;
    public final ObserverCoordinator owner;
    public final boolean delayError;

    public ObserverDisposableAdapter(ObserverCoordinator owner, boolean delayError) {
        this.owner = owner;
        this.delayError = delayError;
    }

    @Override
    public final void dispose() {
        // Swaps the disposed marker into the reference and disposes whatever upstream disposable
        // was stored there.
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void onComplete() {
        // Passes itself so the coordinator can tell which inner source completed; errors carry
        // only the exception.
        owner.innerComplete(this);
    }

    @Override
    public final void onError(Throwable ex) {
        owner.innerError(ex);
    }

    @Override
    public final void onNext(Object item) {
        // The delayError flag fixed at construction is sent with every item.
        owner.innerNext(item, delayError);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first disposable. A later one is disposed and reported instead
        // of replacing it.
        DisposableHelper.setOnce(this, disposable);
    }
}
