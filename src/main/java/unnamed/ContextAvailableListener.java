/*
 * Hands the settings activity's context-available event to its inject method, so injection happens
 * once the context exists.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralnodor.ndtvauto.auto.settings.SettingsActivity;

/**
 * Injects the activity once its context is available, before its onCreate runs.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    private final SettingsActivity activity;
    public final int variant;

    public ContextAvailableListener(SettingsActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The context argument is not needed, because inject works on the activity itself.
        activity.inject();
    }
}
