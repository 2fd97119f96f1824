/*
 * Static wrappers that read and set whether an AbsListView's selected child view is enabled, each
 * forwarding straight to the view's own method.
 */
package unnamed;

import android.widget.AbsListView;

import androidx.annotation.DoNotInline;

public abstract class AbsListViewSelectionHelper {
    @DoNotInline
    public static boolean isSelectedChildViewEnabled(AbsListView view) {
        return view.isSelectedChildViewEnabled();
    }
    @DoNotInline
    public static void setSelectedChildViewEnabled(AbsListView view, boolean enabled) {
        view.setSelectedChildViewEnabled(enabled);
    }
}
