/*
 * Holds one shared zzcre instance, created when this class is initialized.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcre;

public abstract class DefaultInstanceHolder {
    public static final zzcre DEFAULT_INSTANCE = new zzcre();
}
