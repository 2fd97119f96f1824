/*
 * Subchannel state listener that fans each connectivity update out to two listeners: first the
 * wrapped delegate, then the health listener held by a HealthCheckingSubchannel.
 */
package unnamed;

import io.grpc.ConnectivityStateInfo;
import io.grpc.LoadBalancer;

public final class SubchannelStateForwarder implements LoadBalancer.SubchannelStateListener {
    public final LoadBalancer.SubchannelStateListener delegate;

    public final HealthCheckingSubchannel subchannel;

    public SubchannelStateForwarder(HealthCheckingSubchannel healthCheckingSubchannel, LoadBalancer.SubchannelStateListener subchannelStateListener) {
        this.subchannel = healthCheckingSubchannel;
        this.delegate = subchannelStateListener;
    }

    @Override
    public final void onSubchannelState(ConnectivityStateInfo connectivityStateInfo) {
        this.delegate.onSubchannelState(connectivityStateInfo);
        // Fetched on every update rather than stored, so whichever health listener the subchannel
        // holds at that moment gets the state, after the delegate.
        LoadBalancer.SubchannelStateListener healthListener = HealthCheckingSubchannel.getHealthListener(this.subchannel);
        healthListener.onSubchannelState(connectivityStateInfo);
    }
}
