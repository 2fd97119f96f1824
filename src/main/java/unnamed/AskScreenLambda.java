/*
 * Composable restart callback for one part of the ask screen. When the runtime invokes it with a
 * Composer, it calls AskSuggestionRow again when mode is 0, or AskHeader for any other mode. Both
 * calls get the captured title, colors and action.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvino.core.ask.AskColors;
import com.velvino.core.ask.AskScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AskScreenLambda implements Function2 {
    public final int changedFlags;
    public final Function0 action;
    public final AskColors colors;
    public final int mode;
    public final String title;

    /**
     * changedFlags keeps the caller's recomposition bitmask. mode chooses which composable is
     * redrawn.
     */
    public AskScreenLambda(int changedFlags, int mode, AskColors colors, String title, Function0 action) {
        this.mode = mode;
        this.title = title;
        this.colors = colors;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the runtime's boxed changed value. It is unboxed but ignored, and
        // the captured flags are used instead.
        int flags = this.changedFlags;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0: {
                String title = this.title;
                AskColors colors = this.colors;
                Function0 action = this.action;
                int initialIndex = AskScreenKt.INITIAL_INDEX;
                // OR-ing in 1 sets bit 0, the force bit of Compose's changed mask, before
                // updateChangedFlags, so the redraw cannot be skipped. For example, captured flags
                // 6 become 7.
                AskScreenKt.AskSuggestionRow(title, colors, action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                String title = this.title;
                AskColors colors = this.colors;
                Function0 action = this.action;
                int initialIndex = AskScreenKt.INITIAL_INDEX;
                AskScreenKt.AskHeader(title, colors, action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
