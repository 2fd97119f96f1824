/*
 * Draws a three-row QWERTY letter keyboard whose key size comes from the available width, and
 * styles each key from the found and missed letter lists it is given. GuessRiddleScreen lays out
 * the rows and wraps each accepted tap with haptic feedback before passing the letter up.
 * KeyboardKey draws one key and decides from the two lists whether it looks known or missed and
 * whether it takes taps. Both lists are snapshot state, so changing them recomposes the keys that
 * read them.
 */
package com.velvino.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvino.core.R

@Composable
fun GuessRiddleScreen(
    foundLetters: SnapshotStateList<Char>,
    missedLetters: SnapshotStateList<Char>,
    enabled: Boolean,
    onLetterClick: (Char) -> Unit
) {
    val hapticFeedback = LocalHapticFeedback.current
    val keyboardRows = listOf("QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM")
    val keyGap = 5.dp
    // The widest row sets the key size for every row; shorter rows keep that size and are centred.
    val widestRowSize = keyboardRows.maxOf { it.length }
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Size keys so the widest row fills the available width.
        val keySize = (maxWidth - keyGap * (widestRowSize - 1)) / widestRowSize
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(keyGap),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            keyboardRows.forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(keyGap)) {
                    row.forEach { letter ->
                        KeyboardKey(letter, keySize, foundLetters, missedLetters, enabled) {
                            // Feedback fires before the callback, once for each tap the key
                            // accepts.
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            onLetterClick(letter)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun KeyboardKey(
    letter: Char,
    keySize: Dp,
    foundLetters: SnapshotStateList<Char>,
    missedLetters: SnapshotStateList<Char>,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val isFound = foundLetters.contains(letter)
    val isMissed = missedLetters.contains(letter)
    // A letter found in both lists counts as missed, not known, so the missed style wins.
    val isKnown = isFound && !isMissed
    val backgroundColor = when {
        isMissed -> Color(0xFFFFE066)
        isKnown -> Color(0xFF1F1B14)
        else -> Color(0xFFFFFCF6)
    }
    // Known keys invert, with light text on a dark face, and all other keys use dark text.
    val textColor = if (isKnown) Color(0xFFFFFCF6) else Color(0xFF1F1B14)
    val keyShape = RoundedCornerShape(size = 8.dp)
    // Key height is 1.2 times its width, so a 31.5dp key is 37.8dp tall; the face is 1dp smaller
    // in each direction to leave room for the underlay.
    val isSpec = keySize * 1.2f
    val bodyWidth = keySize - 1.dp
    val bodyHeight = isSpec - 1.dp
    // Font size scales with key width, so 31.5dp × 0.46875 gives about 14.8sp.
    val fontSize = (keySize.value * 0.46875f).sp

    Box(
        modifier = Modifier
            .width(keySize)
            .height(isSpec),
        contentAlignment = Alignment.TopStart
    ) {
        // Unknown keys get a dark body anchored bottom-end behind a face anchored top-start, which
        // shows as a 1dp edge on the right and bottom; known keys skip it and look flat.
        if (!isKnown) {
            Box(
                modifier = Modifier
                    .width(bodyWidth)
                    .height(bodyHeight)
                    .align(Alignment.BottomEnd)
                    .background(Color(0xFF1F1B14), keyShape)
            )
        }
        // The source is remembered for each key, so the clickable keeps the same source across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // Taps are accepted only while enabled is true and the letter is not found, so a missed
        // letter stays tappable. Indication is null, so no ripple is drawn.
        Box(
            modifier = Modifier
                .width(bodyWidth)
                .height(bodyHeight)
                .align(Alignment.TopStart)
                .clip(keyShape)
                .background(backgroundColor)
                .border(1.dp, Color(0xFF1F1B14), keyShape)
                .clickable(interactionSource, null, enabled = enabled && !isFound, onClick = { onClick() }),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = letter.toString(),
                color = textColor,
                fontSize = fontSize,
                fontFamily = FontFamily(Font(R.font.inter_bold)),
            )
        }
        // Known keys get a 2dp line across the full key width, rotated by −12 degrees and drawn
        // over the face.
        if (isKnown) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .rotate(-12f)
                    .background(Color(0xFFFFFCF6))
            )
        }
    }
}
