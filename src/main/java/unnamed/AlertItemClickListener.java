/*
 * Forwards a tap on an alert dialog's list item to the params' click listener with the tapped
 * position, then dismisses the dialog unless the list is single-choice.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

public final class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController.AlertParams params;
    public final DialogHolder dialogHolder;

    public AlertItemClickListener(AlertController.AlertParams alertParams, DialogHolder dialogHolder) {
        this.params = alertParams;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AlertController.AlertParams alertParams = this.params;
        alertParams.mOnClickListener.onClick(this.dialogHolder.dialog, position);
        // In single-choice mode the dialog stays open after the click; otherwise it is dismissed,
        // and only after the listener has run.
        if (alertParams.mIsSingleChoice) {
            return;
        }
        this.dialogHolder.dialog.dismiss();
    }
}
