/*
 * Flow collector that drives ripples from a stream of interactions. Each emitted Interaction is
 * sorted by type: a press starts a ripple in the captured scope, a release or cancel removes the
 * ripple of the press it refers to, and every other interaction updates the state layer. emit
 * returns Unit directly and never suspends.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.material.ripple.RippleIndicationInstance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class RippleInteractionCollector implements FlowCollector {
    public final RippleIndicationInstance rippleInstance;
    public final CoroutineScope scope;

    public RippleInteractionCollector(RippleIndicationInstance rippleIndicationInstance, CoroutineScope coroutineScope) {
        this.rippleInstance = rippleIndicationInstance;
        this.scope = coroutineScope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Interaction interaction = (Interaction) value;
        boolean z = interaction instanceof PressInteraction.Press;
        CoroutineScope coroutineScope = this.scope;
        RippleIndicationInstance rippleIndicationInstance = this.rippleInstance;
        if (z) {
            rippleIndicationInstance.addRipple((PressInteraction.Press) interaction, coroutineScope);
        } else if (interaction instanceof PressInteraction.Release) {
            // Release and Cancel carry their original Press, so removal targets the ripple that
            // was added for that same press.
            rippleIndicationInstance.removeRipple(((PressInteraction.Release) interaction).getPress());
        } else if (interaction instanceof PressInteraction.Cancel) {
            rippleIndicationInstance.removeRipple(((PressInteraction.Cancel) interaction).getPress());
        } else {
            // Anything outside the three press types lands here, with the same scope that
            // addRipple uses.
            rippleIndicationInstance.updateStateLayer$material_ripple(interaction, coroutineScope);
        }
        return Unit.INSTANCE;
    }
}
