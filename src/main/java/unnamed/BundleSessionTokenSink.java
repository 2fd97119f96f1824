/*
 * Stores a session token in the bundle passed at construction, under the key "sessionToken",
 * writing into that same Bundle instance.
 */
package unnamed;

import android.os.Bundle;

public final class BundleSessionTokenSink implements AppIdSetter {
    private final Bundle bundle;

    public BundleSessionTokenSink(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void setSessionToken(String token) {
        int key = AppIdKeys.initMarker;
        this.bundle.putString("sessionToken", token);
    }
}
