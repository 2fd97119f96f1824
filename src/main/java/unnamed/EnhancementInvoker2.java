/*
 * Turns a captured name into a one-argument function: each call casts its argument to a function
 * enhancement builder and passes it, with the name, to a static helper whose result it returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder$ClassEnhancementBuilder;

public final class EnhancementInvoker2 implements Function1 {
    private final String $name;

    public EnhancementInvoker2(String str) {
        this.$name = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type fails here with a ClassCastException.
        return PredefinedEnhancementInfoKt.j(this.$name,
                (SignatureEnhancementBuilder$ClassEnhancementBuilder.FunctionEnhancementBuilder) obj);
    }
}
