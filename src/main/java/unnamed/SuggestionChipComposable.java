/*
 * Replays a Material3 suggestion chip call: it holds every argument of that call and, when invoked
 * with a Composer, calls the chip function again with them. variant picks the chip: 0 gives
 * ElevatedSuggestionChip and any other value gives SuggestionChip. Both change masks pass through
 * RecomposeScopeImplKt.updateChangedFlags before the call, and the defaults mask is passed through
 * unchanged.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuggestionChipComposable implements Function2 {
    /**
     * Set from the constructor's last int, not its first.
     */
    public final int variant;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 icon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final Arrangement.Horizontal horizontalArrangement;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * First change bitmask; changedFlags2 holds the second one, since the chip takes more
     * parameters than one mask covers.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Marks which parameters take their default values; forwarded unchanged to the chip function.
     */
    public final int defaultFlags;

    /**
     * The ints map as i to changedFlags, i2 to changedFlags2, i3 to defaultFlags and i4 to
     * variant.
     */
    public SuggestionChipComposable(Function0 onClick, Function2 label, Modifier modifier, boolean z, Function2 icon, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, Arrangement.Horizontal horizontal, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = z;
        this.icon = icon;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = borderStroke;
        this.horizontalArrangement = horizontal;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts in either
        // branch throw.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int chipMarker = ChipKt.a;
                // ORing in 1 sets the lowest bit of the first mask before it is normalised; e.g. a
                // stored mask of 6 becomes 7. The second mask is normalised without it.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                final int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                // The argument order must match the chip function's parameters: the composer
                // follows interactionSource, then come the two normalised masks and the defaults
                // mask.
                ChipKt.ElevatedSuggestionChip(this.onClick, this.label, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.horizontalArrangement, this.contentPadding, this.interactionSource, composer, changed, changed1, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Any variant other than 0, negative values included, renders the plain chip.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int chipMarker = ChipKt.a;
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                final int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                // Takes the same fields and masks as the elevated branch, so changing a field here
                // affects both chips.
                ChipKt.SuggestionChip(this.onClick, this.label, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.horizontalArrangement, this.contentPadding, this.interactionSource, composer, changed, changed1, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
