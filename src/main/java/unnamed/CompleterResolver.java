/*
 * Adapts a callback into a future: attachCompleter passes the completer, with the stored context
 * and zzgdf source, to CompleterBridge.attach, so the future finishes only when that code sets the
 * completer.
 */
package unnamed;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.internal.ads.zzgdf;

public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {
    private final Context context;
    private final zzgdf adsSource;

    public CompleterResolver(Context context, zzgdf adsSource) {
        this.context = context;
        this.adsSource = adsSource;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CompleterBridge.attach(this.context, this.adsSource, completer);
        return "";
    }
}
