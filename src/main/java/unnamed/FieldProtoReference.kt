/*
 * Wraps Field.toProto as a function value, so the stateless shared INSTANCE can serve wherever a
 * Field-to-Value mapper is expected.
 */
package unnamed

import com.google.firebase.firestore.pipeline.Field
import com.google.firestore.v1.Value

class FieldProtoReference : (Field) -> Value {
    override fun invoke(f: Field): Value {
        return f.toProto()
    }

    companion object {
        @JvmField
        val INSTANCE = FieldProtoReference()
    }
}
