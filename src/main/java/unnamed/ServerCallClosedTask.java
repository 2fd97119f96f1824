/*
 * Task that runs in the context taken from t1.a(serverCall) and delivers the close Status to the
 * listener returned by t1.c(serverCall). It does so inside a PerfMark span named for that
 * callback, tagged with t1.b(serverCall) and linked to the stored Link.
 */
package unnamed;

import io.grpc.Status;
import io.perfmark.Link;
import io.perfmark.PerfMark;
import io.perfmark.TaskCloseable;

public final class ServerCallClosedTask extends ContextTask {
    public final io.grpc.internal.t1 serverCall;
    public final Link link;
    public final Status status;

    public ServerCallClosedTask(io.grpc.internal.t1 serverCall, Link link, Status status) {
        this.serverCall = serverCall;
        this.link = link;
        this.status = status;
        super(io.grpc.internal.t1.a(serverCall));
    }

    @Override
    public final void runInContext() {
        io.grpc.internal.t1 serverCall = this.serverCall;
        Status status = this.status;
        Link link = this.link;
        // try-with-resources ends the span even if closed throws.
        try (TaskCloseable taskCloseable = PerfMark.traceTask("ServerCallListener(app).closed")) {
            PerfMark.attachTag(io.grpc.internal.t1.b(serverCall));
            PerfMark.linkIn(link);
            io.grpc.internal.t1.c(serverCall).closed(status);
        }
    }
}
