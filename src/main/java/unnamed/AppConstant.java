package unnamed;

/**
 * The inline card player's user check: a user whose ads are turned off (a subscriber) gets no
 * preroll.
 */
public final class AppConstant {
    private AppConstant() {
    }

    public static boolean IS_RESTRICTED_USER() {
        return AdSettings.isAdsDisabled();
    }
}
