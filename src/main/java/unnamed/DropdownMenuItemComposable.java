/*
 * Holds every argument of one MenuKt.DropdownMenuItemContent call so that the call can be replayed
 * later. invoke receives a Composer and runs the same content again with the stored values. The
 * two stored flag words, changed and changedNext, are passed through
 * RecomposeScopeImplKt.updateChangedFlags before reuse.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuItemShapes;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Every field is final, so each replay uses the values of the original call.
 */
public final class DropdownMenuItemComposable implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 text;
    public final Modifier modifier;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 supportingText;
    public final Function2 contentSlot;
    public final boolean interactive;
    public final MenuItemColors colors;
    public final MenuItemShapes shapes;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * Compose change flags from the first call, kept for the replay.
     */
    public final int changed;
    public final int changedNext;

    public DropdownMenuItemComposable(
            final boolean enabled,
            final Function0 onClick,
            final Function2 text,
            final Modifier modifier,
            final Function2 leadingIcon,
            final Function2 trailingIcon,
            final Function2 supportingText,
            final Function2 contentSlot,
            final boolean interactive,
            final MenuItemColors colors,
            final MenuItemShapes shapes,
            final PaddingValues contentPadding,
            final MutableInteractionSource interactionSource,
            final int changed,
            final int changedNext
    ) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.text = text;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.contentSlot = contentSlot;
        this.interactive = interactive;
        this.colors = colors;
        this.shapes = shapes;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * Matches Kotlin's Function2 contract: two Object parameters, with the first cast to Composer,
     * and Unit.INSTANCE returned since the content call yields nothing.
     */
    @Override
    public final Object invoke( final Object composer , final Object changed ) {
        ( ( Integer ) changed ).intValue();
        final float scaleTarget = MenuKt.ExpandedScaleTarget;
        // changed | 1 sets bit 0 of the first flag word before conversion, e.g. 0b0110 becomes
        // 0b0111; changedNext is converted as stored.
        MenuKt.DropdownMenuItemContent( enabled , onClick , text , modifier , leadingIcon , trailingIcon , supportingText , contentSlot , interactive , colors , shapes , contentPadding , interactionSource , ( Composer ) composer , RecomposeScopeImplKt.updateChangedFlags( this.changed | 1 ) , RecomposeScopeImplKt.updateChangedFlags( changedNext ) );
        return Unit.INSTANCE;
    }
}
