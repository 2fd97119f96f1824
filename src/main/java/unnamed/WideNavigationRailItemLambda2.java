/*
 * Captures every argument of one WideNavigationRailItem call so Compose can call it again when its
 * scope recomposes. invoke takes the Composer and passes it, together with the stored values, to
 * WideNavigationRailKt.WideNavigationRailItem_U_vOP4k, and returns Unit. $changed, $changed1 and
 * $default are bit masks that the Compose runtime uses for change tracking and default arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WideNavigationRailItemLambda2 implements Function2 {
    public final boolean $selected;
    public final Function0 $onClick;
    public final Function2 $icon;
    public final Function2 $label;
    public final boolean $alwaysShowLabel;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final int $windowInsets;
    public final NavigationItemColors $colors;
    public final MutableInteractionSource $interactionSource;
    public final PaddingValues $contentPadding;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    public WideNavigationRailItemLambda2(boolean selected, Function0 onClick, Function2 icon, Function2 label, boolean alwaysShowLabel, Modifier modifier, boolean enabled, int windowInsets, NavigationItemColors colors, MutableInteractionSource interactionSource, PaddingValues contentPadding, int changed, int changed1, int defaults) {
        this.$selected = selected;
        this.$onClick = onClick;
        this.$icon = icon;
        this.$label = label;
        this.$alwaysShowLabel = alwaysShowLabel;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$windowInsets = windowInsets;
        this.$colors = colors;
        this.$interactionSource = interactionSource;
        this.$contentPadding = contentPadding;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The static WideNavigationRailKt.a is read into a local that nothing uses.
        int i = WideNavigationRailKt.a;
        // The first mask has its lowest bit set before updateChangedFlags adjusts it. The second
        // mask goes through updateChangedFlags as stored, and $default is passed unchanged.
        WideNavigationRailKt.WideNavigationRailItem_U_vOP4k(this.$selected, this.$onClick, this.$icon, this.$label, this.$alwaysShowLabel, this.$modifier, this.$enabled, this.$windowInsets, this.$colors, this.$interactionSource, this.$contentPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$default);
        return Unit.INSTANCE;
    }
}
