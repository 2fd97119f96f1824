package unnamed;

/**
 * What the running OS lets the story page show. In-story DFP ads are off where the photo lists
 * turn them off too: on Android 5 (DeviceFeature.isL).
 */
public final class OsUtil {
    public static boolean isDfpDisabled() {
        return DeviceFeature.isL();
    }
}
