/*
 * Fusable queue that hands out the longs from start (inclusive) to end (exclusive) as Integer
 * values through poll. The inherited int state is 0 while live and 1 once disposed, cleared or
 * drained. For example, start 3 and end 5 gives 3, then 4, then null.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.observers.BasicIntQueueDisposable;

public final class RangeDisposable extends BasicIntQueueDisposable {
    private static final long serialVersionUID = 396518478098735504L;

    public final Observer downstream;

    public final long end;

    /**
     * Cursor for the next value; it equals end once the range is used up.
     */
    public long index;

    /**
     * Set to true once requestFusion accepts sync mode.
     */
    public boolean fused;

    public RangeDisposable(Observer downstream, long start, long end) {
        this.downstream = downstream;
        this.index = start;
        this.end = end;
    }

    @Override
    public final void clear() {
        // Jumping to end empties the queue; the state flag then makes isDisposed report true as
        // well.
        this.index = this.end;
        lazySet(1);
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        set(1);
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final boolean isDisposed() {
        return get() != 0;
    }

    @Override
    public final boolean isEmpty() {
        return this.index == this.end;
    }

    @Override
    public final Object poll() {
        long current = this.index;
        if (current != this.end) {
            this.index = current + 1;
            // Narrowed to int, so range values outside the int range wrap around.
            return (int) current;
        }
        // Draining past the end marks the queue disposed.
        lazySet(1);
        return null;
    }

    @Override
    public final int requestFusion(int mode) {
        // Only the sync bit (1) is accepted. A request for async only (2) gets 0, meaning no
        // fusion.
        if ((mode & 1) == 0) {
            return 0;
        }
        this.fused = true;
        return 1;
    }
}
