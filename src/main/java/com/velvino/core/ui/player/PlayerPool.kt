package com.velvino.core.ui.player

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.velvino.core.config.model.NewsItems
import java.util.LinkedHashMap
import unnamed.ControllerSlot

/**
 * Manages a bounded set of [CommonPlayerController] instances keyed by item id.
 *
 * @note Retirement order is oldest first (LRU on lastUsedNanos).
 */
@Stable
class PlayerPool(
    private val context: Context,
    private val maxConcurrent: Int = 3,
    private val callbacks: PlayerCallbacks = object : PlayerCallbacks.Adapter() {},
) {

    private val active = LinkedHashMap<String, ControllerSlot>()

    val size: Int get() = active.size

    /**
     * Returns the controller for [item], creating a muted, auto-playing one when none is held.
     * [configure] runs after the pool's defaults have been applied to the builder.
     * May retire the least recently used controller when the pool is at capacity.
     * Items without an id are keyed by their identity hash code.
     */
    fun acquire(item: NewsItems, configure: PlayerConfig.Builder.() -> Unit): CommonPlayerController {
        // An item without an id gets a key from its instance, so a different copy of that item
        // never reuses this slot.
        val itemId = item.id ?: System.identityHashCode(item).toString()

        // First: if we already hold a slot, reuse it.
        active[itemId]?.let { slot ->
            slot.lastUsedNanos = System.nanoTime()
            return slot.controller
        }

        // Then: retire the oldest if at capacity.
        if (active.size >= maxConcurrent) {
            // This scans every slot for the smallest lastUsedNanos. The map's insertion order is
            // not used, because touch and reuse do not reorder entries.
            val victim = active.entries.minByOrNull { it.value.lastUsedNanos }
            if (victim != null) {
                // Each acquire retires at most one controller, and it is released before the new
                // one is built.
                active.remove(victim.key)?.controller?.release()
            }
        }

        val config = PlayerConfig.Builder(item).apply {
            startMuted(true)
            autoPlay(true)
            playWhenVisible(true, 0.5f)
            // This runs last, so settings from the caller override the muted, auto-play and
            // visibility defaults.
            configure()
        }.build()

        val controller = CommonPlayerController(context, config, callbacks)
        active[itemId] = ControllerSlot(controller, System.nanoTime())
        return controller
    }

    /** Releases and removes the controller held for [itemId]. */
    fun release(itemId: String) {
        active.remove(itemId)?.controller?.release()
    }

    /** Releases every controller and empties the pool. */
    fun releaseAll() {
        active.values.forEach { it.controller.release() }
        active.clear()
    }

    /** Unmutes the controller held for [unmutedItemId] and mutes all others. */
    fun requestUnmute(unmutedItemId: String?) {
        // A null id mutes every held controller.
        active.forEach { (id, slot) -> slot.controller.setMuted(id != unmutedItemId) }
    }

    /** Marks [itemId] as recently used. */
    fun touch(itemId: String) {
        active[itemId]?.lastUsedNanos = System.nanoTime()
    }
}

/**
 * Compose-integrated owner of a [PlayerPool]. Releases every controller when
 * the composition exits.
 */
@Composable
fun rememberPlayerPool(
    maxConcurrent: Int = 3,
    callbacks: PlayerCallbacks = remember { object : PlayerCallbacks.Adapter() {} },
): PlayerPool {
    val context = LocalContext.current
    // The pool is rebuilt only when maxConcurrent changes. A new callbacks value is ignored until
    // then.
    val pool = remember(maxConcurrent) {
        // The application context keeps the pool from holding the Activity.
        PlayerPool(context.applicationContext, maxConcurrent, callbacks)
    }
    // This is keyed on the pool, so a replaced pool releases its controllers.
    DisposableEffect(pool) { onDispose { pool.releaseAll() } }
    return pool
}
