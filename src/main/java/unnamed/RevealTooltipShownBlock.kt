/*
 * Shows a reveal tooltip only while its stored flag is false: kind 0 uses the Hangman flag, and
 * any other kind uses the Jumble flag. When it shows the tooltip, it also records the flag, so
 * later calls see it set and do nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.velvino.core.utils.PreferencesManager

class RevealTooltipShownBlock(
    private val manager: PreferencesManager,
    private val tooltipState: MutableState<Boolean>,
    private val kind: Int
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                if (!manager.getHangmanRevealTooltipShown()) {
                    tooltipState.value = true
                    manager.setHangmanRevealTooltipShown(true)
                }
            }
            else -> {
                if (!manager.getJumbleRevealTooltipShown()) {
                    tooltipState.value = true
                    manager.setJumbleRevealTooltipShown(true)
                }
            }
        }
    }
}
