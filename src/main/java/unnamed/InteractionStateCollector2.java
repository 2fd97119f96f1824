/*
 * Flow collector that keeps a snapshot state list of the interactions still in progress. Press
 * starts and drag starts are added to the list. Each matching end or cancel event removes the
 * start it refers to. Because the list is snapshot state, Compose can observe its changes.
 */
package unnamed;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class InteractionStateCollector2 implements FlowCollector {
    public final SnapshotStateList interactions;


    public InteractionStateCollector2(SnapshotStateList snapshotStateList) {
        this.interactions = snapshotStateList;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Interaction interaction = (Interaction) value;
        SnapshotStateList snapshotStateList = this.interactions;
        if (interaction instanceof PressInteraction.Press) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof PressInteraction.Release) {
            // Release and Cancel carry the original Press, so removal matches that object; if it
            // is not in the list, remove leaves the list unchanged.
            snapshotStateList.remove(((PressInteraction.Release) interaction).getPress());
        } else if (interaction instanceof PressInteraction.Cancel) {
            snapshotStateList.remove(((PressInteraction.Cancel) interaction).getPress());
        } else if (interaction instanceof DragInteraction.Start) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof DragInteraction.Stop) {
            // A drag Stop or Cancel removes its Start, the same way a release removes its press.
            snapshotStateList.remove(((DragInteraction.Stop) interaction).getStart());
        } else if (interaction instanceof DragInteraction.Cancel) {
            snapshotStateList.remove(((DragInteraction.Cancel) interaction).getStart());
        }
        // Other interaction types, such as focus or hover, leave the list unchanged, and emit
        // always returns Unit.
        return Unit.INSTANCE;
    }
}
