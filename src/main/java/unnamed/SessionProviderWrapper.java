/*
 * Adapts a public Cast SessionProvider to the framework's zzba binder type, passing each call
 * straight to the provider.
 */
package unnamed;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.zzba;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class SessionProviderWrapper extends zzba {
    public final SessionProvider provider;

    public SessionProviderWrapper(SessionProvider sessionProvider) {
        this.provider = sessionProvider;
    }

    @Override
    public final IObjectWrapper zzb(String str) {
        Session createSession = this.provider.createSession(str);
        // When the provider creates no session for the given string, null is returned; otherwise
        // the session's zzn result is returned.
        if (createSession == null) {
            return null;
        }
        return createSession.zzn();
    }

    @Override
    public final boolean zzc() {
        return this.provider.isSessionRecoverable();
    }

    @Override
    public final String zzd() {
        return this.provider.getCategory();
    }
}
