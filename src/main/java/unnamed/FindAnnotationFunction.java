/*
 * A one-argument Kotlin function that looks up the annotation with a fixed FqName in whatever
 * Annotations it is given.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class FindAnnotationFunction implements Function1 {
    private final FqName fqName;

    public FindAnnotationFunction(FqName fqName) {
        this.fqName = fqName;
    }

    @Override
    public final Object invoke(Object obj) {
        FqName fqName = this.fqName;
        Annotations annotations = (Annotations) obj;
        // Forces a NullPointerException on a null argument before the lookup; a non-Annotations
        // argument already fails at the cast above.
        annotations.getClass();
        return annotations.findAnnotation(fqName);
    }
}
