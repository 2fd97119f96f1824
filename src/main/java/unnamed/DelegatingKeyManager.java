/*
 * Wrapper that passes the identifier and class to its superclass and forwards each zza call on
 * serialized input to the wrapped delegate. It returns the delegate's result and lets its
 * GeneralSecurityException propagate.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzheh;
import com.google.android.gms.internal.ads.zzhmu;
import com.google.android.gms.internal.ads.zzhmv;
import com.google.android.gms.internal.ads.zzhns;
import com.google.android.gms.internal.ads.zziaz;

import java.security.GeneralSecurityException;

public final class DelegatingKeyManager extends zzhmv {

    public final zzhmu delegate;

    public DelegatingKeyManager(zzhmu delegate, zziaz identifier, Class cls) {
        super(identifier, cls);
        this.delegate = delegate;
    }

    @Override
    public final zzheh zza(zzhns serialized) throws GeneralSecurityException {
        return this.delegate.zza(serialized);
    }
}
