/*
 * Reports a future's outcome to the owner's c() object as a boolean: success sends true and
 * failure sends false, to zzm when index is 0 and to zzn for any other index.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcyx;
import com.google.android.gms.internal.ads.zzhbt;

public final class DelegatingFutureCallback implements zzhbt {
    public final int index;
    public final zzcyx owner;

    public DelegatingFutureCallback(zzcyx zzcyxVar, int i) {
        this.index = i;
        this.owner = zzcyxVar;
    }

    @Override 
    public final void zza(Throwable th) {
        // The Throwable is not passed on; only the failure flag is.
        switch (this.index) {
            case 0:
               this.owner.c().zzm(false);
                return;
            default:
                this.owner.c().zzn(false);
                return;
        }
    }

    @Override
    public final void zzb(Object obj) {
        switch (this.index) {
            case 0:
                this.owner.c().zzm(true);
                return;
            default:
                this.owner.c().zzn(true);
                return;
        }
    }
}
