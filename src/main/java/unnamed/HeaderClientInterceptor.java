/*
 * gRPC client interceptor that wraps every call created through the next channel in a
 * HeaderAttachingClientCall, handing it this interceptor so the wrapper can read the stored
 * metadata through the static getExtraHeaders accessor.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class HeaderClientInterceptor implements ClientInterceptor {
    private final Metadata extraHeaders;

    public HeaderClientInterceptor(Metadata extraHeaders) {
        // A null argument fails here with a NullPointerException naming extraHeaders, so the
        // stored metadata is never null afterwards.
        this.extraHeaders = Preconditions.checkNotNull(extraHeaders, "extraHeaders");
    }

    @Override // io.grpc.ClientInterceptor
    public final ClientCall interceptCall(MethodDescriptor method, CallOptions callOptions, Channel next) {
        return new HeaderAttachingClientCall(this, next.newCall(method, callOptions));
    }

    public static Metadata getExtraHeaders(HeaderClientInterceptor interceptor) {
        return interceptor.extraHeaders;
    }
}
