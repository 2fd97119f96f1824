/*
 * Suspending step that returns zzgce.zzm applied to the held helper.
 */
package unnamed

import com.google.android.gms.internal.ads.zzgce

class DataContinuation(private val helper: zzgce) {

    suspend fun resume(): Any? {
        return zzgce.zzm(helper)
    }
}
