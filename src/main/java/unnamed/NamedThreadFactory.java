package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wraps another ThreadFactory. A null setting leaves the delegate's value for that property
 * unchanged.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String nameFormat;
    public final Boolean daemon;
    public final Integer priority;
    public final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    public final AtomicLong threadCount;

    public NamedThreadFactory(ThreadFactory threadFactory, String str, AtomicLong atomicLong, Boolean bool, Integer num, Thread.UncaughtExceptionHandler handler) {
        this.delegate = threadFactory;
        this.nameFormat = str;
        this.threadCount = atomicLong;
        this.daemon = bool;
        this.priority = num;
        this.uncaughtExceptionHandler = handler;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(runnable);
        // The delegate must return a thread; a null return throws NullPointerException here.
        Objects.requireNonNull(newThread);
        String str = this.nameFormat;
        if (str != null) {
            Object[] objArr = new Object[1];
            AtomicLong atomicLong = this.threadCount;
            // The counter may be shared, and it advances only when a name format is set. For
            // example, "worker-%d" yields worker-0, then worker-1.
            Objects.requireNonNull(atomicLong);
            objArr[0] = Long.valueOf(atomicLong.getAndIncrement());
            // Locale.ROOT keeps the number formatting identical whatever the default locale is.
            newThread.setName(String.format(Locale.ROOT, str, objArr));
        }
        Boolean bool = this.daemon;
        if (bool != null) {
            newThread.setDaemon(bool.booleanValue());
        }
        Integer num = this.priority;
        if (num != null) {
            newThread.setPriority(num.intValue());
        }
        Thread.UncaughtExceptionHandler handler = this.uncaughtExceptionHandler;
        if (handler != null) {
            newThread.setUncaughtExceptionHandler(handler);
        }
        return newThread;
    }
}
