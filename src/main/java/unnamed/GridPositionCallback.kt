package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import com.velvino.core.ui.compose.JumbleAnimationState

/**
 * Records where a jumble box sits, so a letter can fly between them: kind 0 registers a guess
 * box, kind 1 a letter tile.
 */
internal class GridPositionCallback(
    private val state: JumbleAnimationState,
    private val index: Int,
    private val kind: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        if (kind == 0) {
            state.guessSlots[index] = coordinates
        } else {
            state.letterSlots[index] = coordinates
        }
    }
}
