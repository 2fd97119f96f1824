/*
 * Handles a Volley navigation response for one menu section. It first stores the fetched
 * Navigation in ConfigManager under the section index, then either marks the notification as a
 * live TV one or asks the activity to open that section. Any exception along this path is printed
 * and swallowed, so steps that finished before it stay in effect.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.android.material.navigation.NavigationView;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.ui.BaseActivity;

public final class NavigationResponseListener implements Response.Listener {
    public final BaseActivity activity;
    public final int sectionIndex;
    public final String title;
    public final String payload;

    public NavigationResponseListener(BaseActivity baseActivity, int sectionIndex, String title, String payload) {
        this.activity = baseActivity;
        this.sectionIndex = sectionIndex;
        this.title = title;
        this.payload = payload;
    }

    @Override
    public final void onResponse(Object response) {
        Navigation navigation = (Navigation) response;
        String title = this.title;
        int sectionIndex = this.sectionIndex;
        BaseActivity baseActivity = this.activity;

        try {
            // A null response, a null section list or an empty list all take the else branch,
            // which updates the item locally with null.
            if (navigation != null && navigation.getSections() != null && navigation.getSections().size() > 0) {
                ConfigManager.getInstance().updateConfigLocally(baseActivity, sectionIndex, navigation);
            } else {
                ConfigManager.getInstance().updateConfigForItemLocally(baseActivity, sectionIndex, null);
            }

            // A title counts as live TV only when it contains the localized live_tv_title string;
            // a null or empty title never does.
            if (TextUtils.isEmpty(title) || !title.contains(baseActivity.getString(R.string.live_tv_title))) {
                NavigationView navigationView = baseActivity.mNavigationView;
                // The index is checked against the drawer menu size, so an out-of-range index is
                // skipped; e.g. index 5 with a five-item menu opens nothing.
                if (navigationView != null && sectionIndex < navigationView.getMenu().size()) {
                    baseActivity.onNotificationSwiped(sectionIndex, title, this.payload, null);
                }
            } else {
                BaseActivity.markLiveTVNotification(baseActivity);
                BaseActivity.clearSecDeeplinkOnSwipe(baseActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
