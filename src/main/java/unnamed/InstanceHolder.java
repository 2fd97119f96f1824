/*
 * Holds one shared zzfml instance, created when the class is initialized.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfml;

public abstract class InstanceHolder {
    public static final zzfml instance = new zzfml();
}
