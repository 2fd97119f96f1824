package com.velvino.core.ui.adapters

import android.widget.PopupWindow
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
/**
 * Keeps track of registered [PopupWindow]s so that all of them can be
 * closed from a single place with [dismissAll].
 */
object HeroQuestionsPopupRegistry {

    // Popups that are currently registered.
    private val active = mutableSetOf<PopupWindow>()

    /**
     * Backed by a set, so registering the same popup twice keeps one entry; access is not
     * synchronized.
     */
    @JvmStatic fun register(popup: PopupWindow) { active.add(popup) }
    @JvmStatic fun unregister(popup: PopupWindow) { active.remove(popup) }

    /** Close every registered popup. */
    @JvmStatic
    fun dismissAll() {
        if (active.isEmpty()) return
        // Snapshot first so the set is not iterated while popups are being dismissed.
        active.toList().forEach { it.dismiss() }
        // Clearing drops every entry even if a popup's dismiss listener never called unregister.
        active.clear()
    }
}
