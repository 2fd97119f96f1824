package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's cancel button: the dialog closes and nothing is kept.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
