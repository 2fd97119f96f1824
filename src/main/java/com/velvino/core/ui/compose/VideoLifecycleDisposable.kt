/*
 * Removes the lifecycle observer when the Compose effect that created it is disposed. Without
 * this, the observer would outlive the composable and keep saving progress and pausing the shared
 * player.
 */
package com.velvino.core.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class VideoLifecycleDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
