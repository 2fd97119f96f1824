/*
 * Adapts NameResolver.resolve to a Kotlin one-argument function: the argument is cast to Name and
 * resolved with the resolver captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class NameResolveFunction implements Function1 {
    private final NameResolver resolver;

    public NameResolveFunction(NameResolver nameResolver) {
        this.resolver = nameResolver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Name name = (Name) obj;
        return NameResolver.resolve(this.resolver, name);
    }
}
