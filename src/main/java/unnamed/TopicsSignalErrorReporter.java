/*
 * Runnable that reports a captured Throwable through one of two reporting calls, chosen by a
 * boolean flag read when it runs.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbih;
import com.google.android.gms.internal.ads.zzbiq;

public final class TopicsSignalErrorReporter implements Runnable {
    private final Throwable zza;

    public TopicsSignalErrorReporter(Throwable th) {
        this.zza = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzbih flag = zzbiq.zzlQ;
        // The flag is read on every run: true sends the error through zzi with the
        // TopicsSignalUnsampled tag, and false sends it through zzh with the TopicsSignal tag.
        if (((Boolean) zzba.zzc().zzd(flag)).booleanValue()) {
            zzt.zzh().zzi(this.zza, "TopicsSignalUnsampled.fetchTopicsSignal");
        } else {
            zzt.zzh().zzh(this.zza, "TopicsSignal.fetchTopicsSignal");
        }
    }
}
