/*
 * Pointer-input handler whose invocation runs AwaitSliderGestures inside a coroutine scope built
 * on the given pointer input scope. It hands that gesture code the enabled flag, the threshold,
 * the offset, size, pressed and dragging states, and a GestureCallbacks built from the press and
 * drag interaction sources plus the same offset, size and dragging states. The handler keeps no
 * mutable state of its own. It only captures these values at construction, so the same states are
 * shared between the gesture loop and the callbacks.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScopeKt;

public final class PressInteractionHandler implements PointerInputEventHandler {
    public final State draggingState;
    public final MutableInteractionSource dragSource;
    public final boolean enabled;
    public final State offsetState;
    public final MutableInteractionSource pressSource;
    public final State pressedState;
    public final State sizeState;
    public final float threshold;

    /**
     * The two MutableFloatState arguments become offsetState and sizeState, in that order.
     */
    public PressInteractionHandler(MutableInteractionSource mutableInteractionSource, MutableInteractionSource mutableInteractionSource2, MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2, State state, boolean z, float f, State state2) {
        this.pressSource = mutableInteractionSource;
        this.dragSource = mutableInteractionSource2;
        this.offsetState = mutableFloatState;
        this.sizeState = mutableFloatState2;
        this.draggingState = state;
        this.enabled = z;
        this.threshold = f;
        this.pressedState = state2;
    }

    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        Object coroutineScope = CoroutineScopeKt.coroutineScope(new AwaitSliderGestures(pointerInputScope, this.enabled, this.threshold, new GestureCallbacks(this.pressSource, this.dragSource, this.offsetState, this.sizeState, this.draggingState), this.offsetState, this.pressedState, this.sizeState, this.draggingState, null), continuation);
        // Returning the suspension marker lets the caller resume the coroutine later; any other
        // result means the scope finished at once, and Unit is returned.
        if (coroutineScope == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return coroutineScope;
        }
        return Unit.INSTANCE;
    }
}
