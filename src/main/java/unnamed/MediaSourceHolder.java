/*
 * Per-source record: wraps the given media source in a masking source and keeps its index, a
 * placeholder duration, a count of active periods and a map of time offsets keyed by period uid.
 */
package unnamed;

import androidx.media3.exoplayer.source.MaskingMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;

public final class MediaSourceHolder {
    /**
     * Mutable and unsynchronized; starts at 0.
     */
    public int activeMediaPeriods;
    public final MaskingMediaSource mediaSource;
    public final int index;
    public final long initialPlaceholderDurationUs;
    public final HashMap<Object, Long> periodTimeOffsetsByUid;

    public MediaSourceHolder(MediaSource mediaSource, int index, long initialPlaceholderDurationUs) {
        // The false argument turns off lazy preparation for the masking source.
        this.mediaSource = new MaskingMediaSource(mediaSource, false);
        this.index = index;
        this.initialPlaceholderDurationUs = initialPlaceholderDurationUs;
        this.periodTimeOffsetsByUid = new HashMap<>();
    }
}
