/*
 * Makes a future that runs a Callable when run is called. The work is held in an InterruptibleTask
 * created by the constructor. run executes it, afterDone interrupts it on cancellation, and
 * pendingToString reports it while it is still held.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class ListenableFutureTask extends AbstractFuture2 implements RunnableFuture {
    private volatile InterruptibleTask task;

    public ListenableFutureTask(Callable callable) {
        this.task = new CallableTask(this, callable);
    }

    @Override
    public final void run() {
        InterruptibleTask interruptibleTask = this.task;
        if (interruptibleTask != null) {
            interruptibleTask.run();
        }
        // Clearing task after the run makes a second call to run do nothing.
        this.task = null;
    }

    @Override
    public final void afterDone() {
        InterruptibleTask interruptibleTask;
        // The interrupt is sent only when cancellation asked for one and the task has not already
        // finished and cleared itself. The task is dropped either way.
        if (wasInterrupted() && (interruptibleTask = this.task) != null) {
            interruptibleTask.interruptTask();
        }
        this.task = null;
    }

    @Override
    public final String pendingToString() {
        InterruptibleTask interruptibleTask = this.task;
        if (interruptibleTask == null) {
            return super.pendingToString();
        }
        String obj = interruptibleTask.toString();
        // The capacity covers the 6 characters of "task=[" plus the closing bracket. A
        // 10-character task string gives 17.
        StringBuilder sb = new StringBuilder(obj.length() + 7);
        sb.append("task=[");
        sb.append(obj);
        sb.append("]");
        return sb.toString();
    }
}
