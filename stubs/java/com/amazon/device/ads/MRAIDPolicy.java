// Stand-in for the Amazon APS SDK's MRAIDPolicy (not served on Maven Central).
package com.amazon.device.ads;

public enum MRAIDPolicy {
    AUTO_DETECT, MOPUB, DFP, CUSTOM, NONE
}
