package unnamed;

import com.velvino.core.NdtvApplication;
import com.velvino.core.utils.PreferencesManager;

/**
 * Whether the listings leave their ads out: only for a subscribed user.
 */
public final class AdSettings {
    private AdSettings() {
    }

    public static boolean isAdsDisabled() {
        return PreferencesManager.getInstance(NdtvApplication.getApplication()).getIsSubscribedUser();
    }
}
