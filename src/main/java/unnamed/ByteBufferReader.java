/*
 * Reads ints and shorts at absolute offsets from a byte array viewed as a big-endian buffer cut at
 * a given limit, returning -1 when too few bytes remain.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferReader {
    private final ByteBuffer data;

    /**
     * Buffer.limit throws IllegalArgumentException if limit is negative or larger than
     * bytes.length.
     */
    public ByteBufferReader(byte[] bytes, int limit) {
        super();
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.limit(limit);
        this.data = buffer;
    }

    public int readInt(int offset) {
        // Position stays 0, so remaining() equals the limit: with limit 10, offset 7 leaves 3
        // bytes and returns -1.
        if(this.data.remaining() - offset >= 4) {
            offset = this.data.getInt(offset);
        }
        else {
            offset = -1;
        }

        return offset;
    }

    public short readShort(int offset) {
        if(this.data.remaining() - offset >= 2) {
            offset = this.data.getShort(offset);
        }
        else {
            offset = -1;
        }

        return ((short)offset);
    }

    public int remaining() {
        return this.data.remaining();
    }

    public void setByteOrder(ByteOrder order) {
        this.data.order(order);
    }
}
