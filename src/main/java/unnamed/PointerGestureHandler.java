/*
 * A pointer-input handler whose kind picks one of three gesture loops, each running the stored
 * block. Kind 0 waits for a right-click press, kind 1 lets out-of-bounds child events through and
 * then awaits with a PointerEventWaiter, and other values await with a PointerEventSuspender. Each
 * branch returns the suspension marker when the callee suspends and Unit otherwise.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.gestures.RightClickGesturesKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final Function1 block;

    public PointerGestureHandler(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object result = RightClickGesturesKt.onRightClickDown(pointerInputScope, this.block, continuation);
                // Passing the marker back lets the caller's coroutine suspend. Any real result is
                // replaced by Unit.
                return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 1:
                // Set before awaiting, so it already applies while the waiter runs.
                pointerInputScope.setInterceptOutOfBoundsChildEvents(true);
                Object result1 = pointerInputScope.awaitPointerEventScope(new PointerEventWaiter(this.block, null),
                        continuation);
                return result1 == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result1 : Unit.INSTANCE;
            default:
                Object result2 = pointerInputScope.awaitPointerEventScope(new PointerEventSuspender(this.block, null),
                        continuation);
                return result2 == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
        }
    }
}
