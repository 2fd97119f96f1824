/*
 * Function that computes one Material dynamic-colour value, picked by the index given at
 * construction. Some indexes return a colour role, some a ToneDeltaPair linking two roles, and one
 * computes a tone for a given DynamicScheme. The argument passed to apply is used only by index 4
 * and the default branch, which cast it to DynamicScheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.ToneDeltaPair;
import com.google.android.material.color.utilities.TonePolarity;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
   public final int index;
   public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors colors, int index) {
        this.index = index;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object obj) {
        // Indexes 0 to 9 have their own case. Any other value, negative ones included, falls to
        // the default branch.
        switch (index) {
            case 0:
                return colors.primaryFixed();
            case 1:
                // ToneDeltaPair takes two roles, the delta between them, a polarity and a
                // stay-together flag. Here tertiaryFixed keeps at least 10 tone steps lighter than
                // tertiaryFixedDim.
                return new ToneDeltaPair(this.colors.tertiaryFixed(), this.colors.tertiaryFixedDim(), 10.0, TonePolarity.LIGHTER, true);
            case 2:
                return colors.tertiary();
            case 3:
                return colors.error();
            case 4:
                // When MaterialDynamicColors.a(scheme) is false, a non-monochrome scheme gets tone
                // 90 in dark and 10 in light, and a monochrome scheme gets 0 in dark and 100 in
                // light. When it is true, the tone comes from DynamicColor.foregroundTone against
                // primaryContainer's tone for that scheme, with a 4.5 contrast target.
                return !MaterialDynamicColors.a((DynamicScheme) obj) ? ((DynamicScheme) obj).variant != Variant.MONOCHROME ? Double.valueOf(((DynamicScheme) obj).isDark ? 90.0 : 10.0) : Double.valueOf(((DynamicScheme) obj).isDark ? 0.0 : 100.0) : DynamicColor.foregroundTone(colors.primaryContainer().tone.apply((DynamicScheme) obj).doubleValue(), 4.5);
            case 5:
                return colors.primaryContainer();
            case 6:
                return new ToneDeltaPair(this.colors.secondaryFixed(), this.colors.secondaryFixedDim(), 10.0, TonePolarity.LIGHTER, true);
            case 7:
                return new ToneDeltaPair(this.colors.primaryFixed(), this.colors.primaryFixedDim(), 10.0, TonePolarity.LIGHTER, true);
            case 8:
                return new ToneDeltaPair(this.colors.primaryFixed(), this.colors.primaryFixedDim(), 10.0, TonePolarity.LIGHTER, true);
            case 9:
                // This pair uses a 15-step gap with NEARER polarity and false for stay-together.
                return new ToneDeltaPair(this.colors.tertiaryContainer(), this.colors.tertiary(), 15.0, TonePolarity.NEARER, false);
            default:
                // The argument must be a DynamicScheme here, or the cast throws
                // ClassCastException.
                return colors.highestSurface((DynamicScheme) obj);
        }
    }
}
