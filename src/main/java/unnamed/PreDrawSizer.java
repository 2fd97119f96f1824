/*
 * Sets a view's layout width or height once, just before its next draw, and then unregisters
 * itself. mode chooses which dimension changes and whether the change is logged. The two-argument
 * constructor fixes mode 5, which sizes to 16:9. Each branch returns true so the pending draw goes
 * ahead.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.velvino.core.utils.LogUtils;
import com.velvino.core.views.VideoEnabledWebview;

public final class PreDrawSizer implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final int size;
    public final View view;

    /**
     * Fixes mode 5: the size becomes the width, and the height is derived from it.
     */
    public PreDrawSizer(int size, View view) {
        this.mode = 5;
        this.size = size;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        int mode = this.mode;
        int size = this.size;
        View view = this.view;
        // Modes 0 and 7 set the height. Modes 1 to 4 and 6 set the width, and 1, 2 and 6 also log
        // it. Mode 5 sets width and a 9:16 height. Any other mode casts the view to
        // VideoEnabledWebview and sets the height, which fails with ClassCastException for other
        // views.
        switch (mode) {
            case 0:
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = size;
                view.setLayoutParams(layoutParams);
                // Removing the listener inside its own callback is what makes it one-shot; without
                // this, the size would be reapplied before every frame.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            case 1:
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                layoutParams2.width = size;
                LogUtils.LOGD("Trending", "Screen Width:" + size);
                view.setLayoutParams(layoutParams2);
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            case 2:
                ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
                layoutParams3.width = size;
                LogUtils.LOGD("TwoNHalfImage", "Screen Width:" + size);
                view.setLayoutParams(layoutParams3);
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            case 3:
                ViewGroup.LayoutParams layoutParams4 = view.getLayoutParams();
                layoutParams4.width = size;
                view.setLayoutParams(layoutParams4);
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            case 4:
                ViewGroup.LayoutParams layoutParams5 = view.getLayoutParams();
                layoutParams5.width = size;
                view.setLayoutParams(layoutParams5);
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            case 5:
                // A size of zero or less leaves the layout untouched, but the listener is still
                // removed below.
                if (size > 0) {
                    ViewGroup.LayoutParams layoutParams6 = view.getLayoutParams();
                    layoutParams6.width = size;
                    // Integer division rounds down: a width of 1080 gives 9720 / 16 = 607.
                    layoutParams6.height = (size * 9) / 16;
                    view.setLayoutParams(layoutParams6);
                }
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            case 6:
                ViewGroup.LayoutParams layoutParams7 = view.getLayoutParams();
                layoutParams7.width = size;
                LogUtils.LOGD("TwoNHalfImage", "Screen Width:" + size);
                view.setLayoutParams(layoutParams7);
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            case 7:
                ViewGroup.LayoutParams layoutParams8 = view.getLayoutParams();
                layoutParams8.height = size;
                view.setLayoutParams(layoutParams8);
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            default:
                // This cast is the only check that the view suits this branch.
                VideoEnabledWebview webView = (VideoEnabledWebview) view;
                ViewGroup.LayoutParams layoutParams9 = webView.getLayoutParams();
                layoutParams9.height = size;
                webView.setLayoutParams(layoutParams9);
                webView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
        }
    }

    public PreDrawSizer(View view, int size, int mode) {
        this.mode = mode;
        this.view = view;
        this.size = size;
    }
}
