/*
 * Wraps an action in a Function0 whose kind picks the gate on the enabled flag: kind 0 runs the
 * action only when enabled is true, and any other kind runs it only when enabled is false.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Function0 action;

    public ConditionalInvoker(boolean enabled, int kind, Function0 action) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Function0 action = this.action;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0:
                int i = ContextMenuUiKt.a;
                if (enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            // Inverted gate, for example kind 1 with enabled false calls action.invoke(); both
            // branches return Unit whether or not the action ran.
            default:
                if (!enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
