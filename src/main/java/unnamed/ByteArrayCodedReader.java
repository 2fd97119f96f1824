/*
 * Holds a byte buffer for zzci along with three limit counters. recomputeBufferLimit folds any
 * pending bufferSizeAfterLimit into bufferLimit.
 */
package unnamed;

import com.google.android.gms.internal.icing.zzci;

public final class ByteArrayCodedReader extends zzci {
    private final byte[] buffer;
    private int bufferLimit;
    private int bufferSizeAfterLimit;
    private int currentLimit = Integer.MAX_VALUE;

    public ByteArrayCodedReader(byte[] buffer) {
        this.buffer = buffer;
        this.bufferSizeAfterLimit = 0;
    }

    /**
     * Adds bufferSizeAfterLimit to bufferLimit. A positive sum becomes the new bufferLimit and the
     * pending amount is cleared. A sum of zero or less sets bufferLimit to 0 and leaves that sum
     * in bufferSizeAfterLimit. For example, 4 plus 3 gives a bufferLimit of 7.
     */
    public final void recomputeBufferLimit() {
        this.currentLimit = 0;
        int i = this.bufferSizeAfterLimit;
        int i2 = this.bufferLimit + i;
        this.bufferSizeAfterLimit = i2;
        if (i2 > 0) {
            this.bufferLimit = i2;
            this.bufferSizeAfterLimit = 0;
            return;
        }
        this.bufferLimit = 0;
    }
}
