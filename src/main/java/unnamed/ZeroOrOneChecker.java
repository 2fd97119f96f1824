/*
 * Stateless predicate, shared through INSTANCE, that accepts only the ints 0 and 1.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzadh;

public final class ZeroOrOneChecker implements zzadh {
    public static final ZeroOrOneChecker INSTANCE = new ZeroOrOneChecker();

    private ZeroOrOneChecker() {
    }

    @Override
    public final boolean zza(int i) {
        return i == 0 || i == 1;
    }
}
