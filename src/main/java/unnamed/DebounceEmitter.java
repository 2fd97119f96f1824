/*
 * Delivers one debounced value to the parent, but only if it still carries the parent's current
 * index. The fired flag limits delivery to once, whether emit() is reached through run() or called
 * directly. The parent's own count serves as the outstanding demand.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DebounceEmitter extends AtomicReference<Disposable> implements Runnable, Disposable {
    public final Object value;
    public final long index;
    public final DebounceSubscriber parent;
    public final AtomicBoolean fired = new AtomicBoolean();
    private static final long serialVersionUID = 6812032969491025141L;

    public DebounceEmitter(Object token, long index, DebounceSubscriber parent) {
        value = token;
        this.index = index;
        this.parent = parent;
    }
    public final void emit() {
        // Only the first caller wins the compareAndSet, so a run() racing a direct emit() cannot
        // deliver twice.
        boolean firedCompareAndSet = fired.compareAndSet(false, true);
        if (!firedCompareAndSet) {
            return;
        }
        DebounceSubscriber parent = this.parent;
        long indexCopy = this.index;
        Object value = this.value;
        // A stale emitter is dropped silently: one created with index 3 does nothing once the
        // parent's index has moved to 4.
        if (indexCopy != parent.index) {
            return;
        }
        // Non-zero demand lets the value through and lowers the count by one. Zero demand cancels
        // the parent and fails downstream instead of queuing the value.
        boolean parentRequestGet = parent.get() != 0L;
        if (parentRequestGet) {
            parent.downstream.onNext(value);
            BackpressureHelper.produced(parent, 1L);
            DisposableHelper.dispose(this);
            return;
        }
        parent.cancel();
        MissingBackpressureException ex = MissingBackpressureException.createDefault();
        parent.downstream.onError(ex);
    }
    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }
    @Override
    public final boolean isDisposed() {
        // Disposed means the stored reference has been replaced by DisposableHelper.DISPOSED.
        Disposable disposable = get();
        return disposable == DisposableHelper.DISPOSED;
    }
    @Override
    public final void run() {
        emit();
    }
}
