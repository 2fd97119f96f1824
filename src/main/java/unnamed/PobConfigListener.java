package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

/**
 * Fills the Ad Manager request of an OpenWrap story banner with the app's targeting, as the direct
 * Ad Manager paths do: the publisher-provided id when enabled, the app version, the device's ad id
 * and an empty site url. Kind 1 is the mid-story banner, kind 2 the top one.
 */
public final class PobConfigListener implements DFPBannerEventHandler.DFPConfigListener {
    public final Context context;
    public final int kind;
    public final String gaid;

    public PobConfigListener(Context context, int kind, String gaid) {
        this.context = context;
        this.kind = kind;
        this.gaid = gaid;
    }

    @Override
    public void configure(AdManagerAdView adView, AdManagerAdRequest.Builder builder, POBBid bid) {
        LogUtils.LOGD(kind == 1 ? "DFP_Mid_Ads" : "DFP_Top_Ads", "POB config for " + adView.getAdUnitId());
        PreferencesManager preferences = PreferencesManager.getInstance(context);
        if (preferences.getIsPPIDEnabled()) {
            builder.setPublisherProvidedId(preferences.getUniquePPID());
        }
        builder.addCustomTargeting("SDK", ApplicationUtils.getAppVersionName());
        builder.addCustomTargeting("device_id", TextUtils.isEmpty(gaid) ? "" : gaid)
                .addCustomTargeting("site_url", "");
    }
}
