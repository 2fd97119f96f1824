/*
 * Builds a fresh resource on each get, chosen by kind. Kinds 0 and 1 give unstarted handler
 * threads, each named by a helper from a codec prefix and the permits value. Kind 2 gives a
 * striped semaphore, and any other kind gives a non-fair Semaphore, both with the given permits.
 */
package unnamed;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

import java.util.concurrent.Semaphore;

/**
 * Supplier for creating handler threads and semaphores, selected by kind.
 */
public final class ResourceSupplier implements Supplier {
  public final int kind;
  public final int permits;

  /**
   * The arguments are permits then kind, the reverse of the field order.
   */
  public ResourceSupplier(int permits, int kind) {
    this.kind = kind;
    this.permits = permits;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return new HandlerThread(androidx.media3.exoplayer.mediacodec.a_2.c(permits,
            "ExoPlayer:MediaCodecAsyncAdapter:"));
      case 1:
        return new HandlerThread(androidx.media3.exoplayer.mediacodec.a_2.c(permits,
            "ExoPlayer:MediaCodecQueueingThread:"));
      case 2:
        return new StripedSemaphore(permits, false);
      default:
        return new Semaphore(permits, false);
    }
  }
}
