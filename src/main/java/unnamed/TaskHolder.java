/*
 * Holds a Task reference: zzc drops it, and zzd describes it with the task's toString, or with an
 * empty string when no task is held.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhap;
import com.google.android.gms.tasks.Task;

public final class TaskHolder extends zzhap {
    public Task task;

    @Override // com.google.android.gms.internal.ads.zzhap
    public final void zzc() {
        this.task = null;
    }

    @Override // com.google.android.gms.internal.ads.zzhap
    public final String zzd() {
        Task task = this.task;
        return task == null ? "" : task.toString();
    }
}
