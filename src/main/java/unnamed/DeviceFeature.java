package unnamed;

import android.os.Build;

/**
 * What the running device's platform allows. isL: the device runs Android 5 (Lollipop, API 21 or
 * 22), where the photo list shows no in-list or bottom banner ads.
 */
public final class DeviceFeature {
    public static boolean isL() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1;
    }
}
