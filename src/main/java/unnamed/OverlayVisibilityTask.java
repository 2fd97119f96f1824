/*
 * When run, reports the stored view to the tracker as NOT_VISIBLE with the reason "Ad overlay".
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzfur;
import com.google.android.gms.internal.ads.zzfuw;

public final /* synthetic */ class OverlayVisibilityTask implements Runnable { private final /* synthetic */ zzfuw tracker; private final /* synthetic */ View view; public /* synthetic */ OverlayVisibilityTask(zzfuw tracker, View view) { this.tracker = tracker; this.view = view; }
    @Override
    public final void run() { this.tracker.zzd(this.view, zzfur.NOT_VISIBLE, "Ad overlay"); } }
