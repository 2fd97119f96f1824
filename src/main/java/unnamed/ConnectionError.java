/*
 * Holds a Play services ConnectionResult paired with an integer error code, both fixed at
 * construction and exposed through getters.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionError {
    private final ConnectionResult connectionResult;
    private final int errorCode;

    public ConnectionError(ConnectionResult connectionResult, int errorCode) {
        // A null result is rejected here, so getConnectionResult never returns null; errorCode is
        // stored without any range check.
        Preconditions.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }
}
