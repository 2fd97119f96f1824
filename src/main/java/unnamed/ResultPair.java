/*
 * Holds two zzihg values and a payload, each set once by the constructor. tag is not taken from
 * the arguments; the constructor fixes it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzihg;

public final class ResultPair {

    public final zzihg firstValue;
    public final Object tag;
    public final zzihg secondValue;
    public final Object payload;

    public ResultPair(
        zzihg firstValue,
        zzihg secondValue,
        Object payload) {
        this.firstValue = firstValue;
        this.tag = "";
        this.secondValue = secondValue;
        this.payload = payload;
    }
}
