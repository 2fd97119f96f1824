/*
 * Data-class configuration that wraps one ReceiveContentListener, so its equality and hashCode
 * follow that listener.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration

@OptIn(ExperimentalFoundationApi::class)
internal data class ReceiveContentConfigImpl(
    override val receiveContentListener: ReceiveContentListener
) : ReceiveContentConfiguration() {
    /**
     * Overrides the generated toString so that it prints the name ReceiveContentConfigurationImpl
     * instead of this class's own name.
     */
    override fun toString(): String {
        return "ReceiveContentConfigurationImpl(receiveContentListener=" + receiveContentListener + ")"
    }
}
