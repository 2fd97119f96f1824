/*
 * Disposable effect result whose dispose does nothing, for effects with nothing to undo.
 */
package com.velvino.core.ui.compose

import androidx.compose.runtime.DisposableEffectResult

class NoopDisposableEffectResult : DisposableEffectResult {
    override fun dispose() = Unit
}
