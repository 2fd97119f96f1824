/*
 * Two-argument function that ignores both arguments and always returns Unit; one shared instance
 * is exposed as INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt;

public final class UnitCallback implements Function2 {
    public static final UnitCallback INSTANCE = new UnitCallback();

    @Override
    public final Object invoke(Object first, Object second) {
        int i = FunctionsKt.a;
        return Unit.INSTANCE;
    }
}
