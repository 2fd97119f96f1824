/*
 * Holds one zzdof instance, created once when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdof;

public abstract class SharedEmptyHolder {
    public static final zzdof INSTANCE = new zzdof();
}
