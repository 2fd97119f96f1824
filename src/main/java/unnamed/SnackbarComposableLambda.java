/*
 * Compose lambda that re-invokes a snackbar layout with captured arguments: when called with a
 * Composer and an Integer, it passes the body, action and dismiss content, text style, container
 * and content colors, and updated change flags to one of four SnackbarKt functions chosen by kind,
 * then returns Unit.
 */
package unnamed;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarComposableLambda implements Function2 {
    /**
     * Selects the target: 0 calls b, 1 calls a, 2 calls d, and any other value calls c.
     */
    public final int kind;
    public final Function2 bodyContent;
    public final Function2 actionContent;
    public final Function2 dismissContent;
    public final TextStyle textStyle;
    public final long containerColor;
    public final long contentColor;
    /**
     * The change flags from the original call; each invocation ORs in 1 before passing them
     * through updateChangedFlags, so 6 becomes 7 first.
     */
    public final int changedFlags;

    /**
     * Parameters arrive in the order body, action, dismiss, text style, container color, content
     * color, flags, with kind last.
     */
    public SnackbarComposableLambda(Function2 function2, Function2 function22, Function2 function23, TextStyle textStyle, long j, long j2, int i, int i2) {
        this.kind = i2;
        this.bodyContent = function2;
        this.actionContent = function22;
        this.dismissContent = function23;
        this.textStyle = textStyle;
        this.containerColor = j;
        this.contentColor = j2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changedFlags;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SnackbarKt.b(this.bodyContent, this.actionContent, this.dismissContent, this.textStyle, this.containerColor, this.contentColor, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SnackbarKt.a(this.bodyContent, this.actionContent, this.dismissContent, this.textStyle, this.containerColor, this.contentColor, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SnackbarKt.d(this.bodyContent, this.actionContent, this.dismissContent, this.textStyle, this.containerColor, this.contentColor, composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SnackbarKt.c(this.bodyContent, this.actionContent, this.dismissContent, this.textStyle, this.containerColor, this.contentColor, composer4, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
