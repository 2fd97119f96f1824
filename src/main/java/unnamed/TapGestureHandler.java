/*
 * Starts tap detection for a LongPressModifierNode. It builds callbacks from the node's state at
 * the time of the call and suspends in detectTapGestures, which delivers gestures to them.
 */
package unnamed;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final LongPressModifierNode gestureState;

    public TapGestureHandler(LongPressModifierNode longPressModifierNode) {
        this.gestureState = longPressModifierNode;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Double-tap and long-press callbacks exist only while the node is enabled and has the
        // matching click handler. A null callback tells detectTapGestures not to detect that
        // gesture.
        TapGestureCallback onDoubleTap = (this.gestureState.getEnabled() && LongPressModifierNode.getOnDoubleClick(this.gestureState) != null) ? new TapGestureCallback(this.gestureState, 0) : null;
        TapGestureCallback onLongPress = (this.gestureState.getEnabled() && LongPressModifierNode.getOnLongClick(this.gestureState) != null) ? new TapGestureCallback(this.gestureState, 1) : null;
        LongPressModifierNode longPressModifierNode = this.gestureState;
        // The press and plain-tap callbacks are always passed.
        Object result = TapGestureDetectorKt.detectTapGestures(pointerInputScope, onDoubleTap, onLongPress, new PressGestureCallback(longPressModifierNode, null), new TapGestureCallback(this.gestureState, 2), continuation);
        // A suspended result is returned unchanged so the coroutine can resume, and any other
        // result becomes Unit.
        return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
