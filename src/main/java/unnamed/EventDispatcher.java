package unnamed;

import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzjb;
import com.google.android.gms.internal.ads.zznn;
import com.google.android.gms.internal.ads.zznp;

public final class EventDispatcher implements zzea {
    private final zznn root;
    private final zzjb options;

    public EventDispatcher(zznn root, zzjb options) {
        this.root = root;
        this.options = options;
    }

    /**
     * Every listener must be a zznp, or the cast throws; all listeners receive the same root and
     * options.
     */
    @Override // com.google.android.gms.internal.ads.zzea
    public final void zza(Object listener) {
        ((zznp) listener).zzdh(this.root, this.options);
    }
}
