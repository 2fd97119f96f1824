/*
 * Builds two event objects from the same inputs: zza calls zzebg.zza and zzb calls zzebk.zza. Each
 * call receives the timestamp, the context and config snapshot from metadataSource, the clock, and
 * the event name. Nothing is cached, so metadataSource is read again on every call and the two
 * results may see different snapshots.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeaw;
import com.google.android.gms.internal.ads.zzebf;
import com.google.android.gms.internal.ads.zzebg;
import com.google.android.gms.internal.ads.zzebj;
import com.google.android.gms.internal.ads.zzebk;

public final class PairedEventFactory implements zzeaw {
    private final EventClock clock;
    private final EventMetadataSource metadataSource;
    private final Long eventTimestamp;
    private final String eventName;

    public PairedEventFactory(EventClock eventClock, EventMetadataSource eventMetadataSource, Long eventTimestamp, String eventName) {
        this.clock = eventClock;
        this.metadataSource = eventMetadataSource;
        this.eventTimestamp = eventTimestamp;
        this.eventName = eventName;
    }

    @Override // com.google.android.gms.internal.ads.zzeaw
    public final zzebf zza() {
        // Unboxing throws NullPointerException here, and in zzb, if eventTimestamp was null.
        long jLongValue = this.eventTimestamp.longValue();
        EventMetadataSource eventMetadataSource = this.metadataSource;
        return zzebg.zza(jLongValue, eventMetadataSource.getContext(), eventMetadataSource.getConfigSnapshot(), this.clock, this.eventName);
    }

    @Override // com.google.android.gms.internal.ads.zzeaw
    public final zzebj zzb() {
        long jLongValue = this.eventTimestamp.longValue();
        EventMetadataSource eventMetadataSource = this.metadataSource;
        return zzebk.zza(jLongValue, eventMetadataSource.getContext(), eventMetadataSource.getConfigSnapshot(), this.clock, this.eventName);
    }
}
