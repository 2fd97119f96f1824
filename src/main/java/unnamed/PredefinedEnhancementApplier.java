/*
 * Kotlin function object that binds a string and, when invoked with a function enhancement
 * builder, returns the result of PredefinedEnhancementInfoKt.L called with that string and
 * builder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder$ClassEnhancementBuilder;

public final class PredefinedEnhancementApplier implements Function1 {
    private final String argument;

    public PredefinedEnhancementApplier(String str) {
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a FunctionEnhancementBuilder fails the cast with
        // ClassCastException before L is called.
        return PredefinedEnhancementInfoKt.L(this.argument, (SignatureEnhancementBuilder$ClassEnhancementBuilder.FunctionEnhancementBuilder) obj);
    }
}
