/*
 * Emits a release paired with the given press on the node's interaction source. If the node has no
 * source, nothing is emitted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction

internal class ReleasePressEmitter(
  private val node: AbstractClickableNode,
  private val press: PressInteraction.Press,
) {
  suspend fun emit() {
    node.interactionSource?.emit(PressInteraction.Release(press))
  }
}
