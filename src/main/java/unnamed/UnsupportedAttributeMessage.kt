/*
 * Builds a log message for an attribute whose value type is unsupported, naming the handler's tag,
 * the attribute and the accepted types.
 */
package unnamed

import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Attribute

import kotlin.jvm.internal.Ref

class UnsupportedAttributeMessage(
    private val handler: UserAttributeHandler,
    private val attributeRef: Ref.ObjectRef<*>
) : () -> String {

    override fun invoke(): String {
        // Reads the ref's element when invoked, so the message reflects the attribute held at that
        // moment; a non-Attribute element throws ClassCastException.
        val attribute = attributeRef.element as Attribute
        return "${handler.tag} Not supported data-type for attribute name: ${attribute.name}. Supported data types: String, Int, Long, Double, Float, Boolean, Date, IntArray, FloatArray, DoubleArray, ShortArray ," + " LongArray, Array<Int>, Array<String>, Array<Short>, Array<Float>, Array<Double>, Array<Long>" + "GeoLocation, Location, JSONObject and JSONArray"
    }
}
