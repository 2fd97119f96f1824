/*
 * Animates the state-layer alpha for hover, focus and drag interactions, and draws it as a circle.
 * updateInteraction keeps a list of active interactions, and the most recent one sets the target
 * alpha taken from rippleAlpha. When the list empties, the alpha animates back to zero. drawRipple
 * reads the current animated value on each call, so animations launched in the supplied scope
 * appear only as draw passes repeat.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.incomingStateLayerAnimationSpecFor
import androidx.compose.material.ripple.outgoingStateLayerAnimationSpecFor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RippleStateLayer(
    private val bounded: Boolean,
    private val rippleAlpha: () -> RippleAlpha,
) {

    /**
     * Starts at 0, so nothing is drawn until an interaction raises it.
     */
    private val animatedAlpha = Animatable(0f)

    /**
     * End events remove their matching start by equality, so interactions can end in any order. An
     * end with no matching start changes nothing.
     */
    private val interactions = mutableListOf<Interaction>()
    private var currentInteraction: Interaction? = null

    fun drawRipple(drawScope: DrawScope, radius: Float, color: Color) {
        val alpha = animatedAlpha.value
        // At zero alpha nothing is drawn.
        if (alpha > 0f) {
            val rippleColor = color.copy(alpha = alpha)
            if (bounded) {
                drawScope.run {
                    // When bounded, the circle is clipped to the draw scope's bounds.
                    clipRect { drawCircle(rippleColor, radius) }
                }
            } else {
                drawScope.drawCircle(rippleColor, radius)
            }
        }
    }

    fun updateInteraction(interaction: Interaction, scope: CoroutineScope) {
        when (interaction) {
            is HoverInteraction.Enter -> interactions.add(interaction)
            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
            is FocusInteraction.Focus -> interactions.add(interaction)
            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
            is DragInteraction.Start -> interactions.add(interaction)
            is DragInteraction.Stop -> interactions.remove(interaction.start)
            is DragInteraction.Cancel -> interactions.remove(interaction.start)
            else -> return
        }

        val newInteraction = interactions.lastOrNull()
        // If the newest interaction is unchanged, for example when a focus ends while a later
        // hover stays last, no animation starts.
        if (currentInteraction == newInteraction) return

        if (newInteraction != null) {
            // rippleAlpha is read at each change, so the alpha values are current at that moment.
            val rippleAlpha = rippleAlpha()
            val targetAlphaValue = when (newInteraction) {
                is HoverInteraction.Enter -> rippleAlpha.hoveredAlpha
                is FocusInteraction.Focus -> rippleAlpha.focusedAlpha
                is DragInteraction.Start -> rippleAlpha.draggedAlpha
                else -> 0f
            }
            val targetAnimationSpec = incomingStateLayerAnimationSpecFor(newInteraction)

            scope.launch {
                animatedAlpha.animateTo(targetAlphaValue, targetAnimationSpec)
            }
        } else {
            val targetAnimationSpec =
                outgoingStateLayerAnimationSpecFor(currentInteraction)
            scope.launch {
                animatedAlpha.animateTo(0f, targetAnimationSpec)
            }
        }

        currentInteraction = newInteraction
    }
}
