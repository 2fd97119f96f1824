/*
 * Holds one ad event: its AdEvent type, an optional payload, and mutable slots for a dispatcher, a
 * listener, pending events, extras, a buffer and a time offset. Equality and hashing are handed to
 * helper calls, not to a field-by-field comparison.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.impl.zzl;
import com.google.ads.interactivemedia.v3.impl.zzm;
import com.google.ads.interactivemedia.v3.impl.zzp;
import com.google.ads.interactivemedia.v3.internal.zzags;
import com.google.ads.interactivemedia.v3.internal.zzagw;
import com.google.ads.interactivemedia.v3.internal.zzpq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AdEventRecord {
    public final AdEvent.AdEventType type;
    @Nullable
    public final zzl payload;
    public zzp dispatcher;
    public List pendingEvents = new ArrayList();
    public zzm adEventListener;
    @Nullable
    public Map extras;
    /**
     * The initial zzpq.zzf() value never reaches callers, because field initializers run before
     * the constructor body and the constructor replaces it with zzpq.zzh(eventItem).
     */
    public zzpq pendingBuffer = zzpq.zzf();
    public double timeOffset;

    public AdEventRecord(AdEvent.AdEventType adEventType, @Nullable zzl payload, AdEventItem eventItem) {
        this.type = adEventType;
        this.payload = payload;
        this.pendingBuffer = zzpq.zzh(eventItem);
    }

    @Override
    public final boolean equals(Object obj) {
        // Null is unequal without calling the helper; any other object, including one of another
        // class, is judged by zzags.zzc.
        if (obj == null) {
            return false;
        }
        return zzags.zzc(this, obj, false, null, false);
    }

    @Override
    public final int hashCode() {
        return zzagw.zzb(this);
    }
}
