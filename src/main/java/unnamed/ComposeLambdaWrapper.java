/*
 * Replays a captured Compose call when the runtime invokes it with a Composer and a changed-flags
 * int, acting as the restart lambda for one of two composables. The constructor fixes the mode:
 * mode 0 draws AlertDialogKt.AlertDialogContent_WMdw5o4 and mode 1 draws
 * FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4, each fed the stored arguments.
 * Both constructors write into the same fields, so target, staticArg0, first and second change
 * meaning with the mode.
 */
package unnamed;

import androidx.compose.material.AlertDialogKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.FloatingActionButtonMenuScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Set only by the constructors: 0 for the dialog-content call and 1 for the menu-item call.
     * invoke treats any value other than 0 as the menu-item case.
     */
    public final int mode;
    // Menu scope in mode 1, text lambda in mode 0.
    public final Object target;
    // Click callback in mode 1, shape in mode 0.
    public final Object staticArg0;
    /**
     * Buttons lambda in mode 0, text lambda in mode 1.
     */
    public final Function2 first;
    /**
     * Title lambda in mode 0, icon lambda in mode 1.
     */
    public final Function2 second;
    public final Modifier modifier;
    /**
     * Background colour in mode 0, container colour in mode 1.
     */
    public final long containerColor;
    public final long contentColor;
    /**
     * Changed flags from the original call; invoke sets bit 0 before passing them on.
     */
    public final int flags;
    public final int defaults;

    public ComposeLambdaWrapper(FloatingActionButtonMenuScope scope, Function0 onClick, Function2 text, Function2 icon, Modifier modifier, long containerColor, long contentColor, int flags, int defaults) {
        this.mode = 1;
        this.target = scope;
        this.staticArg0 = onClick;
        this.first = text;
        this.second = icon;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.flags = flags;
        this.defaults = defaults;
    }

    public ComposeLambdaWrapper(Function2 buttons, Modifier modifier, Function2 title, Function2 text, Shape shape, long backgroundColor, long contentColor, int flags, int defaults) {
        this.mode = 0;
        this.first = buttons;
        this.modifier = modifier;
        this.second = title;
        this.target = text;
        this.staticArg0 = shape;
        this.containerColor = backgroundColor;
        this.contentColor = contentColor;
        this.flags = flags;
        this.defaults = defaults;
    }

    /**
     * The second argument is the runtime's own changed value. It is unboxed, but the stored flags
     * are what reach the composable.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = AlertDialogKt.a;
                // For example, stored flags 6 become 7 before updateChangedFlags, so the replayed
                // call always has the lowest bit set.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The casts rely on the mode-0 constructor's layout: target holds the text lambda
                // and staticArg0 the shape.
                AlertDialogKt.AlertDialogContent_WMdw5o4(this.first, this.modifier, this.second, (Function2) this.target, (Shape) this.staticArg0, this.containerColor, this.contentColor, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = FloatingActionButtonMenuKt.a;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FloatingActionButtonMenuKt.FloatingActionButtonMenuItem_WMdw5o4((FloatingActionButtonMenuScope) this.target, (Function0) this.staticArg0, this.first, this.second, this.modifier, this.containerColor, this.contentColor, composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
