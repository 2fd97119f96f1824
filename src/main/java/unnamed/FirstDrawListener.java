/*
 * Draw listener that, on every draw pass of the view tree it is registered with, calls a static
 * hook on the app start trace it holds.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final AppStartTrace appStartTrace;

    public FirstDrawListener(AppStartTrace appStartTrace) {
        this.appStartTrace = appStartTrace;
    }

    @Override
    public final void onDraw() {
        AppStartTrace.h(this.appStartTrace);
    }
}
