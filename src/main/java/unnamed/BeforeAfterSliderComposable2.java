/*
 * Captures every argument of a BeforeAfterSlider call so that invoking it later with a Composer
 * repeats that call with the same values. invoke casts its first argument to the Composer and
 * unboxes the second Integer but discards it. It then recalculates two flag words from the stored
 * ones and passes the third stored flag word through unchanged. It returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.velvino.core.ui.compose.BeforeAfterSliderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BeforeAfterSliderComposable2 implements Function2 {
    public final Function3 startContent;
    public final Function3 endContent;
    public final Modifier modifier;
    public final String startLabel;
    public final String endLabel;
    public final float initialFraction;
    public final long dividerColor;
    public final float dividerWidth;
    public final long handleSize;
    public final float cornerRadius;
    public final long startBackground;
    public final long endBackground;
    public final boolean enabled;
    public final int flags;
    public final int changedFlags;
    public final int extraFlags;

    public BeforeAfterSliderComposable2(Function3 startContent, Function3 endContent, Modifier modifier, String startLabel, String endLabel, float initialFraction, long dividerColor, float dividerWidth, long handleSize, float cornerRadius, long startBackground, long endBackground, boolean enabled, int flags, int changedFlags, int extraFlags) {
        this.startContent = startContent;
        this.endContent = endContent;
        this.modifier = modifier;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.initialFraction = initialFraction;
        this.dividerColor = dividerColor;
        this.dividerWidth = dividerWidth;
        this.handleSize = handleSize;
        this.cornerRadius = cornerRadius;
        this.startBackground = startBackground;
        this.endBackground = endBackground;
        this.enabled = enabled;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the first flag word before updateChangedFlags, while the second
        // word goes through without it; for example, stored flags 0x6 become 0x7 before the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        // Argument order must match BeforeAfterSlider_hV2tOk4: the seventeen values are the
        // captured fields in declaration order up to enabled, then the Composer, then the two
        // recalculated flag words and extraFlags in place of the three stored flag fields.
        BeforeAfterSliderKt.BeforeAfterSlider_hV2tOk4(this.startContent, this.endContent, this.modifier, this.startLabel, this.endLabel, this.initialFraction, this.dividerColor, this.dividerWidth, this.handleSize, this.cornerRadius, this.startBackground, this.endBackground, this.enabled, composer, updateChangedFlags, updateChangedFlags2, this.extraFlags);
        return Unit.INSTANCE;
    }
}
