/*
 * Writes a session token into the captured Bundle under the "sessionToken" key, replacing any
 * earlier value there.
 */
package unnamed;

import android.os.Bundle;

public final class SessionTokenSetter implements AppIdSetter {
    private final Bundle bundle;

    public SessionTokenSetter(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void set(String token) {
        int flag = AppIdKeys.flag;
        this.bundle.putString("sessionToken", token);
    }
}
