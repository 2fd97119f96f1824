/*
 * Kotlin function object that maps a declaration descriptor to a lazy sequence over its type
 * parameters. The descriptor must also be a CallableDescriptor; the returned sequence reads the
 * list directly and copies nothing.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public final class TypeParameterSequenceMapper implements Function1 {
    public static final TypeParameterSequenceMapper INSTANCE = new TypeParameterSequenceMapper();

    public TypeParameterSequenceMapper() {
    }

    @Override
    public final Object invoke(Object p0) {
        DeclarationDescriptor declarationDescriptor = (DeclarationDescriptor) p0;
        // These getClass() calls act only as null checks, throwing NullPointerException for a null
        // descriptor or list.
        declarationDescriptor.getClass();
        // Throws ClassCastException for any declaration that is not a callable.
        List<TypeParameterDescriptor> typeParameters = ((CallableDescriptor) declarationDescriptor).getTypeParameters();
        typeParameters.getClass();
        return CollectionsKt___CollectionsKt.asSequence(typeParameters);
    }
}
