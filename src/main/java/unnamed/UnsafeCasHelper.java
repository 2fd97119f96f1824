package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCasHelper {

    // Retries the swap for as long as the field still holds the expected value
    public static boolean compareAndSwap(Unsafe unsafe, com.google.ads.interactivemedia.v3.internal.u target, long offset, Object expected, Object update) {
        // Reference equality (==), not equals, decides both the swap and whether to retry. The
        // method returns false as soon as another object is seen.
        do {
            if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        return false;
    }
}
