/*
 * Guava Striped base that rounds the stripe count up to a power of two, so a stripe index is the
 * key's mixed hash ANDed with a mask; subclasses supply getAt.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;
import com.google.common.util.concurrent.Striped;

import java.math.RoundingMode;

public abstract class PowerOfTwoStriped extends Striped<Object> {
    public final int stripeMask;

    public PowerOfTwoStriped(int stripes) {
        Preconditions.checkArgument(stripes > 0, "Stripes must be positive");
        // Example: 5 stripes round up to 8, giving mask 7. Above 2^30 the mask becomes -1, which
        // keeps every hash bit.
        this.stripeMask = stripes > 1073741824 ? -1 : (1 << IntMath.log2(stripes, RoundingMode.CEILING)) - 1;
    }

    @Override // com.google.common.util.concurrent.Striped
    public final Object get(Object key) {
        return getAt(a(key));
    }

    // Spreads the hash bits before masking them down to a stripe index.
    @Override // com.google.common.util.concurrent.Striped
    public final int a(Object key) {
        // A null key throws NullPointerException here.
        int hashCode = key.hashCode();
        int smeared = hashCode ^ (hashCode >>> 20 ^ hashCode >>> 12);
        return this.stripeMask & (smeared >>> 4 ^ (smeared >>> 7 ^ smeared));
    }
}
