/*
 * Adapts an Rgb color space to DoubleFunction. Mode 0 applies Rgb.a and any other mode applies
 * Rgb.b, each with the color space and the input.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction {
    public final int mode;
    public final Rgb colorSpace;

    public RgbTransferFunction(Rgb rgb, int i) {
        this.mode = i;
        this.colorSpace = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        int i = this.mode;
        Rgb rgb = this.colorSpace;
        // The mode is fixed at construction, so each instance always applies the same function.
        switch (i) {
            case 0:
                return Rgb.a(rgb, d);
            default:
                return Rgb.b(rgb, d);
        }
    }
}
