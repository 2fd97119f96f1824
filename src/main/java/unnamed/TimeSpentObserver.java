/*
 * Measures foreground time between lifecycle resume and pause and reports it as an analytics
 * event. The start time is kept on the application, so every observer sharing that application
 * reads and resets the same value. The event carries the feed type, the duration in seconds, a
 * stored PPID and a user id, which is null unless the stored auth, its user and its id all exist.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velvino.core.NdtvApplication;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.login.VerifyOtpResponse;
import com.velvino.core.utils.PreferencesManager;

public final class TimeSpentObserver implements LifecycleEventObserver {

    public final NdtvApplication application;

    public TimeSpentObserver(NdtvApplication application) {
        this.application = application;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        String userId;
        NdtvApplication ndtvApplication = this.application;
        if (event == Lifecycle.Event.ON_RESUME) {
            NdtvApplication.setStartTime(ndtvApplication, System.currentTimeMillis());
        }
        // A start of 0 means no resume has been recorded since the last report, so a pause without
        // a matching resume sends nothing. For example, a resume at 10,000 ms and a pause at
        // 12,500 ms give 2.5 seconds, and then the start is cleared.
        if (event == Lifecycle.Event.ON_PAUSE && NdtvApplication.getStartTime(ndtvApplication) > 0) {
            double durationSeconds = (System.currentTimeMillis() - NdtvApplication.getStartTime(ndtvApplication)) / 1000.0d;
            NdtvApplication.setStartTime(ndtvApplication, 0L);
            String uniquePPID = PreferencesManager.getInstance(ndtvApplication.getApplicationContext()).getUniquePPID();
            VerifyOtpResponse userAuthDetail = PreferencesManager.getInstance(ndtvApplication.getApplicationContext()).getUserAuthDetail();
            if (userAuthDetail == null || userAuthDetail.getUser() == null || userAuthDetail.getUser().getUserId() == null) {
                userId = null;
            } else {
                userId = userAuthDetail.getUser().getUserId();
            }
            String homePageType = PreferencesManager.getInstance(ndtvApplication.getApplicationContext()).getHomePageType();
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(ndtvApplication.getApplicationContext(), "time_spent_on_app", "feedtype", homePageType, "duration_seconds", durationSeconds, "ppid", uniquePPID, "user_id", userId, "", "");
        }
    }
}
