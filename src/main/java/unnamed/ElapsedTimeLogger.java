/*
 * Runnable that, when run, reports the realtime elapsed since a stored start time through zzf.b.
 * The start time is a boxed Long, so a null value throws NullPointerException on unboxing in run.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzdzl;

public final class ElapsedTimeLogger implements Runnable {
    private final zzdzl target;
    private final Long startTime;

    public ElapsedTimeLogger(zzdzl target, Long startTime) {
        this.target = target;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        // Reports the realtime elapsed since startTime under the "cld_r" key.
        zzf.b(this.target, "cld_r", zzt.zzk().elapsedRealtime() - this.startTime);
    }
}
