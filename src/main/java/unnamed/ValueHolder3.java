/*
 * Holds one zzhek value in a public final field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhek;

public final class ValueHolder3 {
    public final zzhek value;

    public ValueHolder3(zzhek value, int i) {
        this.value = value;
    }
}
