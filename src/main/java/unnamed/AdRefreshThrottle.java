/*
 * Holds a three-value state guarded by one lock: updateState first returns state 3 to 1 once a
 * configured interval has passed since lastTimestamp, then moves state 2 to 3 and records the
 * current time.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbiq;

public final class AdRefreshThrottle {
    private final Object lock = new Object();
    private volatile int state = 1;
    private volatile long lastTimestamp = 0;

    public final void updateState() {
        long now = zzt.zzk().currentTimeMillis();
        synchronized (lock) {
            // With lastTimestamp 1000 and a configured Long of 500, the reset happens once now
            // reaches 1500.
            if (state == 3 && lastTimestamp + (Long) zzba.zzc().zzd(zzbiq.zzgU) <= now) {
                state = 1;
            }
        }
        long whenLoaded = zzt.zzk().currentTimeMillis();
        synchronized (lock) {
            if (state == 2) {
                state = 3;
                if (state == 3) {
                    lastTimestamp = whenLoaded;
                }
            }
        }
    }

}
