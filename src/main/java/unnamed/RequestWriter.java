/*
 * Writes one request to a client stream and flushes it. The request is first converted by the
 * streamRequest method of the object that q1.f returns for the owner.
 */
package unnamed;

public final class RequestWriter implements RequestSender {
    public final io.grpc.internal.q1 owner;
    public final Object request;

    public RequestWriter(io.grpc.internal.q1 owner, Object request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void sendRequest(ClientStreamHolder clientStreamHolder) {
        Object streamRequest;
        io.grpc.internal.q1 owner = this.owner;
        streamRequest = io.grpc.internal.q1.f(owner).streamRequest(this.request);
        clientStreamHolder.stream.writeMessage(streamRequest);
        // flush follows writeMessage so the message just written is pushed out instead of staying
        // buffered.
        clientStreamHolder.stream.flush();
    }
}
