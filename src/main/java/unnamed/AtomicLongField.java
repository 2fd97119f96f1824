/*
 * Wraps a volatile long that can be changed by compare-and-set through Unsafe, using the field
 * offset resolved once when the class loads.
 */
package unnamed;

import sun.misc.Unsafe;

public final class AtomicLongField {
    private static final Unsafe UNSAFE;
    private static final long VALUE_OFFSET;
    // Looked up by name in the static initializer
    public volatile long a;

    public AtomicLongField(long value) {
        this.a = value;
    }

    public final boolean compareAndSet(long expect, long update) {
        return UNSAFE.compareAndSwapLong(this, VALUE_OFFSET, expect, update);
    }

    static {
        try {
            UNSAFE = UnsafeProvider.getUnsafe();
            // The string must equal the declared field name, or getDeclaredField throws.
            VALUE_OFFSET = UNSAFE.objectFieldOffset(AtomicLongField.class.getDeclaredField("a"));
        } catch (Exception ex) {
            // Any lookup failure becomes an Error, so the class fails to initialize instead of
            // running with a bad offset.
            throw new Error(ex);
        }
    }
}
