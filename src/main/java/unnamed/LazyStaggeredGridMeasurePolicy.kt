/*
 * Measures a lazy staggered grid on each layout pass. It resolves slots and content paddings from
 * the incoming constraints, collects pinned item indices, and hands everything to
 * measureStaggeredGrid. It then records the result on the state before returning it. The state is
 * shared between passes: the code reads its pinned items, beyond-bounds info, approach layout info
 * and lookahead flag, and writes the new result back into it. Orientation decides which padding
 * and which maximum size count as the main axis.
 */
package unnamed

import androidx.compose.foundation.checkScrollableContainerConstraints
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.calculateLazyLayoutPinnedIndices
import androidx.compose.foundation.lazy.staggeredgrid.LazyGridStaggeredGridSlotsProvider
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProvider
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.afterPadding
import androidx.compose.foundation.lazy.staggeredgrid.beforePadding
import androidx.compose.foundation.lazy.staggeredgrid.measureStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.startPadding
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlinx.coroutines.CoroutineScope

internal class LazyStaggeredGridMeasurePolicy(
    val state: LazyStaggeredGridState,
    val orientation: Orientation,
    val slotsProvider: LazyGridStaggeredGridSlotsProvider,
    val itemProvider: () -> LazyStaggeredGridItemProvider,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val spacing: Dp,
    val coroutineScope: CoroutineScope,
    val graphicsContext: GraphicsContext
) : LazyLayoutMeasurePolicy {
    override fun LazyLayoutMeasureScope.measure(
        constraints: Constraints
    ): MeasureResult {
        state.measurementScopeInvalidator.attachToScope()
        // True if the state recorded an earlier lookahead pass, or if this pass is itself a
        // lookahead.
        val hasLookaheadOccurred =
            state.hasLookaheadOccurred || isLookingAhead

        val isVertical = orientation == Orientation.Vertical

        checkScrollableContainerConstraints(
            constraints,
            orientation
        )

        // Slots are resolved from this pass's constraints before any padding is derived.
        val resolvedSlots = slotsProvider(this, constraints)

        val itemProvider = itemProvider()
        val layoutDirection = layoutDirection
        // Resolve content paddings
        val beforeContentPadding = beforePadding(contentPadding, orientation, reverseLayout, layoutDirection).roundToPx()
        val afterContentPadding = afterPadding(contentPadding, orientation, reverseLayout, layoutDirection).roundToPx()
        val startContentPadding = startPadding(contentPadding, orientation, layoutDirection).roundToPx()

        // The main-axis room left after both paddings. For example, a maxHeight of 1000 with 16
        // before and 24 after leaves 960. The result goes negative if the paddings exceed the
        // maximum.
        val mainAxisAvailableSize =
            (if (isVertical) constraints.maxHeight else constraints.maxWidth) -
                beforeContentPadding - afterContentPadding

        // Maps the cross-axis start padding and the main-axis before padding onto x and y by
        // orientation. With start 8 and before 16, a vertical grid gets (8, 16) and a horizontal
        // one gets (16, 8).
        val contentOffset = if (isVertical) {
            IntOffset(x = startContentPadding, y = beforeContentPadding)
        } else {
            IntOffset(x = beforeContentPadding, y = startContentPadding)
        }

        // The summed paddings per axis become the minimum sizes passed below. constrainWidth and
        // constrainHeight clamp them into the incoming range, so a padding sum of 300 against a
        // maxWidth of 200 gives a minWidth of 200.
        val horizontalPadding =
            (contentPadding.calculateEndPadding(layoutDirection) + contentPadding.calculateStartPadding(layoutDirection)).roundToPx()
        val verticalPadding =
            (contentPadding.calculateBottomPadding() + contentPadding.calculateTopPadding()).roundToPx()

        val pinnedItems = calculateLazyLayoutPinnedIndices(
            itemProvider,
            state.pinnedItems,
            state.beyondBoundsInfo
        )
        // Only the minimums are replaced; the maximums stay as received. The before and after
        // paddings are passed separately from the content offset.
        val result = measureStaggeredGrid(
            state,
            pinnedItems,
            itemProvider,
            resolvedSlots,
            constraints.copy(
                minWidth = constraints.constrainWidth(horizontalPadding),
                minHeight = constraints.constrainHeight(verticalPadding),
            ),
            isVertical,
            reverseLayout,
            contentOffset,
            mainAxisAvailableSize,
            spacing.roundToPx(),
            beforeContentPadding,
            afterContentPadding,
            coroutineScope,
            hasLookaheadOccurred,
            isLookingAhead,
            state.approachLayoutInfo,
            graphicsContext,
        )
        // The result is applied to the state, together with the lookahead flag, before it is
        // returned.
        state.applyMeasureResult(result, isLookingAhead = isLookingAhead)
        return result
    }
}
