/*
 * On disposal, clears the share action and marks sharing unavailable. A null trigger does nothing.
 */
package com.velvino.core.ui.compose

import androidx.compose.runtime.DisposableEffectResult

class ShareTriggerEffect(
    private val trigger: FeaturedWidgetShareTrigger?,
) : DisposableEffectResult {
    override fun dispose() {
        trigger?.unregister()
        trigger?.canShareCurrentPage = false
    }
}
