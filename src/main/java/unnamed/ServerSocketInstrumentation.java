/*
 * Exposes a bare server socket to gRPC channelz. Its log id is allocated once, from the class and
 * the socket's local address at construction. getStats returns an already completed future whose
 * stats carry only the current local address and default socket options, with the other fields
 * null. toString shows the log id and the socket.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.InternalChannelz;
import io.grpc.InternalInstrumented;
import io.grpc.InternalLogId;

import java.net.ServerSocket;

public final class ServerSocketInstrumentation implements InternalInstrumented {
	private final ServerSocket socket;
	private final InternalLogId id;

	public ServerSocketInstrumentation(ServerSocket serverSocket) {
		super();
		this.socket = serverSocket;
		// An unbound ServerSocket reports a null local address, so the id is then allocated with
		// the details "null" and keeps them even after the socket is bound.
		this.id = InternalLogId.allocate(ServerSocketInstrumentation.class, String.valueOf(serverSocket.getLocalSocketAddress()));
	}

	@Override
	public final InternalLogId getLogId() {
		return this.id;
	}

	@Override
	public final ListenableFuture getStats() {
		// Builds new stats on every call, so the reported local address is the socket's address at
		// that moment.
		return Futures.immediateFuture(new InternalChannelz.SocketStats(null, this.socket.getLocalSocketAddress(), null,
				new InternalChannelz.SocketOptions.Builder().build(), null));
	}

	@Override
	public final String toString() {
		return MoreObjects.toStringHelper(this).add("logId", this.id.getId()).add("socket", this.socket).toString();
	}
}
