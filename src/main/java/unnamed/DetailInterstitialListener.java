/*
 * Relays the interstitial helper's callbacks to the detail fragment's loaded flag. A load sets the
 * flag, and a close or a failure clears it.
 */
package unnamed;

import com.velvino.core.ads.util.InterstitialAdHelper;
import com.velvino.core.nativedetail.ui.DetailFragment;

/**
 * Records on the story pager whether its swipe interstitial is loaded.
 */
public final class DetailInterstitialListener implements InterstitialAdHelper.InterstitialAdListener {
    public final DetailFragment fragment;

    public DetailInterstitialListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInterstitialAdLoaded() {
        DetailFragment.setInterstitialAdLoaded(fragment, true);
    }

    @Override
    public final void onInterstitialAdClosed() {
        // Once the ad is closed, the flag stays false until the helper reports another load.
        DetailFragment.setInterstitialAdLoaded(fragment, false);
    }

    @Override
    public final void onInterstitialAdFailed() {
        DetailFragment.setInterstitialAdLoaded(fragment, false);
    }
}
