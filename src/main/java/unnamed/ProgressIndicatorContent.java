/*
 * Recomposition lambda that calls LinearProgressIndicator again with the captured modifier, color
 * and track color. mode 0 calls the androidx.compose.material version, and any other value calls
 * the material3 one. The incoming changed Integer is unboxed and ignored. Instead, the captured
 * changed value with bit 0 set goes through updateChangedFlags and is passed together with
 * defaultsChanged.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final int changed;
    public final int defaultsChanged;

    @Override
    public final Object invoke(Object object, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)changedArg).intValue();
                int n = this.changed;
                // For example, a captured changed of 4 becomes 5 before updateChangedFlags runs.
                ProgressIndicatorKt.LinearProgressIndicator_RIQooxk(this.modifier, this.color, this.trackColor, composer, RecomposeScopeImplKt.updateChangedFlags((int)(n | 1)), this.defaultsChanged);
                return Unit.INSTANCE;
            }
        }
        // Every mode other than 0 reaches this material3 call.
        Composer composer = (Composer)object;
        ((Integer)changedArg).intValue();
        int n = this.changed;
        androidx.compose.material3.ProgressIndicatorKt.LinearProgressIndicator_RIQooxk(this.modifier, this.color, this.trackColor, composer, RecomposeScopeImplKt.updateChangedFlags((int)(n | 1)), this.defaultsChanged);
        return Unit.INSTANCE;
    }

    /**
     * The parameter order differs from the field order: the three ints come first, then the two
     * colors, and modifier comes last.
     */
    public ProgressIndicatorContent(int changed, int defaultsChanged, int mode, long color, long trackColor, Modifier modifier) {
        this.mode = mode;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }
}
