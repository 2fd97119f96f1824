/*
 * Builds a video graph through a media3 effect factory found by class name at call time, so it
 * works only when that class is present at runtime. The factory is given the LibraryInitializer
 * that this instance creates once and reuses on every call.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbq;
import com.google.android.gms.internal.ads.zzbs;
import com.google.android.gms.internal.ads.zzbt;
import com.google.android.gms.internal.ads.zzbu;
import com.google.android.gms.internal.ads.zzi;
import com.google.android.gms.internal.ads.zzl;

import java.util.concurrent.Executor;

public final class ReflectiveVideoGraphFactory implements zzbs {
    private final zzbq graphFactory = new LibraryInitializer();

    // Loads the video graph factory by reflection; returns null if it cannot be created.
    @Override
    public final zzbu zza(Context context, zzi colorInfo, zzl debugViewProvider, zzbt listener, Executor executor, long timestampOffset, boolean renderAutomatically) {
        zzbs factory;
        try {
            // A new factory is built on every call; a missing class, constructor or failed
            // instantiation goes to NoSuchElementThrower.handleFailure, and null is returned
            // unless that call throws.
            factory = (zzbs) Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory").getConstructor(new Class[]{zzbq.class}).newInstance(new Object[]{this.graphFactory});
        } catch (Exception e) {
            NoSuchElementThrower.handleFailure(e);
            return null;
        }
        // Context, colour info, debug view provider, listener and executor are forwarded, while
        // the offset and render flag are sent as 0 and false.
        return factory.zza(context, colorInfo, debugViewProvider, listener, executor, 0, false);
    }
}
