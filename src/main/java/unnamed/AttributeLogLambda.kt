package unnamed

import com.moengage.core.internal.logger.encodeSerializableData
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.logging.LogData

/**
 * Lambda provider for [Attribute] log data.
 * Returns a list with a single [LogData] representing the attribute.
 */
internal class AttributeLogLambda(
    private val attribute: Attribute
) : () -> List<LogData> {
    override fun invoke(): List<LogData> {
        // Encoding runs each time this is invoked, not at construction, so nothing is serialized
        // until a caller asks.
        return listOf(
            LogData("Attribute", encodeSerializableData(Attribute.serializer(), attribute))
        )
    }
}
