/*
 * Captures every argument of a Material 3 Scaffold call so that Compose can run it again. The
 * constructor stores the modifier, the four slot lambdas, the button position, the two colors, the
 * insets, the content lambda and two Compose flag masks. invoke then receives a Composer and an
 * int and calls ScaffoldKt.Scaffold_TvnljyQ with the stored values and that Composer. The result
 * is Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldInvoker implements Function2 {
    public final Modifier $modifier;
    public final Function2 $topBar;
    public final Function2 $bottomBar;
    public final Function2 $snackbarHost;
    public final Function2 $floatingActionButton;
    public final int $floatingActionButtonPosition;
    /**
     * Both colors are packed longs, because a Compose Color is a value class over a long.
     */
    public final long $containerColor;
    public final long $contentColor;
    public final WindowInsets $contentWindowInsets;
    public final Function3 $content;
    /**
     * $$changed and $$default are Compose bit masks from the earlier call, marking which
     * parameters changed and which take their default values.
     */
    public final int $$changed;
    public final int $$default;

    public ScaffoldInvoker(Modifier modifier, Function2 function2, Function2 function22, Function2 function23, Function2 function24, int floatingActionButtonPosition, long containerColor, long contentColor, WindowInsets windowInsets, Function3 function3, int changed, int defaults) {
        this.$modifier = modifier;
        this.$topBar = function2;
        this.$bottomBar = function22;
        this.$snackbarHost = function23;
        this.$floatingActionButton = function24;
        this.$floatingActionButtonPosition = floatingActionButtonPosition;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$contentWindowInsets = windowInsets;
        this.$content = function3;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int scaffoldValue = ScaffoldKt.a;
        // Bit 0 of the changed mask forces the composable to run instead of skipping.
        // updateChangedFlags rewrites the stored mask before it is passed on, while $$default goes
        // through unchanged.
        ScaffoldKt.Scaffold_TvnljyQ(this.$modifier, this.$topBar, this.$bottomBar, this.$snackbarHost, this.$floatingActionButton, this.$floatingActionButtonPosition, this.$containerColor, this.$contentColor, this.$contentWindowInsets, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
