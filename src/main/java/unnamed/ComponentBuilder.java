/*
 * Builder that collects a context, an ad unit id and an ad format through chained setters, then
 * creates an AdComponent bound to the parent component. The setters can be called in any order.
 * zza passes each stored value, with its expected class, to zzinc.zzc before constructing the
 * component.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzfik;
import com.google.android.gms.internal.ads.zzfil;
import com.google.android.gms.internal.ads.zzinc;

public final class ComponentBuilder implements zzfik {
    private final ParentComponent parent;

    private zzr adFormat;
    private String adUnitId;
    private Context context;

    public ComponentBuilder(ParentComponent parent) {
        this.parent = parent;
    }

    @Override
    public final zzfil zza() {
        zzinc.zzc(context, Context.class);
        zzinc.zzc(adUnitId, String.class);
        zzinc.zzc(adFormat, zzr.class);
        return new AdComponent(parent, context, adUnitId, adFormat);
    }

    @Override
    public final zzfik zzb(zzr adFormat) {
        // Calling getClass() dereferences the argument, so a null ad format fails here with a
        // NullPointerException instead of being stored.
        adFormat.getClass();
        this.adFormat = adFormat;
        return this;
    }

    @Override
    public final zzfik zzc(String adUnitId) {
        adUnitId.getClass();
        this.adUnitId = adUnitId;
        return this;
    }

    @Override
    public final zzfik zzd(Context context) {
        context.getClass();
        this.context = context;
        return this;
    }
}
