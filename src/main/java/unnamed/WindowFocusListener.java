/*
 * Window focus listener whose type code picks the target and reaction: type 0 asks an
 * AudioSummaryTip to schedule its reveal on any focus change, while other types notify a floater
 * controller or widget holder only when focus is lost.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.velvino.core.ui.adapters.NdtvBotFloaterController;
import com.velvino.core.ui.adapters.NdtvBotWidgetHolder;
import com.velvino.core.views.tooltip.AudioSummaryTip;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final int type;
    public final Object target;

    public WindowFocusListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((AudioSummaryTip) obj).scheduleRevealIfVisible();
                return;
            case 1:
                if (!z) {
                    ((NdtvBotFloaterController) obj).onWindowFocusLost();
                }
                return;
            // Any type other than 0 or 1 lands here, so target must then be an
            // NdtvBotWidgetHolder.
            default:
                if (!z) {
                    ((NdtvBotWidgetHolder) obj).onWindowFocusLost();
                }
                return;
        }
    }
}
