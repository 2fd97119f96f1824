/*
 * Looks up a response by key for a request kind. It checks a map of ready responses first, and
 * otherwise builds one from a delegate, a template or a fallback. Kind 1 asks the delegate source,
 * but only when the config's zzd() is non-null. Kind 4 prefers a template and then tries the
 * fallbacks map. Any other kind yields null, and results from the delegate or the fallbacks pass
 * through zzcyb.zzb.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcxw;
import com.google.android.gms.internal.ads.zzcyb;
import com.google.android.gms.internal.ads.zzdqd;
import com.google.android.gms.internal.ads.zzels;
import com.google.android.gms.internal.ads.zzeny;
import com.google.android.gms.internal.ads.zzinj;

import java.util.Map;

public final class CompositeResponseProvider implements zzcxw {
    private final Map responses;
    private final Map fallbacks;
    private final Map templates;
    private final zzinj delegateSource;
    private final zzdqd config;

    public CompositeResponseProvider(
            Map responses,
            Map fallbacks,
            Map templates,
            zzinj delegateSource,
            zzdqd config
    ) {
        this.responses = responses;
        this.fallbacks = fallbacks;
        this.templates = templates;
        this.delegateSource = delegateSource;
        this.config = config;
    }

    @Override
    public final zzels zza(int kind, String key) {
        zzels cached = (zzels) responses.get(key);
        // A hit here is returned as-is for every kind, even a kind that would otherwise give null.
        if (cached != null) return cached;

        zzels result;
        if (kind == 1) {
            if (config.zzd() == null) return null;
            result = ((zzcxw) delegateSource.zzb()).zza(kind, key);
            if (result == null) return null;
        } else if (kind == 4) {
            zzeny template = (zzeny) templates.get(key);
            if (template != null) {
                return zzcyb.zza(template);
            }
            result = (zzels) fallbacks.get(key);
            if (result == null) return null;
        } else {
            return null;
        }

        return zzcyb.zzb(result);
    }
}
