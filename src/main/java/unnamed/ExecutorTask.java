/*
 * Immutable pair of a Runnable and an Executor; it holds both and runs nothing itself.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Runnable task;
    public final Executor executor;

    public ExecutorTask(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
