/*
 * Runnable that performs one action on an activity, chosen by an integer code. Code 0 recreates
 * the activity, and any other code asks AppIconChangeHelper to change the app icon with the
 * argument "en".
 */
package unnamed;

import android.app.Activity;

import com.velvino.core.utils.AppIconChangeHelper;
import com.velvino.core.utils.AppUtilsKt;

public final class ActivityActionRunnable implements Runnable {
    public final int action;
    public final Activity activity;

    public ActivityActionRunnable(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        Activity activity = this.activity;
        switch (action) {
            case 0:
                // Recreation is skipped when the activity is already finishing or when
                // ActivityStateHelper.shouldSkipRecreate returns true, and neither case falls
                // through to the icon change.
                if (!activity.isFinishing() && !ActivityStateHelper.shouldSkipRecreate(activity)) {
                    activity.recreate();
                    break;
                }
                break;
            case 1:
                {
                    // Reading the field makes sure AppUtilsKt is initialized first.
                    int initMarker = AppUtilsKt.initMarker;
                    AppIconChangeHelper.Companion.changeAppIcon(activity, "en");
                    break;
                }
            // Any code other than 0 and 1 behaves exactly like code 1.
            default:
                {
                    int initMarker = AppUtilsKt.initMarker;
                    AppIconChangeHelper.Companion.changeAppIcon(activity, "en");
                    break;
                }
        }
    }
}
