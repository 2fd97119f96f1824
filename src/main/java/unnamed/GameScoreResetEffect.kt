/*
 * Clears the score of the won game. A game type of 0 uses the Hangman helpers, and any other value
 * uses the Jumble ones. The saved score is written first, then the shown score, then the game is
 * hidden.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.velvino.core.ui.compose.isHangmanWon
import com.velvino.core.ui.compose.isJumbleWon
import com.velvino.core.ui.compose.setHangmanScore
import com.velvino.core.ui.compose.setHangmanVisible
import com.velvino.core.ui.compose.setJumbleScore
import com.velvino.core.ui.compose.setJumbleVisible
import com.velvino.core.utils.PreferencesManager

/**
 * Resets the saved and shown game score and hides the game when it is won
 */
fun resetGameOnWin(
    gameType: Int,
    preferencesManager: PreferencesManager,
    isGameWon: MutableState<Boolean>,
    gameScore: MutableState<Int>,
    showGame: MutableState<Boolean>
) {
    // Any value other than 0, such as 1 or -1, takes the Jumble branch.
    when (gameType) {
        0 -> { // Hangman
            // If the game is not won, nothing is saved or changed.
            if (isHangmanWon(isGameWon)) {
                preferencesManager.saveHangmanGameScore(0)
                setHangmanScore(gameScore, 0)
                setHangmanVisible(showGame, false)
            }
        }
        else -> { // Jumble (default)
            if (isJumbleWon(isGameWon)) {
                preferencesManager.saveJumbleGameScore(0)
                setJumbleScore(gameScore, 0)
                setJumbleVisible(showGame, false)
            }
        }
    }
}
