/*
 * Wraps a gRPC subchannel, forwarding calls through ForwardingSubchannel to the delegate. It
 * overrides start and getAttributes, and holds a separate health listener that getHealthListener
 * exposes.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.Attributes;
import io.grpc.LoadBalancer;
import io.grpc.util.ForwardingSubchannel;

public final class HealthCheckingSubchannel extends ForwardingSubchannel {
    private final LoadBalancer.Subchannel delegate;
    private final LoadBalancer.SubchannelStateListener healthListener;

    public HealthCheckingSubchannel(LoadBalancer.Subchannel delegate, LoadBalancer.SubchannelStateListener healthListener) {
        // Both arguments are required; a null fails with a NullPointerException naming the
        // argument.
        this.delegate = Preconditions.checkNotNull(delegate, "delegate");
        this.healthListener = Preconditions.checkNotNull(healthListener, "healthListener");
    }

    public static LoadBalancer.SubchannelStateListener getHealthListener(HealthCheckingSubchannel subchannel) {
        return subchannel.healthListener;
    }

    @Override

    public final LoadBalancer.Subchannel delegate() {
        return this.delegate;
    }


    @Override
    public final void start(LoadBalancer.SubchannelStateListener subchannelStateListener) {
        // Before the delegate starts, the caller's listener is wrapped in a
        // SubchannelStateForwarder built with this subchannel.
        delegate.start(new SubchannelStateForwarder(this, subchannelStateListener));
    }

    @Override
    public final Attributes getAttributes() {
        // Builds a new attribute set from the delegate's attributes, with
        // HAS_HEALTH_PRODUCER_LISTENER_KEY set to true.
        return super.getAttributes().toBuilder().set(LoadBalancer.HAS_HEALTH_PRODUCER_LISTENER_KEY, Boolean.TRUE).build();
    }
}
