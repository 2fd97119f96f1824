package unnamed;

import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial;

/**
 * The interstitial's video listener: the end of a video ad needs no action.
 */
public final class NoOpVideoListener extends POBInterstitial.POBVideoListener {
}
