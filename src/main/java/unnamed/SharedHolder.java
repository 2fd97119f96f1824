/*
 * Keeps a single zzeda instance, built when the class loads, in a public static field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeda;

public abstract class SharedHolder {
    public static final zzeda SHARED = new zzeda();
}
