/*
 * Holds first and last timestamps and a duration, fixed at construction, plus a zzfh history built
 * with 10 and a mutable last sample timestamp.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfh;

public final class TimestampState {
  /**
   * UNSET uses one above Long.MIN_VALUE for all three values, the same value that
   * lastSampleTimestamp starts with.
   */
  public static final TimestampState UNSET =
      new TimestampState(
          -9223372036854775807L,
          -9223372036854775807L,
          -9223372036854775807L);

  public final long firstTimestamp;

  public final long lastTimestamp;

  public final long durationUs;

  public final zzfh history;

  public long lastSampleTimestamp;

  public TimestampState(long firstTimestamp, long lastTimestamp, long durationUs) {
    this.firstTimestamp = firstTimestamp;
    this.lastTimestamp = lastTimestamp;
    this.durationUs = durationUs;
    history = new zzfh(10);
    lastSampleTimestamp = -9223372036854775807L;
  }
}
