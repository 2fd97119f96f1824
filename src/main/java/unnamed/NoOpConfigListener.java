package unnamed;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPInterstitialEventHandler;

/**
 * The interstitial's config listener: the request goes out as the event handler built it.
 */
public final class NoOpConfigListener implements DFPInterstitialEventHandler.DFPConfigListener {
    public final int kind;

    public NoOpConfigListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void configure(AdManagerAdRequest.Builder builder, POBBid bid) {
    }
}
