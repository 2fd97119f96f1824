/*
 * Flow collector over Compose interactions that notifies a page-swipe gate of user interaction
 * each time a drag starts.
 */
package unnamed;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.Interaction;

import com.velvino.core.analytics.WidgetSwipeTracker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DragInteractionCollector implements FlowCollector {
    public final WidgetSwipeTracker.PageSwipeGate gate;

    public DragInteractionCollector(WidgetSwipeTracker.PageSwipeGate pageSwipeGate) {
        this.gate = pageSwipeGate;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Only DragInteraction.Start triggers the gate; other interaction types are ignored, and a
        // value that is not an Interaction throws ClassCastException.
        if (((Interaction) value) instanceof DragInteraction.Start) {
            this.gate.onUserInteraction();
        }
        return Unit.INSTANCE;
    }
}
