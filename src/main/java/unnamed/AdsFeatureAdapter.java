/*
 * Final class joining the zzcfw base with the zzatj interface, adding nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzatj;
import com.google.android.gms.internal.ads.zzcfw;

public final class AdsFeatureAdapter extends zzcfw implements zzatj {
}
