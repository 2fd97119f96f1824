/*
 * Runs one jumble round after another in Compose, using the widget's words followed by the saved
 * word list. Three pieces of state drive a round. letters holds the shuffled tiles, where null
 * marks a tile whose letter has moved out. guess holds the filled boxes as pairs of source slot
 * and letter, and state stays IDLE until the boxes fill. All three are keyed on the answer and the
 * round counter, so changing either starts them fresh.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.GameState
import com.velvino.core.ui.compose.GuessBoard
import com.velvino.core.ui.compose.JumbleAnimationState
import com.velvino.core.ui.compose.LetterGrid
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.utils.PreferencesManager
import java.util.Locale

/**
 * The jumble word game of the cards homepage: the widget's header, the hint, the scrambled letters
 * of a word from the widget (or the saved word list) and the guess boxes. Tapping a letter moves
 * it into the next box and tapping a box gives it back; a full guess wins or loses the round.
 * "Next word" starts another round.
 */
@Composable
internal fun WidgetContent(
    listItem: NewsItems?,
    holder: JumbleGameAdapter.JumbleGameViewHolder,
    mActivity: Activity?,
    mNavigationPos: Int,
    mSecPos: Int,
    menuTargetTagName: String?,
    mSecTitle: String?
) {
    val context = LocalContext.current
    val preferences = remember { PreferencesManager.getInstance(context) }
    // The word list is recomputed only when listItem changes. Words that are null or blank are
    // dropped, so every answer below has at least one letter.
    val words = remember(listItem) {
        (listItem?.sublist?.filterNotNull().orEmpty() + preferences.jumbleGameQuesList.orEmpty())
            .filter { !it.word.isNullOrBlank() }
    }
    // With no words left, the composable draws nothing, header included.
    if (words.isEmpty()) return
    // The counter is keyed on listItem, so a new widget item starts again at its first word.
    var round by remember(listItem) { mutableStateOf(0) }
    // The round counter wraps around the list: with three words, round 4 shows words[1].
    val word = words[round % words.size]
    // The answer is upper-cased with the root locale, so the letters and the comparison below do
    // not depend on the device language.
    val answer = word.word.orEmpty().uppercase(Locale.ROOT)
    val letters = remember(answer, round) { mutableStateListOf<Char?>().apply { addAll(answer.toList().shuffled()) } }
    // Keeping the source slot lets a tapped box return its letter to the exact tile it came from.
    val guess = remember(answer, round) { mutableStateListOf<Pair<Int, Char>>() }
    var state by remember(answer, round) { mutableStateOf(GameState.IDLE) }
    // The animation state is kept across rounds, unlike the round state.
    val animationState = remember { JumbleAnimationState() }
    val headerColor = colorResource(R.color.widget_title_header)

    // Runs whenever the guess length changes, and the state check keeps a decided round from being
    // judged again. Duplicate letters count in any order: for "LOOP", either O may go in either
    // box.
    LaunchedEffect(guess.size, answer) {
        if (guess.size == answer.length && state == GameState.IDLE) {
            val won = guess.joinToString("") { it.second.toString() } == answer
            state = if (won) GameState.WIN else GameState.LOSE
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        WidgetHeader(
            title = listItem?.title ?: "",
            titleFontRes = R.font.menu_font_bold,
            titleColor = headerColor,
            showShareIcon = false,
            onShareClick = {},
            onTitleClick = {
                holder.redirectSectionLink(holder.itemView, listItem, mActivity, mNavigationPos, mSecPos, menuTargetTagName, mSecTitle)
            }
        )
        if (!word.hint.isNullOrBlank()) {
            Text(text = word.hint, color = headerColor, fontSize = 14.sp, modifier = Modifier.padding(horizontal = 12.dp))
            Spacer(Modifier.height(12.dp))
        }
        GuessBoard(
            list = guess,
            color = headerColor,
            count = answer.length,
            state = state,
            animationState = animationState
        ) { index ->
            if (state != GameState.IDLE) return@GuessBoard
            // getOrNull drops a tap on an index that is no longer filled.
            val (slot, letter) = guess.getOrNull(index) ?: return@GuessBoard
            guess.removeAt(index)
            letters[slot] = letter
        }
        Spacer(Modifier.height(16.dp))
        LetterGrid(
            list = letters,
            backgroundColor = Color(0xFF212121),
            state = animationState
        ) { index ->
            val letter = letters.getOrNull(index) ?: return@LetterGrid
            // Taps on an empty tile, in a decided round or with every box filled are ignored.
            if (state != GameState.IDLE || guess.size >= answer.length) return@LetterGrid
            letters[index] = null
            guess.add(index to letter)
        }
        if (state != GameState.IDLE) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = if (state == GameState.WIN) answer else "${answer.first()}${"_".repeat(answer.length - 1)}",
                color = if (state == GameState.WIN) Color(0xFF2E7D32) else headerColor,
                fontSize = 16.sp
            )
            // Incrementing round rekeys letters, guess and state, so the next word starts shuffled
            // with empty boxes.
            TextButton(onClick = { round++ }) {
                Text(text = "Next word", color = headerColor)
            }
        }
    }
}
