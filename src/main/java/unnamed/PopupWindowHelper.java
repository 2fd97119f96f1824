/*
 * Static wrappers for two PopupWindow setters. @DoNotInline keeps each platform call in its own
 * small method rather than letting it be merged into callers.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowHelper {
    @DoNotInline
    public static void setEpicenterBounds(PopupWindow window, Rect bounds) {
        window.setEpicenterBounds(bounds);
    }
    @DoNotInline
    public static void setClippedToScreen(PopupWindow window, boolean clippedToScreen) {
        window.setIsClippedToScreen(clippedToScreen);
    }
}
