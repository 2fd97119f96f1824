/*
 * Declares a callback taking a request and a gRPC StreamObserver for its responses.
 */
package unnamed;

import io.grpc.stub.StreamObserver;

public interface RpcInvoker {
  void invoke(Object request, StreamObserver<?> responseObserver);
}
