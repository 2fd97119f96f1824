/*
 * Completes a Task from the status delivered to this callback, failing it or passing the status on
 * depending on the status code.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.auth_api_phone.zzab;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class StatusResultCallback extends IStatusCallback.Stub {
    public final TaskCompletionSource taskSource;

    public StatusResultCallback(zzab client, TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
        // client is only null-checked and is not kept; a null client throws NullPointerException
        // during construction.
        Objects.requireNonNull(client);
    }

    @Override // com.google.android.gms.common.api.internal.IStatusCallback
    public final void onResult(Status status) {
        // Status code 6 always fails the task with the ApiException built from the status, and
        // trySetException leaves an already completed task unchanged. Other codes go to
        // setResultOrApiException.
        if (status.getStatusCode() == 6) {
            this.taskSource.trySetException(ApiExceptionUtil.fromStatus(status));
        } else {
            TaskUtil.setResultOrApiException(status, this.taskSource);
        }
    }
}
