/*
 * ServiceFactory that supports no class: supports always returns false, and create always throws
 * IllegalStateException.
 */
package unnamed;

public final class UnsupportedServiceFactory implements ServiceFactory {
    @Override
    public final boolean supports(Class cls) {
        return false;
    }

    @Override
    public final ServiceInstance create(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
