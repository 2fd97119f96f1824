/*
 * RemoteCall that captures a listener holder and a DeviceOrientationRequest at construction.
 * Later, when accept is invoked, it forwards both, together with the supplied
 * TaskCompletionSource, to zzC on the zzdz client. Nothing here inspects the outcome, and a
 * RemoteException from zzC propagates out of accept.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeviceOrientationCall implements RemoteCall {

    private final ListenerHolder listener;
    private final DeviceOrientationRequest request;

    public DeviceOrientationCall(ListenerHolder listenerHolder, DeviceOrientationRequest deviceOrientationRequest) {
        this.listener = listenerHolder;
        this.request = deviceOrientationRequest;
    }

    /**
     * client must be a zzdz and taskSource a TaskCompletionSource, or a ClassCastException is
     * thrown before zzC is reached.
     */
    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        ((zzdz) client).zzC(this.listener, this.request, (TaskCompletionSource) taskSource);
    }
}
