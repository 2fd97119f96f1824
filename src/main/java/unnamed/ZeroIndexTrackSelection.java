/*
 * BaseTrackSelection subclass whose choice is fixed at construction, with index 0 of the tracks
 * array, reason 0 and no selection data, and updateSelectedTrack has no effect.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import java.util.List;

// Track selection that always reports the first track and never adapts.
public final class ZeroIndexTrackSelection extends BaseTrackSelection {
    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final int getSelectedIndex() {
        // BaseTrackSelection orders tracks by decreasing bitrate, so for tracks at 500 kbps and 2
        // Mbps index 0 is the 2 Mbps track.
        return 0;
    }

    @Override
    public final int getSelectionReason() {
        // 0 is the value of C.SELECTION_REASON_UNKNOWN.
        return 0;
    }

    /**
     * BaseTrackSelection rejects an empty tracks array, so at least one track must be given.
     */
    public ZeroIndexTrackSelection(TrackGroup trackGroup, int[] tracks) {
        super(trackGroup, tracks);
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkIterator[] mediaChunkIterators) {
    }
}
