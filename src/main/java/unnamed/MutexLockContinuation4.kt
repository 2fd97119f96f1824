package unnamed

import com.google.android.gms.internal.ads.zzgce

/**
 * Calls the suspending [zzgce.zzk] of the given instance and returns its result.
 */
suspend fun mutexLockContinuation4(ads: zzgce): Any? {
    // Suspends until zzk completes; the result is returned unchanged.
    val r = ads.zzk()
    return r
}
