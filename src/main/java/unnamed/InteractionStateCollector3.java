/*
 * Keeps a live list of the interactions still in progress by collecting a flow of Compose
 * interactions. Each start event (hover enter, focus, press, drag start) is added, and each
 * matching end event removes the start event it refers to. The list is snapshot state, so readers
 * observing it see each change. Interaction types not checked here are ignored.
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

public final class InteractionStateCollector3 implements FlowCollector {
    /**
     * Supplied by the caller and mutated here; it only ever receives start events, so a non-empty
     * list means something is still active.
     */
    public final SnapshotStateList interactions;

    public InteractionStateCollector3(SnapshotStateList interactions) {
        super();
        this.interactions = interactions;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Interaction interaction = (Interaction)value;
        boolean isHoverEnter = interaction instanceof HoverInteraction.Enter;
        SnapshotStateList active = this.interactions;
        if (isHoverEnter) {
            active.add(interaction);
        } else if (interaction instanceof HoverInteraction.Exit) {
            // An Exit carries its Enter, so removal is by that start object; if that Enter was
            // never added, the list is left unchanged.
            active.remove(((HoverInteraction.Exit)interaction).getEnter());
        } else if (interaction instanceof FocusInteraction.Focus) {
            active.add(interaction);
        } else if (interaction instanceof FocusInteraction.Unfocus) {
            active.remove(((FocusInteraction.Unfocus)interaction).getFocus());
        } else if (interaction instanceof PressInteraction.Press) {
            active.add(interaction);
        } else if (interaction instanceof PressInteraction.Release) {
            active.remove(((PressInteraction.Release)interaction).getPress());
        } else if (interaction instanceof PressInteraction.Cancel) {
            // A press ends by either release or cancel; both remove the same Press object, so a
            // cancelled press does not stay active.
            active.remove(((PressInteraction.Cancel)interaction).getPress());
        } else if (interaction instanceof DragInteraction.Start) {
            active.add(interaction);
        } else if (interaction instanceof DragInteraction.Stop) {
            active.remove(((DragInteraction.Stop)interaction).getStart());
        } else if (interaction instanceof DragInteraction.Cancel) {
            active.remove(((DragInteraction.Cancel)interaction).getStart());
        }

        // Returns Unit without suspending, so each emission is handled before the next.
        return Unit.INSTANCE;
    }
}
