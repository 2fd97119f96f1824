/*
 * When the drop-down closes, tells the held runner to update its popup state and then to clear its
 * checked flag, in that order.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final ActionRunner2 runner;


    public DismissListener(ActionRunner2 actionRunner2) {
        this.runner = actionRunner2;
    }

    @Override
    public final void onDismiss() {
        ActionRunner2 runner = this.runner;
        runner.updatePopupState();
        runner.setChecked(false);
    }
}
