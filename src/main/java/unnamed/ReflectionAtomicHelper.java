/*
 * AtomicHelper that does compare-and-set, swap and ordered writes through
 * AtomicReferenceFieldUpdater on named fields. These are fields "a", "b" and "c" of
 * AtomicStateHolder for the item, listener and waiter heads, and fields "a" and "b" of WaiterNode
 * for the thread and next node. Each CAS retries while the field still holds the expected value,
 * so it returns false only when the field holds something else. The two get methods swap in a
 * TOMBSTONE marker and return the previous head.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzwa;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReflectionAtomicHelper extends AtomicHelper {
    /**
     * The updaters are built once at class load; newUpdater throws if a named field is missing,
     * not volatile or of another type, so these names must match the fields of those classes.
     */
    private static final AtomicReferenceFieldUpdater<? super AtomicStateHolder, Object> ITEM_UPDATER;
    private static final AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> NEXT_UPDATER;
    private static final AtomicReferenceFieldUpdater<? super AtomicStateHolder, WaiterNode> HEAD_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, WaiterNode.class, "c");
    private static final AtomicReferenceFieldUpdater<? super AtomicStateHolder, ValueNode> VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, ValueNode.class, "b");
    private static final AtomicReferenceFieldUpdater<WaiterNode, Thread> THREAD_UPDATER = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "a");

    static {
        AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> newUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "b");
        NEXT_UPDATER = newUpdater;
        ITEM_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, Object.class, "a");
    }

    @Override
    public final boolean casListeners(AtomicStateHolder atomicStateHolder, ValueNode valueNode, ValueNode valueNode2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = VALUE_UPDATER;
        // Loops only while the field still equals valueNode, so a failed CAS with the expected
        // node still present is retried, and false means another thread installed a different
        // node.
        while (!atomicReferenceFieldUpdater.compareAndSet(atomicStateHolder, valueNode, valueNode2)) {
            if (atomicReferenceFieldUpdater.get(atomicStateHolder) != valueNode) {
                return false;
            }
        }
        return true;
    }

    /**
     * The updater is raw, so future must be an AtomicStateHolder at runtime, or the updater throws
     * ClassCastException.
     */
    @Override
    public final boolean casValue(zzwa future, Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ITEM_UPDATER;
        while (!atomicReferenceFieldUpdater.compareAndSet(future, obj, obj2)) {
            if (atomicReferenceFieldUpdater.get(future) != obj) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casWaiters(AtomicStateHolder atomicStateHolder, WaiterNode waiterNode, WaiterNode waiterNode2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = HEAD_UPDATER;
        while (!atomicReferenceFieldUpdater.compareAndSet(atomicStateHolder, waiterNode, waiterNode2)) {
            if (atomicReferenceFieldUpdater.get(atomicStateHolder) != waiterNode) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ValueNode getListeners(AtomicStateHolder atomicStateHolder) {
        // Returns the current listener head and leaves TOMBSTONE in its place, so any later
        // casListeners expecting the old head fails.
        ValueNode valueNode = ValueNode.TOMBSTONE;
        return VALUE_UPDATER.getAndSet(atomicStateHolder, valueNode);
    }

    @Override
    public final WaiterNode getWaiters(AtomicStateHolder atomicStateHolder) {
        WaiterNode waiterNode = WaiterNode.TOMBSTONE;
        return HEAD_UPDATER.getAndSet(atomicStateHolder, waiterNode);
    }

    @Override
    public final void putNext(WaiterNode waiterNode, WaiterNode waiterNode2) {
        // lazySet is an ordered store without a full fence; other threads may see it late unless a
        // later volatile write, such as a CAS, publishes it.
        NEXT_UPDATER.lazySet(waiterNode, waiterNode2);
    }

    @Override
    public final void putThread(WaiterNode waiterNode, Thread thread) {
        THREAD_UPDATER.lazySet(waiterNode, thread);
    }
}
