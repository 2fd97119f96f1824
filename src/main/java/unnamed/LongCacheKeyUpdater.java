/*
 * Adds a Long option value to a Glide cache key digest: first the key bytes, then the value's
 * eight bytes in the buffer's default big-endian order.
 */
package unnamed;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class LongCacheKeyUpdater implements Option.CacheKeyUpdater {
    private final ByteBuffer buffer = ByteBuffer.allocate(8);

    @Override // com.bumptech.glide.load.Option.CacheKeyUpdater
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long longValue = (Long) value;
        messageDigest.update(keyBytes);
        // All calls share the one buffer, so it is locked and rewound to position 0 before each
        // write.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(longValue.longValue()).array());
        }
    }
}
