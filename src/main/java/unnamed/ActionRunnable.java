/*
 * Adapts a zzqi to Runnable; each run calls the task's a() once and adds nothing else.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzqi;

public final class ActionRunnable implements Runnable {
    private final zzqi task;

    public ActionRunnable(zzqi task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.a();
    }
}
