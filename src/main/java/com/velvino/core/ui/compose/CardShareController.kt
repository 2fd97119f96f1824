/*
 * Holds Compose-observable capture state: isCapturing can be read anywhere but set only inside the
 * module, next to the card's bounds.
 */
package com.velvino.core.ui.compose

import android.graphics.Rect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class CardShareController {
    var isCapturing: Boolean by mutableStateOf(false)
        internal set

    /** Bounds of the card. */
    internal var cardBounds: Rect by mutableStateOf(Rect())
}
