/*
 * Stands in as a gRPC call on a channel until its real call is created. The constructor hands
 * DelayedClientCall an executor, a scheduler and the deadline, and records a start time from the
 * channel's clock. startCall opens the real call under the saved Context, passes it to setCall and
 * schedules the follow-up work. callCancelled posts the same channel-level task that startCall
 * uses when setCall has nothing to run.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.ClientStreamTracer;
import io.grpc.Context;
import io.grpc.MethodDescriptor;
import io.grpc.internal.DelayedClientCall;

public final class ChannelDelayedCall extends DelayedClientCall {
    public final DelayedCallChannel channelImpl;
    private final long callCreationTime;
    public final CallOptions callOptions;
    public final Context grpcContext;
    public final MethodDescriptor method;

    public ChannelDelayedCall(DelayedCallChannel channel, Context context, MethodDescriptor methodDescriptor, CallOptions callOptions) {
        super(io.grpc.internal.c1.i(channel.managedChannel, callOptions), io.grpc.internal.c1.A(channel.managedChannel), callOptions.getDeadline());
        this.channelImpl = channel;
        this.grpcContext = context;
        this.method = methodDescriptor;
        this.callOptions = callOptions;
        // The later reading in startCall comes from the same clock, so the difference is the wait.
        // For example, 1,000 ns here and 5,000 ns at startCall gives a NAME_RESOLUTION_DELAYED
        // value of 4,000.
        this.callCreationTime = io.grpc.internal.c1.B(channel.managedChannel).nanoTime();
    }

    @Override // io.grpc.internal.DelayedClientCall
    public final void callCancelled() {
        super.callCancelled();
        this.channelImpl.managedChannel.a.execute(new ExceptionRunnable(this, 6));
    }

    public final void startCall() {
        DelayedCallChannel channel = this.channelImpl;
        io.grpc.internal.c1 managedChannel = channel.managedChannel;
        Context context = this.grpcContext;
        Context previous = context.attach();
        ClientCall clientCall;
        // Detaching in finally restores the caller's Context even when newCall throws.
        try {
            // Record how long the call waited for name resolution
            clientCall = channel.newCall(this.method, this.callOptions.withOption(ClientStreamTracer.NAME_RESOLUTION_DELAYED, io.grpc.internal.c1.B(managedChannel).nanoTime() - this.callCreationTime));
        } finally {
            context.detach(previous);
        }
        Runnable runnable = setCall(clientCall);
        // When setCall returns no runnable, only the channel-level task is posted. Otherwise the
        // returned runnable is wrapped and executed on the call's executor.
        if (runnable == null) {
            managedChannel.a.execute(new ExceptionRunnable(this, 6));
        } else {
            io.grpc.internal.c1.i(managedChannel, this.callOptions).execute(new WorkConstraintTask(this, runnable, 9));
        }
    }
}
