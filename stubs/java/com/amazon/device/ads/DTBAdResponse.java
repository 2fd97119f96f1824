// Stand-in for the Amazon APS SDK's DTBAdResponse (not served on Maven Central).
// The stand-in never wins a bid, so no response is handed out; the type exists for the callbacks.
package com.amazon.device.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private final Map<String, List<String>> videoParams;

    DTBAdResponse(Map<String, List<String>> videoParams) {
        this.videoParams = videoParams;
    }

    public Map<String, List<String>> getDefaultVideoAdsRequestCustomParams() {
        return videoParams == null ? Collections.emptyMap() : videoParams;
    }

    /** The targeting of a display bid; the stand-in holds one map of custom params for both. */
    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        return getDefaultVideoAdsRequestCustomParams();
    }
}
