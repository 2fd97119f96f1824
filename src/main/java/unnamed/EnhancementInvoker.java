/*
 * Binds a class name into a Kotlin one-argument function. invoke casts its argument to a
 * FunctionEnhancementBuilder and passes it, together with the stored name, to
 * PredefinedEnhancementInfoKt.E, returning that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder$ClassEnhancementBuilder;

public final class EnhancementInvoker implements Function1 {
    private final String className;

    public EnhancementInvoker(String str) {
        this.className = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return PredefinedEnhancementInfoKt.E(this.className, (SignatureEnhancementBuilder$ClassEnhancementBuilder.FunctionEnhancementBuilder) obj);
    }
}
