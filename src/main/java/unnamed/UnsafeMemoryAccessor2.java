/*
 * Base for typed reads and writes of primitive values at an offset within an object through a held
 * sun.misc.Unsafe, with each operation left to subclasses. Reads take the offset first, writes
 * take the target first.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeMemoryAccessor2 {
    public final Unsafe unsafe;

    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract boolean getBoolean(long offset, Object target);

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);
}
