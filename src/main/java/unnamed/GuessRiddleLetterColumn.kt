/*
 * Lays out riddle question lines as centred rows of tappable letter keys. Every key gets one size,
 * derived from the width the enclosing box allows and the column count. Colour, visibility and
 * interactivity are passed through to each key unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velvino.core.ui.compose.keyboardKey

@Composable
fun BoxWithConstraintsScope.GuessRiddleLetterColumn(
    spacing: Dp,
    letterColumnCount: Int,
    questionLines: List<String>,
    letterGreenOrRed: SnapshotStateList<Color>,
    letterAppeared: SnapshotStateList<Boolean>,
    questionInteractable: Boolean,
    guessRiddleHaptic: HapticFeedback,
    onQuestionLetterTapped: (Char) -> Unit
) {
    // Shares the width left after the gaps among the columns, capped at 36 dp; e.g. 320 dp, 4 dp
    // spacing and 10 columns give (320 − 36) / 10 = 28.4 dp.
    val keySize = ((maxWidth - spacing * (letterColumnCount - 1)) / letterColumnCount).coerceAtMost(36.dp)
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
        // Each string becomes one row, and rows sit 6 dp apart.
        questionLines.forEach { line ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally), verticalAlignment = Alignment.Top) {
                // The click action is remembered per haptic, callback and char, so it is rebuilt
                // only when one of those changes.
                line.forEach { char ->
                    keyboardKey(char = char, keySize = keySize, letterGreenOrRed = letterGreenOrRed, letterAppeared = letterAppeared, interactable = questionInteractable, onClick = remember(guessRiddleHaptic, onQuestionLetterTapped, char) { LetterClickAction(guessRiddleHaptic, onQuestionLetterTapped, char) })
                }
            }
        }
    }
}
