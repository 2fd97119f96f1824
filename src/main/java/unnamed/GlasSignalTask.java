/*
 * Runnable that calls zzow.zzb with the context, the tag "GLAS" and null, then completes the held
 * TaskCompletionSource with that result, so a task waiting on the source receives it once run
 * executes.
 */
package unnamed;

import android.content.Context;

import com.google.ads.interactivemedia.v3.internal.zzow;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GlasSignalTask implements Runnable {
    private final Context context;
    private final TaskCompletionSource taskSource;

    public GlasSignalTask(Context context, TaskCompletionSource taskSource) {
        this.context = context;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        taskSource.setResult(zzow.zzb(context, "GLAS", null));
    }
}
