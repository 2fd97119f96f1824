/*
 * Builds, each time it is invoked, a one-entry log payload labelled "Attribute" holding the held
 * attribute serialized with its generated serializer.
 */
package unnamed

import com.moengage.core.internal.logger.encodeSerializableData
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.logging.LogData

class AttributeLogMessage3(@JvmField val attribute: Attribute) : () -> List<LogData> {

    override operator fun invoke(): List<LogData> {
        return listOf(LogData("Attribute", encodeSerializableData(Attribute.serializer(), attribute)))
    }
}
