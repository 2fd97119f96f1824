/*
 * A singleton function reference that exposes WorkManager's scheduler-building helper as a
 * six-argument Kotlin function. It can therefore be passed anywhere a (Context, Configuration,
 * TaskExecutor, WorkDatabase, Trackers, Processor) -> List<Scheduler> is expected.
 */
package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImplExtKt
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor arguments give the arity 6, the owner class, and the name and JVM signature that
 * identify the referenced function, plus the flag value 1.
 */
object CreateSchedulersFunction : FunctionReferenceImpl(
    6,
    WorkManagerImplExtKt::class.java,
    "createSchedulers",
    "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;",
    1
), (Context, Configuration, TaskExecutor, WorkDatabase, Trackers, Processor) -> List<Scheduler> {
    /**
     * Forwards all six arguments in the same order to the accessor and returns its list unchanged.
     */
    override fun invoke(context: Context, configuration: Configuration, executor: TaskExecutor, database: WorkDatabase, trackers: Trackers, processor: Processor): List<Scheduler> = WorkManagerImplExtKt.`_access$createSchedulers`(context, configuration, executor, database, trackers, processor)
}
