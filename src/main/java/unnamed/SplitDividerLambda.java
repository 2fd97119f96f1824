/*
 * Holds the arguments of one SplitDivider call from the budget cheaper/costlier widget and, when
 * invoked with a Composer, calls SplitDivider_wAHlXBw again with them, returning Unit.INSTANCE.
 * Orientation, enabled state, modifier, colour and both paddings are fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.velvino.core.ui.compose.budget.CheaperCostlierWidgetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplitDividerLambda implements Function2 {
    public final boolean isVertical;
    public final boolean isEnabled;
    public final Modifier modifier;
    public final long color;
    public final float startPadding;
    public final float endPadding;
    public final int changed;
    public final int defaultFlags;

    public SplitDividerLambda(boolean isVertical, boolean isEnabled, Modifier modifier, long color, float startPadding, float endPadding, int changed, int defaultFlags) {
        this.isVertical = isVertical;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.color = color;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed gets its lowest bit set and is normalised by updateChangedFlags, while
        // defaultFlags passes through untouched. The unboxed second argument plays no part.
        CheaperCostlierWidgetKt.SplitDivider_wAHlXBw(this.isVertical, this.isEnabled, this.modifier, this.color, this.startPadding, this.endPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
