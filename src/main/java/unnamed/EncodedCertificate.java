/*
 * Wraps a certificate but overrides getEncoded to return the exact array given at construction
 * rather than one produced from the certificate.
 */
package unnamed;

import java.security.cert.X509Certificate;

public final class EncodedCertificate extends CertificateWrapper {
    private final byte[] encoded;

    public EncodedCertificate(X509Certificate x509Certificate, byte[] encoded) {
        super(x509Certificate);
        this.encoded = encoded;
    }

    @Override
    public final byte[] getEncoded() {
        return this.encoded;
    }
}
