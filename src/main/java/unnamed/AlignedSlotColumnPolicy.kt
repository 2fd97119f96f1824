/*
 * Lays out a row with a start element at the leading edge, an end element at the trailing edge and
 * a vertical stack of up to three text slots between them. Measuring runs in a fixed order. The
 * start slot comes first, then the end slot with the start width removed, then the text slots with
 * both side widths removed. Each text slot also loses the height already taken by the text slots
 * measured before it. Placement aligns the start element, the end element and the whole text stack
 * vertically, each on its own. The intrinsic helpers in the companion follow the same slot order.
 */
package unnamed

import androidx.compose.material3.internal.heightOrZero
import androidx.compose.material3.internal.subtractConstraintSafely
import androidx.compose.material3.internal.widthOrZero
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.offset
import kotlin.math.max

/**
 * Expects five slot lists in a fixed order: start, end, title, subtitle, overline. Only the first
 * measurable of each list is used, and an empty list counts as a zero-sized slot.
 */
internal class AlignedSlotColumnPolicy(private val verticalAlignment: Alignment.Vertical) :
    MultiContentMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {
        // Indexing assumes at least five lists; fewer would throw here before anything is
        // measured.
        val startMeasurable = measurables[0]
        val endMeasurable = measurables[1]
        val titleMeasurable = measurables[2]
        val subtitleMeasurable = measurables[3]
        val overlineMeasurable = measurables[4]

        // Loose constraints allowing children to be any size up to the maximum constraints
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        // Children get zero minimums so a slot can be smaller than the row. The start slot is
        // measured first so its width is known before the others are sized.
        val startPlaceable = startMeasurable.firstOrNull()?.measure(looseConstraints)
        val startWidth = startPlaceable.widthOrZero

        // The end slot only gets the width the start slot left; for example, a max width of 360
        // with a 48 wide start lets the end be at most 312 wide.
        val endPlaceable =
            endMeasurable
                .firstOrNull()
                ?.measure(
                    looseConstraints.offset(horizontal = -startWidth),
                )

        val endWidth = endPlaceable.widthOrZero

        // Continuing the example, a 24 wide end leaves the text slots at most 360 - 48 - 24 = 288
        // wide.
        val contentConstraints = looseConstraints.offset(horizontal = -(startWidth + endWidth))

        val titlePlaceable = titleMeasurable.firstOrNull()?.measure(contentConstraints)
        val titleHeight = titlePlaceable.heightOrZero

        // The overline is measured after the title and only gets the max height the title did not
        // use.
        val overlinePlaceable =
            overlineMeasurable
                .firstOrNull()
                ?.measure(contentConstraints.offset(vertical = -titleHeight))
        val overlineHeight = overlinePlaceable.heightOrZero

        // The subtitle comes last and gets what remains after both the title and the overline
        // heights.
        val subtitlePlaceable =
            subtitleMeasurable
                .firstOrNull()
                ?.measure(contentConstraints.offset(vertical = -(titleHeight + overlineHeight)))

        // The text column is as wide as its widest slot; this only matters when the row width is
        // unbounded.
        val middleTextWidth =
            maxOf(
                overlinePlaceable.widthOrZero,
                subtitlePlaceable.widthOrZero,
                titlePlaceable.widthOrZero,
            )

        // With a bounded max width the row always fills it, so the end slot sits at the far edge.
        // Otherwise it hugs its content, e.g. 48 + 200 + 24 = 272.
        val layoutWidth =
            if (constraints.hasBoundedWidth) {
                constraints.maxWidth
            } else {
                startWidth + middleTextWidth + endWidth
            }

        // The text heights are summed because they stack, while the side slots sit beside the
        // stack; the tallest of the three wins.
        val layoutHeight =
            maxOf(
                startPlaceable.heightOrZero,
                titlePlaceable.heightOrZero +
                    overlinePlaceable.heightOrZero +
                    subtitlePlaceable.heightOrZero,
                endPlaceable.heightOrZero,
            )

        // Clamping keeps the row inside the incoming bounds; for example, a text stack of 20 + 16
        // + 20 = 56 under a minimum height of 72 gives a 72 high row.
        val constrainedHeight = constraints.constrainHeight(layoutHeight)

        // Placement gets the final width and clamped height, so alignment and the end slot
        // position are computed against the real row size.
        return layout(layoutWidth, constrainedHeight) {
            placeChildren(
                startPlaceable = startPlaceable,
                endPlaceable = endPlaceable,
                subtitlePlaceable = subtitlePlaceable,
                titlePlaceable = titlePlaceable,
                overlinePlaceable = overlinePlaceable,
                constraintsHeight = constrainedHeight,
                constraintsWidth = layoutWidth,
            )
        }
    }

    /**
     * Height intrinsics share one helper and differ only in which per-child height query is passed
     * in.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int,
    ): Int = columnIntrinsicHeight(measurables, width, IntrinsicMeasurable::maxIntrinsicHeight)

    /**
     * Width intrinsics likewise share one helper with the min or max width query passed in.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int,
    ): Int = columnIntrinsicWidth(measurables, height, IntrinsicMeasurable::maxIntrinsicWidth)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int,
    ): Int = columnIntrinsicHeight(measurables, width, IntrinsicMeasurable::minIntrinsicHeight)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int,
    ): Int = columnIntrinsicWidth(measurables, height, IntrinsicMeasurable::minIntrinsicWidth)

    /**
     * Place children.
     *
     * @param startPlaceable The start icon placeable.
     * @param endPlaceable The end icon placeable.
     * @param subtitlePlaceable The subtitle placeable.
     * @param titlePlaceable The title placeable.
     * @param overlinePlaceable The overline placeable.
     * @param constraintsHeight The height of the allowed space.
     * @param constraintsWidth The width of the allowed space.
     */
    fun Placeable.PlacementScope.placeChildren(
        startPlaceable: Placeable?,
        endPlaceable: Placeable?,
        subtitlePlaceable: Placeable?,
        titlePlaceable: Placeable?,
        overlinePlaceable: Placeable?,
        constraintsHeight: Int,
        constraintsWidth: Int,
    ) {
        // Placing the leading element
        startPlaceable?.let {
            // The start element is aligned within the full row height; with centering, a 24 high
            // icon in a 72 high row lands at y = 24.
            val yPlacement = verticalAlignment.align(startPlaceable.height, constraintsHeight)
            startPlaceable.placeRelative(x = 0, y = yPlacement)
        }

        // Placing the text elements
        val startWidth = startPlaceable.widthOrZero

        // The three text slots are aligned as one block, not one by one, so they stay stacked
        // without gaps.
        val middleHeight =
            overlinePlaceable.heightOrZero +
                titlePlaceable.heightOrZero +
                subtitlePlaceable.heightOrZero
        val startY = verticalAlignment.align(middleHeight, constraintsHeight)

        // y moves down by each placed slot's height, so a missing slot takes no space.
        var y = startY

        titlePlaceable?.let {
            // Every text slot starts just after the start element, at x = startWidth.
            titlePlaceable.placeRelative(startWidth, y)
        }
        y += titlePlaceable.heightOrZero

        // The overline goes below the title here, the same order in which their heights were
        // reserved during measuring.
        overlinePlaceable?.let {
            overlinePlaceable.placeRelative(startWidth, y)
        }

        y += overlinePlaceable.heightOrZero

        subtitlePlaceable?.let {
            subtitlePlaceable.placeRelative(startWidth, y)
        }

        // Placing the trailing elements
        if (endPlaceable != null) {
            // The end element is flush with the trailing edge; with a 360 wide row and a 24 wide
            // icon it sits at x = 336. placeRelative mirrors this in right-to-left layouts.
            val placeX = constraintsWidth - endPlaceable.width
            val placeY = verticalAlignment.align(endPlaceable.height, constraintsHeight)
            endPlaceable.placeRelative(placeX, placeY)
        }
    }

    /**
     * Helpers shared by the four intrinsic overrides, using the same slot order as measure.
     */
    companion object {
        /**
         * @param h Available width
         * @param intrinsicMeasure Function to calculate the intrinsics based on a provided width.
         */
        private fun columnIntrinsicHeight(
            measurables: List<List<IntrinsicMeasurable>>,
            h: Int,
            intrinsicMeasure: IntrinsicMeasurable.(Int) -> Int,
        ): Int {
            // h is passed as the width to each child's height query and narrows as the side slots
            // claim their widths.
            val startMeasurable = measurables[0]
            val endMeasurable = measurables[1]
            val titleMeasurable = measurables[2]
            val subtitleMeasurable = measurables[3]
            val overlineMeasurable = measurables[4]

            // Each side slot is measured against the width left over by the slots before it
            val startHeight = startMeasurable.firstOrNull()?.intrinsicMeasure(h) ?: 0
            // A side slot's width is its max intrinsic width at unbounded height, and it is
            // removed from h through subtractConstraintSafely before the next slot is queried.
            val startWidth = startMeasurable.firstOrNull()?.maxIntrinsicWidth(Constraints.Infinity) ?: 0
            val widthConstraint = h.subtractConstraintSafely(startWidth)
            val endHeight = endMeasurable.firstOrNull()?.intrinsicMeasure(widthConstraint) ?: 0
            val endWidth = endMeasurable.firstOrNull()?.maxIntrinsicWidth(Constraints.Infinity) ?: 0
            val textWidthConstraint = widthConstraint.subtractConstraintSafely(endWidth)
            // All three text slots are queried at the width left after both side slots.
            val textHeight = titleMeasurable.firstOrNull()?.intrinsicMeasure(textWidthConstraint) ?: 0
            val overlineHeight = overlineMeasurable.firstOrNull()?.intrinsicMeasure(textWidthConstraint) ?: 0
            val subTitleHeight = subtitleMeasurable.firstOrNull()?.intrinsicMeasure(textWidthConstraint) ?: 0
            val middleHeight = overlineHeight + subTitleHeight + textHeight

            // Constraints() has a zero minimum and an unbounded maximum height, so this step only
            // forces the result to be non-negative.
            return Constraints().constrainHeight(max(startHeight, max(middleHeight, endHeight)))
        }

        /**
         * @param height Height
         * @param intrinsicWidthMeasure Function to calculate the width intrinsic based on a provided height
         */
        private fun columnIntrinsicWidth(
            measurables: List<List<IntrinsicMeasurable>>,
            height: Int,
            intrinsicWidthMeasure: IntrinsicMeasurable.(Int) -> Int,
        ): Int {
            val start = measurables[0]
            val end = measurables[1]
            val title = measurables[2]
            val subtitle = measurables[3]
            val overline = measurables[4]

            // Unlike the height helper, every slot here is queried at the same height, with
            // nothing subtracted.
            val startWidth = start.firstOrNull()?.intrinsicWidthMeasure(height) ?: 0
            val endWidth = end.firstOrNull()?.intrinsicWidthMeasure(height) ?: 0
            val titleWidth = title.firstOrNull()?.intrinsicWidthMeasure(height) ?: 0
            val subtitleWidth = subtitle.firstOrNull()?.intrinsicWidthMeasure(height) ?: 0
            val overlineWidth = overline.firstOrNull()?.intrinsicWidthMeasure(height) ?: 0

            // A default Constraints() has unbounded width, so the sum branch below is the one
            // taken.
            val constraints = Constraints()
            return if (constraints.hasBoundedWidth) {
                constraints.maxWidth
            } else {
                // For example, start 40 + max(overline 60, subtitle 120, title 90) + end 24 = 184.
                startWidth + maxOf(overlineWidth, subtitleWidth, titleWidth) + endWidth
            }
        }
    }
}
