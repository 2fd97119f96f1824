/*
 * Implements zzq's zza by casting its argument to zze and calling zzkh.zzz(), so zza never returns
 * a value.
 */
package com.google.android.libraries.searchinapps;

import com.google.android.gms.internal.searchinapps.zzkh;
import com.google.android.gms.internal.searchinapps.zzq;

public final class zzc implements zzq 
{
    @Override
    public Object zza(Object resultSet)
    {
        zze entry = (zze) resultSet;
        zzkh.zzz();
        throw null;
    }
}
