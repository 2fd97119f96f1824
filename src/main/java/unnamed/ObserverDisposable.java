package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The reference is null until attached, holds the owning ObserverRegistry while live, and holds
 * itself once disposed.
 */
public final class ObserverDisposable extends AtomicReference implements Disposable {
    private static final long serialVersionUID = -1100270633763673112L;
    public final Observer observer;

    public ObserverDisposable(Observer observer) {
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Holding itself marks this disposable as disposed; the previous value is the registry to detach from
        Object previous = getAndSet(this);
        // Skips null (never attached) and this (already disposed), so repeated dispose calls do
        // nothing.
        if (previous != null && previous != this) {
            ((ObserverRegistry) previous).remove(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == this;
    }
}
