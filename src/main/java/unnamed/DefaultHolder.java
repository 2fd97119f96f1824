/*
 * Exposes a single shared zzdxt instance, created once when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdxt;

public abstract class DefaultHolder {
    public static final zzdxt DEFAULT_INSTANCE = new zzdxt();
}
