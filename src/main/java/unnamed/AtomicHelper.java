/*
 * Abstract operations on a future's waiter list, listener list and value, for subclasses to
 * implement: plain writes into a single waiter node, reads of the two list heads, and boolean
 * compare-and-set calls.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzwa;

/**
 * Performs the atomic operations on a future's waiters, listeners and value.
 */
public abstract class AtomicHelper {

    public AtomicHelper() {
    }

    public abstract void putNext(
            WaiterNode waiter, WaiterNode next);

    public abstract void putThread(
            WaiterNode waiter, Thread thread);

    public abstract boolean casListeners(
            AtomicStateHolder future,
            ValueNode expect,
            ValueNode update);

    public abstract boolean casWaiters(
            AtomicStateHolder future,
            WaiterNode expect,
            WaiterNode update);

    public abstract ValueNode getListeners(AtomicStateHolder future);

    public abstract WaiterNode getWaiters(AtomicStateHolder future);

    /**
     * Unlike the list operations, the value swap takes a zzwa rather than an AtomicStateHolder.
     */
    public abstract boolean casValue(
            zzwa future,
            Object expect,
            Object update);

}
