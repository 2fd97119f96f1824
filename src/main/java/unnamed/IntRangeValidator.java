/*
 * Provides a singleton check that accepts exactly the int values 0 through 4; any other value,
 * such as 5 or -1, returns false.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzadh;

public final class IntRangeValidator implements zzadh {
    public static final IntRangeValidator INSTANCE = new IntRangeValidator();

    private IntRangeValidator() {
    }

    @Override  // com.google.ads.interactivemedia.v3.internal.zzadh
    public final boolean zza(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
