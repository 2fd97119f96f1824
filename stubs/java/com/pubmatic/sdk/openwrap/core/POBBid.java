// Stand-in for PubMatic OpenWrap's POBBid (com.pubmatic.sdk.openwrap.core), not served on Maven Central.
// No bid is ever won here; the type carries the app's callbacks.
package com.pubmatic.sdk.openwrap.core;

public class POBBid {
}
