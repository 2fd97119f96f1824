/*
 * Maps a DynamicScheme to one value per variant wherever a java.util.function.Function over
 * schemes is needed. apply returns either one of the scheme's palettes or a boxed Double taken
 * from a pair by isDark. For some variants, MaterialDynamicColors.b is checked before isDark.
 * Variants 0 to 28 have fixed answers, and any other value takes the secondaryPalette default, so
 * a caller must know which kind of object its variant yields before casting the result.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeSelector implements Function {
    /**
     * Several variants give identical results. For example, 0, 7 and 13 all return
     * neutralVariantPalette, and 1 and 20 both return 80.0 or 30.0.
     */
    public final int variant;

    public DynamicSchemeSelector(int variant) {
        this.variant = variant;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.variant) {
            case 0:
                return dynamicScheme.neutralVariantPalette;
            case 1:
                // The numeric literals box to Double through the Object return type. A dark scheme
                // here yields 80.0 and a light one 30.0.
                return dynamicScheme.isDark ? 80.0 : 30.0;
            case 2:
                return dynamicScheme.neutralPalette;
            case 3:
                return dynamicScheme.isDark ? 90.0 : 20.0;
            case 4:
                return dynamicScheme.isDark ? 6.0 : 87.0;
            case 5:
                return dynamicScheme.errorPalette;
            case 6:
                return dynamicScheme.isDark ? 90.0 : 10.0;
            case 7:
                return dynamicScheme.neutralVariantPalette;
            case 8:
                return dynamicScheme.isDark ? 30.0 : 80.0;
            case 9:
                return dynamicScheme.errorPalette;
            case 10:
                return dynamicScheme.isDark ? 30.0 : 90.0;
            case 11:
                return dynamicScheme.tertiaryPalette;
            case 12:
                // Depends on MaterialDynamicColors.b alone, not on isDark: 40.0 when it returns
                // true, 90.0 otherwise.
                return MaterialDynamicColors.b(dynamicScheme) ? 40.0 : 90.0;
            case 13:
                return dynamicScheme.neutralVariantPalette;
            case 14:
                return dynamicScheme.primaryPalette;
            case 15:
                // Two-level choice. With b true, a dark scheme gets 100.0 and a light one 0.0;
                // with b false, the pair becomes 80.0 and 40.0.
                if (MaterialDynamicColors.b(dynamicScheme)) {
                    return dynamicScheme.isDark ? 100.0 : 0.0;
                }
                return dynamicScheme.isDark ? 80.0 : 40.0;
            case 16:
                return dynamicScheme.neutralPalette;
            case 17:
                return dynamicScheme.secondaryPalette;
            case 18:
                return MaterialDynamicColors.b(dynamicScheme) ? 25.0 : 30.0;
            case 19:
                return dynamicScheme.tertiaryPalette;
            case 20:
                return dynamicScheme.isDark ? 80.0 : 30.0;
            case 21:
                if (MaterialDynamicColors.b(dynamicScheme)) {
                    return dynamicScheme.isDark ? 90.0 : 25.0;
                }
                return dynamicScheme.isDark ? 80.0 : 40.0;
            case 22:
                return dynamicScheme.primaryPalette;
            case 23:
                return dynamicScheme.isDark ? 30.0 : 90.0;
            case 24:
                return dynamicScheme.primaryPalette;
            case 25:
                // The only value read from the scheme's contents rather than picked from a fixed
                // pair: the tone of the primary palette's key color.
                return dynamicScheme.primaryPalette.getKeyColor().getTone();
            case 26:
                return dynamicScheme.isDark ? 6.0 : 98.0;
            case 27:
                return dynamicScheme.tertiaryPalette;
            case 28:
                return MaterialDynamicColors.b(dynamicScheme) ? 90.0 : 30.0;
            default:
                return dynamicScheme.secondaryPalette;
        }
    }
}
