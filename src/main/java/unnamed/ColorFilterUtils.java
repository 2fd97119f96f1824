/*
 * Turns an Android ColorMatrixColorFilter into the float array form of a Compose color matrix. It
 * first copies the filter's matrix into a fresh android.graphics.ColorMatrix.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import org.jetbrains.annotations.NotNull;

public final class ColorFilterUtils {

    @NotNull
    public static final ColorFilterUtils INSTANCE = new ColorFilterUtils();

    public static float[] toComposeColorMatrix(ColorMatrixColorFilter colorMatrixColorFilter) {
        ColorMatrix androidMatrix = new ColorMatrix();
        // Float array ko ColorMatrix mein extract karo
        colorMatrixColorFilter.getColorMatrix(androidMatrix);

        // getArray gives the 20 floats of the 4x5 matrix in row-major order, which
        // constructor_impl wraps as the Compose value.
        float[] arr = androidMatrix.getArray();
        return androidx.compose.ui.graphics.ColorMatrix.constructor_impl(arr);
    }
}
