/*
 * Supplies log data on demand: each call serializes the attribute and returns it in a one-element
 * list labelled "Attribute".
 */
package unnamed

import com.moengage.core.internal.logger.encodeSerializableData
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.logging.LogData

class AttributeLogProvider(val attribute: Attribute) : () -> Any? {
    override fun invoke(): Any? {
        return listOf(
            LogData("Attribute", encodeSerializableData(Attribute.serializer(), attribute))
        )
    }
}
