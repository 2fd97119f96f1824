/*
 * Adapts a pipeline builder into a key-value callback that stores each pair as an option.
 */
package unnamed

import com.google.firestore.v1.StructuredPipeline
import com.google.firestore.v1.Value

class PipelineOptionsSetter(private val receiver: StructuredPipeline.Builder) :
    (String, Value) -> Unit {
    override fun invoke(key: String, value: Value) {
        receiver.putOptions(key, value)
    }
}
