/*
 * Callback given to a SchedulerMultiWorkerSupport scheduler. For each indexed worker it receives,
 * it asks the ParallelRunOn parent to create the subscriber for that index on that worker, passing
 * along the two Subscriber arrays it holds.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.internal.operators.parallel.ParallelRunOn;
import io.reactivex.internal.schedulers.SchedulerMultiWorkerSupport;

import org.reactivestreams.Subscriber;

public final class ParallelWorkerCallback implements SchedulerMultiWorkerSupport.WorkerCallback {
    public final ParallelRunOn parent;
    public final Subscriber[] subscribers;
    public final Subscriber[] parents;

    public ParallelWorkerCallback(ParallelRunOn parallelRunOn, Subscriber[] subscribers, Subscriber[] parents) {
        this.parent = parallelRunOn;
        this.subscribers = subscribers;
        this.parents = parents;
    }

    @Override
    public final void onWorker(int i, Scheduler.Worker worker) {
        this.parent.createSubscriber(i, this.subscribers, this.parents, worker);
    }
}
