/*
 * Adapts a Glide Encoder to a DiskCache.Writer: the encoder, data and options fixed at
 * construction are reused on each write, which encodes the data into the given file.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public final class EncoderWriter implements DiskCache.Writer {
    private final Object data;
    private final Encoder<Object> encoder;
    private final Options options;

    public EncoderWriter(Encoder encoder, Object data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public final boolean write(File file) {
        // The encoder's boolean result is returned unchanged as the write result.
        return this.encoder.encode(this.data, file, this.options);
    }
}
