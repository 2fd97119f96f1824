/*
 * Runs as a measurement task whose a() passes the stored session timeout to
 * setSessionTimeoutDuration on the object that measurementService.e() returns.
 * Preconditions.checkNotNull throws NullPointerException if that result is null, and the declared
 * RemoteException can surface from the call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzez;

public final class SetSessionTimeoutTask extends com.google.android.gms.internal.measurement.g {
	public final long sessionTimeout;
	public final zzez measurementService;

	public SetSessionTimeoutTask(zzez measurementService, long sessionTimeout) {
		super(measurementService, true);
		this.sessionTimeout = sessionTimeout;
		this.measurementService = measurementService;
	}

	@Override
	public final void a() throws RemoteException {
		Preconditions.checkNotNull(this.measurementService.e()).setSessionTimeoutDuration(this.sessionTimeout);
	}
}
