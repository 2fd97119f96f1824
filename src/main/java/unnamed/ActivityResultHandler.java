/*
 * One callback object fills several listener roles for a BaseActivity, each forwarding to that
 * activity. As an activity-result callback it receives a Boolean permission grant: mode 1 treats
 * it as the push permission result, registering with FCM when granted and reporting the outcome to
 * MoEngage either way, while any other mode treats it as a location permission result. The insets,
 * edition-click, in-app review completion and beeps queue click roles ignore mode and just
 * delegate to the activity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.moengage.pushbase.MoEPushHelper;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.MenuItem;
import com.velvino.core.fcm.FcmRegisterUtil;
import com.velvino.core.fcm.FcmUtility;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.adapters.BeepsAudioListAdapter;
import com.velvino.core.ui.adapters.EditionPopUpAdapter;
import com.velvino.core.utils.PreferencesManager;

public final class ActivityResultHandler implements ActivityResultCallback, OnCompleteListener, EditionPopUpAdapter.OnEditionClick, OnApplyWindowInsetsListener, BeepsAudioListAdapter.OnQueueItemClickListener {
    public final int mode;
    public final BaseActivity activity;

    /**
     * mode only changes onActivityResult; every other callback behaves the same whatever mode is.
     */
    public ActivityResultHandler(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        // The result is cast and unboxed, so this must be registered for a contract that yields a
        // non-null Boolean.
        Boolean granted = (Boolean) result;
        switch (mode) {
            case 1:
                if (granted.booleanValue()) {
                    // The cast requires the BaseActivity used with mode 1 to implement
                    // FcmUtility.FCMListener.
                    FcmRegisterUtil.registerToGCMServer((FcmUtility.FCMListener) baseActivity);
                }
                // Runs whether or not permission was granted, so the push SDK hears both outcomes.
                MoEPushHelper.getInstance().pushPermissionResponse(baseActivity.getApplicationContext(), granted.booleanValue());
                break;
            default:
                // Only when no geocoded location is saved yet and permission was granted does it
                // log the Allow click and ask for location settings; a denial or an existing
                // location does nothing.
                if (PreferencesManager.getInstance(baseActivity.getApplicationContext()).getGeoCodedLocation() == null && granted.booleanValue()) {
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(baseActivity.getApplicationContext(), "permission", "response", "Allow", "", "");
                    baseActivity.requestLocationSettings();
                    break;
                }
                break;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The top system-bar inset becomes top padding and the bottom inset becomes bottom margin,
        // so content clears the status bar and the view sits above the navigation bar; for example
        // insets of top 63 and bottom 126 give paddingTop 63 and bottomMargin 126.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setBackgroundColor(ContextCompat.getColor(this.activity.getApplicationContext(), android.R.color.transparent));
        view.setPadding(0, insets.top, 0, 0);
        // Assumes the parent gives this view MarginLayoutParams; otherwise the cast throws.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.bottomMargin = insets.bottom;
        view.setLayoutParams(marginLayoutParams);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    @Override // com.velvino.core.ui.adapters.EditionPopUpAdapter.OnEditionClick
    public void onClick(MenuItem menuItem) {
        BaseActivity.handleEditionSelection(this.activity, menuItem);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        BaseActivity.launchInAppReview(this.activity, task);
    }

    @Override // com.velvino.core.ui.adapters.BeepsAudioListAdapter.OnQueueItemClickListener
    public void onQueueItemClick(int position) {
        this.activity.playBeepsAudioAtIndex(position);
    }
}
