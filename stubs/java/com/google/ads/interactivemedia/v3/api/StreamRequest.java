// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3), which Maven Central does not serve:
// a request for a dynamic-ad-insertion live stream.
package com.google.ads.interactivemedia.v3.api;

public class StreamRequest {
    private final String assetKey;
    private final String apiKey;

    StreamRequest(String assetKey, String apiKey) {
        this.assetKey = assetKey;
        this.apiKey = apiKey;
    }
}
