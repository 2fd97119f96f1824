/*
 * Function that passes each zzgfo item to the RetryingFetcher's reportStatusError and then returns
 * the same item unchanged. It acts as a pass-through with a reporting side effect, and any other
 * item type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfo;
import com.google.android.gms.internal.ads.zzgta;

public final class MappingFunction implements zzgta {
    private final RetryingFetcher collector;

    public MappingFunction(RetryingFetcher collector) {
        this.collector = collector;
    }

    @Override
    public final Object apply(Object collectorItem) {
        RetryingFetcher collectorItemClass = this.collector;
        zzgfo zzgfoIn = (zzgfo) collectorItem;
        collectorItemClass.reportStatusError(zzgfoIn);
        return zzgfoIn;
    }
}
