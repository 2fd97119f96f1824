/*
 * Captures every argument of one chip composable call and, when invoked with a Composer, passes
 * them to ChipKt.c together with recomputed change flags. The constructor sets each field once and
 * invoke only reads them, so every invocation repeats the same call with the same values.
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
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function2 label;
    public final TextStyle labelTextStyle;
    public final long labelColor;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final float minHeight;
    public final Arrangement.Horizontal horizontalArrangement;
    public final PaddingValues paddingValues;
    public final MutableInteractionSource interactionSource;
    /**
     * Change flags for the first group of parameters; invoke sets bit 0 before passing them on,
     * which Compose reads as a request to run the call rather than skip it.
     */
    public final int changed;
    /**
     * Change flags for the remaining parameters, passed on through updateChangedFlags without the
     * forced bit.
     */
    public final int changed1;
    /**
     * Forwarded unchanged as the last argument; unlike the two change-flag fields it does not go
     * through updateChangedFlags.
     */
    public final int defaults;

    public ChipContentLambda(Modifier modifier, Function0 onClick, boolean enabled, Function2 label, TextStyle labelTextStyle, long labelColor, Function2 leadingIcon, Function2 trailingIcon, Shape shape, ChipColors colors, ChipElevation elevation, BorderStroke border, float minHeight, Arrangement.Horizontal horizontalArrangement, PaddingValues paddingValues, MutableInteractionSource interactionSource, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = label;
        this.labelTextStyle = labelTextStyle;
        this.labelColor = labelColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.minHeight = minHeight;
        this.horizontalArrangement = horizontalArrangement;
        this.paddingValues = paddingValues;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int i = ChipKt.a;
        // The value given to updateChangedFlags always has bit 0 set, for example changed = 0
        // becomes 1 and changed = 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Argument order must follow the parameter order of ChipKt.c, with the Composer placed
        // between the captured values and the two flag arguments.
        ChipKt.c(this.modifier, this.onClick, this.enabled, this.label, this.labelTextStyle, this.labelColor, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.minHeight, this.horizontalArrangement, this.paddingValues, this.interactionSource, composer, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
