/*
 * Immutable holder pairing a count, a timestamp, a payload and an item list, each returned
 * unchanged by its getter; the list is stored as the caller passed it, so changes the caller makes
 * stay visible here.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzzf;

import java.util.ArrayList;
import java.util.List;

public final class BatchEntry {

    private final List items;
    private final zzzf payload;
    private final int count;
    private final long timestamp;

    public BatchEntry(int count, long timestamp, zzzf payload, ArrayList items) {
        this.items = items;
        this.payload = payload;
        this.count = count;
        this.timestamp = timestamp;
    }

    public final List getItems() {
        return items;
    }

    public final int getCount() {
        return count;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final zzzf getPayload() {
        return payload;
    }
}
