/*
 * Binder status callback that, on each result, passes the Status, a null result value and its
 * TaskCompletionSource to TaskResults.setResultOrApiException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback2 extends IStatusCallback.Stub {
    public final TaskCompletionSource taskSource;

    public StatusResultCallback2(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskResults.setResultOrApiException(status, null, this.taskSource);
    }
}
