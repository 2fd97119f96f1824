// Stand-in for PubMatic OpenWrap's POBBidEvent (com.pubmatic.sdk.openwrap.core), not served on Maven Central.
// The ad objects that run an auction (banner, interstitial).
package com.pubmatic.sdk.openwrap.core;

public interface POBBidEvent {
    void proceedToLoadAd();
}
