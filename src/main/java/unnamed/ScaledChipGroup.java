/*
 * Chip group whose height is capped at maxRows times the measured height of its first chip.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.chip.ChipGroup;

public final class ScaledChipGroup extends ChipGroup {
    public final int maxRows;

    public ScaledChipGroup(ContextThemeWrapper context, int maxRows) {
        super(context);
        this.maxRows = maxRows;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            View childAt = getChildAt(0);
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            // With a first chip 48 px tall and maxRows 3, the height spec becomes AT_MOST 144;
            // only the first child's height is used.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(childAt.getMeasuredHeight() * this.maxRows, View.MeasureSpec.AT_MOST));
            return;
        }
        // With no children the parent's specs pass through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
