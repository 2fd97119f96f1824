/*
 * Implements an X509TrustManager whose client and server checks delegate to the first
 * X509TrustManager that the default TrustManagerFactory returns. The delegate is looked up again
 * on every check instead of being cached. Any lookup failure reaches the caller as a
 * CertificateException, the same exception type a failed check throws.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Every check goes to the platform default X509TrustManager, so certificates are not all accepted.
 */
public final class PlatformTrustManager implements X509TrustManager {
    // Certificates are checked against the platform's default trust store.
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Only the first X509TrustManager in the returned array is used; any TrustManager of
            // another type is skipped.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Algorithm lookup and init failures are wrapped, so CertificateException is the only
            // checked exception the check methods throw.
            throw new CertificateException(e);
        }
        // Reached when the factory returns no X509TrustManager; every check then fails with this
        // exception.
        throw new CertificateException("No default X509TrustManager");
    }

    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager().checkClientTrusted(chain, authType);
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
