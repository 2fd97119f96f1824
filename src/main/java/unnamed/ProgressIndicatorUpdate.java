/*
 * Deferred Compose call that re-runs a circular progress indicator with captured arguments; it
 * takes a Composer and an Int as a Function2. variant 0 calls the material3 DUhRLBM overload, 1
 * the material3 4lLiAd8 overload, and any other value the material DUhRLBM overload. The overloads
 * take their arguments in different orders, and the two constructors mirror those orders.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorUpdate implements Function2 {
    public final int variant;
    public final long color;
    public final int strokeCap;
    public final float secondaryWidth;
    public final long trackColor;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final float strokeWidth;

    /**
     * Constructor in the DUhRLBM argument order, with strokeWidth first; the caller chooses
     * variant.
     */
    public ProgressIndicatorUpdate(float strokeWidth, Modifier modifier, long color, float secondaryWidth, long trackColor, int strokeCap, int changed, int defaults, int variant) {
        this.variant = variant;
        this.strokeWidth = strokeWidth;
        this.modifier = modifier;
        this.color = color;
        this.secondaryWidth = secondaryWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Constructor in the 4lLiAd8 argument order, with modifier first and secondaryWidth after
     * strokeCap; it fixes variant at 1.
     */
    public ProgressIndicatorUpdate(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float secondaryWidth, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.secondaryWidth = secondaryWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int variant = this.variant;
        // Read once because every branch passes it, though in different positions.
        float strokeWidth = this.strokeWidth;
        int changed = this.changed;
        switch (variant) {
            case 0:
                // OR-ing 1 sets the lowest bit of the changed mask before updateChangedFlags
                // adjusts it for this restarted call.
                ProgressIndicatorKt.CircularProgressIndicator_DUhRLBM(strokeWidth, this.modifier, this.color, this.secondaryWidth, this.trackColor, this.strokeCap, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                break;
            case 1:
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(this.modifier, this.color, strokeWidth, this.trackColor, this.strokeCap, this.secondaryWidth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                break;
            default:
                androidx.compose.material.ProgressIndicatorKt.CircularProgressIndicator_DUhRLBM(strokeWidth, this.modifier, this.color, this.secondaryWidth, this.trackColor, this.strokeCap, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                break;
        }
        // Unit is returned because Function2 must return a value.
        return Unit.INSTANCE;
    }
}
