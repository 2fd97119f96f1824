/*
 * Connects a share request to whichever action is currently registered. register replaces any
 * earlier action, and requestShare does nothing when none is set. canShareCurrentPage is backed by
 * Compose state, so readers recompose when it changes.
 */
package com.velvino.core.ui.compose

import androidx.compose.runtime.mutableStateOf

class FeaturedWidgetShareTrigger {
    private var action: (() -> Unit)? = null
    private val canShareCurrentPageState = mutableStateOf(false)

    var canShareCurrentPage: Boolean
        get() = canShareCurrentPageState.value
        internal set(value) {
            canShareCurrentPageState.value = value
        }

    fun register(action: () -> Unit) {
        this.action = action
    }

    fun requestShare() {
        action?.invoke()
    }

    fun unregister() {
        action = null
    }
}
