/*
 * Relays callbacks from HLS sample stream wrappers to an HlsMediaPeriod through its static members
 * a to e. Loading requests and playlist refreshes pass straight on; onPrepared does nothing while
 * a returns a positive value, and otherwise joins the track groups of every wrapper from b into
 * one TrackGroupArray, stores it with c and reports the period prepared.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper$Callback;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;

public final class HlsWrapperCallback implements HlsSampleStreamWrapper$Callback {
    public final HlsMediaPeriod wrapper;

    public HlsWrapperCallback(HlsMediaPeriod hlsMediaPeriod) {
        this.wrapper = hlsMediaPeriod;
    }

    @Override // androidx.media3.exoplayer.hls.HlsSampleStreamWrapper.Callback, androidx.media3.exoplayer.source.SequenceableLoader.Callback
    public final void onContinueLoadingRequested(SequenceableLoader sequenceableLoader) {
        HlsMediaPeriod hlsMediaPeriod = this.wrapper;
        // The period itself, not the loader that asked, is passed on.
        HlsMediaPeriod.d(hlsMediaPeriod).onContinueLoadingRequested(hlsMediaPeriod);
    }

    @Override // androidx.media3.exoplayer.hls.HlsSampleStreamWrapper.Callback
    public final void onPlaylistRefreshRequired(Uri uri) {
        HlsMediaPeriod.e(this.wrapper).refreshPlaylist(uri);
    }

    @Override // androidx.media3.exoplayer.hls.HlsSampleStreamWrapper.Callback
    public final void onPrepared() {
        int trackGroupCount;
        HlsMediaPeriod hlsMediaPeriod = this.wrapper;
        if (HlsMediaPeriod.a(hlsMediaPeriod) > 0) {
            return;
        }
        int length = 0;
        // A first pass counts the groups so the array is sized exactly.
        for (SampleStreamWrapper streamWrapper : HlsMediaPeriod.b(hlsMediaPeriod)) {
            length += streamWrapper.getTrackGroups().length;
        }
        TrackGroup[] trackGroups = new TrackGroup[length];
        SampleStreamWrapper[] streamWrappers = HlsMediaPeriod.b(hlsMediaPeriod);
        int wrapperCount = streamWrappers.length;
        int i = 0;
        int groupIndex = 0;
        // Groups are copied in wrapper order, groupIndex carrying the write position: wrappers
        // with 2 and 1 groups fill slots 0–1, then 2.
        while (i < wrapperCount) {
            SampleStreamWrapper streamWrapper = streamWrappers[i];
            int groupsInWrapper = streamWrapper.getTrackGroups().length;
            trackGroupCount = groupIndex;
            for (int j = 0; j < groupsInWrapper; j++) {
                trackGroups[trackGroupCount] = streamWrapper.getTrackGroups().get(j);
                trackGroupCount++;
            }
            i++;
            groupIndex = trackGroupCount;
        }
        // Stored before onPrepared so the array is in place when the period reports ready.
        HlsMediaPeriod.c(hlsMediaPeriod, new TrackGroupArray(trackGroups));
        HlsMediaPeriod.d(hlsMediaPeriod).onPrepared(hlsMediaPeriod);
    }
}
