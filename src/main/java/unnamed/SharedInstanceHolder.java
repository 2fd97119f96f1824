/*
 * Holds a single zzcrk, built once during class initialisation and shared through SHARED_INSTANCE.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcrk;

public abstract class SharedInstanceHolder {
    public static final zzcrk SHARED_INSTANCE;
    
    static {
        SHARED_INSTANCE = new zzcrk();
    }
}
