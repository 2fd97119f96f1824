/*
 * Captures a callback, a raw suggestion list, trending options and settings when it is built. run
 * then creates a SearchSuggestionsViewGenerator with the trending flag set, passing the options'
 * d() value and the settings' zzB() value, and hands it to onSuccess.
 */
package com.google.android.libraries.searchinapps;

import com.google.android.gms.internal.searchinapps.zzjg;

import java.util.List;

/** Delivers a trending searches view generator to the callback. */
public final class zzl implements Runnable {
  public final GetSearchSuggestionsViewGeneratorCallback zza;
  public final List zzb;
  public final GetTrendingSearchesViewOptions zzc;
  public final zzjg zzd;

  public zzl(
      GetSearchSuggestionsViewGeneratorCallback callback,
      List suggestions,
      GetTrendingSearchesViewOptions options,
      zzjg settings) {
    this.zza = callback;
    this.zzb = suggestions;
    this.zzc = options;
    this.zzd = settings;
  }

  @Override
  public void run() {
    // Where zzh takes c() from its options, this class takes d().
    SearchSuggestionsViewGenerator generator =
        new SearchSuggestionsViewGenerator(
            /* isTrendingSearches= */ true,
            zzb,
            zzc.d(),
            zzd.zzB());

    zza.onSuccess(generator);
  }
}
