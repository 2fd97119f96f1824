/*
 * Wraps one delegate, set once in the constructor, in a type implementing zzvi.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzvi;
import com.google.android.gms.internal.ads.zzvt;

public final class AdDelegateWrapper implements zzvi {
    public final zzvt delegate;

    public AdDelegateWrapper(zzvt delegate) {
        this.delegate = delegate;
    }
}
