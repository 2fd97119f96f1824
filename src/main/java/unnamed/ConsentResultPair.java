/*
 * Holds two zzsz values as a pair of public final fields, each set once by the constructor.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzsz;

public final class ConsentResultPair {

    public final zzsz first;

    public final zzsz second;

    public ConsentResultPair(zzsz first, zzsz second) {
        this.first = first;
        this.second = second;
    }
}
