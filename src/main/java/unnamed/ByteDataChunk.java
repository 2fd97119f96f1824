package unnamed;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.DataChunk;

import java.util.Arrays;

public final class ByteDataChunk extends DataChunk {

    private byte[] result;

    public ByteDataChunk(DataSource dataSource, DataSpec dataSpec, int i, Format format, int i2, Object obj, byte[] bArr) {
        super(dataSource, dataSpec, i, format, i2, obj, bArr);
    }

    /**
     * Null until consume has run.
     */
    public final byte[] getResult() {
        return this.result;
    }

    @Override // androidx.media3.exoplayer.source.chunk.DataChunk
    public final void consume(byte[] bArr, int i) {
        // Only the first i bytes are copied, because the buffer can be larger than what was
        // actually read.
        this.result = Arrays.copyOf(bArr, i);
    }
}
