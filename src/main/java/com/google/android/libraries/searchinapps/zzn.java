/*
 * Runnable that turns a SearchContentLoadCallback into a SearchContentViewGenerator and passes it
 * to the callback's onSuccess. The generator is built from the load callback's service field, the
 * view options and four values read from the zziu settings.
 */
package com.google.android.libraries.searchinapps;

import com.google.android.gms.internal.searchinapps.zziu;

import unnamed.SearchContentLoadCallback;

public final class zzn implements Runnable
{
    public zzn(
            SearchContentLoadCallback content, 
            GetSearchContentViewGeneratorCallback callback,
            GetSearchContentViewOptions options, 
            zziu settings) {
    
        this.zza = content;
        this.zzb = callback;
        this.zzc = options;
        this.zzd = settings;
    }
    
    @Override 
    public void run() 
    {
      // The settings values go in the order zzD, zzz, zzC, zzE, which must match the generator
      // constructor's parameters.
      SearchContentViewGenerator generator = 
          new SearchContentViewGenerator(
              zza.service,
              zzc,
              zzd.zzD(),
              zzd.zzz(),
              zzd.zzC(),
              zzd.zzE());
      zzb.onSuccess(generator);
    }
    
    public final SearchContentLoadCallback zza;
    
    public final GetSearchContentViewGeneratorCallback zzb;
    
    public final GetSearchContentViewOptions zzc;
    
    public final zziu zzd;
}
