package unnamed

import com.velvino.core.shorts.ui.ShortsPlayFragment

// Runs one of several suspend bodies, chosen by type, against the given owner.
class MultiSuspendLambda(
    private val type: Int,
    private val owner: Any,
) {
    suspend operator fun invoke(): Any? {
        // Every branch falls through to the final Unit; a type without a branch does nothing.
        // (The library types that shared this class come from their own libraries.)
        when (type) {
            4 -> (owner as ShortsPlayFragment).exoPlayerManager?.preCacheVideo()
            else -> {}
        }
        return Unit
    }
}
