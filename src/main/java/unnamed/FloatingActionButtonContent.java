/*
 * Recomposition lambda that calls one of the FloatingToolbarDefaults floating action button
 * composables again, using the arguments captured at construction. mode 0 selects the vibrant
 * variant, and any other value selects the standard one. The first argument is the Composer. The
 * second is the changed-flags Integer, which is unboxed and then ignored. In its place, the
 * captured changedFlags with bit 0 set are passed through RecomposeScopeImplKt.updateChangedFlags,
 * along with the unchanged defaultsChangedFlags. Both branches return Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingToolbarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingActionButtonContent implements Function2 {
    public final int mode;
    public final FloatingToolbarDefaults defaults;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultsChangedFlags;

    @Override
    public final Object invoke(Object object, Object changed) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)changed).intValue();
                // Setting bit 0 turns, for example, a captured 6 into 7 before updateChangedFlags
                // runs, while a captured 7 stays 7.
                this.defaults.VibrantFloatingActionButton_vRFhKjU(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.interactionSource, this.content, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)), this.defaultsChangedFlags);
                return Unit.INSTANCE;
            }
        }
        // Every mode other than 0 reaches this standard-variant call.
        Composer composer = (Composer)object;
        ((Integer)changed).intValue();
        this.defaults.StandardFloatingActionButton_vRFhKjU(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.interactionSource, this.content, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)), this.defaultsChangedFlags);
        return Unit.INSTANCE;
    }

    /**
     * mode is the last parameter but is stored first, and only 0 versus any other value makes a
     * difference.
     */
    public FloatingActionButtonContent(FloatingToolbarDefaults defaults, Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor, MutableInteractionSource interactionSource, Function2 content, int changedFlags, int defaultsChangedFlags, int mode) {
        this.mode = mode;
        this.defaults = defaults;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultsChangedFlags = defaultsChangedFlags;
    }
}
