/*
 * Fluent options for a trending searches request: a client id, a maximum number of trends and view
 * options. Each setter returns this for chaining.
 */
package com.google.android.libraries.searchinapps;

import androidx.annotation.NonNull;

import unnamed.SearchOptionsBase;

public final class GetTrendingSearchesViewOptions extends SearchOptionsBase {
    /**
     * Holds -1 until setMaxNumTrends is called; the setter stores any int without a range check.
     */
    private int zza = -1;
    private SearchSuggestionsViewOptions zzb = new SearchSuggestionsViewOptions();

    public final int c() {
        return zza;
    }

    public final SearchSuggestionsViewOptions d() {
        return zzb;
    }

    @NonNull
    public GetTrendingSearchesViewOptions setClientId(String clientId) {
        storeClientId(clientId);
        return this;
    }

    @NonNull
    public GetTrendingSearchesViewOptions setMaxNumTrends(int maxNumTrends) {
        this.zza = maxNumTrends;
        return this;
    }

    @NonNull
    public GetTrendingSearchesViewOptions setTrendingSearchesViewOptions(SearchSuggestionsViewOptions options) {
        zzb = options;
        return this;
    }
}
