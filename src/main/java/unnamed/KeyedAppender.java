/*
 * Stores each incoming zzao on a fixed zzg under a fixed key through zzf. It returns that same
 * zzg, so a caller gets the updated target back.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzg;

public final /* synthetic */ class KeyedAppender implements ConfigMapper2 { private final /* synthetic */ zzg target; private final /* synthetic */ String key; public /* synthetic */ KeyedAppender(zzg target, String key) { this.target = target; this.key = key; }
    @Override
    public final zzg apply(zzao value) { zzg target = this.target; target.zzf(this.key, value); return target; } }
