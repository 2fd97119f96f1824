/*
 * One animator listener class serves several BottomAppBar animations, chosen by the kind passed at
 * construction. On start, kind 0 conditionally calls W, kinds 1 and 2 call S, and any other kind
 * forwards the event to the bar's h listener and shifts the FAB. On end, kinds 1 and 2 run bar
 * cleanup calls and all others fall back to the adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {

    @Override
    public final void onAnimationStart(Animator animator) {
        int mode = this.kind;
        BottomAppBar bottomAppBar = this.bar;
        switch (mode) {
            case 0:
                // Kind 0 calls W with the bar's u and C values only when s returns false;
                // otherwise the start event does nothing.
                if (!BottomAppBar.s(bottomAppBar)) {
                    bottomAppBar.W(BottomAppBar.u(bottomAppBar), BottomAppBar.C(bottomAppBar));
                    break;
                }
                break;
            case 1: {
                int alignment = BottomAppBar.FAB_ALIGNMENT_MODE_CENTER;
                bottomAppBar.S();
                break;
            }
            case 2: {
                int alignment = BottomAppBar.FAB_ALIGNMENT_MODE_CENTER;
                bottomAppBar.S();
                break;
            }
            default:
                // Any kind above 2, or below 0, lands here; the translation is applied only when T
                // returns a FloatingActionButton, so any other view or null is skipped.
                bottomAppBar.h.onAnimationStart(animator);
                View view = bottomAppBar.T();
                FloatingActionButton floatingActionButton = view instanceof FloatingActionButton ? (FloatingActionButton) view : null;
                if (floatingActionButton != null) {
                    floatingActionButton.setTranslationX(BottomAppBar.F(bottomAppBar));
                    break;
                }
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int mode = this.kind;
        BottomAppBar bottomAppBar = this.bar;
        switch (mode) {
            // Both end branches call A first; kind 2 then calls t and D, while kind 1 calls B.
            case 2:
                BottomAppBar.A(bottomAppBar);
                BottomAppBar.t(bottomAppBar);
                BottomAppBar.D(bottomAppBar);
                break;
            case 1:
                BottomAppBar.A(bottomAppBar);
                BottomAppBar.B(bottomAppBar);
                break;
            default:
                // Kind 0 and any other value reach the adapter's empty default, so nothing runs at
                // the end for them.
                super.onAnimationEnd(animator);
                break;
        }
    }

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, int kind) {
        this.kind = kind;
        this.bar = bottomAppBar;
    }

    public final int kind;
    public final BottomAppBar bar;

}
