/*
 * Iterates the bytes of a zzxk source from index 0 up to a length read once, boxing each byte for
 * the plain Iterator interface. Removal is not supported.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzxh;
import com.google.android.gms.internal.cast.zzxk;

public final class ByteArrayIterator implements zzxh {
    private final int length;
    public final zzxk source;
    private int position;

    public ByteArrayIterator(zzxk source) {
        this.source = source;
        this.position = 0;
        // The length is captured here, so hasNext and zza compare against this value and never ask
        // the source again.
        this.length = source.zzc();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.length;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return Byte.valueOf(zza());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // com.google.android.gms.internal.cast.zzxh
    public final byte zza() {
        int i = this.position;
        // Only a valid index advances position. Once the end is reached, position stays equal to
        // length and the raise call is made.
        if (i < this.length) {
            this.position = i + 1;
            return this.source.a(i);
        }
        NoSuchElementThrower.raise();
        return (byte) 0;
    }
}
