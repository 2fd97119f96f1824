package unnamed

import com.google.android.gms.internal.ads.zzgce

/**
 * Suspend lambda that runs one of the [zzgce] actions on [gceClient],
 * chosen by [actionIndex].
 */
class GceSuspendLambda(
    val gceClient: zzgce,
    val actionIndex: Int
) {
    suspend fun run() {
        // Indices 0 to 4 pick a fixed action; any other value, including negatives, falls through
        // to zzk.
        when (actionIndex) {
            0 -> zzgce.zzj(gceClient)
            1 -> zzgce.zzn(gceClient)
            2 -> zzgce.zzl(gceClient)
            3 -> zzgce.zzh(gceClient)
            4 -> zzgce.zzm(gceClient)
            else -> zzgce.zzk(gceClient)
        }
    }
}
