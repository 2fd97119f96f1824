/*
 * Turns a ParameterizedType into a lazy Sequence of its actual type arguments; for example,
 * Map<String, Integer> yields String, then Integer. The stateless INSTANCE can be shared.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.collections.ArraysKt___ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public final class ParameterizedTypeArgumentsFunction implements Function1 {
    public static final ParameterizedTypeArgumentsFunction INSTANCE = new ParameterizedTypeArgumentsFunction();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ParameterizedType parameterizedType = (ParameterizedType) obj;
        int i = ReflectClassUtilKt.a;
        // Calling getClass makes a null type, or a null argument array, fail here with
        // NullPointerException.
        parameterizedType.getClass();
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        actualTypeArguments.getClass();
        return ArraysKt___ArraysKt.asSequence(actualTypeArguments);
    }
}
