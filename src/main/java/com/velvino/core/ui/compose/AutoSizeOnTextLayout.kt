package com.velvino.core.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * AutoSizeText's layout callback: while the text is still being measured on one line, each layout
 * that overflows the width shrinks the font by a tenth, down to minSize; a layout that fits (or
 * the minimum size) marks the text ready to draw.
 */
class AutoSizeOnTextLayout(
    private val measuring: Boolean,
    private val minSize: TextUnit,
    private val fontSize: MutableState<TextUnit>,
    private val readyToDraw: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        if (!measuring) return
        val current = fontSize.value
        if (result.didOverflowWidth && current.value > minSize.value) {
            fontSize.value = maxOf(current.value * 0.9f, minSize.value).sp
        } else {
            readyToDraw.value = true
        }
    }
}
