/*
 * A Kotlin Function1 mapping a Number fraction to a boxed Compose Color interpolated between two
 * packed color longs; index 0 and every other index take the same branch.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function1;

public final class ColorLerp implements Function1 {
    public final int index;
    public final long startColor;
    public final long endColor;

    public ColorLerp(long startColor, long endColor, int index) {
        this.index = index;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
            default:
                // For example 0 yields startColor, 1 yields endColor, and 0.5 a color between
                // them.
                float floatValue = ((Number) obj).floatValue();
                return Color.box_impl(ColorKt.lerp_jxsXWHM(this.startColor, this.endColor, floatValue));
        }
    }
}
