/*
 * Makes threads whose names share one prefix and one counter, so a factory built with "net" names
 * its threads "AdWorker(net) #1", then "#2", and so on.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    public final String prefix;
    private final AtomicInteger threadCounter;

    public AdWorkerThreadFactory(String prefix) {
        this.prefix = prefix;
        this.threadCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable r) {
        // getAndIncrement is atomic, so concurrent calls still get distinct numbers starting at 1.
        int count = threadCounter.getAndIncrement();
        return new Thread(r, "AdWorker(" + prefix + ") #" + count);
    }
}
