/*
 * Defers a call to SubstitutingScope.a on the held scope until invoke. Each invoke makes the call
 * again, with no caching.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.SubstitutingScope;

public final class SubstitutingScopeInvoker implements Function0 {
    private final SubstitutingScope scope;

    public SubstitutingScopeInvoker(SubstitutingScope substitutingScope) {
        this.scope = substitutingScope;
    }

    @Override
    public final Object invoke() {
        return SubstitutingScope.a(this.scope);
    }
}
