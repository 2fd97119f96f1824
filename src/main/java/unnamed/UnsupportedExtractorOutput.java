/*
 * ExtractorOutput that refuses all output: endTracks, seekMap and track each throw
 * UnsupportedOperationException, so it fits only where no extractor reports tracks, a seek map or
 * the end of tracks to it.
 */
package unnamed;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

public final class UnsupportedExtractorOutput implements ExtractorOutput {

    @Override // androidx.media3.extractor.ExtractorOutput
    public final void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.media3.extractor.ExtractorOutput
    public final void seekMap(SeekMap seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override // androidx.media3.extractor.ExtractorOutput
    public final TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }
}
