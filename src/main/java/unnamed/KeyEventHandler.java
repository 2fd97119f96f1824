/*
 * Key handler for a month-paged date picker that returns whether a key event was consumed. Tab
 * tries to move focus down and, on success, sideways in the reading direction; forward and
 * backward direction keys page ahead or move focus back. While the list is scrolling, any key
 * other than Tab is swallowed.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class KeyEventHandler implements Function1 {
    public final FocusManager focusManager;
    public final boolean rtl;
    public final LazyListState listState;
    public final CoroutineScope scope;

    public KeyEventHandler(FocusManager focusManager, boolean rtl, LazyListState listState, CoroutineScope scope) {
        this.focusManager = focusManager;
        this.rtl = rtl;
        this.listState = listState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object keyEventWrapper) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyEventWrapper).unbox_impl();
        boolean handled;
        if (DatePickerKt._access$isTab_ZmokQxo(event)) {
            // If no focus target lies below, Tab instead calls goToMonth with 1 and Next, unless a
            // scroll is already running; either way Tab is reported as handled.
            if (focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getDown_dhqQ_8s())) {
                focusManager.moveFocus_3ESFkO8(rtl ? FocusDirection.Companion.getLeft_dhqQ_8s()
                        : FocusDirection.Companion.getRight_dhqQ_8s());
            } else if (!listState.isScrollInProgress()) {
                DatePickerKt._access$goToMonth_BhxgA10(1, listState, focusManager,
                        FocusDirection.Companion.getNext_dhqQ_8s(), scope);
            }
            handled = true;
        } else if (listState.isScrollInProgress()) {
            handled = true;
        } else if (DatePickerKt._access$isDirectionForward_YhN2O0w(event, rtl)) {
            DatePickerKt._access$goToMonth_BhxgA10(1, listState, focusManager,
                    FocusDirection.Companion.getNext_dhqQ_8s(), scope);
            handled = true;
        } else if (DatePickerKt._access$isDirectionBackwards_YhN2O0w(event, rtl)) {
            // Backward keys move focus to the previous target rather than paging back.
            focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getPrevious_dhqQ_8s());
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
