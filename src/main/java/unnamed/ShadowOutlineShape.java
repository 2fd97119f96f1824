/*
 * Compose Shape whose outline is a rectangle as wide as the layout, extended above and below by
 * the maximum supported elevation. The extension is first rounded to whole pixels with the given
 * density.
 */
package unnamed;

import androidx.compose.foundation.ClipScrollableContainerKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import org.jetbrains.annotations.NotNull;

public final class ShadowOutlineShape implements Shape {

    @NotNull
    public static final ShadowOutlineShape INSTANCE = new ShadowOutlineShape();


    @NotNull
    @Override
    public final Outline createOutline_Pq9zytI(long size, @NotNull LayoutDirection layoutDirection, @NotNull Density density) {
        float maxElevation = ClipScrollableContainerKt.getMaxSupportedElevation();
        // For example, if the elevation rounds to 10 px and the size is 100 by 50, the rectangle
        // spans width 100 from top -10 to bottom 60.
        float elevationPx = density.roundToPx_0680j_4(maxElevation);
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        return new Outline.Rectangle(new Rect(0.0f, -elevationPx, Float.intBitsToFloat((int) (size >> 32)),
                Float.intBitsToFloat((int) (size & 0xffffffffL)) + elevationPx));
    }
}
