/*
 * Stores every argument of one Slider call so that the same call can be made again. invoke takes a
 * Composer and a boxed Integer, then calls the Material or the Material 3 Slider with the stored
 * values, chosen by variant. The two constructors differ in the colors type, in the order of
 * colors and interactionSource, and in the variant they set.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SliderColors;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderLambda implements Function2 {
    // 0 renders a Material slider, 1 a Material 3 slider.
    public final int variant;
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ClosedFloatingPointRange valueRange;
    public final int steps;
    public final Function0 onValueChangeFinished;
    public final MutableInteractionSource interactionSource;
    /**
     * Held as Object because the two constructors store different SliderColors types; invoke casts
     * it back according to variant.
     */
    public final Object colors;
    /**
     * Change bits from the original call; invoke ORs in bit 0 before updateChangedFlags, so 6
     * becomes 7.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last Slider argument, unlike changed.
     */
    public final int defaultFlags;

    /**
     * Material form: it sets variant 0, and colors precedes nothing but changed.
     */
    public SliderLambda(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, int steps, Function0 onValueChangeFinished, MutableInteractionSource interactionSource, SliderColors colors, int changed, int defaultFlags) {
        this.variant = 0;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Material 3 form: colors comes before interactionSource, matching the Material 3 Slider's
     * order, and variant is set to 1.
     */
    public SliderLambda(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, int steps, Function0 onValueChangeFinished, androidx.compose.material3.SliderColors colors, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        this.variant = 1;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        int changed = this.changed;
        Object colorsObj = this.colors;
        // Variant 0 calls the Material Slider and any other value calls Material 3, so the colors
        // cast matches only if the corresponding constructor was used.
        switch (variant) {
            case 0:
                SliderColors sliderColors = (SliderColors) colorsObj;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int sliderMarker = SliderKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SliderKt.Slider(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, this.interactionSource, sliderColors, composer, updateChangedFlags, this.defaultFlags);
                // Function2 must return an object, so Unit stands for no result.
                return Unit.INSTANCE;
            default:
                androidx.compose.material3.SliderColors sliderColors2 = (androidx.compose.material3.SliderColors) colorsObj;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int sliderMarker2 = androidx.compose.material3.SliderKt.a;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                androidx.compose.material3.SliderKt.Slider(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, sliderColors2, this.interactionSource, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
