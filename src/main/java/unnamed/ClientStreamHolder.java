package unnamed;

import io.grpc.internal.ClientStream;

/** Holds a ClientStream together with its state flags. */
public final class ClientStreamHolder {
  public final int streamId;
  /**
   * stream stays null and both flags false until assigned after construction.
   */
  public ClientStream stream;
  public boolean endOfStream;
  public boolean cancelled;

  public ClientStreamHolder(int streamId) {
    this.streamId = streamId;
  }
}
