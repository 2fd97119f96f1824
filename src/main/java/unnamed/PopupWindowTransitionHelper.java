/*
 * Static wrappers that set a PopupWindow's enter or exit transition; @DoNotInline keeps each
 * platform call inside its own method instead of letting it be inlined into callers.
 */
package unnamed;

import android.transition.Transition;
import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowTransitionHelper {
    @DoNotInline
    public static void setEnterTransition(PopupWindow pw, Transition enterTransition) {
        pw.setEnterTransition(enterTransition);
    }

    @DoNotInline
    public static void setExitTransition(PopupWindow pw, Transition exitTransition) {
        pw.setExitTransition(exitTransition);
    }
}
