/*
 * Cancellation token backed by a task. cancel completes the task, a completed task means
 * cancellation was requested, and each listener is attached as a success listener run on the main
 * thread, so it fires once cancel completes the task.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskExecutors;

public final class TaskCancellationToken extends CancellationToken {
    private final CompletableTask taskSource = new CompletableTask();

    public final void cancel() {
        this.taskSource.setResult(null);
    }

    public final boolean isCancellationRequested() {
        return this.taskSource.isComplete();
    }

    public final CancellationToken onCanceledRequested(OnTokenCanceledListener onTokenCanceledListener) {
        this.taskSource.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CallbackAdapter(this, onTokenCanceledListener, 16));
        return this;
    }
}
