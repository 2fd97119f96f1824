// Stand-in for the Amazon APS SDK's DTBAdNetwork (not served on Maven Central).
package com.amazon.device.ads;

public enum DTBAdNetwork {
    GOOGLE_AD_MANAGER, ADMOB, OTHER
}
