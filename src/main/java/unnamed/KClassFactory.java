/*
 * Stateless Kotlin function, shared through INSTANCE, that wraps a Java Class argument in a new
 * KClassImpl on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.KClassImpl;

public final class KClassFactory
implements Function1 {
    public static final KClassFactory INSTANCE = new KClassFactory();

    @Override
    public final Object invoke(Object object) {
        Class jClass = (Class) object;
        return new KClassImpl(jClass);
    }
}
