/*
 * Function object that casts its argument to a FunctionEnhancementBuilder and passes it, with the
 * string given at construction, to PredefinedEnhancementInfoKt.c, returning that call's result;
 * any other argument type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder$ClassEnhancementBuilder;

public final class ClassEnhancementInvoker implements Function1 {
    private final String name;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return PredefinedEnhancementInfoKt.c(this.name, (SignatureEnhancementBuilder$ClassEnhancementBuilder.FunctionEnhancementBuilder) obj);
    }

    public ClassEnhancementInvoker(String str) {
        this.name = str;
    }
}
