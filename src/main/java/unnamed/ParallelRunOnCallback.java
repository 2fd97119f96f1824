/*
 * Links a scheduler's multi-worker support to ParallelRunOn. For each rail index the scheduler
 * passes a worker to onWorker, which hands the index, both captured subscriber arrays and the
 * worker to the parent's createSubscriber.
 */
package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.parallel.ParallelRunOn;
import io.reactivex.rxjava3.internal.schedulers.SchedulerMultiWorkerSupport;

import org.reactivestreams.Subscriber;

/**
 * Creates the rail subscriber for each worker handed out by the scheduler.
 */
public final class ParallelRunOnCallback implements SchedulerMultiWorkerSupport.WorkerCallback {

    public final ParallelRunOn parent;
    public final Subscriber[] firstSubscribers;
    public final Subscriber[] secondSubscribers;

    public ParallelRunOnCallback(ParallelRunOn parent, Subscriber[] firstSubscribers, Subscriber[] secondSubscribers) {
        this.parent = parent;
        this.firstSubscribers = firstSubscribers;
        this.secondSubscribers = secondSubscribers;
    }

    @Override
    public final void onWorker(int i, Scheduler.Worker w) {
        // The same two arrays go out on every call; only the index and the worker change.
        parent.createSubscriber(i, firstSubscribers, secondSubscribers, w);
    }
}
