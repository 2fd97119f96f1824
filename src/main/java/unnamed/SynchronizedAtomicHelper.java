/*
 * Lock-based form of the AtomicHelperBase operations: each compare-and-set or take on an
 * AsyncValue's waiters, listeners or value runs inside a synchronized block on that AsyncValue, so
 * these updates exclude one another per object. The take methods swap a list for its EMPTY marker
 * and return the old head, while the listener-node setters write plain fields without taking any
 * lock.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends AtomicHelperBase {
    @Override
    public final Waiter2 takeWaiters(AsyncValue<?> atomicReference) {
        synchronized (atomicReference) {
            Waiter2 atomicWaiterNode = atomicReference.waiters;
            // An already-EMPTY list is left as is, so EMPTY comes back and the field keeps the
            // same marker.
            if (atomicWaiterNode != Waiter2.EMPTY) {
                atomicReference.waiters = Waiter2.EMPTY;
            }
            return atomicWaiterNode;
        }
    }

    @Override
    public final Listener2 takeListeners(AsyncValue<?> future) {
        synchronized (future) {
            Listener2 atomicListenerNode = future.listeners;
            if (atomicListenerNode != Listener2.EMPTY) {
                future.listeners = Listener2.EMPTY;
            }
            return atomicListenerNode;
        }
    }

    @Override
    public final void setNextListener(Listener2 atomicListenerNode, Listener2 listener) {
        atomicListenerNode.next = listener;
    }

    @Override
    public final void setListenerThread(Listener2 atomicListenerNode, Thread thread) {
        atomicListenerNode.thread = thread;
    }

    @Override
    public final boolean casWaiters(AsyncValue<?> atomicReference, Waiter2 expected, Waiter2 update) {
        synchronized (atomicReference) {
            if (atomicReference.waiters == expected) {
                atomicReference.waiters = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean casValue(AsyncValue<?> future, Object expected, Object value) {
        synchronized (future) {
            if (future.value == expected) {
                future.value = value;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean casListeners(AsyncValue<?> future, Listener2 expected, Listener2 update) {
        synchronized (future) {
            if (future.listeners == expected) {
                future.listeners = update;
                return true;
            }
            return false;
        }
    }
}
