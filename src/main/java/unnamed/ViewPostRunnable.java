package unnamed;

import android.view.View;

/**
 * Lays a web view out again once its page has finished loading (kind 2) or the keyboard above it
 * has closed (kind 5), so its height follows the new content.
 */
public final class ViewPostRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewPostRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view != null) {
            view.requestLayout();
        }
    }
}
