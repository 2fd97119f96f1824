/*
 * Supplies a kotlinx.serialization enum serializer for VisitType whose constants are written under
 * the serial names New and Returning.
 */
package unnamed

import com.moengage.core.internal.model.VisitType

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/** Builds the serializer for [VisitType]. */
object VisitTypeSerializerLambda : () -> KSerializer<VisitType> {
    /**
     * Names pair by position with VisitType.values(), so the first constant gets New and the
     * second Returning. The nulls mean no per-constant or class annotations.
     */
    override fun invoke() =
        createAnnotatedEnumSerializer("com.moengage.core.internal.model.VisitType", VisitType.values(), arrayOf("New","Returning"), arrayOf(null,null), null )
}
