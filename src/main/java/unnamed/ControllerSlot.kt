/*
 * Pairs a player controller with a mutable last-used time in nanoseconds.
 */
package unnamed

import com.velvino.core.ui.player.CommonPlayerController

data class ControllerSlot(
    val controller: CommonPlayerController,
    var lastUsedNanos: Long,
) {
    override fun toString(): String = "Slot(controller=$controller, lastUsedNanos=$lastUsedNanos)"
}
