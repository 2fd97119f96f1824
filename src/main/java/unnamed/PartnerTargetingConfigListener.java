package unnamed;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPInterstitialEventHandler;
import com.velvino.core.ads.util.InterstitialAdHelper;

/**
 * The interstitial's config listener when partner bids are requested: the partners' targeting is
 * added to the Ad Manager request.
 */
public final class PartnerTargetingConfigListener implements DFPInterstitialEventHandler.DFPConfigListener {
    public final InterstitialAdHelper helper;

    public PartnerTargetingConfigListener(InterstitialAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void configure(AdManagerAdRequest.Builder builder, POBBid bid) {
        InterstitialAdHelper.addPartnerTargeting(helper, builder);
    }
}
