/*
 * Replays a wide navigation rail item call: it captures every argument of that call and, when
 * invoked with a composer, calls the item composable again with them and an updated changed mask.
 * The two constructors differ only in whether modifier or enabled comes fifth, and each sets kind
 * so that invoke calls the overload with the same argument order. Each invoke returns Unit.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WideNavigationRailItemLambda implements Function2{
    /**
     * 1 from the constructor taking modifier before enabled, 0 from the one taking enabled before
     * modifier; invoke treats any value other than 0 like 1.
     */
    public final int kind;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 icon;
    public final Function2 label;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean alwaysShowLabel;
    public final int extraFlags;
    public final NavigationItemColors colors;
    public final MutableInteractionSource interactionSource;
    /**
     * Changed mask from the captured call, never modified itself; each invoke passes on a copy
     * with 1 ORed in.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument of the item call.
     */
    public final int defaultFlags;

    public WideNavigationRailItemLambda(boolean selected, Function0 onClick, Function2 icon, Function2 label, Modifier modifier, boolean enabled, boolean alwaysShowLabel, int extraFlags, NavigationItemColors colors, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        this.kind = 1;
        this.selected = selected;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.alwaysShowLabel = alwaysShowLabel;
        this.extraFlags = extraFlags;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Stores the same fields as the other constructor; only the parameter order and the kind value
     * differ.
     */
    public WideNavigationRailItemLambda(boolean selected, Function0 onClick, Function2 icon, Function2 label, boolean enabled, Modifier modifier, boolean alwaysShowLabel, int extraFlags, NavigationItemColors colors, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        this.kind = 0;
        this.selected = selected;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.alwaysShowLabel = alwaysShowLabel;
        this.extraFlags = extraFlags;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        int changed = this.changed;
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int railValue = WideNavigationRailKt.a;
                // ORing in 1 sets the low bit of the mask before updateChangedFlags; for example,
                // changed 48 becomes 49.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WideNavigationRailKt.WideNavigationRailItem_pli_t6k_2(this.selected, this.onClick, this.icon, this.label, this.enabled, this.modifier, this.alwaysShowLabel, this.extraFlags, this.colors, this.interactionSource, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int railValue = WideNavigationRailKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Here modifier and enabled swap positions compared with the kind 0 call. Since
                // the two overloads differ in type at those slots, each branch must stay paired
                // with its constructor.
                WideNavigationRailKt.WideNavigationRailItem_pli_t6k(this.selected, this.onClick, this.icon, this.label, this.modifier, this.enabled, this.alwaysShowLabel, this.extraFlags, this.colors, this.interactionSource, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
