/*
 * When run, puts itself on its owner's queue and then has the owner process that queue;
 * scheduledTime keeps the realtime value passed at construction.
 */
package unnamed;

public final class QueuedOfferRunnable implements Runnable {
    public final QueuedTaskExecutor owner;
    public final long scheduledTime;

    public QueuedOfferRunnable(QueuedTaskExecutor owner, long realtimeMs) {
        this.owner = owner;
        this.scheduledTime = realtimeMs;
    }

    @Override
    public final void run() {
        QueuedTaskExecutor executor = this.owner;
        executor.queue.offer(this);
        executor.processQueue();
    }
}
