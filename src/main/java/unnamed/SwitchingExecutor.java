/*
 * Executor whose target is fixed by the mode given at construction: 0 posts to the main thread and
 * 1 runs on the disk I/O executor, both through ArchTaskExecutor; 2 and 4 run the task at once; 3
 * drops it; 5 and every other value post it through a new main-looper Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    private final void discard(Runnable runnable) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                return;
            case 1:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            case 2:
                // Runs on the calling thread, so an exception from the task reaches the caller of
                // execute.
                runnable.run();
                return;
            case 3:
                // the task is dropped
                return;
            case 4:
                runnable.run();
                return;
            case 5:
                new Handler(Looper.getMainLooper()).post(runnable);
                return;
            default:
                new Handler(Looper.getMainLooper()).post(runnable);
                return;
        }
    }
}
