/*
 * Stores an activity layout report (bounds, layout state and extras) so it can be delivered later;
 * run passes the stored values unchanged to the callback held by the CustomTabsHolder.
 */
package unnamed;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

public final class ActivityLayoutRunnable implements Runnable {
  public final CustomTabsHolder sessionWrapper;
  public final int layoutState;
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;
  public final Bundle extras;

  public ActivityLayoutRunnable(
      CustomTabsHolder sessionWrapper,
      int left,
      int top,
      int right,
      int bottom,
      int layoutState,
      Bundle extras) {
    this.sessionWrapper = sessionWrapper;
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.layoutState = layoutState;
    this.extras = extras;
  }

  @Override
  public final void run() {
    // The callback field is read when run executes, not when this runnable is built.
    sessionWrapper.callback.onActivityLayout(left, top, right, bottom, layoutState, extras);
  }
}
