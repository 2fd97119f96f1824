/*
 * Function object that casts its argument to a FunctionEnhancementBuilder and passes it, with the
 * string given at construction, to PredefinedEnhancementInfoKt.D, returning that call's result;
 * any other argument type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder$ClassEnhancementBuilder;

public final class FunctionEnhancementInvoker implements Function1 {
    private final String name;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return PredefinedEnhancementInfoKt.D(this.name, (SignatureEnhancementBuilder$ClassEnhancementBuilder.FunctionEnhancementBuilder) obj);
    }

    public FunctionEnhancementInvoker(String str) {
        this.name = str;
    }
}
