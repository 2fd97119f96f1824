/*
 * gRPC client call that forwards everything to the wrapped call. On start it first clears the
 * shared state's captured headers and trailers, then wraps the listener in a CapturingListener
 * bound to this call.
 */
package unnamed;

import io.grpc.ClientCall;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;

public final class ResettingForwardingClientCall extends ForwardingClientCall.SimpleForwardingClientCall {
   public final CallStateInterceptor state;

   public ResettingForwardingClientCall(CallStateInterceptor state, ClientCall call) {
      super(call);
      this.state = state;
   }

   @Override
   public final void start(ClientCall.Listener listener, Metadata metadata) {
      CallStateInterceptor state = this.state;
      state.headersCapture.set(null);
      state.trailersCapture.set(null);
      super.start(new CapturingListener(this, listener), metadata);
   }
}
