/*
 * Lazy log payload for trackEvent. Kind 0 returns the attributes as a one-item LogData list
 * labelled BatchData; any other kind returns a text line.
 */
package unnamed

import com.moengage.core.internal.model.logging.LogData
import org.json.JSONObject

internal class TrackEventLogMessage(private val attributes: JSONObject, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val tag = when (kind) {
            0 -> return listOf(LogData("BatchData", attributes.toString()))
            else -> "Core_MoEIntegrationHelper trackEvent() : Attributes: $attributes"
        }
        return tag
    }
}
