/*
 * Emits the elements of an array, in order, as a fusable queue that an Observer can drain. The
 * index field is the only cursor: poll reads and advances it, isEmpty compares it with the array
 * length, and clear jumps it to the end. dispose only sets a volatile flag, which isDisposed
 * reports, and requestFusion records whether fused mode was granted.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BasicQueueDisposable;

public final class ArrayIteratorDisposable extends BasicQueueDisposable {
    /**
     * Next slot to hand out; equal to items.length once everything has been taken or clear has
     * run.
     */
    public int index;
    public boolean fused;
    public volatile boolean disposed;
    public final Observer observer;
    public final Object[] items;

    public ArrayIteratorDisposable(Observer observer, Object[] items) {
        this.observer = observer;
        this.items = items;
    }

    @Override
    public final void clear() {
        index = items.length;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        disposed = true;
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final boolean isEmpty() {
        return index == items.length;
    }

    @Override
    public final Object poll() {
        int index = this.index;
        Object[] items = this.items;
        // A null return means drained; a null array element instead makes requireNonNull throw
        // NullPointerException, so callers never mistake a hole for the end.
        if (index != items.length) {
            this.index = index + 1;
            return ObjectHelper.requireNonNull(items[index], "The array element is null");
        }
        return null;
    }

    @Override
    public final int requestFusion(int mode) {
        // Only the synchronous bit is honoured: mode 3 (sync or async) returns 1 and sets fused,
        // while mode 2 alone returns 0.
        if ((mode & 1) != 0) {
            fused = true;
            return 1;
        }
        return 0;
    }
}
