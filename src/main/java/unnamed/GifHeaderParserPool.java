/*
 * Reuses GIF header parsers: obtain takes a pooled parser, or makes one when the pool is empty,
 * and points it at the buffer; release clears a parser and queues it for reuse. Both methods lock
 * the pool object.
 */
package unnamed;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.util.Queue;

public final class GifHeaderParserPool {
    private final Queue<GifHeaderParser> pool = Util.createQueue(0);

    public final synchronized GifHeaderParser obtain(ByteBuffer byteBuffer) {
        GifHeaderParser poll;
        poll = this.pool.poll();
        if (poll == null) {
            poll = new GifHeaderParser();
        }
        return poll.setData(byteBuffer);
    }

    public final synchronized void release(GifHeaderParser gifHeaderParser) {
        // Cleared before it is queued, so the parser carries no data from its last use until
        // obtain calls setData.
        gifHeaderParser.clear();
        this.pool.offer(gifHeaderParser);
    }
}
