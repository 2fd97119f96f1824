/*
 * Kotlin one-argument function that passes its argument, with the string captured at construction,
 * to PredefinedEnhancementInfoKt.M and returns what M returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder$ClassEnhancementBuilder;

public final class EnhancementBuilderFunction2 implements Function1 {
    private final String returnType;

    public EnhancementBuilderFunction2(String str) {
        this.returnType = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any other argument type, while a null argument
        // passes it and reaches M.
        SignatureEnhancementBuilder$ClassEnhancementBuilder.FunctionEnhancementBuilder signature =
                (SignatureEnhancementBuilder$ClassEnhancementBuilder.FunctionEnhancementBuilder) obj;
        return PredefinedEnhancementInfoKt.M(this.returnType, signature);
    }
}
