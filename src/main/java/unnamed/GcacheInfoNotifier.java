/*
 * Runnable that, when run, hands the stored parameter map to the sink under the event name
 * "onGcacheInfoEvent", so the report can be posted to another thread.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzchn;
import com.google.android.gms.internal.ads.zzckc;

import java.util.HashMap;
import java.util.Map;

public final class GcacheInfoNotifier implements Runnable {
    private final zzchn sink;
    private final Map eventParams;

    public GcacheInfoNotifier(zzchn sink, HashMap params) {
        this.sink = sink;
        this.eventParams = params;
    }

    @Override
    public final void run() {
        int i = zzckc.zza;
        this.sink.zze("onGcacheInfoEvent", this.eventParams);
    }
}
