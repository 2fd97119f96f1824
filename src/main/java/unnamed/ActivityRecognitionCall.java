/*
 * Binds a Google Play services API call to the ActivityRecognition API, so subclasses only supply
 * the request itself, and turns any failure into a plain Status result.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.ActivityRecognition;

public abstract class ActivityRecognitionCall extends BaseImplementation.ApiMethodImpl {
    @Override
    public final void setResult(Object result) {
        // Narrows the untyped result to Result before passing it to the typed overload; a
        // non-Result argument throws ClassCastException.
        setResult((Result) result);
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final Result createFailedResult(Status status) {
        // Status itself implements Result, so the failure status is returned unchanged as the
        // failed result.
        return status;
    }

    public ActivityRecognitionCall(GoogleApiClient googleApiClient) {
        super(ActivityRecognition.API, googleApiClient);
    }
}
