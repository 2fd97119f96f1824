/*
 * Runnable that hides or shows the read button of a MarginsWidgetHolder, picked by the action code
 * it was built with.
 */
package unnamed;

import com.velvino.core.ui.adapters.MarginsWidgetHolder;

public final class MarginsRunnable implements Runnable {
    public final int action;
    public final MarginsWidgetHolder holder;

    public MarginsRunnable(MarginsWidgetHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Only 0 hides the button; every other action value shows it.
        switch (this.action) {
            case 0:
                MarginsWidgetHolder.Companion.hideReadButton(this.holder);
                return;
            default:
                MarginsWidgetHolder.Companion.showReadButton(this.holder);
                return;
        }
    }
}
