/*
 * Holds an int. When zza is called, it casts the target to zzccp and passes that int to its zzf
 * method, so a target of another type throws ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzccp;
import com.google.android.gms.internal.ads.zzfhk;

public final class IntArgConsumer implements zzfhk {
    private final int value;

    public IntArgConsumer(int value) {
        this.value = value;
    }

    @Override
    public final void zza(Object target) throws RemoteException {
        ((zzccp) target).zzf(this.value);
    }
}
