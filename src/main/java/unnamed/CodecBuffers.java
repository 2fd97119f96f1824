/*
 * Groups a UTF-8 encoder and decoder, created once per instance, with two slots for pending text
 * and a pending byte buffer that start as null.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

public final class CodecBuffers {
    public final CharsetDecoder decoder;
    public final CharsetEncoder encoder;
    public CharSequence pendingText = null;
    public ByteBuffer pendingBuffer = null;

    public CodecBuffers() {
        Charset charset = StandardCharsets.UTF_8;
        this.encoder = charset.newEncoder();
        this.decoder = charset.newDecoder();
    }
}
