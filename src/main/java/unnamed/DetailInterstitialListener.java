package unnamed;

import com.velvino.core.ads.util.InterstitialAdHelper;
import com.velvino.core.nativedetail.ui.DetailFragment;

/**
 * The stories interstitial of DetailFragment: a load marks it ready; once it has closed or failed
 * the swipe count starts again.
 */
public final class DetailInterstitialListener implements InterstitialAdHelper.InterstitialAdListener {
    public final DetailFragment fragment;

    public DetailInterstitialListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInterstitialAdLoaded() {
        DetailFragment.setInterstitialAdLoaded(fragment, true);
    }

    @Override
    public void onInterstitialAdClosed() {
        reset();
    }

    @Override
    public void onInterstitialAdFailed() {
        reset();
    }

    private void reset() {
        DetailFragment.setInterstitialAdLoaded(fragment, false);
        DetailFragment.setSwipeCount(fragment, 0);
        DetailFragment.setInitAdsCount(fragment, 0);
    }
}
