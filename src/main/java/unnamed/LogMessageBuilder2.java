package unnamed;

import com.velvino.core.utils.LogUtils;

/**
 * The answers that hang on the user's subscription (ads off, HD streams, premium feedback) and a
 * small log helper. Each answer follows the billing state saved in PreferencesManager.
 */
public final class LogMessageBuilder2 {
    private LogMessageBuilder2() {
    }

    /** Whether in-list DFP widget ads are skipped: they are for subscribers. */
    public static boolean x() {
        return GeneralUtils.isSubscribedUser();
    }

    public static boolean isAdsDisabled() {
        return GeneralUtils.isSubscribedUser();
    }

    public static boolean shouldHideAds() {
        return GeneralUtils.isSubscribedUser();
    }

    public static boolean shouldDisableAds() {
        return GeneralUtils.isSubscribedUser();
    }

    /** Subscribers get the HD live TV streams. */
    public static boolean isHdEnabled() {
        return GeneralUtils.isSubscribedUser();
    }

    public static boolean isPremiumUser() {
        return GeneralUtils.isSubscribedUser();
    }

    /**
     * Appends value to builder and logs the result under tag.
     */
    public static void appendAndLog(StringBuilder builder, String value, String tag) {
        builder.append(value);
        LogUtils.LOGD(tag, builder.toString());
    }
}
