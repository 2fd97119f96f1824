/*
 * Base for subclasses that use the held Unsafe instance for raw reads and writes of boolean, float
 * and double values, each addressed by a target object and an offset.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * Provides access to {@link sun.misc.Unsafe} functionality.
 */
public abstract class UnsafeAccessor {

    public final Unsafe unsafe;

    public UnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * This read takes the offset before the target, the reverse of the other methods.
     */
    public abstract boolean getBooleanAt(long offset, Object target);

    public abstract double getDouble(Object target, long offset);
    public abstract float getFloat(Object target, long offset);
    public abstract void putBoolean(Object target, long offset, boolean value);
    public abstract void putDouble(Object target, long offset, double value);
    public abstract void putFloat(Object target, long offset, float value);

}
