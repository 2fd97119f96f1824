/*
 * Lets a gRPC ServerImplBuilder create its transport server through an OkHttpServerBuilder: each
 * build call wraps that builder, the given list and the Channelz taken from the builder's a field
 * in a new FragmentHandler.
 */
package unnamed;

import io.grpc.internal.InternalServer;
import io.grpc.internal.ServerImplBuilder;
import io.grpc.okhttp.OkHttpServerBuilder;

import java.util.List;

public final class ClientTransportServersFactory implements ServerImplBuilder.ClientTransportServersBuilder {
    public final OkHttpServerBuilder builder;

    public ClientTransportServersFactory(OkHttpServerBuilder okHttpServerBuilder) {
        this.builder = okHttpServerBuilder;
    }

    @Override
    public final InternalServer buildClientTransportServers(List list) {
        OkHttpServerBuilder okHttpServerBuilder = this.builder;
        return new FragmentHandler(okHttpServerBuilder, list, okHttpServerBuilder.a.getChannelz());
    }
}
