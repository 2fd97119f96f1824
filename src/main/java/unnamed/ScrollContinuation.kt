package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

class ScrollContinuation(private val state: LazyStaggeredGridState) {

    /**
     * Suspends until the grid state's scroll returns; it runs at default priority with an empty block.
     */
    suspend fun resume(): Any? {
        return state.scroll(MutatePriority.Default) {}
    }
}
