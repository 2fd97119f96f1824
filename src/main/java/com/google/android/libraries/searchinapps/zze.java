/*
 * Declares an empty final class, and zzc casts zza's argument to it.
 */
package com.google.android.libraries.searchinapps;

public final class zze 
{
}
