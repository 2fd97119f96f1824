/*
 * Watches a stream of Compose interactions and notifies the page swipe gate when the user starts a
 * drag.
 */
package unnamed;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.Interaction;

import com.velvino.core.analytics.WidgetSwipeTracker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SwipeGateCollector implements FlowCollector<Interaction> {
    public final WidgetSwipeTracker.PageSwipeGate gate;

    public SwipeGateCollector(WidgetSwipeTracker.PageSwipeGate gate) {
        this.gate = gate;
    }

    /**
     * Only DragInteraction.Start reaches the gate; stops, cancels and other interactions are
     * ignored, and emit returns at once without suspending.
     */
    public final Object emit(Interaction interaction, Continuation completion) {
        if (interaction instanceof DragInteraction.Start) {
            this.gate.onUserInteraction();
        }
        return Unit.INSTANCE;
    }
}
