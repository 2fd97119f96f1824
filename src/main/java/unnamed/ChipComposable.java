/*
 * Holds every argument of one chip-content call so that Compose can run it again: invoke hands the
 * stored label, style, icons, colors, sizing, arrangement and padding to ChipKt.d along with the
 * Composer it receives. The two stored change masks are normalized on each call, and the integer
 * passed as the second argument is unboxed but otherwise unused.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipComposable implements Function2 {
    public final Function2 label;
    public final TextStyle textStyle;
    public final long labelColor;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final long leadingIconColor;
    public final long trailingIconColor;
    public final float minHeight;
    public final Arrangement.Horizontal arrangement;
    public final PaddingValues paddingValues;
    /**
     * Compose change masks from the original call; they reach ChipKt.d only after passing through
     * updateChangedFlags.
     */
    public final int changed;
    public final int changed1;

    public ChipComposable(Function2 label, TextStyle textStyle, long labelColor, Function2 leadingIcon, Function2 trailingIcon, long leadingIconColor, long trailingIconColor, float minHeight, Arrangement.Horizontal arrangement, PaddingValues paddingValues, int changed, int changed1) {
        this.label = label;
        this.textStyle = textStyle;
        this.labelColor = labelColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.leadingIconColor = leadingIconColor;
        this.trailingIconColor = trailingIconColor;
        this.minHeight = minHeight;
        this.arrangement = arrangement;
        this.paddingValues = paddingValues;
        this.changed = changed;
        this.changed1 = changed1;
    }

    // Re-invokes the chip content with the captured arguments
    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Integer)flags).intValue();
        // OR-ing in 1 sets the lowest bit of the first mask, the bit Compose treats as a forced
        // recomposition, so the replayed call does not skip because its arguments look unchanged;
        // a stored mask of 0, for example, becomes 1 before it is normalized.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask is only normalized, because the forcing bit belongs to the first word
        // alone.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        long color = this.labelColor;
        ChipKt.d(this.label, this.textStyle, color, this.leadingIcon, this.trailingIcon, this.leadingIconColor, this.trailingIconColor, this.minHeight, this.arrangement, this.paddingValues, ((Composer)composer), changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
