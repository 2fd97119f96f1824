/*
 * Creates ripple indication nodes for an interaction source from a bounded flag, a radius and a
 * color source. Equality and hashing are based on those four settings, so two factories configured
 * alike compare equal.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Dp

internal class RippleIndicationFactory(
    private val isBounded: Boolean,
    private val radius: Dp,
    private val colorProducer: ColorProducer?,
    private val color: Color
) : IndicationNodeFactory {
    /**
     * A new node is built on each call; when colorProducer is null, a producer wrapping the fixed
     * color is made here, so the node always receives a non-null producer.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        // Falls back to the fixed color when no producer was given
        val producer = colorProducer ?: ColorProducer { color }
        return IndicationNodeImpl(interactionSource, isBounded, radius, producer)
    }

    /**
     * All four fields must match; colorProducer is compared with its own equals, and two nulls
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleIndicationFactory) return false

        if (isBounded != other.isBounded) return false
        if (radius != other.radius) return false
        if (colorProducer != other.colorProducer) return false
        if (color != other.color) return false

        return true
    }

    /**
     * Mixes the same four fields that equals checks, using the multiplier 31 and 0 for a null
     * producer, so equal factories get equal hashes.
     */
    override fun hashCode(): Int {
        var result = isBounded.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + (colorProducer?.hashCode() ?: 0)
        result = 31 * result + color.hashCode()
        return result
    }
}
