package unnamed;

import com.google.firebase.inappmessaging.display.dagger.internal.Provider;

/**
 * Adapts a javax.inject.Provider to the internal Provider interface. Each get calls the delegate
 * again, with no caching.
 */
public final class ProviderAdapter implements Provider {
    public final javax.inject.Provider delegate;

    public ProviderAdapter(javax.inject.Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
