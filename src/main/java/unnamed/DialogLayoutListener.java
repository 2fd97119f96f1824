/*
 * One-shot global-layout listener bound to a MediaRouteControllerDialog and an animate flag; on
 * the first layout pass it unregisters itself, then acts on the dialog's D flag.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.mediarouter.app.MediaRouteControllerDialog;

public final class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public DialogLayoutListener(MediaRouteControllerDialog controllerDialog, boolean animate) {
        this.dialog = controllerDialog;
        this.animate = animate;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        MediaRouteControllerDialog controllerDialog = dialog;
        // Unregistering first makes the body run once per registration even if layout passes
        // repeat.
        controllerDialog.f.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // When D is true, u is not called here; only E is set.
        if (controllerDialog.D) {
            controllerDialog.E = true;
        } else {
            controllerDialog.u(animate);
        }
    }

    public final boolean animate;
    public final MediaRouteControllerDialog dialog;
}
