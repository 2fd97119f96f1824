package unnamed;

import com.velvino.core.NdtvApplication;
import com.velvino.core.utils.LogUtils;

/**
 * NdtvApplication's uncaught-exception handler: logs the crash, then hands it to the handler that
 * was installed before the app's (the system's default).
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final NdtvApplication application;
    public final int kind;

    public CrashHandler(NdtvApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LogUtils.LOGE("NdtvApplication", "Uncaught exception in " + thread.getName() + ": " + throwable);
        Thread.UncaughtExceptionHandler defaultHandler = NdtvApplication.getDefaultUEH(application);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
