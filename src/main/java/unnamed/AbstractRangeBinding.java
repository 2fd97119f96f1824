/*
 * Abstract zzacd type whose subclasses decide matchesRange for another zzacd and two int bounds,
 * while zzl always returns 0 and zzm always returns true.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzacd;

public abstract class AbstractRangeBinding extends zzacd {
    public abstract boolean matchesRange(zzacd zzacdVar, int i, int i2);

    @Override // com.google.ads.interactivemedia.v3.internal.zzacd
    public final int zzl() {
        return 0;
    }

    @Override // com.google.ads.interactivemedia.v3.internal.zzacd
    public final boolean zzm() {
        return true;
    }

    private AbstractRangeBinding() {
        throw null;
    }

    /**
     * Subclasses must construct through this constructor, and it ignores its int argument.
     */
    public AbstractRangeBinding(int i) {
    }
}
