/*
 * Hands three objects, fixed at construction, to each element passed to zza by casting the element
 * to zznp and calling its zzl with them in constructor order.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzjc;
import com.google.android.gms.internal.ads.zznn;
import com.google.android.gms.internal.ads.zznp;
import com.google.android.gms.internal.ads.zzv;

public final class DependencyInvoker implements zzea {
    private final zznn firstDependency;
    private final zzv secondDependency;
    private final zzjc thirdDependency;

    public DependencyInvoker(zznn firstDependency, zzv secondDependency, zzjc thirdDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    /**
     * An element that is not a zznp makes the cast throw ClassCastException.
     */
    @Override
    public final void zza(Object element) {
        ((zznp) element).zzl(this.firstDependency, this.secondDependency, this.thirdDependency);
    }
}
