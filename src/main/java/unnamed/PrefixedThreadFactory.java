package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class PrefixedThreadFactory implements ThreadFactory {
    public final int mode; public final String prefix;

    public PrefixedThreadFactory(String prefix, int mode) {
        this.mode = mode;
        this.prefix = prefix;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // Mode 0 uses the maximum priority; other modes keep the default. Every thread gets
        // exactly prefix as its name, so names repeat.
        switch (this.mode) {
            case 0:
                Thread thread = new Thread(runnable, this.prefix);
                thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            case 1:
                int i = Util.SDK_INT;
                return new Thread(runnable, this.prefix);
            default:
                int i2 = Util.SDK_INT;
                return new Thread(runnable, this.prefix);
        }
    }
}
