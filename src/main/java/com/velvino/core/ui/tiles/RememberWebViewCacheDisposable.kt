/*
 * Empties the remembered WebViewCache when its DisposableEffect leaves composition.
 */
package com.velvino.core.ui.tiles

import androidx.compose.runtime.DisposableEffectResult

internal class RememberWebViewCacheDisposable(
    private val cache: WebViewCache
) :
    DisposableEffectResult {
    override fun dispose() {
        this.cache.clear()
    }
}
