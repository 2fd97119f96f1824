package unnamed;

import com.velvino.core.ui.BaseActivity;

/**
 * Work posted to run on an activity after the current callback. Kind 14 (an edition switched
 * after the app icon was once changed) offers the app icon sheet again.
 */
public final class ActivityTaskRunnable implements Runnable {
    public final BaseActivity activity;
    public final int kind;

    public ActivityTaskRunnable(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 14 && !activity.isFinishing()) {
            activity.showIconChangeBottomSheet();
        }
    }
}
