/*
 * Builds and shows an AlertDialog for the given activity and message. The two flags set the title
 * and the buttons.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

public final class ShowDialogRunnable implements Runnable {
    public final Activity activity;
    public final String message;
    public final boolean isError;
    public final boolean neutralOnly;

    /**
     * The parent argument is not stored.
     */
    public ShowDialogRunnable(zzax parent, Activity activity, String message, boolean isError, boolean neutralOnly) {
        this.activity = activity;
        this.message = message;
        this.isError = isError;
        this.neutralOnly = neutralOnly;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzt.zzc();
        Activity activity = this.activity;
        // The builder comes from zzs.zzN after zzt.zzc() has been called, and this order is kept
        // here.
        AlertDialog.Builder builder = zzs.zzN(activity);
        builder.setMessage(this.message);
        // isError true gives the title "Error". False gives "Info".
        if (isError) {
            builder.setTitle("Error");
        } else {
            builder.setTitle("Info");
        }
        // neutralOnly gives a single Dismiss button. Otherwise a Learn More button, handled by
        // LearnMoreClickListener with this runnable and the activity, sits beside a negative
        // Dismiss button.
        if (neutralOnly) {
            // A null listener means the button only closes the dialog.
            builder.setNeutralButton("Dismiss", null);
        } else {
            builder.setPositiveButton("Learn More", new LearnMoreClickListener(this, activity));
            builder.setNegativeButton("Dismiss", null);
        }
        builder.create().show();
    }
}
