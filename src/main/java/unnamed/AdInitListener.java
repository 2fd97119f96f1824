/*
 * Handles the ads SDK's initialization-complete callback by branching on an integer fixed at
 * construction. Only type 2 has a visible effect: it logs that interstitial ads are initialized.
 * Every other value returns without output.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.utils.LogUtils;

public final class AdInitListener implements OnInitializationCompleteListener {
    /**
     * Selects the branch in onInitializationComplete: 0, 1, 2, or any other value for the default
     * branch.
     */
    public final int listenerType;

    public AdInitListener(int listenerType) {
        this.listenerType = listenerType;
    }

    private void onStatus(InitializationStatus status) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // The status argument is never consulted, and the outcome depends only on listenerType.
        // For example, a listener built with 2 logs under the INTERSTITIAL_HELPER tag on every
        // call.
        switch (this.listenerType) {
            case 0: {
                boolean isAdsClosed = BannerAdFragment.isAdsClosed;
                return;
            }

            case 1:
                break;

            case 2:
                LogUtils.LOGD("INTERSTITIAL_HELPER", "Interstitial Ad Initialized");
                break;

            default: {
                boolean isBannerAdsLoading = TopAdsUtility.isBannerAdsLoading;
                return;
            }
        }
    }
}
