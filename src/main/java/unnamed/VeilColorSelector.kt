/*
 * Maps an animation enter/exit state to a veil color. PreEnter uses the enter veil's starting
 * color, PostExit the exit veil's final color, and Visible a settled color.
 */
package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.ui.graphics.Color

// Chooses the veil color for the current animation enter/exit state.
class VeilColorSelector(
    private val getter: VeilHolder,
) : Function1<EnterExitState, Color?> {

    override fun invoke(state: EnterExitState): Color? {
        return when (state) {
            // Visible prefers the enter veil's target color. The exit veil's initial color is used
            // only when the enter transition has no veil, and Transparent when neither has one.
            EnterExitState.Visible -> (getter.enterTransition.data.veil?.targetColor)
                ?: ((getter.exitTransition.data.veil?.initialColor) ?: Color.Companion.Transparent)
            EnterExitState.PreEnter -> (getter.enterTransition.data.veil?.initialColor) ?: Color.Companion.Transparent
            // Every branch falls back to Transparent, so despite the nullable return type no
            // branch returns null.
            EnterExitState.PostExit -> (getter.exitTransition.data.veil?.targetColor) ?: Color.Companion.Transparent
        }
    }
}
