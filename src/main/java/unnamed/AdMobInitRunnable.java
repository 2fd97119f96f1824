/*
 * Runnable that, when run, passes the stored Context to the stored initializer's a method.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzj;

public final class AdMobInitRunnable implements Runnable {
    private final zzj initializer;
    private final Context context;
    private final String adapterName;

    public AdMobInitRunnable(zzj initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
        this.adapterName = "admob";
    }

    @Override
    public final void run() {
        this.initializer.a(this.context);
    }
}
