// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3), which Maven Central does not serve:
// an ad.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    String getAdId();

    /** Duration in seconds. */
    double getDuration();
}
