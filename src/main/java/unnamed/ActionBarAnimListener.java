/*
 * Finishes an action bar animation on a WindowDecorActionBar, with the kind fixed at construction
 * choosing the steps. Kind 0 sets c to visibility 8 (View.GONE), ends its transitioning, clears n,
 * closes the action mode callback and requests insets on b. Any other kind only clears n and asks
 * c to lay out again.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class ActionBarAnimListener extends ViewPropertyAnimatorListenerAdapter {

    public final int kind;

    public final WindowDecorActionBar actionBar;

    public ActionBarAnimListener(WindowDecorActionBar windowDecorActionBar, int i) {
        this.kind = i;
        this.actionBar = windowDecorActionBar;
    }

    @Override // androidx.core.view.ViewPropertyAnimatorListenerAdapter, androidx.core.view.ViewPropertyAnimatorListener
    public final void onAnimationEnd(View view) {
        View view2;
        WindowDecorActionBar windowDecorActionBar = this.actionBar;
        switch (this.kind) {
            case 0:
                // Translation is reset only when k is set and f is non-null. c is reset inside the
                // same check, so otherwise it stays translated while hidden.
                if (windowDecorActionBar.k && (view2 = windowDecorActionBar.f) != null) {
                    view2.setTranslationY(0.0f);
                    windowDecorActionBar.c.setTranslationY(0.0f);
                }
                windowDecorActionBar.c.setVisibility(8);
                windowDecorActionBar.c.setTransitioning(false);
                windowDecorActionBar.n = null;
                ActionMode.Callback callback = windowDecorActionBar.j;
                // j is given i before both are cleared, so a later end with j null does not call
                // onDestroyActionMode again.
                if (callback != null) {
                    callback.onDestroyActionMode(windowDecorActionBar.i);
                    windowDecorActionBar.i = null;
                    windowDecorActionBar.j = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = windowDecorActionBar.b;
                if (actionBarOverlayLayout != null) {
                    ViewCompat.requestApplyInsets(actionBarOverlayLayout);
                }
                break;
            default:
                windowDecorActionBar.n = null;
                windowDecorActionBar.c.requestLayout();
                break;
        }
    }
}
