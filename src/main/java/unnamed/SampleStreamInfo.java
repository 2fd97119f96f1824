package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.TimedValueQueue;

// Timing information of a stream together with the queue of formats read from it.
public final class SampleStreamInfo {

  // Instance whose times are all unset.
  private static final SampleStreamInfo UNSET =
      new SampleStreamInfo(
          /* previousStreamLastBufferTimeUs= */ C.TIME_UNSET,
          /* startPositionUs= */ C.TIME_UNSET,
          /* streamOffsetUs= */ C.TIME_UNSET);

  private final long previousStreamLastBufferTimeUs;
  private final long startPositionUs;
  private final long streamOffsetUs;
  private final TimedValueQueue<Format> formatQueue;
  /**
   * Not set in the constructor, so it starts false.
   */
  private boolean queuedBufferAfterReset;
  private long lastBufferTimeUs;

  /**
   * Creates a SampleStreamInfo. The last buffer time starts unset.
   *
   * @param previousStreamLastBufferTimeUs The last buffer time of the previous stream.
   * @param startPositionUs The start position of the stream.
   * @param streamOffsetUs The offset of the stream.
   */
  public SampleStreamInfo(
      long previousStreamLastBufferTimeUs, long startPositionUs, long streamOffsetUs) {
    this.previousStreamLastBufferTimeUs = previousStreamLastBufferTimeUs;
    this.startPositionUs = startPositionUs;
    this.streamOffsetUs = streamOffsetUs;
    formatQueue = new TimedValueQueue<>();
    // Stays C.TIME_UNSET until setLastBufferTimeUs is called, even when the other times are known.
    lastBufferTimeUs = C.TIME_UNSET;
  }

  /** Returns the {@link SampleStreamInfo} instance whose times are all unset. */
  public static SampleStreamInfo getUnset() {
    // Always returns the one shared instance. Its format queue and mutable fields are shared by
    // every caller, so writes through the static setters reach all of them.
    return UNSET;
  }

  /**
   * Returns the queue held by the info, not a copy, so changes the caller makes show up in this
   * info.
   */
  public static TimedValueQueue getFormatQueue(SampleStreamInfo info) {
    return info.formatQueue;
  }

  public static long getStreamOffsetUs(SampleStreamInfo info) {
    return info.streamOffsetUs;
  }

  public static boolean hasQueuedBufferAfterReset(SampleStreamInfo info) {
    return info.queuedBufferAfterReset;
  }

  public static void setQueuedBufferAfterReset(SampleStreamInfo info, boolean queuedBufferAfterReset) {
    info.queuedBufferAfterReset = queuedBufferAfterReset;
  }

  public static long getLastBufferTimeUs(SampleStreamInfo info) {
    return info.lastBufferTimeUs;
  }

  public static void setLastBufferTimeUs(SampleStreamInfo info, long lastBufferTimeUs) {
    info.lastBufferTimeUs = lastBufferTimeUs;
  }

  public static long getPreviousStreamLastBufferTimeUs(SampleStreamInfo info) {
    return info.previousStreamLastBufferTimeUs;
  }

  public static long getStartPositionUs(SampleStreamInfo info) {
    return info.startPositionUs;
  }
}
