/*
 * Shape delegate that installs an outline provider on the view at construction and, when applied,
 * turns outline clipping on or off from the flag that b() returns.
 */
package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;

import com.google.android.material.shape.ShapeableDelegate;

public final class OutlineClipDelegate extends ShapeableDelegate {

  public OutlineClipDelegate(View view) {
    super();
    installOutlineProvider(view);
  }

  @DoNotInline
  private void installOutlineProvider(View view) {
    view.setOutlineProvider(new DelegateOutlineProvider(this));
  }

  @Override
  public final void a(View view) {
    // When b() is true clipping is turned off and the whole view is redrawn; otherwise clipping is
    // on and only the outline is recomputed.
    view.setClipToOutline(!b());
    if (b()) {
      view.invalidate();
    } else {
      view.invalidateOutline();
    }
  }

  @Override
  public final boolean b() {
    return a;
  }
}
