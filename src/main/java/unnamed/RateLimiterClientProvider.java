/*
 * A dependency-injection Provider that, on each get(), asks the UniversalComponent for its
 * RateLimiterClient and passes it through checkNotNullFromComponent, so a null from the component
 * fails at lookup time instead of later where the client is used.
 */
package unnamed;

import com.google.firebase.inappmessaging.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.dagger.internal.Provider;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.internal.injection.components.UniversalComponent;

public final class RateLimiterClientProvider implements Provider {
    private final UniversalComponent universalComponent;

    public RateLimiterClientProvider(UniversalComponent universalComponent) {
        this.universalComponent = universalComponent;
    }

    @Override // com.google.firebase.inappmessaging.dagger.internal.Provider
    public final Object get() {
        return (RateLimiterClient) Preconditions.checkNotNullFromComponent(this.universalComponent.rateLimiterClient());
    }
}
