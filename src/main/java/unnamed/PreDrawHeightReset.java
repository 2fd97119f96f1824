package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Before the next draw, gives a recycled view its content height back (kind 0), for items whose
 * feed height is zero or negative, then removes itself.
 */
public final class PreDrawHeightReset implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final int kind;

    public PreDrawHeightReset(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onPreDraw() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
