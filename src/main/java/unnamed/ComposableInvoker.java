/*
 * Captures every argument of one ComposeDrawer.draw call so that the call can be run again later
 * as a two-argument function taking a Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

public final class ComposableInvoker implements Function2 {
    public final ComposeDrawer owner;
    public final FocusState2 state;
    public final long minValue;
    public final long maxValue;
    public final ComposeShape spec;
    public final boolean enabled;
    public final Function6 content;
    public final int flags;

    public ComposableInvoker(ComposeDrawer composeDrawer, FocusState2 focusState2, long minValue, long maxValue, ComposeShape composeShape, boolean enabled, Function6 function6, int flags) {
        this.owner = composeDrawer;
        this.state = focusState2;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.spec = composeShape;
        this.enabled = enabled;
        this.content = function6;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only checked for null by getClass and is otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set on the captured flags before Compose's updateChangedFlags adjusts
        // them, so draw receives flags derived from those given at construction, not from the
        // invoke arguments.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.owner.draw(this.state, this.minValue, this.maxValue, this.spec, this.enabled, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
