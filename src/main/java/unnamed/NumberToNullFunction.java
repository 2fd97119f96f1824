/*
 * Shared Function1 that casts its argument to Number, discards the int and always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NumberToNullFunction implements Function1 {
    public static final NumberToNullFunction INSTANCE = new NumberToNullFunction();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return null;
    }
}
