/*
 * Compare-and-swap of a reference field through Unsafe at the given offset. A failed swap is
 * retried while the field still holds expected, so false means another value was seen there.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeReferenceUtil {
    public static boolean compareAndSwapReference(Unsafe unsafe, AtomicStateHolder atomicStateHolder, long offset, WaiterNode expected, WaiterNode update) {
        do {
            if (unsafe.compareAndSwapObject(atomicStateHolder, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(atomicStateHolder, offset) == expected);
        return false;
    }
}
