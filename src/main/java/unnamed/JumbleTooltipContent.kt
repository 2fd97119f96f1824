/*
 * A composable lambda that shows one of two streak tooltips, both capped at tooltipMaxWidthDp. It
 * reads streak.element each time it is invoked, so a change to the shared reference shows on the
 * next composition.
 */
package unnamed

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velvino.core.R
import com.velvino.core.ui.compose.StreakInfoTooltip
import com.velvino.core.ui.compose.WeeklyStreakResetTooltip
import com.velvino.core.ui.compose.daysUntilWeeklyReset
import kotlin.jvm.internal.Ref

/**
 * Tooltip content: [StreakInfoTooltip] with the streak reset warning,
 * or [WeeklyStreakResetTooltip] when [isCombinedStreak] is set.
 */
private class JumbleTooltipContent(
    private val streak: Ref.LongRef,
    private val tooltipMaxWidthDp: Float,
    private val isCombinedStreak: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (isCombinedStreak) {
            // Only the combined-streak tooltip also receives the number of days left until the
            // weekly reset.
            WeeklyStreakResetTooltip(
                streak.element,
                daysUntilWeeklyReset(),
                Modifier.widthIn(max = tooltipMaxWidthDp.dp),
            )
        } else {
            // The single-streak tooltip takes its warning text from string resources and is
            // centred horizontally.
            StreakInfoTooltip(
                stringResource(R.string.reveal_word_streak_reset_warning),
                streak.element,
                false,
                Alignment.CenterHorizontally,
                Modifier.widthIn(max = tooltipMaxWidthDp.dp),
            )
        }
    }
}
