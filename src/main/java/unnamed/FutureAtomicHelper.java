/*
 * Performs lock-free updates on the fields of FutureState and WaiterNode2 through
 * AtomicReferenceFieldUpdater. It covers waiter thread and next links, the head of the waiter
 * list, the head of the listener list, and the stored value. The three cas methods share one retry
 * shape. The getAndSet methods swap in a shared sentinel and return the previous head to the
 * caller.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FutureAtomicHelper extends AtomicHelperBase2 {
    /**
     * newUpdater checks the named field when the class initialises. If a field named a, b or c is
     * missing, has the wrong type or is not volatile, class initialisation fails.
     */
    private static final AtomicReferenceFieldUpdater<WaiterNode2, Thread> waiterThreadUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode2.class, Thread.class, "a");
    private static final AtomicReferenceFieldUpdater<WaiterNode2, WaiterNode2> waiterNextUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode2.class, WaiterNode2.class, "b");

    private static final AtomicReferenceFieldUpdater<? super FutureState, WaiterNode2> waitersUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, WaiterNode2.class, "c");
    private static final AtomicReferenceFieldUpdater<? super FutureState, Listener> listenersUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Listener.class, "b");
    private static final AtomicReferenceFieldUpdater<? super FutureState, Object> valueUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "a");

    @Override
    public final void setWaiterThread(WaiterNode2 node, Thread newValue) {
        // lazySet is an ordered write that other threads may not see at once. A later full-fence
        // atomic operation by the same thread publishes it.
        waiterThreadUpdater.lazySet(node, newValue);
    }

    @Override
    public final void setWaiterNext(WaiterNode2 node, WaiterNode2 newValue) {
        waiterNextUpdater.lazySet(node, newValue);
    }

    @Override
    public final boolean casWaiters(FutureState future, WaiterNode2 expect, WaiterNode2 update) {
        AtomicReferenceFieldUpdater<? super FutureState, WaiterNode2> updater = waitersUpdater;

        // The loop retries only while the field still holds expect. A false result therefore means
        // the field now holds some other value, and a failed compareAndSet alone does not produce
        // false while expect is still in place.
        do {
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);

        return false;
    }

    @Override
    public final boolean casListeners(FutureState future, Listener expect, Listener update) {
        AtomicReferenceFieldUpdater<? super FutureState, Listener> updater = listenersUpdater;

        do {
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);

        return false;
    }

    @Override
    public final WaiterNode2 getAndSetWaiters(FutureState future) {
        WaiterNode2 sentinel = WaiterNode2.sentinel;
        // The sentinel is installed atomically. The caller gets the whole previous list in one
        // step, and later casWaiters calls that expect that old head fail.
        return waitersUpdater.getAndSet(future, sentinel);
    }

    @Override
    public final Listener getAndSetListeners(FutureState future) {
        Listener sentinel = Listener.sentinel;
        return listenersUpdater.getAndSet(future, sentinel);
    }

    @Override
    public final boolean casValue(FutureState future, Object expect, Object update) {
        AtomicReferenceFieldUpdater<? super FutureState, Object> updater = valueUpdater;

        // The value field uses the same retry rule as casWaiters. The comparison is by reference
        // (==), not equals.
        do {
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);

        return false;
    }
}
