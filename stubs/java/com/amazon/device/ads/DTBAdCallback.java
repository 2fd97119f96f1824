// Stand-in for the Amazon APS SDK's DTBAdCallback (not served on Maven Central).
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
