/*
 * Hands each calling thread its own char array from DEST_TL, failing with NullPointerException if
 * the thread-local yields none.
 */
package unnamed;

import java.util.Objects;

public abstract class ThreadLocalCharBuffer {
    private static final ThreadLocal<char[]> DEST_TL = new CharBufferThreadLocal(10);
    public static char[] borrowCharBuffer() {
        return Objects.requireNonNull(DEST_TL.get());
    }
}
