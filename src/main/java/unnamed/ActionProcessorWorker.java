/*
 * Turns each scheduled Runnable into an action object, pushes it into the processor and returns
 * that action as its Disposable. The schedule methods never call the wrapped worker, which is only
 * disposed here. Disposal completes the processor.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.FlowableProcessor;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionProcessorWorker extends Scheduler.Worker {
    private final FlowableProcessor<ScheduledAction> actionProcessor;
    private final Scheduler.Worker actualWorker;
    private final AtomicBoolean unsubscribed;

    public ActionProcessorWorker(FlowableProcessor flowableProcessor, Scheduler.Worker worker) {
        this.actionProcessor = flowableProcessor;
        this.actualWorker = worker;
        this.unsubscribed = new AtomicBoolean();
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first dispose call complete the processor and dispose the
        // wrapped worker; later calls do nothing.
        if (this.unsubscribed.compareAndSet(false, true)) {
            this.actionProcessor.onComplete();
            this.actualWorker.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.unsubscribed.get();
    }

    @Override
    public final Disposable schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        // The delay and unit go with the action instead of being passed to a worker here.
        DelayedAction action = new DelayedAction(runnable, j, timeUnit);
        this.actionProcessor.onNext(action);
        return action;
    }

    @Override
    public final Disposable schedule(Runnable runnable) {
        ImmediateAction action = new ImmediateAction(runnable);
        this.actionProcessor.onNext(action);
        return action;
    }
}
