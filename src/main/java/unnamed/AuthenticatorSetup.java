/*
 * Registers a jsoup AuthenticationHandler, with its attempt counter set to zero, as the JVM-wide
 * default Authenticator when the class initialises.
 */
package unnamed;

import java.net.Authenticator;

import org.jsoup.helper.AuthenticationHandler;

public final class AuthenticatorSetup {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    // Installs a process-wide default authenticator.
    static {
        AuthenticationHandler handler = new AuthenticationHandler();
        handler.attemptCount = 0;
        Authenticator.setDefault(handler);
    }
}
