/*
 * Receives a zze error through the zzdj callback and routes it by the kind fixed at construction.
 * Kinds 0 and 1 go to the private load and show handlers. Any other kind fetches the listener from
 * zzeu.zzb().a() and passes it the error converted to an AdInspectorError.
 */
package unnamed;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.internal.client.zzdj;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzeu;

public final class AdInspectorClosedNotifier extends zzdj {
    public final int kind;

    public AdInspectorClosedNotifier(int i) {
        this.kind = i;
    }

    private final void onLoadError(zze error) {
    }

    private final void onShowError(zze error) {
    }

    @Override
    public final void zze(zze error) {
        switch (this.kind) {
            case 0:
                onLoadError(error);
                break;
            case 1:
                onShowError(error);
                break;
            default:
                OnAdInspectorClosedListener onAdInspectorClosedListener = zzeu.zzb().a();
                // With no listener registered nothing happens. A null error reaches the listener
                // as null, not as an empty AdInspectorError.
                if (onAdInspectorClosedListener != null) {
                    onAdInspectorClosedListener.onAdInspectorClosed(error == null ? null : new AdInspectorError(error.zza, error.zzb, error.zzc));
                    break;
                }
                break;
        }
    }
}
