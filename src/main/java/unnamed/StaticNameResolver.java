/*
 * Name resolver serving one fixed address taken from its config. start reports it immediately as a
 * single address group with empty attributes, and the authority comes from the same config.
 */
package unnamed;

import io.grpc.Attributes;
import io.grpc.EquivalentAddressGroup;
import io.grpc.NameResolver;

import java.util.Collections;

public final class StaticNameResolver extends NameResolver {
    public final ResolverConfig config;

    public StaticNameResolver(ResolverConfig config) {
        this.config = config;
    }

    @Override
    public final String getServiceAuthority() {
        return config.authority;
    }

    /**
     * The only state is the config, so shutdown has nothing to release, and no further results
     * follow the one from start.
     */
    @Override
    public final void shutdown() {
    }

    @Override
    public final void start(Listener2 listener2) {
        listener2.onResult(NameResolver.ResolutionResult.newBuilder().setAddresses(Collections.singletonList(new EquivalentAddressGroup(config.address))).setAttributes(Attributes.EMPTY).build());
    }
}
