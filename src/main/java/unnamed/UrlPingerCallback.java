/*
 * Handles the two outcomes of an asynchronous step. A failure is logged through zzt.zzh().zzg with
 * a fixed tag, and a String result goes to adService's zzc together with requestType.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzfll;
import com.google.android.gms.internal.ads.zzhbt;

public final class UrlPingerCallback implements zzhbt
{
    public int requestType;
    public Object adService;

    @Override
    public final void zza(final Throwable t) {
        zzt.zzh().zzg(t, "BufferingUrlPinger.attributionReportingManager");
    }

    @Override
    public final void zzb(final Object o) {
        ((zzfll) this.adService).zzc((String)o, this.requestType, null);
    }
}
