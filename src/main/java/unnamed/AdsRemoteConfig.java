package unnamed;

import com.velvino.core.remoteconfig.FirebaseRemoteConfigManager;

/**
 * The remote switch that halts the loading of list ads.
 */
public final class AdsRemoteConfig {
    public static final String KEY_ADS_LOADING_HALTED = "ads_loading_halted";

    private AdsRemoteConfig() {
    }

    /**
     * True when the remote config value is "1" or "true".
     */
    public static boolean adsLoadingHaltedBasedOnRemoteValue() {
        String value = FirebaseRemoteConfigManager.INSTANCE.fetchRemoteConfigValue(KEY_ADS_LOADING_HALTED);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
