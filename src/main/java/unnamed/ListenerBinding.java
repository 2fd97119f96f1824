/*
 * Bridges the zzbpq callback to a stored zzdwh. Each zza call casts its first argument to zzcku,
 * which fails on another type, then passes the stored callback to target's f method instead of
 * that argument.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzdwh;

import java.util.Map;

public final class ListenerBinding implements zzbpq {
    private final zzdwh target;
    private final zzcku callback;

    public ListenerBinding(zzdwh target, zzcku callback) {
        this.target=target;
        this.callback=callback;
    }

    @Override
    public final void zza(Object obj, Map map) {
        zzdwh target = this.target;
        zzcku callback = this.callback;
        zzcku source = (zzcku) obj;
        target.f(callback);
    }
}
