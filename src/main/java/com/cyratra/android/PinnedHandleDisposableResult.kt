/*
 * Releases a pinned lazy-layout handle when the owning Compose effect is disposed; a null handle
 * makes disposal do nothing.
 */
package com.cyratra.android

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.layout.PinnableContainer

internal class PinnedHandleDisposableResult(
    val handle: PinnableContainer.PinnedHandle?,
) : DisposableEffectResult {
    override fun dispose() {
        handle?.release()
    }
}
