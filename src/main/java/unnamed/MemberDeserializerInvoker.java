/*
 * Captures the six arguments of a MemberDeserializer.g call so the call can be deferred behind
 * Kotlin's Function0 and run only when invoke is called. The constructor stores each argument in a
 * final field, and invoke passes them to g in the same order.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

public final class MemberDeserializerInvoker implements Function0 {
    private final AnnotatedCallableKind kind;
    private final ProtoContainer container;
    private final MessageLite proto;
    private final ProtoBuf.ValueParameter parameter;
    private final int index;
    private final MemberDeserializer deserializer;

    public MemberDeserializerInvoker(MemberDeserializer memberDeserializer, ProtoContainer protoContainer, MessageLite messageLite, AnnotatedCallableKind annotatedCallableKind, int i, ProtoBuf.ValueParameter valueParameter) {
        this.deserializer = memberDeserializer;
        this.container = protoContainer;
        this.proto = messageLite;
        this.kind = annotatedCallableKind;
        this.index = i;
        this.parameter = valueParameter;
    }

    @Override
    public final Object invoke() {
        // Each invoke calls g again with the same captured values; no result is stored here, so
        // repeated invocations do not reuse an earlier answer.
        return MemberDeserializer.g(this.deserializer, this.container, this.proto, this.kind, this.index, this.parameter);
    }
}
