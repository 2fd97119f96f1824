/*
 * Stores an app id in a caller-supplied Bundle under the key "appId", so AppIdSetter callers write
 * straight into that bundle.
 */
package unnamed;

import android.os.Bundle;

public final class AppIdBundleWriter implements AppIdSetter {
    private final Bundle bundle;

    public AppIdBundleWriter(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override // unnamed.AppIdSetter
    public final void setAppId(String appId) {
        int initFlag = AppIdKeys.INIT_FLAG;
        this.bundle.putString("appId", appId);
    }
}
