package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Only failures are reported. A successful result does nothing. The result must be a Status, or
 * the cast throws.
 */
public final class StatusResultCallback4 implements ResultCallback {

    private final long requestId;
    public final com.google.android.gms.cast.m owner;

    public StatusResultCallback4(com.google.android.gms.cast.m owner, long requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    /**
     * This method is invoked when an operation has been performed.
     *
     * @param result The result of the performed operation.
     */
    @Override
    public final void onResult(Result result) {
        Status status = (Status) result;
        if (!status.isSuccess()) {
            long requestId = this.requestId;
            int statusCode = status.getStatusCode();
            // Passes the request id and the failure's status code to zzN.
            this.owner.a.g().zzN(requestId, statusCode);
        }
    }
}
