/*
 * Closeable whose factory ignores both arguments and returns one shared instance; its close does
 * nothing.
 */
package com.google.android.gms.internal.stats;

import java.io.Closeable;

public final class zzb implements Closeable {
    public static zzb zza(boolean value, zzc callback) {
        return zza;
    }

    private static final zzb zza = new zzb();

    @Override
    public final void close() {
        // no implementation
    }
}
