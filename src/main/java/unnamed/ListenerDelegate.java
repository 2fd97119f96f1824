/*
 * Holds one zzakh in a public final field so it can be passed wherever a zzakb is expected.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzakh;

public final class ListenerDelegate implements zzakb {
    public final zzakh delegate;

    public ListenerDelegate(zzakh delegate) {
        this.delegate = delegate;
    }
}
