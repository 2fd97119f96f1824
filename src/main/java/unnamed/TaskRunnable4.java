/*
 * Wraps a Runnable as a zzwa. Any throwable from the task is passed to zzd and then rethrown, and
 * zzg describes the wrapper by the task's text.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzwa;

public final class TaskRunnable4 extends zzwa implements Runnable, ListenableRunnable {
    private final Runnable task;

    public TaskRunnable4(Runnable runnable) {
        // getClass fails with NullPointerException at construction if runnable is null.
        runnable.getClass();
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            zzd(th);
            throw th;
        }
    }

    @Override // com.google.android.gms.internal.cast.zzwa
    public final String zzg() {
        String taskString = this.task.toString();
        int length = taskString.length();
        // Capacity is the task text plus 7: "task=[" has 6 characters and "]" has 1.
        return StringConcat.build(new StringBuilder(length + 7), "task=[", taskString, "]");
    }
}
