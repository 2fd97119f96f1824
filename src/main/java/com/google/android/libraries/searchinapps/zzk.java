/*
 * Runnable that reports a stored Throwable to the callback's onError as a string.
 */
package com.google.android.libraries.searchinapps;

public final class zzk implements Runnable 
{
    public final Throwable zza;
    public final GetSearchSuggestionsViewGeneratorCallback zzb;

    public zzk(Throwable error,
                            GetSearchSuggestionsViewGeneratorCallback callback)
    {
        this.zza = error;
        this.zzb = callback;
    }

    @Override
    public void run()
    {
        // An error without a message is reported with its description instead.
        if(zza.getMessage() != null)
        {
            zzb.onError(zza.getMessage());
        }
        else
        {
            // Throwable.toString gives just the class name here, so new IllegalStateException() is
            // reported as java.lang.IllegalStateException.
            zzb.onError(zza.toString());
        }
    }

}
