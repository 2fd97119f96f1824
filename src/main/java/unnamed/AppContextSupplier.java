/*
 * Supplier that, on each get(), creates a new zzlj, passes it the Context captured at construction
 * and returns whatever that zzlj's zzb() yields.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzlj;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.common.base.Supplier;

public final class AppContextSupplier implements Supplier {
    /**
     * Kept for the object's lifetime and handed to every builder that get() creates.
     */
    private final Context context;

    public AppContextSupplier(Context context) {
        this.context = context;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Reading this field makes sure zzlk is initialized first.
        int ignored = zzlk.zza;
        zzlj builder = new zzlj();
        builder.zza(this.context);
        return builder.zzb();
    }
}
