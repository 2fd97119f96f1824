/*
 * Compare-and-set helper that retries while the field still holds expected, and returns false only
 * once it reads another value.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas {

    public static boolean compareAndSetReference(Unsafe unsafe, CasOwner owner, long fieldOffset, CasNode expected, CasNode newValue) {
        while (!unsafe.compareAndSwapObject(owner, fieldOffset, expected, newValue)) {
            if (unsafe.getObject(owner, fieldOffset) != expected) {
                return false;
            }
        }
        return true;
    }
}
