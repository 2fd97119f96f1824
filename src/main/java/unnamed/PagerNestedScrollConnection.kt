/*
 * A nested-scroll hook for a pager. When a user drag finds the current page off its snap position,
 * it scrolls the pager first, at most up to the neighbouring page edge, and passes the rest on.
 * Side-effect scrolls that leave main-axis delta unconsumed are cancelled. After a fling, velocity
 * is consumed only on the pager's own axis.
 */
package unnamed

import androidx.compose.foundation.ComposeFoundationFlags
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sign

internal class PagerNestedScrollConnection(
    private val state: PagerState,
    private val orientation: Orientation,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Fractions within 1e-6 count as snapped, so nothing is consumed.
        if (source != NestedScrollSource.UserInput || abs(state.currentPageOffsetFraction) <= 1e-6) return Offset.Zero

        val offset = if (orientation == Orientation.Horizontal) available.x else available.y
        if (abs(offset) <= 0f) return Offset.Zero

        val layoutInfo = state.layoutInfo
        val pageOffset = state.currentPageOffsetFraction * state.pageSize
        var min = pageOffset
        var max =
            pageOffset + (-sign(state.currentPageOffsetFraction) * (layoutInfo.pageSize + layoutInfo.pageSpacing))
        // Swap so that min <= max: fraction 0.25, page size 100 and spacing 0 give pageOffset 25
        // and max -75, so the range is [-75, 25].
        if (state.currentPageOffsetFraction > 0) {
            min = max.also { max = min }
        }

        val coerceOffset = offset.coerceIn(min, max)
        val consumed =
            if (
                orientation == Orientation.Horizontal &&
                layoutInfo.reverseLayout &&
                ComposeFoundationFlags.isReverseLayoutNestedScrollConnectionInPagerFixEnabled
            ) {
                // With a reversed horizontal layout and the flag on, the delta is dispatched
                // without flipping its sign.
                state.dispatchRawDelta(coerceOffset)
            } else {
                -state.dispatchRawDelta(-coerceOffset)
            }

        return Offset(
            if (orientation == Orientation.Horizontal) consumed else available.x,
            if (orientation == Orientation.Vertical) consumed else available.y,
        )
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (
            source == NestedScrollSource.SideEffect &&
            (if (orientation == Orientation.Horizontal) available.x else available.y) != 0f
        ) {
            // Throwing cancellation aborts the side-effect scroll, such as a fling animation, once
            // main-axis delta is left unused.
            throw CancellationException("Scroll cancelled")
        }
        return Offset.Zero
    }

    /**
     * Returns the leftover velocity on the pager's axis as consumed, so parents receive none of
     * it, and leaves the cross axis untouched.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        if (orientation == Orientation.Vertical) {
            available.copy(x = 0f)
        } else {
            available.copy(y = 0f)
        }
}
