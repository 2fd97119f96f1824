/*
 * Forwards a callback to the overlay currently held by a host object.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzdho;

public final class OverlayCloseListener implements zzdho {
    private final zzcku overlayHost;

    public OverlayCloseListener(zzcku overlayHost) {
        this.overlayHost = overlayHost;
    }

    @Override
    public final void zza() {
        zzm overlay;
        zzcku host = this.overlayHost;
        // Does nothing if the host is null or its zzL returns null, so the callback is safe to
        // fire when no overlay is showing.
        if (host != null && (overlay = host.zzL()) != null) {
            overlay.zzb();
        }
    }
}
