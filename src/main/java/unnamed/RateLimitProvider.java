package unnamed;

import com.google.firebase.inappmessaging.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.dagger.internal.Provider;
import com.google.firebase.inappmessaging.internal.injection.components.UniversalComponent;
import com.google.firebase.inappmessaging.model.RateLimit;

/**
 * A component provider that asks the UniversalComponent for its app-foreground RateLimit on every
 * get call. checkNotNullFromComponent throws NullPointerException if the component returns null.
 * This class keeps no cached value.
 */
public final class RateLimitProvider implements Provider {
    private final UniversalComponent universalComponent;

    public RateLimitProvider(UniversalComponent universalComponent) {
        this.universalComponent = universalComponent;
    }

    @Override // com.google.firebase.inappmessaging.dagger.internal.Provider
    public final Object get() {
        return (RateLimit) Preconditions.checkNotNullFromComponent(this.universalComponent.appForegroundRateLimit());
    }
}
