package unnamed;

import com.velvino.core.NdtvApplication;
import com.velvino.core.utils.PreferencesManager;

/**
 * Whether ads are off for this reader: only a subscriber sees none.
 */
public final class AdsHelper {
    private AdsHelper() {
    }

    public static boolean isAdsDisabled() {
        return PreferencesManager.getInstance(NdtvApplication.getApplication()).getIsSubscribedUser();
    }
}
