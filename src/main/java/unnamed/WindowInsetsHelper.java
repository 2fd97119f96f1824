/*
 * Static helpers for window insets on a View. They forward raw insets to a listener kept in a view
 * tag, compute system window insets through the platform View method, and install an
 * OnApplyWindowInsetsListener wrapped in InsetsListenerWrapper. setInsetsListener and
 * dispatchInsetsToListener share the tag_window_insets_animation_callback tag. That tag's listener
 * is reinstalled when the wrapper is cleared.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.R;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public abstract class WindowInsetsHelper {

  public static void dispatchInsetsToListener(WindowInsets windowInsets, View v) {
    View.OnApplyWindowInsetsListener listener =
        (View.OnApplyWindowInsetsListener) v.getTag(R.id.tag_window_insets_animation_callback);
    if (listener != null) {
      listener.onApplyWindowInsets(v, windowInsets);
    }
  }

  public static WindowInsetsCompat computeWindowInsets(View view, WindowInsetsCompat insets,
    Rect outLocalRect) {
    WindowInsets windowInsets = insets.toWindowInsets();
    // toWindowInsets can return null; then the out rect is emptied and the given insets come back
    // unchanged.
    if (windowInsets != null) {
      WindowInsets result = view.computeSystemWindowInsets(windowInsets, outLocalRect);
      return WindowInsetsCompat.toWindowInsetsCompat(result, view);
    } else {
      outLocalRect.setEmpty();
      return insets;
    }
  }

  public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
    InsetsListenerWrapper wrapper = listener != null ? new InsetsListenerWrapper(view, listener) : null;
    // Below API 30 the wrapper is also stored in a tag, so passing null clears that tag too.
    if (Build.VERSION.SDK_INT < 30) {
      view.setTag(R.id.tag_on_apply_window_listener, wrapper);
    }

    // A view carrying tag_compat_insets_dispatch keeps its current platform listener. Otherwise a
    // null listener restores the listener stored under the animation-callback tag.
    if (view.getTag(R.id.tag_compat_insets_dispatch) == null) {
      if (wrapper != null) {
        view.setOnApplyWindowInsetsListener(wrapper);
      } else {
        view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
      }
    }
  }
}
