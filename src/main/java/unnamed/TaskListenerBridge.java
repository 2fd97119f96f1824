/*
 * Forwards the outcome of a task to a CompletableTask: success sets its result, failure sets its
 * exception and cancellation marks it canceled. dispatchResult completes nothing itself. It wraps
 * this bridge and the given task in a DeferredAction tagged 6 and runs that through the stored
 * executor.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;

import java.util.concurrent.Executor;

public final class TaskListenerBridge implements TaskCompletionListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    private final Executor executor;
    private final SuccessContinuation continuation;
    private final CompletableTask taskCompletionSource;

    public TaskListenerBridge(Executor executor, SuccessContinuation successContinuation, CompletableTask taskCompletionSource) {
        this.executor = executor;
        this.continuation = successContinuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void dispatchResult(CompletableTask taskCompletionSource) {
        this.executor.execute(new DeferredAction(this, taskCompletionSource, 6));
    }

    /**
     * None of the bridge's own methods invoke the continuation; it is only returned here.
     */
    public final SuccessContinuation getContinuation() {
        return this.continuation;
    }

    @Override
    public final void onCanceled() {
        this.taskCompletionSource.setCanceled();
    }

    @Override
    public final void onFailure(Exception exc) {
        this.taskCompletionSource.setException(exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.taskCompletionSource.setResult(obj);
    }

    @Override
    public final void unsupportedOperation() {
        // Any call fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
