/*
 * Wraps JobScheduler.forNamespace to return a scheduler scoped to the WorkManager namespace,
 * keeping its jobs apart from the app's other scheduled jobs.
 */
package unnamed;

import android.app.job.JobScheduler;

import org.jetbrains.annotations.NotNull;

public final class SystemJobSchedulerHelper  {
    @NotNull
    public static final SystemJobSchedulerHelper INSTANCE = new SystemJobSchedulerHelper();


    public static JobScheduler getNamespacedScheduler(@NotNull JobScheduler jobScheduler) {
        JobScheduler namespaced = jobScheduler.forNamespace("androidx.work.systemjobscheduler");
        return namespaced;
    }
}
