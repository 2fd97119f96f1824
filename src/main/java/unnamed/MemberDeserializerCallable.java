/*
 * Wraps a deferred property-deserialization call as a Kotlin Function0. The constructor captures
 * the deserializer, the extension flag and the property proto, and invoke passes all three
 * unchanged to the static MemberDeserializer.d.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class MemberDeserializerCallable implements Function0 {
    private final MemberDeserializer deserializer;
    private final boolean isExtension;
    private final ProtoBuf.Property proto;

    public MemberDeserializerCallable(MemberDeserializer memberDeserializer, boolean isExtension, ProtoBuf.Property property) {
        this.deserializer = memberDeserializer;
        this.isExtension = isExtension;
        this.proto = property;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke repeats the call because nothing is cached here, so any laziness or
        // memoization is up to the caller.
        return MemberDeserializer.d(this.deserializer, this.isExtension, this.proto);
    }
}
