// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3), which Maven Central does not serve:
// why ads failed.
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    public AdError(String message) {
        super(message);
    }
}
