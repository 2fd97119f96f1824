/*
 * Holds every argument of one ShortNavigationBarItem call and, when invoked with a Composer, calls
 * ShortNavigationBarKt.ShortNavigationBarItem_6ZDA4I0 with the same values, returning
 * Unit.INSTANCE. The captured state never changes, so each invocation redraws the item with the
 * same selection, click handler, icon, label, colours and interaction source. The second invoke
 * argument is unboxed and otherwise ignored.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShortNavigationBarItemLambda implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 icon;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final int labelVisibility;
    public final NavigationItemColors colors;
    public final MutableInteractionSource interactionSource;
    public final int changed;
    public final int defaultFlags;

    public ShortNavigationBarItemLambda(boolean selected, Function0 onClick, Function2 icon, Function2 label, Modifier modifier, boolean enabled, int labelVisibility, NavigationItemColors colors, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        this.selected = selected;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.labelVisibility = labelVisibility;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = ShortNavigationBarKt.a;
        // The lowest bit of the stored mask is set before the mask is normalised through
        // updateChangedFlags; in Compose that bit marks the call as forced. defaultFlags reaches
        // the callee unchanged, so default parameters resolve exactly as they did in the original
        // call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ShortNavigationBarKt.ShortNavigationBarItem_6ZDA4I0(this.selected, this.onClick, this.icon, this.label, this.modifier, this.enabled, this.labelVisibility, this.colors, this.interactionSource, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
