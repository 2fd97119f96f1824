/*
 * Carries the Format parsed from a stream-format chunk and reports that chunk's fixed type code
 * through getType.
 */
package unnamed;

import androidx.media3.common.Format;

public final class StreamFormatChunk implements Typed {
    private static final String TAG = "StreamFormatChunk";
    public final Format format;

    public StreamFormatChunk(Format format) {
        this.format = format;
    }

    /**
     * Every instance returns the same code, whatever its format.
     */
    @Override // unnamed.Typed
    public final int getType() {
        // "strf" chunk id, read little-endian
        return 1718776947;
    }
}
