/*
 * Implements AppIdSetter by writing the given app id into the wrapped Bundle under the key
 * "appId", which replaces any earlier value.
 */
package unnamed;

import android.os.Bundle;

public final class BundleAppIdSetter implements AppIdSetter {
    private final Bundle bundle;

    public BundleAppIdSetter(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void setAppId(String appId) {
        int code = AppIdKeys.code;
        this.bundle.putString("appId", appId);
    }
}
