/*
 * Methods that a stream exposes to the gRPC OkHttp transport's outbound flow control.
 */
package unnamed;

import io.grpc.Status;
import io.grpc.okhttp.OutboundFlowController$StreamState;

import okio.Buffer;

public interface StreamTransport {
    void cancel(Status status);

    OutboundFlowController$StreamState getStreamState();

    boolean isReady();

    void transportReportStatus(Status status);

    int windowSize();

    void writeData(boolean flag, int count, Buffer buffer, int limit);
}
