/*
 * Holds a single zzcqz instance, created at class initialization, for static shared access.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcqz;

public abstract class SharedInstanceHolder2 {
    public static final zzcqz shared = new zzcqz();
}
