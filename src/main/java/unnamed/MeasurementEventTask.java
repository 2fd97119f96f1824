/*
 * A Runnable that hands its stored event to the service's t method, then to h with the timestamp,
 * a boolean chosen by kind, and the stored flag. Kind 0 passes true as the third argument to h,
 * and any other kind passes false. All fields are set once, in the constructor.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzlj;

public final class MeasurementEventTask implements Runnable {
    public final int kind;
    public final boolean flag;
    public final zzjl event;
    public final zzlj service;
    public final long timestamp;

    public MeasurementEventTask(zzlj service, zzjl event, long timestamp, boolean flag, int kind) {
        this.kind = kind;
        this.event = event;
        this.timestamp = timestamp;
        this.flag = flag;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                zzlj service = this.service;
                zzjl event = this.event;
                // For both kinds, t runs before h with the same event.
                service.t(event);
                service.h(event, this.timestamp, true, this.flag);
                return;
            }
            default: {
                zzlj service = this.service;
                zzjl event = this.event;
                service.t(event);
                service.h(event, this.timestamp, false, this.flag);
                return;
            }
        }
    }
}
