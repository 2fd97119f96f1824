/*
 * Restart lambda for the Material 3 ShortNavigationBar composable. It keeps the modifier, both
 * colours, window insets, content and flag values of one call. Each invoke with a Composer calls
 * ShortNavigationBar again with those same values so Compose can redraw that scope.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShortNavigationBarContent implements Function2 {
    public final long $containerColor;
    public final long $contentColor;
    public final Function2 $content;
    public final int $$changed;
    public final int $$default;
    public final int $$dirty;
    public final Modifier $modifier;
    public final WindowInsets $windowInsets;

    public ShortNavigationBarContent(Modifier modifier, long containerColor, long contentColor, WindowInsets windowInsets, int dirty, Function2 content, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$windowInsets = windowInsets;
        this.$$dirty = dirty;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask gets bit 0 set before updateChangedFlags, while dirty and default flags
        // pass through as stored; the second invoke argument is unboxed but otherwise unused.
        ShortNavigationBarKt.ShortNavigationBar_kQ6Tpik(this.$modifier, this.$containerColor, this.$contentColor, this.$windowInsets, this.$$dirty, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
