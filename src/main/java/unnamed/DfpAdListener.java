/*
 * Ad listener whose behavior depends on a type code fixed at construction. For type 0 the target
 * is a FrameLayout: each event is logged, a failed load hides the layout and a loaded ad shows it.
 * For any other type, load failures are converted and handed to the target, and the remaining
 * events fall through to the base AdListener.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.zzedo;
import com.velvino.core.utils.LogUtils;

public final class DfpAdListener extends AdListener {
    /**
     * Chooses the branch in every callback: 0 selects the logging and layout-toggling path, any
     * other value the default path.
     */
    public final int adType;
    /**
     * Its expected type follows adType: a FrameLayout for 0, a zzedo for every other value.
     */
    public final Object target;

    public DfpAdListener(Object target, int adType) {
        super();
        this.adType = adType;
        this.target = target;
    }

    @Override
    public void onAdClicked() {
        switch (this.adType) {
            case 0:
                LogUtils.LOGD("DFP_Mid_Ads", "onAdClicked");
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.adType) {
            case 0:
                LogUtils.LOGD("DFP_Mid_Ads", "onAdClosed");
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int adType = this.adType;
        Object target = this.target;
        switch (adType) {
            case 0:
                // The error code is logged before the slot is hidden, so it is kept even if hiding
                // fails.
                LogUtils.LOGD("DFP_Mid_Ads", "onAdFailedToLoad errorCode:" + loadAdError.getCode());
                try {
                    ((FrameLayout) target).setVisibility(8);
                    return;
                } catch (Exception e) {
                    LogUtils.LOGD("DFP_Mid_Ads", e.getMessage());
                    return;
                }
            default:
                ((zzedo) target).b(zzedo.e(loadAdError));
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.adType) {
            case 0:
                LogUtils.LOGD("DFP_Mid_Ads", "onAdImpression");
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (this.adType) {
            case 0:
                LogUtils.LOGD("DFP_Mid_Ads", "onAdLoaded");
                try {
                    ((FrameLayout) this.target).setVisibility(0);
                    return;
                } catch (Exception e) {
                    LogUtils.LOGD("DFPMidDetailAds", e.getMessage());
                    return;
                }
            default:
                super.onAdLoaded();
                return;
        }
    }

    @Override
    public void onAdOpened() {
        switch (this.adType) {
            case 0:
                LogUtils.LOGD("DFP_Mid_Ads", "onAdOpened");
                return;
            default:
                super.onAdOpened();
                return;
        }
    }
}
