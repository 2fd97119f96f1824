/*
 * Implements the AbstractFutureHelper operations with AtomicReferenceFieldUpdater instances bound
 * to fields a, b and c of CasNode and CasOwner. The lazySet methods write a waiter node's thread
 * or next link, the cas methods try a compare-and-set on an owner's waiters, listeners or value,
 * and the getAndSet methods swap in a TOMBSTONE marker and return the previous list head.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** {@link AbstractFutureHelper} based on {@link AtomicReferenceFieldUpdater}. */
public final class ReferenceAtomicHelper extends AbstractFutureHelper {
    /**
     * newUpdater resolves field names reflectively when the class initializes, so renaming or
     * retyping those fields, or making them non-volatile, makes initialization fail.
     */
    private static final AtomicReferenceFieldUpdater<CasNode, Thread>
            waiterThreadUpdater =
            AtomicReferenceFieldUpdater.newUpdater(CasNode.class, Thread.class, "a");
    private static final AtomicReferenceFieldUpdater<CasNode, CasNode>
            waiterNextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(CasNode.class, CasNode.class, "b");
    private static final AtomicReferenceFieldUpdater<? super CasOwner, CasNode>
            waitersUpdater =
            AtomicReferenceFieldUpdater.newUpdater(CasOwner.class, CasNode.class, "c");
    private static final AtomicReferenceFieldUpdater<? super CasOwner, ListenerNode>
            listenersUpdater =
            AtomicReferenceFieldUpdater.newUpdater(CasOwner.class, ListenerNode.class, "b");
    private static final AtomicReferenceFieldUpdater<? super CasOwner, Object> valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(CasOwner.class, Object.class, "a");

    @Override
    public final void lazySetThread(CasNode sWaiter, Thread newValue) {
        // lazySet is an ordered store that may become visible to other threads later than a
        // volatile write would.
        waiterThreadUpdater.lazySet(sWaiter, newValue);
    }

    @Override
    public final void lazySetNext(CasNode sWaiter, CasNode newValue) {
        waiterNextUpdater.lazySet(sWaiter, newValue);
    }

    @Override
    public final boolean casWaiters(
            CasOwner future, CasNode expect, CasNode update) {
        // The loop retries only while the field still equals expect, so false comes back only
        // after another thread installed a different value.
        do {
            if (waitersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (waitersUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casListeners(
            CasOwner future, ListenerNode expect, ListenerNode update) {
        do {
            if (listenersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (listenersUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casValue(CasOwner future, Object expect, Object update) {
        do {
            if (valueUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (valueUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final ListenerNode getAndSetListeners(CasOwner future) {
        // Returns the previous listeners head and leaves TOMBSTONE in the field.
        return listenersUpdater.getAndSet(future, ListenerNode.TOMBSTONE);
    }

    @Override
    public final CasNode getAndSetWaiters(CasOwner future) {
        // Returns the previous waiters head and leaves TOMBSTONE in the field.
        return waitersUpdater.getAndSet(future, CasNode.TOMBSTONE);
    }
}
