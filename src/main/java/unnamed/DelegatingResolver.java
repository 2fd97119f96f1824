/*
 * Forwards each fetch, request and timeout unchanged, to the wrapped dispatcher and returns
 * whatever it gives back.
 */
package unnamed;

public final class DelegatingResolver {
    private final FetchDispatcher delegate;

    public DelegatingResolver(FetchDispatcher delegate) {
        this.delegate = delegate;
    }

    public final FetchResult fetch(FetchRequest request, long timeoutMs) {
        return delegate.dispatch(request, timeoutMs);
    }
}
