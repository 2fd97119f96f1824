/*
 * Fluent builder: zza and zzb each store one string and return this builder for chaining. zzc
 * creates a new request from the values held then, with null for any value never set.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgrx;
import com.google.android.gms.internal.ads.zzgry;

/** Factory to create {@link OverlayDisplayUpdateRequest} objects. */
public final class RequestBuilder2 extends zzgrx {
    private String staticRequest;
    private String extraData;

    @Override
    public final zzgrx zza(String val) {
        staticRequest = val;
        return this;
    }

    @Override
    public final zzgrx zzb(String val) {
        extraData = val;
        return this;
    }

    @Override
    public final zzgry zzc() {
        return new OverlayDisplayUpdateRequest(staticRequest, extraData);
    }
}
