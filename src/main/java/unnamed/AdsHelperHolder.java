/*
 * Holds a single shared zzcro instance, created when this class loads.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcro;

public abstract class AdsHelperHolder {

    public static final zzcro helper = new zzcro();
}
