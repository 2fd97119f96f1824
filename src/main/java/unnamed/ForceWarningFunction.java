/*
 * Function1 that forwards each argument to parts.forceWarning along with the qualifier's resolve()
 * result, calling resolve again on every invocation; getClass() makes a null argument throw
 * NullPointerException first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts;

public final class ForceWarningFunction implements Function1 {
    public ForceWarningFunction(AbstractSignatureParts abstractSignatureParts, SignatureQualifier signatureQualifier) {
        this.parts = abstractSignatureParts;
        this.qualifier = signatureQualifier;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        obj.getClass();
        return parts.forceWarning(obj, qualifier.resolve());
    }

    private final AbstractSignatureParts parts;
    private final SignatureQualifier qualifier;
}
