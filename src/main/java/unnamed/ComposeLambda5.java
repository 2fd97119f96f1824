/*
 * Adapts one of two Material 3 composables, a checkbox or a slider, into a two-argument function
 * that Compose can call again to recompose it. Each constructor captures every argument of its
 * composable and sets kind, and invoke uses kind to cast the shared fields back and make the
 * matching call. The composer arrives as the first argument, and the captured changed mask is
 * re-derived on each call.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda5 implements Function2 {
    /**
     * Set only by the constructors: 0 means the checkbox call and 1 means the slider call, and
     * invoke treats every value other than 0 as the slider.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds a ToggleableState when kind is 0 or a SliderState when kind is 1, and invoke casts it
     * back to match.
     */
    public final Object state;
    /**
     * Holds the checkbox's checked flag or the slider's enabled flag.
     */
    public final boolean checkedOrEnabled;
    /**
     * Holds CheckboxColors for the checkbox or a MutableInteractionSource for the slider.
     */
    public final Object colorsOrSource;
    /**
     * Holds the checkmark Stroke for the checkbox or the start thumb Function3 for the slider, and
     * endPart pairs with it as the box Stroke or the end thumb.
     */
    public final Object startPart;
    public final Object endPart;
    /**
     * The changed-flags mask from the original call, which invoke ORs with 1 before use.
     */
    public final int changed;

    /**
     * Slider form, which sets kind to 1 so that invoke takes the default branch.
     */
    public ComposeLambda5(Modifier modifier, SliderState sliderState, boolean enabled, MutableInteractionSource interactionSource, Function3 startThumb, Function3 endThumb, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = sliderState;
        this.checkedOrEnabled = enabled;
        this.colorsOrSource = interactionSource;
        this.startPart = startThumb;
        this.endPart = endThumb;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts in each branch rely on kind matching the constructor that filled the fields,
        // or a ClassCastException follows.
        switch (this.kind) {
            case 0: {
                ToggleableState toggleableState = (ToggleableState) this.state;
                CheckboxColors colors = (CheckboxColors) this.colorsOrSource;
                Stroke checkmarkStroke = (Stroke) this.startPart;
                Stroke boxStroke = (Stroke) this.endPart;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int checkboxFlag = CheckboxKt.a;
                // ORs in the lowest bit and then normalises the mask with updateChangedFlags; for
                // example, changed 6 becomes 6|1 = 7 before normalising.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The checked flag comes first here, while the slider call below takes the
                // modifier first.
                CheckboxKt.b(this.checkedOrEnabled, toggleableState, this.modifier, colors, checkmarkStroke, boxStroke, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                SliderState sliderState = (SliderState) this.state;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.colorsOrSource;
                Function3 startThumb = (Function3) this.startPart;
                Function3 endThumb = (Function3) this.endPart;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int sliderFlag = SliderKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SliderKt.c(this.modifier, sliderState, this.checkedOrEnabled, interactionSource, startThumb, endThumb, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Checkbox form, which sets kind to 0.
     */
    public ComposeLambda5(boolean checked, ToggleableState toggleableState, Modifier modifier, CheckboxColors checkboxColors, Stroke checkmarkStroke, Stroke boxStroke, int changed) {
        this.kind = 0;
        this.checkedOrEnabled = checked;
        this.state = toggleableState;
        this.modifier = modifier;
        this.colorsOrSource = checkboxColors;
        this.startPart = checkmarkStroke;
        this.endPart = boxStroke;
        this.changed = changed;
    }
}
