/*
 * Resolves a drawing size from whichever size flow was connected last, waiting until one is
 * connected and emits a usable size.
 */
package unnamed

import androidx.compose.ui.geometry.Size

import coil3.compose.DrawScopeSizeResolver

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest

/** A [DrawScopeSizeResolver] that retrieves the size of the canvas from a [Flow]. */
internal class FlowSizeResolver : DrawScopeSizeResolver {

    /**
     * Replay 1 with DROP_OLDEST keeps only the newest flow, so tryEmit never fails and later
     * size() calls still see it.
     */
    private val latestSize =
        MutableSharedFlow<Flow<Size>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    override fun connect(size: Flow<Size>) {
        latestSize.tryEmit(size)
    }

    /**
     * transformLatest drops an older flow once a newer one arrives; sizes that toSizeOrNull maps
     * to null are skipped.
     */
    override suspend fun size() = latestSize
        .transformLatest { emitAll(it) }
        .mapNotNull { it.toSizeOrNull() }
        .first()
}
