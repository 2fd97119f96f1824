/*
 * Hands out a volatile zze, which starts as a DefaultStatsProvider built with 2, through zza.
 */
package com.google.android.gms.internal.stats;

import unnamed.DefaultStatsProvider;

public final class zzh {
    private static final zze zza = new DefaultStatsProvider(2);
    private static volatile zze zzb = zza;

    public static zze zza() {
        return zzb;
    }
}
