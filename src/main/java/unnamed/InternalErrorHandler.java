/*
 * Callback on a zzebw host with a failure path, zza, and a success path, zzb. Both run under this
 * object's lock, call host.h(), then pass host.p the time elapsed since host.i(), narrowed to int,
 * with a false or true flag. Failure also hands a new Exception to host.j().zzd, while success
 * runs a CommandRunnable holding the result string on host.k().
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzebw;
import com.google.android.gms.internal.ads.zzhbt;

public final class InternalErrorHandler implements zzhbt {
    public final zzebw host;

    public InternalErrorHandler(zzebw host) {
        this.host = host;
    }

    @Override
    public final void zza(Throwable error) {
        synchronized (this) {
            zzebw host = this.host;
            host.h();
            host.p((int) (zzt.zzk().elapsedRealtime() - host.i()), "com.google.android.gms.ads.MobileAds", "Internal Error.", false);
            host.j().zzd(new Exception());
        }
    }

    @Override
    public final void zzb(Object obj) {
        String str = (String) obj;
        synchronized (this) {
            zzebw host = this.host;
            host.h();
            host.p((int) (zzt.zzk().elapsedRealtime() - host.i()), "com.google.android.gms.ads.MobileAds", "", true);
            host.k().execute(new CommandRunnable(this, str));
        }
    }
}
