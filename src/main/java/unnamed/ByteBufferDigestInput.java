/*
 * Exposes a fixed byte region to message digests: the constructor pins a view of the buffer's
 * remaining bytes, and each feedIntoDigests call cuts one sub-range from that view and feeds the
 * same range to every digest in the array.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ByteBufferDigestInput implements DigestUpdater {
    private final ByteBuffer buffer;

    public ByteBufferDigestInput(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer.slice();
    }

    @Override
    public final void feedIntoDigests(MessageDigest[] messageDigestArr, long offset, int i) {
        ByteBuffer byteBuffer = this.buffer;
        ByteBuffer byteBufferSlice;
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).limit(byteBuffer.capacity());
            ((Buffer) byteBuffer).position((int) offset);
            ((Buffer) byteBuffer).limit(((int) offset) + i);
            byteBufferSlice = byteBuffer.slice();
        }
        for (MessageDigest updateDigestFromByteBuffer : messageDigestArr) {
            ((Buffer) byteBufferSlice).position(0);
            updateDigestFromByteBuffer.update(byteBufferSlice);
        }
    }

    @Override
    public final long size() {
        return (long) this.buffer.capacity();
    }
}
