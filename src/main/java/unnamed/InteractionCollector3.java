/*
 * Keeps a SnapshotStateList of interactions that are still in progress. Each start event arriving
 * from the flow (hover enter, focus, press, drag start) is appended, and each matching end or
 * cancel event removes the start object it refers to. Because the list is snapshot state, Compose
 * readers of it observe each change.
 */
package unnamed;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class InteractionCollector3 implements FlowCollector {
    public final SnapshotStateList interactions;

    public InteractionCollector3(SnapshotStateList snapshotStateList) {
        this.interactions = snapshotStateList;
    }

    /**
     * Returns Unit.INSTANCE directly, so emit never suspends; interaction types not listed here
     * are ignored and leave the list unchanged.
     */
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Interaction interaction = (Interaction) value;
        SnapshotStateList snapshotStateList = this.interactions;
        if (interaction instanceof HoverInteraction.Enter) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof HoverInteraction.Exit) {
            // Removal goes by the Enter object that the Exit carries, so an Exit whose Enter was
            // never added, or was already removed, changes nothing.
            snapshotStateList.remove(((HoverInteraction.Exit) interaction).getEnter());
        } else if (interaction instanceof FocusInteraction.Focus) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof FocusInteraction.Unfocus) {
            snapshotStateList.remove(((FocusInteraction.Unfocus) interaction).getFocus());
        } else if (interaction instanceof PressInteraction.Press) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof PressInteraction.Release) {
            snapshotStateList.remove(((PressInteraction.Release) interaction).getPress());
        } else if (interaction instanceof PressInteraction.Cancel) {
            // Release and Cancel both end a press and remove the same Press entry, so each press
            // leaves the list once.
            snapshotStateList.remove(((PressInteraction.Cancel) interaction).getPress());
        } else if (interaction instanceof DragInteraction.Start) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof DragInteraction.Stop) {
            snapshotStateList.remove(((DragInteraction.Stop) interaction).getStart());
        } else if (interaction instanceof DragInteraction.Cancel) {
            snapshotStateList.remove(((DragInteraction.Cancel) interaction).getStart());
        }
        return Unit.INSTANCE;
    }
}
