package unnamed;

/**
 * Whether ads are held back for this reader: a subscriber gets none.
 */
public final class AdStatus {
    private AdStatus() {
    }

    public static boolean isAdsSuppressed() {
        return AdsHelper.isAdsDisabled();
    }
}
