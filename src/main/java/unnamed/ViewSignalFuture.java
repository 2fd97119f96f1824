/*
 * zzhbe implementation that captures a context, view and activity and, when zza is called, asks
 * the zzgcy source for a future built from them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzgcy;
import com.google.android.gms.internal.ads.zzhbe;
import com.google.common.util.concurrent.ListenableFuture;

public final class ViewSignalFuture implements zzhbe {
    private final zzgcy signalSource;
    private final Context context;
    private final View view;
    private final Activity activity;

    public ViewSignalFuture(zzgcy source, Context context, View view, Activity activity) {
        this.signalSource = source;
        this.context = context;
        this.view = view;
        this.activity = activity;
    }

    @Override // com.google.android.gms.internal.ads.zzhbe
    public final ListenableFuture zza(Object obj) {
        // The argument to zza is ignored; every call makes a fresh request with the same captured
        // values.
        return this.signalSource.b(this.context, this.view, this.activity);
    }
}
