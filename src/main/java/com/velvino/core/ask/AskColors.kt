/*
 * Groups the Ask chat screen's colors into one immutable value, covering surfaces, text, chips,
 * input, error, warning, skeleton and the aurora colors.
 */
package com.velvino.core.ask

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AskColors(
    val surface: Color,
    val elevatedSurface: Color,
    val questionBubble: Color,
    val questionText: Color,
    val answerText: Color,
    val secondaryText: Color,
    val divider: Color,
    val accent: Color,
    val tabSelected: Color,
    val link: Color,
    val chipBackground: Color,
    val chipBorder: Color,
    val codeBackground: Color,
    val inputBackground: Color,
    val sendDisabled: Color,
    val errorText: Color,
    val warningBackground: Color,
    val skeleton: Color,
    val auroraBase: Color,
    val auroraMint: Color,
    val auroraPink: Color,
    val auroraYellow: Color,
    val auroraLilac: Color,
)
