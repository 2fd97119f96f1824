/*
 * Function0 over a WorkManagerImpl with two modes. Mode 0 runs a RunnableCallable built from the
 * work database, the manager and 7 inside a Room transaction on that database. Any other mode
 * cancels the system jobs in every namespace, resets the scheduled state of the work specs, then
 * schedules again through the configured schedulers. Both modes return Unit.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkManagerResetTask implements Function0 {
    public final WorkManagerImpl manager;
    public final int mode;

    public WorkManagerResetTask(WorkManagerImpl workManagerImpl, int i) {
        this.mode = i;
        this.manager = workManagerImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        WorkManagerImpl workManagerImpl = this.manager;
        switch (i) {
            case 0:
                RoomDatabase workDatabase = workManagerImpl.getWorkDatabase();
                // Acts as a null check, so a missing database fails here rather than inside the
                // transaction.
                workDatabase.getClass();
                workDatabase.runInTransaction(new RunnableCallable(workDatabase, workManagerImpl, 7));
                return Unit.INSTANCE;
            default:
                int triggerApiLevel = WorkManagerImpl.CONTENT_URI_TRIGGER_API_LEVEL;
                SystemJobScheduler.cancelAllInAllNamespaces(workManagerImpl.getApplicationContext());
                // Order matters: system jobs are cancelled and scheduled state cleared before
                // schedule runs, so scheduling starts from no system jobs and cleared schedule
                // marks.
                workManagerImpl.getWorkDatabase().workSpecDao().resetScheduledState();
                Schedulers.schedule(workManagerImpl.getConfiguration(), workManagerImpl.getWorkDatabase(), workManagerImpl.getSchedulers());
                return Unit.INSTANCE;
        }
    }
}
