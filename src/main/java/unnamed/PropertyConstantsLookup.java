/*
 * Stateless two-argument function, shared through INSTANCE, that looks up the constant recorded
 * for a member signature in a container's property constants map. It returns whatever the map's
 * get gives for that signature.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;

public final class PropertyConstantsLookup implements Function2 {
    public static final PropertyConstantsLookup INSTANCE = new PropertyConstantsLookup();

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both casts throw ClassCastException if the arguments arrive in the wrong order or are of
        // the wrong types.
        AnnotationsContainerWithConstants findClassWithOnlyPropertyConstants = (AnnotationsContainerWithConstants) o;
        MemberSignature signature = (MemberSignature) o1;
        // static read; makes sure the loader class is initialised
        int loaderFlag = AbstractBinaryClassAnnotationAndConstantLoader.a;
        return findClassWithOnlyPropertyConstants.getPropertyConstants().get(signature);
    }
}
