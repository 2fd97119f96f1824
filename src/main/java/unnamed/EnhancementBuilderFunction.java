/*
 * Binds a stored string into a one-argument function. Each invoke casts its argument to a function
 * enhancement builder, passes both to PredefinedEnhancementInfoKt.l and returns the result. Any
 * other argument type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder$ClassEnhancementBuilder;

public final class EnhancementBuilderFunction implements Function1 {
    private final String arg$0;

    public EnhancementBuilderFunction(String str) {
        this.arg$0 = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return PredefinedEnhancementInfoKt.l(this.arg$0, (SignatureEnhancementBuilder$ClassEnhancementBuilder.FunctionEnhancementBuilder) obj);
    }
}
