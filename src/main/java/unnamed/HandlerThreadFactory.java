/*
 * Supplies a new, unstarted HandlerThread on each zza_3 call, named by ThreadNames.concat from the
 * stored index and the MediaCodecQueueingThread prefix.
 */
package unnamed;

import android.os.HandlerThread;

import com.google.android.gms.internal.ads.zzgub;

public final class HandlerThreadFactory implements zzgub {
    private final int threadIndex;

    public HandlerThreadFactory(int threadIndex) {
        this.threadIndex = threadIndex;
    }

    @Override
    public final Object zza_3() {
        return new HandlerThread(ThreadNames.concat(threadIndex, "ExoPlayer:MediaCodecQueueingThread:"));
    }
}
