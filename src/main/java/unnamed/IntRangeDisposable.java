/*
 * Serves the integers from index up to, but not including, end as a pull queue for an RxJava
 * Observer. The inherited atomic int marks disposal, where any nonzero value means disposed. poll
 * moves index forward one step per call, and both clear and an exhausted poll switch to the
 * disposed state.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.observers.BasicIntQueueDisposable;

public final class IntRangeDisposable extends BasicIntQueueDisposable<Integer> {
    private static final long serialVersionUID = 396518478098735504L;
    public final Observer<? super Integer> downstream;
    public boolean fusionRequested;
    public long index;
    public final long end;

    public IntRangeDisposable(Observer<? super Integer> observer, long index, long end) {
        this.downstream = observer;
        this.index = index;
        this.end = end;
    }

    @Override
    public void clear() {
        this.index = this.end;
        lazySet(1);
    }

    @Override
    public void dispose() {
        set(1);
    }

    @Override
    public boolean isDisposed() {
        return get() != 0;
    }

    @Override
    public boolean isEmpty() {
        return this.index == this.end;
    }

    @Override
    public Integer poll() {
        long index = this.index;
        if (index != this.end) {
            // Example: with index 3 and end 5, poll returns 3, then 4, then null. The long is
            // narrowed to int by the cast.
            this.index = 1 + index;
            return Integer.valueOf((int) index);
        }
        lazySet(1);
        return null;
    }

    @Override
    public int requestFusion(int mode) {
        // Only synchronous fusion (bit 1) is granted. Any request without that bit gets 0, meaning
        // no fusion.
        if ((mode & 1) == 0) {
            return 0;
        }
        this.fusionRequested = true;
        return 1;
    }
}
