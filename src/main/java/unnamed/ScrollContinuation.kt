package unnamed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

class ScrollContinuation(private val state: LazyStaggeredGridState) {

    /**
     * Suspends until the grid state's scroll returns; both arguments are null.
     */
    suspend fun resume(): Any? {
        return state.scroll(null, null)
    }
}
