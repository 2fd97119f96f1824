/*
 * When a native ad finishes loading, logs its headline and hands the ad to the ads manager with
 * the slot index, context and force flag fixed at construction.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.utils.LogUtils;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final int adIndex;
    public final boolean forceLoad;

    public final Context context;
    public final TaboolaDFPAdsManager taboolaAdsManager;

    public NativeAdLoadListener(TaboolaDFPAdsManager taboolaAdsManager, int adIndex, Context context, boolean forceLoad) {
        this.taboolaAdsManager = taboolaAdsManager;
        this.adIndex = adIndex;
        this.context = context;
        this.forceLoad = forceLoad;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // There is no separator between the text and the headline, and a null headline logs as
        // "null".
        LogUtils.LOGD("taboolaAds", "NativeAd ad loaded" + nativeAd.getHeadline());
        TaboolaDFPAdsManager.addDFPAd(taboolaAdsManager, nativeAd, adIndex, context, forceLoad);
    }
}
