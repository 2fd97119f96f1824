/*
 * WorkManager execution listener that, each time a work run reports completion, submits a
 * TaskRunnable2 with first argument 1 to the stored executor, carrying the generational id, worker
 * list, configuration and database, so onExecuted returns without doing that follow-up work
 * itself.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements ExecutionListener {

    public final Executor executor;
    /**
     * The same list instance goes to every runnable created.
     */
    public final List workers;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    public WorkExecutionListener(Executor executor, List workers, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = executor;
        this.workers = workers;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override
    public void onExecuted(WorkGenerationalId workGenId, boolean z) {
        int ignored = Schedulers.a;
        executor.execute(new TaskRunnable2(1, workers, workGenId, configuration, workDatabase));
    }
}
