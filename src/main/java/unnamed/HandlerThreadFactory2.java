/*
 * Creates a new, unstarted HandlerThread per zza_3 call, named by ThreadNames.join from instanceId
 * and the async-adapter prefix.
 */
package unnamed;

import android.os.HandlerThread;

import com.google.android.gms.internal.ads.zzgub;

public final class HandlerThreadFactory2 implements zzgub {
    private final int instanceId;

    public HandlerThreadFactory2(int i) {
        this.instanceId = i;
    }

    @Override
    public final Object zza_3() {
        return new HandlerThread(ThreadNames.join(this.instanceId, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }
}
