/*
 * Deferred Compose call that re-invokes one of three material composables with the arguments it
 * captured; it takes a Composer and an Int as a Function2. variant 0 draws a material Divider, 1 a
 * material CircularProgressIndicator, and any other value the material3 CircularProgressIndicator.
 * Before each call, the lowest bit is set in the captured changed mask, which then goes through
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.material.DividerKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeWidgetUpdate implements Function2 {
    public final int variant;
    public final long color;
    public final int changed;
    public final float strokeWidth;
    public final int defaults;
    public final Modifier modifier;
    public final float thickness;

    /**
     * General constructor. The first float is stored in thickness, which the progress-indicator
     * branches pass as their first argument.
     */
    public ComposeWidgetUpdate(float thickness, Modifier modifier, long color, float strokeWidth, int changed, int defaults, int variant) {
        this.variant = variant;
        this.thickness = thickness;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Divider constructor: fixes variant at 0 and takes the floats in the order thickness, then
     * strokeWidth, the same order in which Divider receives them.
     */
    public ComposeWidgetUpdate(Modifier modifier, long color, float thickness, float strokeWidth, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.color = color;
        this.thickness = thickness;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Int argument is only unboxed; every branch uses the captured changed value instead.
        int variant = this.variant;
        int changed = this.changed;
        switch (variant) {
            case 0:
                // OR-ing 1 sets the lowest bit of the changed mask before updateChangedFlags
                // adjusts it for this restarted call.
                DividerKt.Divider_oMI9zvI(this.modifier, this.color, this.thickness, this.strokeWidth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                break;
            case 1:
                ProgressIndicatorKt.CircularProgressIndicator_MBs18nI(this.thickness, this.modifier, this.color, this.strokeWidth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                break;
            default:
                androidx.compose.material3.ProgressIndicatorKt.CircularProgressIndicator_MBs18nI(this.thickness, this.modifier, this.color, this.strokeWidth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                break;
        }
        // Function2 must return a value, so Unit stands in for none.
        return Unit.INSTANCE;
    }
}
