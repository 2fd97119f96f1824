/*
 * Relays interstitial ad results to a BaseActivity by logging each result and setting the
 * activity's loaded flag, true on load and false on failure, while a closed ad does nothing.
 */
package unnamed;

import com.velvino.core.ads.util.InterstitialAdHelper;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;

public final class InterstitialListener implements InterstitialAdHelper.InterstitialAdListener {
    public final BaseActivity activity;

    public InterstitialListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onInterstitialAdClosed() {
    }

    @Override
    public final void onInterstitialAdFailed() {
        LogUtils.LOGD("BaseActivity", "Ad request failed");
        BaseActivity.setInterstitialAdLoaded(this.activity, false);
    }

    @Override
    public final void onInterstitialAdLoaded() {
        LogUtils.LOGD("BaseActivity", "Ad request Loaded");
        BaseActivity.setInterstitialAdLoaded(this.activity, true);
    }
}
