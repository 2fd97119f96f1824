/*
 * Gives a DisposableEffect a result whose dispose does nothing.
 */
package com.velvino.core.ui.compose

import androidx.compose.runtime.DisposableEffectResult

class DialogWindowDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
