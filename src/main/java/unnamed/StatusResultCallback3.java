/*
 * Success listener that ignores its Void result and completes the pending result with a Status of
 * code 0.
 */
package unnamed;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnSuccessListener;

public final class StatusResultCallback3 implements OnSuccessListener {
    private final StatusPendingResult result;

    public StatusResultCallback3(StatusPendingResult statusPendingResult) {
        this.result = statusPendingResult;
    }

    @Override
    public final void onSuccess(Object v) {
        Void ignored = (Void) v;
        int statusCode = CastSession.zza;
        // Code 0 is the success code, so the Status reports isSuccess as true.
        Status status = new Status(0);
        result.setResult(status);
    }
}
