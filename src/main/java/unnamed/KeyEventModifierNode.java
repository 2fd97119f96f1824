/*
 * Compose modifier node that hands key events to two optional callbacks, one for the pre-dispatch
 * phase and one for the normal phase. Each raw Android KeyEvent is boxed into the Compose KeyEvent
 * value type before the callback sees it, and the callback's Boolean is returned as the consumed
 * flag. The setters replace the callbacks in place, so one node can be updated with new lambdas.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyEvent;
import androidx.compose.ui.input.key.KeyInputModifierNode;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class KeyEventModifierNode extends Modifier.Node implements KeyInputModifierNode {

    /**
     * When null, normal-phase events are never consumed here.
     */
    @Nullable
    private Function1<? super KeyEvent, Boolean> onEvent;

    /**
     * When null, pre-dispatch events are never consumed here.
     */
    @Nullable
    private Function1<? super KeyEvent, Boolean> onPreEvent;

    public KeyEventModifierNode(@Nullable Function1<? super KeyEvent, Boolean> onEvent, @Nullable Function1<? super KeyEvent, Boolean> onPreEvent) {
        this.onEvent = onEvent;
        this.onPreEvent = onPreEvent;
    }

    public final void setOnEvent(@Nullable Function1<? super KeyEvent, Boolean> function1) {
        this.onEvent = function1;
    }

    public final void setOnPreEvent(@Nullable Function1<? super KeyEvent, Boolean> function1) {
        this.onPreEvent = function1;
    }

    @Override // androidx.compose.ui.input.key.KeyInputModifierNode
    public final boolean onPreKeyEvent_ZmokQxo(android.view.KeyEvent event) {
        // With no pre-event callback the event is reported as not consumed, so it carries on to
        // later handlers.
        Function1<? super KeyEvent, Boolean> function1 = this.onPreEvent;
        if (function1 != null) {
            return function1.invoke(KeyEvent.box_impl(event)).booleanValue();
        }
        return false;
    }

    @Override // androidx.compose.ui.input.key.KeyInputModifierNode
    public final boolean onKeyEvent_ZmokQxo(android.view.KeyEvent event) {
        Function1<? super KeyEvent, Boolean> function1 = this.onEvent;
        if (function1 != null) {
            // booleanValue() unboxes the result, so a callback that returns a null Boolean throws
            // NullPointerException here.
            return function1.invoke(KeyEvent.box_impl(event)).booleanValue();
        }
        return false;
    }
}
