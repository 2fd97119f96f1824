/*
 * Holds an ad info object and two strings, and passes them on later. When the zzfhk callback
 * fires, it casts the object it receives to zzcbq and hands it the three stored values through
 * zze.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.internal.ads.zzcbq;
import com.google.android.gms.internal.ads.zzfhk;

public final class AdEventNotifier implements zzfhk {
    private final String eventData;
    private final zzcbp adInfo;
    private final String eventName;

    public AdEventNotifier(zzcbp adInfo, String eventName, String eventData) {
        this.adInfo = adInfo;
        this.eventName = eventName;
        this.eventData = eventData;
    }

    /**
     * The argument must be a zzcbq or the cast throws ClassCastException. Any RemoteException from
     * zze is passed on to the caller.
     */
    @Override // com.google.android.gms.internal.ads.zzfhk
    public final void zza_4(Object obj) throws RemoteException {
        ((zzcbq) obj).zze(this.adInfo, this.eventName, this.eventData);
    }
}
