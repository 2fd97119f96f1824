/*
 * Forwards each of the four zzgqz callbacks to an AppIdKeys delegate: zza goes to handleRequest
 * and zzb to handleReply. zzc and zzd both reach handleStatus and are told apart only by its first
 * argument, 2 for zzc and 1 for zzd.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgqy;
import com.google.android.gms.internal.ads.zzgqz;
import com.google.android.gms.internal.ads.zzgrt;
import com.google.android.gms.internal.ads.zzgrw;
import com.google.android.gms.internal.ads.zzgry;

public final class ForwardingCallback implements zzgqz {
    private final AppIdKeys delegate;

    public ForwardingCallback(AppIdKeys appIdKeys) {
        this.delegate = appIdKeys;
    }

    @Override // com.google.android.gms.internal.ads.zzgqz
    public final void zza(zzgrt request, zzgrw sink) {
        this.delegate.handleRequest(request, sink);
    }

    @Override // com.google.android.gms.internal.ads.zzgqz
    public final void zzb(zzgqy reply, zzgrw sink) {
        this.delegate.handleReply(reply, sink);
    }

    @Override // com.google.android.gms.internal.ads.zzgqz
    public final void zzc(zzgry status, zzgrw sink) {
        // Swapping the 2 here with the 1 below would make handleStatus treat the two callbacks as
        // each other.
        this.delegate.handleStatus(2, sink, status);
    }

    @Override // com.google.android.gms.internal.ads.zzgqz
    public final void zzd(zzgry status, zzgrw sink) {
        this.delegate.handleStatus(1, sink, status);
    }
}
