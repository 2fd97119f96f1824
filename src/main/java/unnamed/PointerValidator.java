/*
 * Tells whether a pointer's raw screen coordinates are both finite floats.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class PointerValidator {
    @NotNull
    public static final PointerValidator INSTANCE = new PointerValidator();

    @DoNotInline
    public final boolean isPointerInRange(MotionEvent event, int pointerIndex) {
        float x = event.getRawX(pointerIndex);
        float y = event.getRawY(pointerIndex);
        int bitsX = Float.floatToRawIntBits(x);
        int bitsY = Float.floatToRawIntBits(y);
        // With the sign bit cleared, any finite value is below 0x7f800000, while both infinities
        // equal it and every NaN exceeds it.
        return (bitsX & 0x7fffffff) < 0x7f800000 && (bitsY & 0x7fffffff) < 0x7f800000;
    }
}
