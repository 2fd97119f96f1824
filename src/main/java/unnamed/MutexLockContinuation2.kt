/*
 * Forwards the given object to its static zzi with a null second argument.
 */
package unnamed

import com.google.android.gms.internal.ads.zzgce

internal suspend fun mutexLockContinuation2(ads: zzgce) =
        zzgce.zzi(ads, null)
