/*
 * Builds plain threads named from a shared counter: "AdWorker(SCION_TASK_EXECUTOR) #1", then "#2",
 * and so on.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcdz;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ScionThreadFactory implements ThreadFactory {

    /**
     * getAndIncrement keeps the numbers distinct across concurrent calls.
     */
    private final AtomicInteger counter = new AtomicInteger(1);

    public ScionThreadFactory(zzcdz owner) {

    }

    public final Thread newThread(Runnable runnable) {
        int incrementAndGet = counter.getAndIncrement();
        // Capacity is the digit count plus 31, the prefix's length; thread 12 gets 33.
        StringBuilder sb = new StringBuilder(String.valueOf(incrementAndGet).length() + 31);
        sb.append("AdWorker(SCION_TASK_EXECUTOR) #");
        sb.append(incrementAndGet);
        String title = sb.toString();
        return new Thread(runnable, title);
    }
}
