/*
 * Relays an ad-click callback to a weakly held target: it reports the click through target.c()
 * and, when the value read for zzmh through zzba.zzc().zzd is true, also calls zzdu on target.d().
 * It then calls zzdR only when the map's "sccg" entry is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbih;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzdon;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class AdClickListener implements zzbpq {
    /**
     * Weak, so this listener does not keep the target reachable; once the target has been
     * collected, clicks are ignored.
     */
    private final WeakReference reference;

    public AdClickListener(zzdon target) {
        this.reference = new WeakReference(target);
    }

    @Override // com.google.android.gms.internal.ads.zzbpq
    public final void zza(Object obj, Map map) {
        zzdon target = (zzdon) this.reference.get();
        if (target != null) {
            target.c().onAdClicked();
            zzbih clickFlag = zzbiq.zzmh;
            if (((Boolean) zzba.zzc().zzd(clickFlag)).booleanValue()) {
                target.d().zzdu();
                if (TextUtils.isEmpty((CharSequence) map.get("sccg"))) {
                    return;
                }
                target.d().zzdR();
            }
        }
    }
}
