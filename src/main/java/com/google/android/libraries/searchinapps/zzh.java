/*
 * Runnable that builds a SearchSuggestionsViewGenerator for non-trending suggestions and passes it
 * to the callback's onSuccess. All four inputs are fixed in the constructor, and run combines the
 * raw list with the options' c() value and the settings' zzB() value.
 */
package com.google.android.libraries.searchinapps;

import com.google.android.gms.internal.searchinapps.zzja;

import java.util.List;

public final class zzh implements Runnable {
    public final GetSearchSuggestionsViewGeneratorCallback zza;
    public final List zzb;
    public final GetSearchSuggestionsViewOptions zzc;
    public final zzja zzd;

    public zzh(
        GetSearchSuggestionsViewGeneratorCallback callback,
        List suggestions,
        GetSearchSuggestionsViewOptions options,
        zzja searchSettings) {
        this.zza = callback;
        this.zzb = suggestions;
        this.zzc = options;
        this.zzd = searchSettings;
    }

    @Override
    public void run() {
        // zzl builds the same generator with this flag set to true.
        SearchSuggestionsViewGenerator generator =
            new SearchSuggestionsViewGenerator(
                /* isTrendingSearches= */ false,
                zzb,
                zzc.c(),
                zzd.zzB());

        zza.onSuccess(generator);
    }
}
