/*
 * Combines the results of an ad request's futures into a RequestSignals. The list future supplies
 * the collected signals, and the request's own secure signals are appended as first-party data.
 * The time since startTimeMillis is then reported to the latency tracker before the other three
 * futures are read.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.BaseRequest;
import com.google.ads.interactivemedia.v3.api.signals.SecureSignals;
import com.google.ads.interactivemedia.v3.impl.data.SecureSignalsData;
import com.google.ads.interactivemedia.v3.internal.zzagk;
import com.google.ads.interactivemedia.v3.internal.zzey;
import com.google.ads.interactivemedia.v3.internal.zzfl;
import com.google.ads.interactivemedia.v3.internal.zzpq;
import com.google.ads.interactivemedia.v3.internal.zzqz;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SecureSignalsCallable implements Callable {
    private final BaseRequest request;
    private final ListenableFuture listFuture;
    private final zzagk latencyTracker;
    private final long startTimeMillis;
    private final ListenableFuture firstFuture;
    private final ListenableFuture secondFuture;
    private final ListenableFuture thirdFuture;

    public SecureSignalsCallable(BaseRequest request, ListenableFuture listFuture, zzagk latencyTracker, 
                                 long startTimeMillis, ListenableFuture firstFuture, 
                                 ListenableFuture secondFuture, ListenableFuture thirdFuture) {
        this.request = request;
        this.listFuture = listFuture;
        this.latencyTracker = latencyTracker;
        this.startTimeMillis = startTimeMillis;
        this.firstFuture = firstFuture;
        this.secondFuture = secondFuture;
        this.thirdFuture = thirdFuture;
    }

    @Override
    public final Object call() {
        // Get secure signals from the request
        SecureSignals secureSignals = request.getSecureSignals();

        // Get signals list, empty if the future yields none
        List signalsList = (List) zzfl.zza(listFuture).zzc(new ArrayList<>());

        // Add first-party secure signals data if available
        if (secureSignals != null) {
            // Only this one entry is added; a request with no secure signals leaves the list as
            // the future supplied it.
            SecureSignalsData secureSignalsData = SecureSignalsData.createBy1stPartyData(secureSignals);
            signalsList.add(secureSignalsData);
        }

        // Record time taken
        zzagk tracker = latencyTracker;
        // Measured after the list is built, so the recorded time includes that work; zzey.zzd gets
        // the start time first and the current time second.
        long timeSpent = zzey.zzd(startTimeMillis, System.currentTimeMillis());
        tracker.zzf(timeSpent);

        // The first and third results go through zzfl.zzb and the second does not; RequestSignals
        // below receives them in the order first, second, signals, third.
        zzpq firstResult = zzfl.zzb(zzfl.zza(firstFuture));
        zzpq secondResult = zzfl.zza(secondFuture);
        // Built from the list after the first-party entry is appended, so it includes that entry
        // when present.
        zzqz signals = zzqz.zzk(signalsList);
        zzpq thirdResult = zzfl.zzb(zzfl.zza(thirdFuture));

        return new RequestSignals(firstResult, secondResult, signals, thirdResult);
    }
}
