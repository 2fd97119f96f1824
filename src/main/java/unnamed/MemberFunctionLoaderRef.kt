/*
 * Wraps MemberDeserializer.loadFunction as a two-argument function value: the caller passes the
 * deserializer and a ProtoBuf.Function, and gets back the SimpleFunctionDescriptor that
 * loadFunction returns.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

// Method-reference object for MemberDeserializer.loadFunction(ProtoBuf.Function).
object MemberFunctionLoaderRef :
    (MemberDeserializer, ProtoBuf.Function) -> SimpleFunctionDescriptor {
    override fun invoke(target: MemberDeserializer, function: ProtoBuf.Function): SimpleFunctionDescriptor {
        return target.loadFunction(function)
    }
}
