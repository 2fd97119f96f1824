// Stand-in for the Singular SDK's SingularLinkParams (com.singular.sdk), not served on Maven Central.
package com.singular.sdk;

/**
 * Holds the deeplink, passthrough and deferred flag it is constructed with.
 */
public class SingularLinkParams {
    private final String deeplink;
    private final String passthrough;
    private final boolean deferred;

    public SingularLinkParams(String deeplink, String passthrough, boolean deferred) {
        this.deeplink = deeplink;
        this.passthrough = passthrough;
        this.deferred = deferred;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getPassthrough() {
        return passthrough;
    }

    public boolean isDeferred() {
        return deferred;
    }
}
