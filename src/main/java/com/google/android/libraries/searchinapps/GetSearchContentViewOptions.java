/*
 * Fluent options for a search content request. Each setter stores one value and returns this, so
 * calls can be chained, and the short accessors c–f hand the stored values back. e() maps the
 * stored location list through GetSearchSuggestionsViewOptions.g, so it yields converted zzjy
 * messages rather than LocationContext objects.
 */
package com.google.android.libraries.searchinapps;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.searchinapps.zzat;
import com.google.android.gms.internal.searchinapps.zzbb;

import java.util.List;

import unnamed.SearchOptionsBase;

public final class GetSearchContentViewOptions extends SearchOptionsBase {
    private zzbb zza = zzbb.zzk();
    private final zzbb zzb = zzbb.zzk();
    /**
     * Number of blocks to request; it defaults to 1, and setNumberOfBlocksToRequest stores any int
     * without checking it.
     */
    private int zzc = 1;
    private SearchContentViewOptions zzd = new SearchContentViewOptions();

    public final int c() {
        return zzc;
    }

    public final SearchContentViewOptions d() {
        return zzd;
    }

    public final zzbb e() {
        return zzat.zza(zzb).zzb(location -> GetSearchSuggestionsViewOptions.g((LocationContext) location)).zzc();
    }

    public final zzbb f() {
        return zza;
    }

    @NonNull
    public GetSearchContentViewOptions setClientId(String str) {
        storeClientId(str);
        return this;
    }

    @NonNull
    public GetSearchContentViewOptions setTextContext(List<String> contexts) {
        // A new zzbb is built from the list, so this replaces any earlier text context instead of
        // adding to it.
        zza = zzbb.zzj(contexts);
        return this;
    }

    @NonNull
    public GetSearchContentViewOptions setNumberOfBlocksToRequest(int count) {
        zzc = count;
        return this;
    }

    @NonNull
    public GetSearchContentViewOptions setSearchContentViewOptions(SearchContentViewOptions options) {
        zzd = options;
        return this;
    }
}
