/*
 * Places a popup centred horizontally over its anchor and a gap above it, keeping it at least
 * margin pixels from each window edge when it fits.
 */
package com.velvino.core.ui.compose

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class LosePanelPositionProvider(
    private val margin: Int,
    private val gap: Int
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val anchorCenterX = anchorBounds.left + anchorBounds.width / 2
        // For a window of 400, a popup of 300, a margin of 16 and an anchor centre of 50, the raw
        // left is −100 and is clamped into 16..84, giving 16. If the popup is too wide, the upper
        // bound falls to margin.
        val left = (anchorCenterX - popupContentSize.width / 2)
            .coerceIn(
                minimumValue = margin,
                maximumValue = (windowSize.width - popupContentSize.width - margin)
                    .coerceAtLeast(margin)
            )
        // Top is not clamped, so a high anchor or a tall popup gives a negative top.
        val top = anchorBounds.top - popupContentSize.height - gap

        return IntOffset(x = left, y = top)
    }
}
