/*
 * Checks an ad response by storing it in responseHolder and then scanning the string ids of every
 * nested entry, each of which must contain FirstPartyRenderer. The first id that does not ends the
 * check with zzhbw.zza(null). If all ids match and at least one was seen, the response is wrapped
 * by zzhbw.zza and passed to dispatcher.zzc.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcyx;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzfkq;
import com.google.android.gms.internal.ads.zzfmw;
import com.google.android.gms.internal.ads.zzhbe;
import com.google.android.gms.internal.ads.zzhbw;
import com.google.common.util.concurrent.ListenableFuture;

public final class FirstPartyRendererCheck implements zzhbe {
    private final zzfmw responseHolder;
    private final zzcyx dispatcher;

    public FirstPartyRendererCheck(zzfmw holder, zzcyx dispatcher) {
        this.responseHolder = holder;
        this.dispatcher = dispatcher;
    }

    @Override
    public final ListenableFuture zza(Object input) {
        zzfkq response = (zzfkq) input;

        boolean castDidMatch = false;
        // The response is stored before the scan, so responseHolder holds it even when the check
        // fails.
        responseHolder.zzb = response;
        // Every name in the response must mention FirstPartyRenderer; the first that doesn't ends the check
        for (Object bundle : response.zzb.zza) {
            for (Object adId : ((zzfkf) bundle).zza) {
                if (!((String) adId).contains("FirstPartyRenderer")) {
                    return zzhbw.zza(null);
                }
                castDidMatch = true;
            }
        }

        // castDidMatch stays false when no ids exist at all, so an empty response also yields
        // zzhbw.zza(null).
        if (castDidMatch) {
            return dispatcher.zzc(zzhbw.zza(response));
        }

        return zzhbw.zza(null);
    }

}
