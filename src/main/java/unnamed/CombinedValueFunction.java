/*
 * Adapts a zzhnj and a zzhnl into a zzhnk. Each call to zza passes input.zza() and
 * valueSource.zzb() to combiner.c and returns the result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhdz;
import com.google.android.gms.internal.ads.zzhnj;
import com.google.android.gms.internal.ads.zzhnk;
import com.google.android.gms.internal.ads.zzhnl;

public final /* synthetic */ class CombinedValueFunction implements zzhnk { private final /* synthetic */ zzhnj combiner; private final /* synthetic */ zzhnl valueSource; public /* synthetic */ CombinedValueFunction(zzhnj combiner, zzhnl valueSource) { this.combiner = combiner; this.valueSource = valueSource; }
    @Override
    public final Object zza(zzhdz input) { zzhnj combiner = this.combiner; zzhnl valueSource = this.valueSource; combiner.getClass(); return combiner.c(input.zza(), valueSource.zzb()); } }
