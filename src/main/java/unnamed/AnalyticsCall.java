/*
 * Runs one of three calls on the object returned by client.e(), chosen by callType, each passing
 * id. Value 0 sets the user id with the inherited a. Value 1 begins ad unit exposure, and any
 * other value ends it, both with the inherited b.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzez;

public final class AnalyticsCall extends com.google.android.gms.internal.measurement.g {
    public final int callType;
    public final String id;
    public final zzez client;

    public AnalyticsCall(zzez client, String id, int callType) {
        super(client, true);
        this.callType = callType;
        this.id = id;
        this.client = client;
    }

    @Override // com.google.android.gms.internal.measurement.g
    public final void a() throws RemoteException {
        switch (this.callType) {
            case 0:
                // Preconditions.checkNotNull throws NullPointerException when client.e() returns
                // null, so the call fails instead of being skipped.
                Preconditions.checkNotNull(this.client.e()).setUserId(this.id, this.a);
                break;
            case 1:
                Preconditions.checkNotNull(this.client.e()).beginAdUnitExposure(this.id, this.b);
                break;
            default:
                Preconditions.checkNotNull(this.client.e()).endAdUnitExposure(this.id, this.b);
                break;
        }
    }
}
