/*
 * Creates threads from the platform default factory and renames them gads-1, gads-2 and so on, one
 * number per thread.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GadsThreadFactory implements ThreadFactory {
    /**
     * Starts at 1 and is shared across calls; getAndIncrement keeps the numbers unique across
     * threads.
     */
    private final AtomicInteger counter = new AtomicInteger(1);

    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger atomicInteger = this.counter;
        Thread newThread = this.defaultFactory.newThread(runnable);
        int andIncrement = atomicInteger.getAndIncrement();
        // Sizes the builder exactly: five characters for the prefix plus the digits, so 12 gives
        // capacity 7 for gads-12.
        int length = String.valueOf(andIncrement).length();
        newThread.setName(new StringBuilder(length + 5).append("gads-").append(andIncrement).toString());
        return newThread;
    }
}
