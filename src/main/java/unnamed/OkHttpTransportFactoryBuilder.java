/*
 * Lets a gRPC ManagedChannelImplBuilder obtain its client transport factory from an
 * OkHttpChannelBuilder: each request returns the result of the builder's a().
 */
package unnamed;

import io.grpc.internal.ClientTransportFactory;
import io.grpc.internal.ManagedChannelImplBuilder;
import io.grpc.okhttp.OkHttpChannelBuilder;

public final class OkHttpTransportFactoryBuilder implements ManagedChannelImplBuilder.ClientTransportFactoryBuilder {
    public final OkHttpChannelBuilder builder;

    public OkHttpTransportFactoryBuilder(OkHttpChannelBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final ClientTransportFactory buildClientTransportFactory() {
        return this.builder.a();
    }
}
