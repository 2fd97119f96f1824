/*
 * Runnable that forwards one load event to the event listener reached through a
 * LoadEventForwarder's owner, unpacking an Integer index and a zzxk identifier from a Pair when it
 * runs.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzxb;
import com.google.android.gms.internal.ads.zzxg;
import com.google.android.gms.internal.ads.zzxk;

public final class DispatchTask3 implements Runnable {
    private final int count;

    /**
     * first must be an Integer and second a zzxk: other types fail with ClassCastException in run,
     * and a null first fails on unboxing.
     */
    private final Pair periodPair;

    private final zzxg eventData;

    private final zzxb eventInfo;

    private final LoadEventForwarder forwarder;

    public DispatchTask3(LoadEventForwarder forwarder, Pair pair, zzxb zzxb, zzxg zzxg, int i) {
        this.forwarder = forwarder;
        this.periodPair = pair;
        this.eventInfo = zzxb;
        this.eventData = zzxg;
        this.count = i;
    }

    @Override
    public final void run() {
        Pair pair = this.periodPair;
        int index = (Integer) pair.first;
        zzxk id = (zzxk) pair.second;
        this.forwarder.owner.getEventListener().zzai(index, id, this.eventInfo, this.eventData, this.count);
    }
}
