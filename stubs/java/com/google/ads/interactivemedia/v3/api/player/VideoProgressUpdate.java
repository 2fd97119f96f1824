// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3), which Maven Central does not serve:
// a playback position.
package com.google.ads.interactivemedia.v3.api.player;

/**
 * Has no getters here, unlike the IMA SDK class, which exposes time and duration.
 */
public class VideoProgressUpdate {
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1L, -1L);

    private final long currentTimeMs;
    private final long durationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
        this.durationMs = durationMs;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoProgressUpdate && ((VideoProgressUpdate) o).currentTimeMs == currentTimeMs
                && ((VideoProgressUpdate) o).durationMs == durationMs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(currentTimeMs) * 31 + Long.hashCode(durationMs);
    }
}
