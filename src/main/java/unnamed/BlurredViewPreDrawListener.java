/*
 * One-shot pre-draw hook for a blurred view: on its first pre-draw it unregisters itself, passes
 * the parent and view to TBLBlurredView.a, then calls c() on the view.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.cyratra.android.utils.TBLBlurredView;

public final class BlurredViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewGroup parent;
    public final TBLBlurredView view;

    public BlurredViewPreDrawListener(TBLBlurredView view, ViewGroup parent) {
        this.view = view;
        this.parent = parent;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        TBLBlurredView blurredView = this.view;
        // Removed first so the hook runs only once, even if the calls below cause another
        // pre-draw.
        blurredView.getViewTreeObserver().removeOnPreDrawListener(this);
        TBLBlurredView.a(this.parent, blurredView);
        blurredView.c();
        // Returning false skips drawing this frame.
        return false;
    }
}
