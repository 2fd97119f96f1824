package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * A tap on a jumble box (kind 0 a guess box, kind 1 a letter tile): a haptic tick, then the
 * box's index goes to the click handler.
 */
class GridClickCallback(
    private val haptic: HapticFeedback,
    private val onClick: (Int) -> Unit,
    private val index: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onClick(index)
    }
}
