/*
 * Declares a contract with a shared Companion constant whose methods read one int from Insets and
 * return adjusted Insets. Other methods turn x and y floats into motion values, and two compute
 * consumed long values from the available amounts.
 */
package unnamed;

import android.graphics.Insets;

import androidx.compose.foundation.layout.SideCalculator$Companion;

import org.jetbrains.annotations.NotNull;

public interface NestedInsetsMotion {
    @NotNull
    SideCalculator$Companion Companion = SideCalculator$Companion.a;

    float hideMotion(float x, float y);

    Insets adjustInsets(Insets insets, int value);

    float motionOf(float x, float y);

    int valueOf(Insets insets);

    float showMotion(float x, float y);

    long consumedOffsets_MK_Hz9U(long available);

    long consumedVelocity_QWom1Mo(long available, float remaining);
}
