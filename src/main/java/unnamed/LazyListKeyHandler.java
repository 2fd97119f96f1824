/*
 * Handles key events for a lazy list of months, returning TRUE when it consumes an event and FALSE
 * otherwise. Shift-tab goes to onShiftTab, and any key during a scroll is swallowed. A backward
 * key passes -1 and the previous focus direction to goToMonth. A forward key only moves focus to
 * the next element.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class LazyListKeyHandler implements Function1 {
    public final LazyListState listState;
    public final boolean reverseLayout;
    public final CoroutineScope scope;
    public final FocusManager focusManager;
    public final Function0 onShiftTab;

    public LazyListKeyHandler(Function0 onShiftTab, LazyListState state, boolean reverseLayout, FocusManager focusManager, CoroutineScope coroutineScope) {
        this.onShiftTab = onShiftTab;
        this.listState = state;
        this.reverseLayout = reverseLayout;
        this.focusManager = focusManager;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListKeyHandler lazyListKeyHandler = this;
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        // This is checked before the scroll test, so shift-tab still reaches onShiftTab while the
        // list is scrolling.
        if (DatePickerKt._access$isShiftTab_ZmokQxo(keyEvent)) {
            lazyListKeyHandler.onShiftTab.invoke();
            return Boolean.TRUE;
        }
        LazyListState lazyListState = lazyListKeyHandler.listState;
        // Returning TRUE here consumes every other key while a scroll runs, so no direction key
        // acts during it.
        if (lazyListState.isScrollInProgress()) {
            return Boolean.TRUE;
        }
        boolean reverseLayout = lazyListKeyHandler.reverseLayout;
        // reverseLayout is passed so the helpers can decide which key counts as backward.
        if (DatePickerKt._access$isDirectionBackwards_YhN2O0w(keyEvent, reverseLayout)) {
            DatePickerKt._access$goToMonth_BhxgA10(-1, lazyListState, lazyListKeyHandler.focusManager, FocusDirection.Companion.getPrevious_dhqQ_8s(), lazyListKeyHandler.scope);
            return Boolean.TRUE;
        }
        if (DatePickerKt._access$isDirectionForward_YhN2O0w(keyEvent, reverseLayout)) {
            lazyListKeyHandler.focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getNext_dhqQ_8s());
            return Boolean.TRUE;
        }
        // Unhandled keys return FALSE so they keep propagating.
        return Boolean.FALSE;
    }
}
