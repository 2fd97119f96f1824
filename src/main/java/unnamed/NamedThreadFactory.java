/*
 * Decorates threads made by a delegate ThreadFactory: each optional setting that is non-null (name
 * format, daemon flag, priority, uncaught-exception handler) is applied to the new thread in that
 * order, and a null setting leaves the delegate's choice in place.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String nameFormat;
    public final Boolean daemon;
    public final Integer priority;
    public final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    /**
     * Consumed only when nameFormat is set; it is the instance passed in, so anything else holding
     * it shares the numbering.
     */
    public final AtomicLong threadCount;

    public NamedThreadFactory(ThreadFactory delegate, String nameFormat, AtomicLong threadCount, Boolean daemon, Integer priority, Thread.UncaughtExceptionHandler handler) {
        this.delegate = delegate;
        this.nameFormat = nameFormat;
        this.threadCount = threadCount;
        this.daemon = daemon;
        this.priority = priority;
        this.uncaughtExceptionHandler = handler;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(runnable);
        Objects.requireNonNull(newThread);
        String nameFormat = this.nameFormat;
        if (nameFormat != null) {
            Object[] formatArgs = new Object[1];
            AtomicLong threadCount = this.threadCount;
            Objects.requireNonNull(threadCount);
            // getAndIncrement gives each thread a distinct number even with concurrent callers:
            // with the counter at 3 and format "pool-%d", the thread is named pool-3 and the
            // counter moves to 4.
            formatArgs[0] = Long.valueOf(threadCount.getAndIncrement());
            newThread.setName(String.format(Locale.ROOT, nameFormat, formatArgs));
        }
        Boolean daemon = this.daemon;
        if (daemon != null) {
            newThread.setDaemon(daemon.booleanValue());
        }
        Integer priority = this.priority;
        if (priority != null) {
            newThread.setPriority(priority.intValue());
        }
        Thread.UncaughtExceptionHandler handler = this.uncaughtExceptionHandler;
        if (handler != null) {
            newThread.setUncaughtExceptionHandler(handler);
        }
        return newThread;
    }
}
