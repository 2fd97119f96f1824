package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * The "More" label of a category list widget (kind 1). It carries no item, so a tap gives only the
 * click's haptic feedback; the widget's tiles do the navigating.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final int kind;

    public MoreClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
