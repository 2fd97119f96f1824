/*
 * Function0 that builds a TypeSubstitutor from the wrapped substitutor's substitution on each
 * invoke; nothing is cached here, so every call builds again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public final class SubstitutorSupplier implements Function0 {
    private final TypeSubstitutor substitutor;

    public SubstitutorSupplier(TypeSubstitutor typeSubstitutor) {
        this.substitutor = typeSubstitutor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.substitutor.getSubstitution().buildSubstitutor();
    }
}
