/*
 * Accessibility action that dismisses a view as a swipe would. When the behavior allows it, the
 * view is shifted one full width sideways, made transparent, and the behavior's b listener is
 * notified.
 */
package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

/** Accessibility command that dismisses the view when swipe dismissal is allowed. */
public final class b implements AccessibilityViewCommand {
  public final SwipeDismissBehavior a;

  public b(SwipeDismissBehavior behavior) {
    this.a = behavior;
  }

  @Override
  public boolean perform(View view, CommandArguments arguments) {
    if (a.canSwipeDismissView(view)) {
      boolean rtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
      // A negative offset moves the view left, which is chosen for start-to-end in RTL and
      // end-to-start in LTR, and every other setting moves it right. For example, a 300-pixel LTR
      // view with end-to-start moves by -300.
      int direction =
          (a.c == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && rtl)
                  || (a.c == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !rtl)
              ? -view.getWidth()
              : view.getWidth();
      ViewCompat.offsetLeftAndRight(view, direction);
      view.setAlpha(0f);
      if (a.b != null) {
        a.b.onDismiss(view);
      }
      return true;
    }
    return false;
  }
}
