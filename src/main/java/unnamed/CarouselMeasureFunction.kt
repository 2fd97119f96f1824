/*
 * Measures a carousel so that its main-axis size matches the current strategy's item size, then
 * hands placement to a CarouselItemPlacement block. The strategy is read fresh on every measure
 * pass. Orientation comes from the pager's layout info, and layout direction comes from the
 * measure scope. Both are passed to placement along with a per-page weight.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.Strategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Implements the measure function type directly, so an instance can be passed wherever a
 * (MeasureScope, Measurable, Constraints) -> MeasureResult lambda is expected.
 */
internal class CarouselMeasureFunction(
    private val strategyProvider: () -> Strategy,
    private val carouselState: CarouselState,
    private val pageCount: Int,
    private val drawInfo: CarouselItemDrawInfoImpl,
    private val shape: Shape,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val strategy = strategyProvider()
        // Without a valid strategy the carousel reports a zero size and places nothing.
        if (!strategy.isValid) return measureScope.layout(0, 0) {}

        val isVertical = carouselState.pagerState.layoutInfo.orientation == Orientation.Vertical
        val isRtl = measureScope.layoutDirection == LayoutDirection.Rtl

        val itemMainAxisSize = strategy.itemMainAxisSize

        // Account for the strategy's item size when measuring
        val carouselSize =
            if (isVertical) {
                // Only the main axis is pinned, to the rounded item size (for example 120.6
                // becomes 121). The cross axis keeps the incoming constraints.
                measurable.measure(
                    constraints.copy(
                        minHeight = itemMainAxisSize.roundToInt(),
                        maxHeight = itemMainAxisSize.roundToInt(),
                    )
                )
            } else {
                measurable.measure(
                    constraints.copy(
                        minWidth = itemMainAxisSize.roundToInt(),
                        maxWidth = itemMainAxisSize.roundToInt(),
                    )
                )
            }

        val currentPage = carouselState.pagerState.currentPage
        // For example, pageCount 4 with currentPage 1 gives 0.25, and a pageCount of zero that
        // differs from currentPage gives 0. When the two are equal the weight is 1.
        val pageWeight =
            if (pageCount != currentPage) if (pageCount == 0) 0f else 1f / pageCount else 1f

        return measureScope.layout(
            carouselSize.width,
            carouselSize.height,
            placementBlock =
                CarouselItemPlacement(
                    carouselSize,
                    pageWeight,
                    carouselState,
                    strategy,
                    pageCount,
                    isVertical,
                    drawInfo,
                    shape,
                    isRtl,
                ),
        )
    }
}
