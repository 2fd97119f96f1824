/*
 * Compose restart lambda that draws one of four Material 3 toggle buttons again with the arguments
 * captured from the first call. variant chooses the button: 0 is elevated, 1 standard, 2 tonal,
 * and any other value outlined. Every branch passes the same checked state, callback, modifier,
 * shapes, colors, elevation, border, padding, interaction source and content, so only the
 * composable that is called differs.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ToggleButtonColors;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.material3.ToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToggleButtonContent implements Function2 {
    public final boolean checked;
    public final Function3 content;
    public final int defaultFlags;
    public final BorderStroke border;
    public final Modifier modifier;
    public final Function1 onCheckedChange;
    public final ButtonElevation elevation;
    public final boolean enabled;
    public final ToggleButtonColors colors;
    public final PaddingValues contentPadding;
    /**
     * changedFlags and changedFlags1 are the two change-bit words saved from the first call.
     * defaultFlags is passed back unchanged on every re-run.
     */
    public final int changedFlags1;
    public final int changedFlags;
    public final MutableInteractionSource interactionSource;
    public final int variant;
    public final ToggleButtonShapes shapes;

    /**
     * i4 becomes variant, and i, i2 and i3 map in order to changedFlags, changedFlags1 and
     * defaultFlags.
     */
    public ToggleButtonContent(boolean z, Function1 function1, Modifier modifier, boolean z2, ToggleButtonShapes toggleButtonShapes, ToggleButtonColors toggleButtonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.checked = z;
        this.onCheckedChange = function1;
        this.modifier = modifier;
        this.enabled = z2;
        this.shapes = toggleButtonShapes;
        this.colors = toggleButtonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 sets the lowest bit of the first flags word before updateChangedFlags
                // adjusts both words for the re-run. For example, a saved 6 becomes 7.
                ToggleButtonKt.ElevatedToggleButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToggleButtonKt.ToggleButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToggleButtonKt.TonalToggleButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
                return Unit.INSTANCE;
            // Catches every variant other than 0 to 2, so an unexpected value still draws the
            // outlined button.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToggleButtonKt.OutlinedToggleButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
