/*
 * Draws a dragged RecyclerView row by moving it by the drag offsets. While the drag is active, it
 * also lifts the row one unit above the highest elevation among the other children and saves the
 * row's prior elevation in a view tag. clearView puts that saved elevation back, removes the tag
 * and zeroes the translation, so it must run after the drag for the row to return to rest.
 * onSelected and onDrawOver do nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

public final class ElevationTouchUi implements ItemTouchUIUtil {
    public static final ElevationTouchUi INSTANCE = new ElevationTouchUi();

    public ElevationTouchUi() {
    }

    public final void onSelected(View view) {
    }

    public final void clearView(View view) {
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            ViewCompat.setElevation(view, ((Float) tag).floatValue());
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    public final void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The null-tag check makes the lift happen once per drag, and later frames only move the
        // view. For example, siblings at 2 and 5 give the dragged row 6. If no sibling is above 0,
        // the row gets 1.
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            Float originalElevation = Float.valueOf(ViewCompat.getElevation(view));
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (childAt != view) {
                    float elevation = ViewCompat.getElevation(childAt);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            ViewCompat.setElevation(view, maxElevation + 1.0f);
            view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }
}
