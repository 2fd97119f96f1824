/*
 * Measures and places the children tagged title, timePickerContent and actions. timePickerContent
 * is measured first; its size chooses a horizontal or vertical arrangement, and its width bounds
 * the other two children. The layout is that width plus sidePadding on each side. In the vertical
 * arrangement the title, content and actions stack from top to bottom; in the horizontal one the
 * content is centred vertically and the actions are pinned to the bottom right.
 */
package unnamed

import androidx.compose.material3.clockDialMinContainerSize
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.truncate

/**
 * [MeasurePolicy] for the TimePicker Dialog.
 *
 * This layout handles both vertical and horizontal configurations; the horizontal one is used
 * when the picker content is wider than tall and at least as tall as the clock dial minimum size.
 */
    internal object TimePickerMeasurePolicy : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // first throws if any of the three layoutIds is missing.
            val clockDialMeasurables = measurables.first { it.layoutId == "title" }
            val clockTimeMeasurables = measurables.first { it.layoutId == "timePickerContent" }
            val actionsMeasurables = measurables.first { it.layoutId == "actions" }

            val sidePadding = 24.dp.roundToPx()
            val minWidth = 384.dp.roundToPx()
            val minPadding = 24.dp.roundToPx()
            val space = 16.dp.roundToPx()
            val verySmallSpacer = 4.dp.roundToPx()
            val smallSpacer = 8.dp.roundToPx()
            val titleSpacerHeight = 24.dp.roundToPx()
            val actionsPaddingTop = 24.dp.roundToPx()

            // Dropping minHeight lets the content report its natural height, which the orientation
            // test below depends on.
            val clockDialMeasurable = clockTimeMeasurables.measure(constraints.copy(minHeight = 0))

            // The horizontal arrangement is used only for content wider than tall whose height
            // still reaches the clock dial minimum container size in pixels, truncated toward
            // zero.
            val shouldUseHorizontalLayout =
                clockDialMeasurable.width > clockDialMeasurable.height &&
                    clockDialMeasurable.height >= truncate(clockDialMinContainerSize.toPx())

            val contentWidth = if (shouldUseHorizontalLayout) {
                clockDialMeasurable.width
            } else {
                clockDialMeasurable.width
            }

            // Example at density 1: a 300 px content width gives 300 + 2 * 24 = 348 px for the
            // whole layout.
            val clockTimeContentWidth = contentWidth + 2 * sidePadding

            val clockContentWidthConstraints = constraints.copy(
                minWidth = 0,
                maxWidth = clockDialMeasurable.width,
                minHeight = 0
            )
            val actionsMeasurable = actionsMeasurables.measure(clockContentWidthConstraints)

            val titleMeasurable = clockDialMeasurables.measure(clockContentWidthConstraints)

            // The horizontal height adds 4 + 8 + 16 dp of spacers to the content and actions
            // heights, leaving out the title's height.
            val totalHeight = if (shouldUseHorizontalLayout) {
                clockDialMeasurable.height +
                    actionsMeasurable.height +
                    verySmallSpacer +
                    smallSpacer +
                    space
            } else {
                // Example at density 1: content 400, actions 40 and title 20 give 400 + 40 + 20 +
                // 24 + 24 = 508 px.
                clockDialMeasurable.height +
                    actionsMeasurable.height +
                    titleMeasurable.height +
                    actionsPaddingTop +
                    titleSpacerHeight
            }

            // Only the horizontal layout fills a bounded height
            val totalHeightAdjusted = if (shouldUseHorizontalLayout && constraints.hasBoundedHeight) {
                // maxHeight replaces the computed sum, so the children are then positioned against
                // the full available height.
                constraints.maxHeight
            } else {
                totalHeight
            }

            return layout(clockTimeContentWidth, totalHeightAdjusted) {
                if (shouldUseHorizontalLayout) {
                    // We already indent content at the left of the time picker, we reduce the gap
                    // here to maintain a balance between the left and the right.
                    val horizontalLayoutSpace = space / 2
                    // Width left for the content column; with a 600 px content width at density 1
                    // it is 648 - 48 - 8 - 24 - 384 = 184.
                    val clockContentWidth =
                        (
                            clockTimeContentWidth -
                                sidePadding * 2 -
                                horizontalLayoutSpace -
                                minPadding -
                                minWidth
                            )
                    // Centres the content vertically in the final height, left-aligned at
                    // sidePadding.
                    val clockDialOffset = IntOffset(
                        x = sidePadding,
                        y = totalHeightAdjusted / 2 - clockDialMeasurable.height / 2
                    )
                    // Starts from the vertical centre minus half the title height, then moves up
                    // by the title spacer, side padding and both small spacers.
                    val yPosition = ((totalHeightAdjusted / 2) -
                        (titleMeasurable.height / 2) -
                        titleSpacerHeight -
                        sidePadding -
                        verySmallSpacer -
                        smallSpacer)
                    // Continuing the example, the title starts at x = 24 + 184 + 8 = 216.
                    val titleOffset = IntOffset(
                        x = sidePadding + clockContentWidth + horizontalLayoutSpace,
                        y = yPosition
                    )
                    // Right-aligned at sidePadding from the edge and 12 dp above the bottom of the
                    // final height.
                    val actionsOffset = IntOffset(
                        x = clockTimeContentWidth -
                            actionsMeasurable.width -
                            sidePadding,
                        y = totalHeightAdjusted -
                            actionsMeasurable.height -
                            verySmallSpacer -
                            smallSpacer
                    )
                    clockDialMeasurable.placeRelative(clockDialOffset)
                    titleMeasurable.placeRelative(titleOffset)
                    actionsMeasurable.placeRelative(actionsOffset)
                } else {
                    val titleOffset = IntOffset(
                        x = sidePadding,
                        y = 0
                    )
                    val clockDialOffset = IntOffset(
                        x = sidePadding,
                        y = titleSpacerHeight + titleMeasurable.height
                    )
                    // Example: 24 + 20 + 400 + 16 = 460, so 40 px actions end at 500, leaving 8 px
                    // of the 508 px height below them.
                    val actionsOffset = IntOffset(
                        x = clockTimeContentWidth -
                            actionsMeasurable.width -
                            sidePadding,
                        y = titleSpacerHeight +
                            titleMeasurable.height +
                            clockDialMeasurable.height +
                            (titleSpacerHeight - smallSpacer)
                    )
                    // placeRelative mirrors x offsets in right-to-left layouts.
                    clockDialMeasurable.placeRelative(clockDialOffset)
                    titleMeasurable.placeRelative(titleOffset)
                    actionsMeasurable.placeRelative(actionsOffset)
                }
            }
        }
    }
