// Stand-in for the Amazon APS SDK's DTBAdRequest (not served on Maven Central).
// There is no bidder here: every request ends in onFailure with NO_FILL, posted on the main looper.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final DTBAdNetworkInfo networkInfo;
    private final List<DTBAdSize> sizes = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DTBAdRequest(DTBAdNetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    public void loadAd(DTBAdCallback callback) {
        handler.post(() ->
                callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No ad to show")));
    }

    /** Drops the answer of a request still pending. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
