/*
 * Runs generator.e twice on the same signal, first with toQueue under the label to and then with
 * ofQueue under the label of; the order is fixed and both calls happen on each run.
 */
package unnamed;

import com.google.android.gms.ads.nonagon.signalgeneration.zzq;
import com.google.android.gms.internal.ads.zzdzg;

import java.util.ArrayDeque;

public final class SignalDequeRunnable implements Runnable {
    private final zzq generator;
    private final zzdzg signal;
    private final ArrayDeque toQueue;
    private final ArrayDeque ofQueue;

    public SignalDequeRunnable(
            final zzq generator,
            final zzdzg signal,
            final ArrayDeque toQueue,
            final ArrayDeque ofQueue
    ) {
        this.generator = generator;
        this.signal = signal;
        this.toQueue = toQueue;
        this.ofQueue = ofQueue;
    }

    @Override
    public final void run() {
        this.generator.e( this.signal , this.toQueue , "to" );
        this.generator.e( this.signal , this.ofQueue , "of" );
    }
}
