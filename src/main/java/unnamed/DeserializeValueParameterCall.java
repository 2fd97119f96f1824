/*
 * Wraps one MemberDeserializer.f call as a Function0 so it can run later: the constructor captures
 * the deserializer, proto container, message, callable kind, parameter index and ValueParameter
 * proto, and invoke hands all six to f and returns its result. No result is stored, so every
 * invoke repeats the call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

public final class DeserializeValueParameterCall implements Function0 {
    private final MemberDeserializer deserializer;
    private final ProtoContainer container;
    private final MessageLite lite;
    private final AnnotatedCallableKind kind;
    private final int index;
    private final ProtoBuf.ValueParameter parameter;
    
    public DeserializeValueParameterCall(MemberDeserializer deserializer, ProtoContainer container, MessageLite lite, AnnotatedCallableKind kind, int index, ProtoBuf.ValueParameter parameter) {
        this.deserializer = deserializer;
        this.container = container;
        this.lite = lite;
        this.kind = kind;
        this.index = index;
        this.parameter = parameter;
    }
    
    @Override
    public final Object invoke() {
        // Argument order must match f's parameters exactly, with the deserializer instance passed
        // first.
        return MemberDeserializer.f(this.deserializer, this.container, this.lite, this.kind, this.index, this.parameter);
    }
}
