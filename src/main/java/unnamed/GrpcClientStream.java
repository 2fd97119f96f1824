/*
 * Builds a q1 client stream whose constructor arguments come mostly from the provider's channel,
 * and keeps the provider, method, call options and context as public fields. The headers are
 * passed only to the superclass; they are not stored here.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Context;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class GrpcClientStream extends io.grpc.internal.q1 {
    public final CallStreamFactory provider;
    public final MethodDescriptor method;
    public final CallOptions callOptions;
    public final Context context;

    public GrpcClientStream(CallStreamFactory provider, MethodDescriptor method, Metadata headers, CallOptions callOptions, RetryConfig retryConfig, HedgingConfig hedgingConfig, Context context) {
        // provider.channel must be non-null, because every channel-derived argument reads it.
        super(method, headers, io.grpc.internal.c1.f(provider.channel), io.grpc.internal.c1.g(provider.channel), io.grpc.internal.c1.h(provider.channel), io.grpc.internal.c1.i(provider.channel, callOptions), io.grpc.internal.c1.j(provider.channel).getScheduledExecutorService(), retryConfig, hedgingConfig, provider.throttle);
        this.provider = provider;
        this.method = method;
        this.callOptions = callOptions;
        this.context = context;
    }
}
