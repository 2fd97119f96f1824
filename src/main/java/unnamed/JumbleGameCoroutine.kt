/*
 * When enabled, records one more point for an unfinished game in both preferences and state and
 * shows the streak tooltip once on the first point. It then bumps a counter twice, 1100 ms apart.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.velvino.core.ui.compose.isEnabled
import com.velvino.core.ui.compose.isFinished
import com.velvino.core.ui.compose.readCount
import com.velvino.core.ui.compose.readScore
import com.velvino.core.ui.compose.setCount
import com.velvino.core.ui.compose.setTooltipShown
import com.velvino.core.ui.compose.writeScore
import com.velvino.core.utils.PreferencesManager
import kotlinx.coroutines.delay

suspend fun JumbleGameCoroutine(
    preferences: PreferencesManager,
    enabledState: MutableState<Boolean>,
    finishedState: MutableState<Boolean>,
    scoreState: MutableState<Int>,
    tooltipShownState: MutableState<Boolean>,
    countState: MutableState<Int>,
) {
    if (isEnabled(enabledState)) {
        if (!isFinished(finishedState)) {
            val score = readScore(scoreState) + 1
            preferences.saveJumbleGameScore(score)
            writeScore(scoreState, score)
            // The tooltip opens only when this increment produced a score of 1, for example from
            // 0, and the stored flag says it was not shown before; setting that flag keeps it from
            // opening again.
            if (score == 1 && !preferences.getJumbleStreakTooltipShown()) {
                setTooltipShown(tooltipShownState, true)
                preferences.setJumbleStreakTooltipShown(true)
            }
        }
        // The counter still advances for a finished game, and this step takes about 2200 ms in
        // total.
        repeat(2) {
            setCount(countState, readCount(countState) + 1)
            delay(1100)
        }
    }
}
