/*
 * Finds the Unsafe singleton reflectively as a privileged action. run() makes each declared field
 * of Unsafe accessible, reads it with a null receiver and returns the first value that is an
 * Unsafe, throwing NoSuchFieldError if there is none.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFinder implements PrivilegedExceptionAction {

    public static final UnsafeFinder INSTANCE = new UnsafeFinder();

    @Override // java.security.PrivilegedExceptionAction
    public Object run() throws IllegalAccessException {
        Unsafe instance = UnsafeUtil.UNSAFE;
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
