/*
 * Result callback that, on success, casts the value to zzcku and calls zzab (kind 0) or zzac (any
 * other kind) with the stored user id and session. Failures arrive through zza and are discarded
 * for every kind.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzdux;
import com.google.android.gms.internal.ads.zzhbt;

public final class ResultDispatcher implements zzhbt {
    public final int kind;
    public final String userId;
    public final zzbpq session;

    public ResultDispatcher(zzdux owner, String userId, zzbpq session, int kind) {
        this.kind = kind;
        this.userId = userId;
        this.session = session;
    }

    private final void ignoreError(Throwable t) {
    }

    private final void ignoreFailure(Throwable p0) {
    }

    @Override
    public final void zza(Throwable p0) {
        switch (this.kind) {
            case 0:
                ignoreError(p0);
                break;
            default:
                ignoreFailure(p0);
                break;
        }
    }

    @Override
    public final void zzb(Object p0) {
        switch (this.kind) {
            case 0:
                ((zzcku) p0).zzab(this.userId, this.session);
                break;
            default:
                ((zzcku) p0).zzac(this.userId, this.session);
                break;
        }
    }
}
