/*
 * Builds a ChannelStats snapshot for a transport and completes the given future with it. run sets
 * the target from the subchannel list's string form, the state from transport.H() and the socket
 * list, then passes the builder to two further objects taken from the transport before building.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import io.grpc.InternalChannelz;

import java.util.ArrayList;
import java.util.List;

/** Collects the channel stats into the given future. */
public final class ChannelzStatsTask implements Runnable {
  public final io.grpc.internal.o0 transport;
  public final SettableFuture<InternalChannelz.ChannelStats> result;

  public ChannelzStatsTask(
      io.grpc.internal.o0 transport, SettableFuture<InternalChannelz.ChannelStats> result) {
    this.transport = transport;
    this.result = result;
  }

  @Override
  public final void run() {
    InternalChannelz.ChannelStats.Builder builder = new InternalChannelz.ChannelStats.Builder();
    List immutableSubchannels =
        io.grpc.internal.o0.D(transport).c();
    // The copy gives the builder its own list, separate from the transport's collection.
    ArrayList sockets = new ArrayList<>(io.grpc.internal.o0.o(transport));
    builder
        .setTarget(immutableSubchannels.toString())
        .setState(transport.H());
    builder.setSockets(sockets);

    io.grpc.internal.o0.s(transport).c(builder);
    io.grpc.internal.o0.t(transport).g(builder);

    // The future completes only after every field is set.
    result.set(builder.build());
  }
}
