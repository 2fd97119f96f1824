/*
 * Draw callback for a range slider. Each invocation resolves the thumb size and reads tick
 * fractions, the active range and both thumbs' measured sizes from the RangeSliderState. It
 * converts pixel sizes to Dp and hands them, with the captured colors and dimensions, to
 * SliderDefaults.i. Because the state is read inside invoke, every draw uses its current values
 * rather than those present when the lambda was built.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RangeSliderDrawLambda implements Function1 {
    public final RangeSliderState $state;
    public final long $activeTickColor;
    public final long $activeTrackColor;
    public final Function3 endThumbContent;
    public final long $inactiveTickColor;
    public final long $inactiveTrackColor;
    /**
     * $thumbSize may be Dp.Unspecified, which invoke replaces with a size derived from the draw
     * area.
     */
    public final float $thumbSize;
    public final Function2 startThumbContent;
    public final float $thumbWidth;
    public final float $trackHeight;

    /**
     * Parameter order differs from field order: thumbSize comes first, the state second and the
     * content lambdas last, so callers must follow this constructor's order.
     */
    public RangeSliderDrawLambda(float thumbSize, RangeSliderState rangeSliderState, long activeTrackColor, long inactiveTrackColor, long activeTickColor, long inactiveTickColor, float thumbWidth, float trackHeight, Function2 startThumbContent, Function3 endThumbContent) {
        this.$thumbSize = thumbSize;
        this.$state = rangeSliderState;
        this.$activeTrackColor = activeTrackColor;
        this.$inactiveTrackColor = inactiveTrackColor;
        this.$activeTickColor = activeTickColor;
        this.$inactiveTickColor = inactiveTickColor;
        this.$thumbWidth = thumbWidth;
        this.$trackHeight = trackHeight;
        this.startThumbContent = startThumbContent;
        this.endThumbContent = endThumbContent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        float unspecified = Dp.Companion.getUnspecified_D9Ej5fM();
        // For a draw area 48 px high, an unspecified thumbSize yields 24 px; a specified 20 dp at
        // density 2 gives 40 px.
        float thumbSize = this.$thumbSize;
        // an unspecified size falls back to half the height, kept in the low 32 bits of the packed size
        float thumbSizePx = Dp.equals_impl0(thumbSize, unspecified)
                ? Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() & 4294967295L)) / 2.0F
                : drawScope.toPx_0680j_4(thumbSize);
        RangeSliderState state = this.$state;
        float[] tickFractions = state.getTickFractions$material3();
        float activeRangeStart = state.getCoercedActiveRangeStartAsFraction$material3();
        float activeRangeEnd = state.getCoercedActiveRangeEndAsFraction$material3();
        // Thumb sizes are held on the state in pixels and converted to Dp here; for example, 40 px
        // at density 2 gives 20 dp.
        float startThumbWidth = drawScope.toDp_u2uoSUM_2(state.getStartThumbWidth$material3());
        float startThumbHeight = drawScope.toDp_u2uoSUM_2(state.getStartThumbHeight$material3());
        float endThumbWidth = drawScope.toDp_u2uoSUM_2(state.getEndThumbWidth$material3());
        float endThumbHeight = drawScope.toDp_u2uoSUM_2(state.getEndThumbHeight$material3());
        // The resolved thumb size is converted back to Dp before the call, like the four thumb
        // dimensions above.
        float thumbSizeDp = drawScope.toDp_u2uoSUM_2(thumbSizePx);
        Orientation orientation = Orientation.Horizontal;
        // Besides the captured values, the call receives fixed literals (true, false, false) and
        // Horizontal orientation, so these never vary between instances.
        SliderDefaults.i(drawScope, tickFractions, activeRangeStart, activeRangeEnd, this.$activeTrackColor, this.$inactiveTrackColor, this.$activeTickColor, this.$inactiveTickColor, startThumbWidth, startThumbHeight, endThumbWidth, endThumbHeight, this.$thumbWidth, this.$trackHeight, thumbSizeDp, this.startThumbContent, this.endThumbContent, true, false, orientation, false);
        return Unit.INSTANCE;
    }
}
