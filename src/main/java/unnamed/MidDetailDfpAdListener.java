package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.velvino.core.utils.LogUtils;

/**
 * Logs each event of an Ad Manager ad in a story or list, and shows its frame (when there is one)
 * once the ad has loaded, or hides it when the ad fails.
 */
public final class MidDetailDfpAdListener extends AdListener {
    public final FrameLayout layout;

    public MidDetailDfpAdListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAdClicked() {
        LogUtils.LOGD("DFP_Mid_Ads", "onAdClicked");
    }

    @Override
    public void onAdClosed() {
        LogUtils.LOGD("DFP_Mid_Ads", "onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        LogUtils.LOGD("DFP_Mid_Ads", "onAdFailedToLoad errorCode:" + loadAdError.getCode());
        if (layout != null) {
            layout.setVisibility(FrameLayout.GONE);
        }
    }

    @Override
    public void onAdImpression() {
        LogUtils.LOGD("DFP_Mid_Ads", "onAdImpression");
    }

    @Override
    public void onAdLoaded() {
        LogUtils.LOGD("DFP_Mid_Ads", "onAdLoaded");
        if (layout != null) {
            layout.setVisibility(FrameLayout.VISIBLE);
        }
    }

    @Override
    public void onAdOpened() {
        LogUtils.LOGD("DFP_Mid_Ads", "onAdOpened");
    }
}
