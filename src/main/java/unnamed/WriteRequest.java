/*
 * One queued write for a WriteQueueOwner, carrying a TaskCompletionSource whose Task is handed to
 * callers and a zzz callback. startNextWrite moves the owner's state from 0 to 1 under the queue's
 * monitor and passes a WriteOperation around this request to the owner's writer. On failure it
 * removes this request from the queue head, sets the state back to 0, fails this request's task
 * and starts the next queued request. A write can start only while the state is 0, so the state
 * check allows one write at a time.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.appindexing.internal.zzz;

public final class WriteRequest {

    private final TaskCompletionSource<Void> completionSource;
    private final zzz callback;
    public final WriteQueueOwner writeQueue;

    public WriteRequest(WriteQueueOwner writeQueue, zzz callback) {
        this.writeQueue = writeQueue;
        this.completionSource = new TaskCompletionSource<>();
        this.callback = callback;
    }

    /**
     * Static accessor for the private completion source of the given request.
     */
    public static TaskCompletionSource getCompletionSource(WriteRequest request) {
        return request.completionSource;
    }

    /**
     * Static accessor for the private callback of the given request.
     */
    public static zzz getCallback(WriteRequest request) {
        return request.callback;
    }

    public final Task getTask() {
        return this.completionSource.getTask();
    }

    public final void startNextWrite() {
        synchronized (WriteQueueOwner.getQueue(this.writeQueue)) {
            // checkState throws IllegalStateException if the state is not 0; the check and the
            // move to 1 share the queue monitor, so two callers cannot both pass it.
            Preconditions.checkState(WriteQueueOwner.getState(this.writeQueue) == 0);
            WriteQueueOwner.setState(this.writeQueue, 1);
        }
        // The writer is called after the monitor is released, so its work does not hold the queue
        // lock.
        OperationResultCallback writer = WriteQueueOwner.getWriter(this.writeQueue);
        WriteOperation writeOperation = new WriteOperation(this);
        Task writeTask = writer.doWrite(writeOperation);
        WriteQueueOwner writeQueueOwner = this.writeQueue;
        // On failure, drop this request from the queue head and start the next queued one.
        writeTask.addOnFailureListener(writeQueueOwner, exception -> {
            WriteRequest next;
            synchronized (WriteQueueOwner.getQueue(writeQueue)) {
                // If this request is no longer at the head, nothing is removed and no next write
                // starts.
                if (WriteQueueOwner.getQueue(writeQueue).peek() == this) {
                    WriteQueueOwner.getQueue(writeQueue).remove();
                    WriteQueueOwner.setState(writeQueue, 0);
                    next = (WriteRequest) WriteQueueOwner.getQueue(writeQueue).peek();
                } else {
                    next = null;
                }
            }
            // The task is failed outside the lock, so its listeners never run while holding the
            // queue monitor; trySetException does nothing if the task is already complete.
            completionSource.trySetException(exception);
            if (next != null) {
                // next is started only after the state is reset to 0, which its own checkState
                // requires.
                next.startNextWrite();
            }
        });
    }
}
