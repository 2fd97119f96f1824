/*
 * Passes the view and the CONTEXT_CLICK feedback constant to setAndUpdateHaptics at every focus
 * change; hasFocus is ignored, so gaining and losing focus both trigger it.
 */
package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.velvino.core.utils.AppUtilsKt;

public final class HapticFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
    }
}
