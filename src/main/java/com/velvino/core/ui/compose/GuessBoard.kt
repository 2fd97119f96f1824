/*
 * Draws one row of count letter boxes that show the player's current guess and colors them by game
 * state. Each slot reads its letter from list by position, so slots past the end of the list stay
 * empty. While the game is idle, filled slots use the given color and empty ones are nearly
 * invisible; once it is won or lost, every slot takes the matching color string. Each box also
 * registers a remembered position callback and a click callback keyed by its index.
 */
package com.velvino.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velvino.core.R
import com.velvino.core.utils.getJumbleWordBoxLooseColor
import com.velvino.core.utils.getJumbleWordBoxWinColor

import unnamed.GridClickCallback
import unnamed.GridPositionCallback

@Composable
internal fun GuessBoard(
    list: SnapshotStateList<Pair<Int, Char>>,
    color: Color,
    count: Int,
    state: GameState,
    animationState: JumbleAnimationState,
    onClick: (index: Int) -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // Box width shrinks as the word gets longer
    val size = if (count <= 7) 35.dp else if (count == 8) 30.dp else 25.dp
    // Every box is followed by a 6dp spacer, so for example count 8 takes 8 × (30 + 6) = 288dp of
    // width.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        for (i in 0 until count) {

            // getOrNull returns null for any index at or past list.size, which marks the slot as
            // empty. Only the Char of each pair is displayed here.
            val ch = list.getOrNull(i)?.second
            // Both color strings are nullable, and a null value falls back to transparent. A
            // non-null string that parseColor cannot read makes it throw.
            val winBoxCol = getJumbleWordBoxWinColor(LocalContext.current)
            val looseBoxCol = getJumbleWordBoxLooseColor(LocalContext.current)
            val bgcolor = when (state) {
                GameState.WIN -> (if (winBoxCol != null) {
                    Color(android.graphics.Color.parseColor(winBoxCol))
                } else Color.Transparent)

                GameState.LOSE -> (if (looseBoxCol != null) {
                    Color(android.graphics.Color.parseColor(looseBoxCol))
                } else Color.Transparent)
                // A 0.01 alpha keeps an empty idle slot almost invisible, while the border below
                // still draws it at 0.4 alpha.
                GameState.IDLE -> if (ch != null) color else color.copy(alpha = 0.01f)
            }
            val txtcolor = when (state) {
                GameState.WIN -> Color.White
                GameState.LOSE -> Color.White
                GameState.IDLE -> if (ch != null) Color.White else color
            }
            // The border copies the background with alpha 0.4, so a transparent background still
            // gets a faint dark outline.
            Box(
                modifier = Modifier
                    .size(width = size, height = 40.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        width = 0.5.dp,
                        color = bgcolor.copy(0.4f),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .background(bgcolor)
                    .onGloballyPositioned(remember(animationState, i) { GridPositionCallback(animationState, i, 0) })
                    .clickable(
                        enabled = ch != null && list.size < count,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(onClick, haptic, i) { GridClickCallback(haptic, onClick, i, 0) },
                    )
                    .padding(2.dp),
                contentAlignment = Alignment.Center,
            ) {
                // An empty slot shows an empty string. A filled slot shows its letter in
                // uppercase.
                Text(
                    text = ch?.toString()?.uppercase() ?: "",
                    color = txtcolor,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.inter_bold)),
                )
            }
            Spacer(modifier = Modifier.width(6.dp))
        }
    }
}
