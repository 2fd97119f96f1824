/*
 * Measures a slider's thumb and track, found among the children by layoutId, and places them so
 * that the thumb's centre sits on the track at the state's current fraction. The track is measured
 * with the incoming constraints shrunk by the thumb's size along the slider axis. The box then
 * adds that size back, so the thumb can extend half its size past each end of the track. The box
 * size is passed to the slider state before layout.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.CornerSizeAlignmentLine
import androidx.compose.material3.SliderState
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import androidx.compose.ui.util.fastFirst
import kotlin.math.roundToInt

/** Measure and layout for a Slider. */
internal class SliderMeasurePolicy(
    private val sliderState: SliderState
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // fastFirst throws when no child carries the id, so both a THUMB child and a TRACK child
        // must be present.
        val thumbPlaceable = measurables.fastFirst { it.layoutId == SliderComponents.THUMB }.measure(constraints)
        // The negative offset removes the thumb's size along the axis; for example, a maximum
        // width of 300 with a 20px-wide thumb leaves 280 for a horizontal track. The cross-axis
        // minimum drops to 0.
        val trackPlaceable = measurables.fastFirst { it.layoutId == SliderComponents.TRACK }.measure(
            if (sliderState.orientation == Orientation.Vertical) {
                constraints.offset(vertical = -thumbPlaceable.height).copy(minWidth = 0)
            } else {
                constraints.offset(horizontal = -thumbPlaceable.width).copy(minHeight = 0)
            }
        )
        // The position of the thumb in the track, without taking into account a
        // possible vertical inverting due to a reverseVerticalDirection parameter.
        val v = sliderState.coercedValueAsFraction
        // True when v equals the first or last tick fraction; with no tick fractions both sides
        // are null, so this is false.
        val isLeftOrRightTickFraction = v == sliderState.tickFractions.firstOrNull() || v == sliderState.tickFractions.lastOrNull()
        // Read from the measured track; an unspecified line gives a padding of 0.
        val thumbLeasPaddingPx = trackPlaceable[CornerSizeAlignmentLine].let {
            if (it != AlignmentLine.Unspecified) it else 0
        }
        val boxWidth: Int
        val boxHeight: Int
        val trackOffsetX: Int
        val thumbOffsetX: Int
        val trackOffsetY: Int
        var thumbOffsetY: Int
        if (sliderState.orientation == Orientation.Vertical) {
            boxWidth = maxOf(trackPlaceable.width, thumbPlaceable.width)
            boxHeight = thumbPlaceable.height + trackPlaceable.height
            // Centres the narrower child across the axis; for example, a box of 48 and a track of
            // 4 give 44 / 2 = 22.
            trackOffsetX = ((boxWidth - trackPlaceable.width) / 2.0f).roundToInt()
            trackOffsetY = thumbPlaceable.height / 2
            thumbOffsetX = ((boxWidth - thumbPlaceable.width) / 2f).roundToInt()
            // With steps, inner ticks are spread over the height minus the padding at each end:
            // height 200, padding 10 and v 0.5 give 180 * 0.5 + 10 = 100. End ticks and sliders
            // without steps use height * v.
            thumbOffsetY = if (sliderState.steps > 0 && !isLeftOrRightTickFraction) {
                // move it within the range offset from the edge
                ((trackPlaceable.height - thumbLeasPaddingPx * 2) * v).roundToInt() + thumbLeasPaddingPx
            } else {
                (trackPlaceable.height * v).roundToInt()
            }
            // Measures from the other end instead: with height 200, an offset of 50 becomes 150.
            if (sliderState.reverseVerticalDirection) {
                thumbOffsetY = trackPlaceable.height - thumbOffsetY
            }
        } else {
            boxWidth = trackPlaceable.width + thumbPlaceable.width
            boxHeight = maxOf(trackPlaceable.height, thumbPlaceable.height)
            trackOffsetX = thumbPlaceable.width / 2
            trackOffsetY = ((boxHeight - trackPlaceable.height) / 2.0f).roundToInt()
            // Follows the vertical rule along the width: width 280, padding 8 and v 0.25 give 264
            // * 0.25 + 8 = 74.
            thumbOffsetX = if (sliderState.steps > 0 && !isLeftOrRightTickFraction) {
                // move it within the range offset from the edge
                ((trackPlaceable.width - thumbLeasPaddingPx * 2) * v).roundToInt() + thumbLeasPaddingPx
            } else {
                (trackPlaceable.width * v).roundToInt()
            }
            thumbOffsetY = ((boxHeight - thumbPlaceable.height) / 2.0f).roundToInt()
        }
        // The state receives the box size during measurement, before any placement runs.
        sliderState.updateDimensions(boxWidth, boxHeight)
        return layout(boxWidth, boxHeight) {
            trackPlaceable.place(trackOffsetX, trackOffsetY)
            thumbPlaceable.place(thumbOffsetX, thumbOffsetY)
        }
    }
}
