/*
 * Runnable carrying a timestamp that, when run, adds itself to the scheduler's pending queue and
 * then asks the scheduler to drain it.
 */
package unnamed;

public final class ReenqueueTask implements Runnable {
    public final TaskScheduler scheduler;
    public final long timestamp;

    public ReenqueueTask(TaskScheduler taskScheduler, long j) {
        this.scheduler = taskScheduler;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        // Offered before draining so the drain can see this task.
        this.scheduler.pendingTasks.offer(this);
        this.scheduler.drainPending();
    }
}
