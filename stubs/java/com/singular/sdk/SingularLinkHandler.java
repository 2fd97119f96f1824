// Stand-in for the Singular SDK's SingularLinkHandler (com.singular.sdk), not served on Maven Central.
package com.singular.sdk;

public interface SingularLinkHandler {
    void onResolved(SingularLinkParams singularLinkParams);
}
