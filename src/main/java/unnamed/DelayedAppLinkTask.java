package unnamed;

import com.velvino.core.ui.HomeActivity;

/**
 * HomeActivity's app link, opened once the home screen is laid out: kind 0 is a section link
 * (category and subcategory), kind 1 a link held back for the splash ad, kind 2 a web address
 * mapped to its app link.
 */
public final class DelayedAppLinkTask implements Runnable {
    public final HomeActivity activity;
    public final String appLink;
    public final int kind;

    public DelayedAppLinkTask(HomeActivity activity, String appLink, int kind) {
        this.activity = activity;
        this.appLink = appLink;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.onHandleDeepLink(null, appLink, activity.mNavigationPos, 0, false, false, false, -1,
                null, -1, false, false, false, null, null, null);
    }
}
