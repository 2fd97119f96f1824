package unnamed;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.DataChunk;

import java.util.Arrays;

public final class ByteDataChunk extends DataChunk {

    private byte[] result;

    public ByteDataChunk(DataSource dataSource, DataSpec dataSpec, int type, Format format, int trackSelectionReason, Object trackSelectionData, byte[] data) {
        super(dataSource, dataSpec, type, format, trackSelectionReason, trackSelectionData, data);
    }

    /**
     * Null until consume has run.
     */
    public final byte[] getResult() {
        return this.result;
    }

    @Override // androidx.media3.exoplayer.source.chunk.DataChunk
    public final void consume(byte[] data, int limit) {
        // Only the first limit bytes are copied, because the buffer can be larger than what was
        // actually read.
        this.result = Arrays.copyOf(data, limit);
    }
}
