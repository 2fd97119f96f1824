/*
 * A gRPC subchannel picker that answers every pick with PickResult.withNoResult(), leaving the
 * call undecided until a newer picker is installed. Its string form carries only the class name.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import io.grpc.LoadBalancer;

public final class NoResultPicker extends LoadBalancer.SubchannelPicker {
  @Override public final LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
    return LoadBalancer.PickResult.withNoResult();
  }

  @Override public final String toString() {
    return MoreObjects.toStringHelper(NoResultPicker.class).toString();
  }
}
