/*
 * Captures the arguments of one bottom app bar call so Compose can run it again: the constructor
 * stores each parameter in a final field, and invoke, given a Composer and an Integer, passes all
 * of them to AppBarKt.b with that composer and freshly derived change flags. The Integer argument
 * is unboxed, but its value plays no part in the call.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomAppBarLambda implements Function2 {
    public final float spacing;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final WindowInsets windowInsets;
    public final BottomAppBarScrollBehavior scrollBehavior;
    public final Function3 content;
    /**
     * Change bits captured from the original call; each replay derives its flags from these rather
     * than from invoke's Integer argument.
     */
    public final int changed;

    public BottomAppBarLambda(float spacing, Arrangement.Horizontal horizontalArrangement, Modifier modifier,
            long containerColor, long contentColor, float elevation, PaddingValues contentPadding,
            WindowInsets windowInsets, BottomAppBarScrollBehavior scrollBehavior, Function3 content, int changed) {
        this.spacing = spacing;
        this.horizontalArrangement = horizontalArrangement;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.windowInsets = windowInsets;
        this.scrollBehavior = scrollBehavior;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int unused = AppBarKt.a;
        // OR-ing in 1 sets the low bit, which Compose's change-flag scheme uses to force the call
        // to run instead of skipping it; updateChangedFlags then normalises the remaining bits
        // before they are passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppBarKt.b(this.spacing, this.horizontalArrangement, this.modifier, this.containerColor, this.contentColor,
                this.elevation, this.contentPadding, this.windowInsets, this.scrollBehavior, this.content, composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
