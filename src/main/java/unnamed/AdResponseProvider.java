/*
 * Fetches a zzea from the remote object held in a zzelv each time zza is called. A RemoteException
 * is handed to com.facebook.appevents.b.i and turned into a null result instead of being thrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.internal.ads.zzbxb;
import com.google.android.gms.internal.ads.zzcxr;
import com.google.android.gms.internal.ads.zzelv;
import com.google.android.gms.internal.ads.zzflf;

public final class AdResponseProvider implements zzcxr
{

    @Override
    public final zzea zza() throws zzflf
    {
        zzelv holder = this.remoteHolder;
        try {
            // The holder's zzb field is cast to zzbxb on every call, so it must hold that type
            // before zza runs.
            return ((zzbxb) holder.zzb).zzh();
        }
        catch (RemoteException remoteException) {
            com.facebook.appevents.b.i(remoteException);
            return null;
        }
    }

    public AdResponseProvider(zzelv remoteHolder) {
        this.remoteHolder = remoteHolder;
    }

    private final zzelv remoteHolder;
}
