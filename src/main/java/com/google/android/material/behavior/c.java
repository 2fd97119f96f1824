/*
 * Runnable that advances a ViewDragHelper settle by one animation frame per run, reposting itself
 * on the view until the settle ends.
 */
package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/** Keeps settling the dragged view and notifies the dismiss listener once it is done. */
public final class c implements Runnable {

  public final SwipeDismissBehavior a;
  private final View view;
  private final boolean dismiss;

  public c(SwipeDismissBehavior behavior, View view, boolean dismiss) {
    this.a = behavior;
    this.view = view;
    this.dismiss = dismiss;
  }

  @Override
  public void run() {
    ViewDragHelper dragHelper = a.a;
    // continueSettling returns true while the view is still moving, and that schedules the next
    // frame.
    if (dragHelper != null && dragHelper.continueSettling(true)) {
      ViewCompat.postOnAnimation(view, this);
    } else if (dismiss && a.b != null) {
      a.b.onDismiss(view);
    }
  }
}
