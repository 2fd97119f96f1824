/*
 * Turns a finished Play services Task into a Status result: success gives RESULT_SUCCESS,
 * cancellation RESULT_CANCELED, an ApiException its own status, and any other failure
 * RESULT_INTERNAL_ERROR.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskResultForwarder implements OnCompleteListener {
    private final BaseImplementation.ResultHolder resultHolder;

    /**
     * Takes a StatusResultHolder but keeps it only as the general ResultHolder type.
     */
    public TaskResultForwarder(StatusResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onComplete(Task task) {
        BaseImplementation.ResultHolder resultHolder = this.resultHolder;
        if (task.isSuccessful()) {
            resultHolder.setResult(Status.RESULT_SUCCESS);
        } else if (task.isCanceled()) {
            resultHolder.setFailedResult(Status.RESULT_CANCELED);
        } else {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                resultHolder.setFailedResult(((ApiException) exception).getStatus());
            } else {
                resultHolder.setFailedResult(Status.RESULT_INTERNAL_ERROR);
            }
        }
    }
}
