/*
 * Listener handed to an OpenWrap banner; the SDK calls one of its two methods per ad result, and
 * each only changes the visibility of the stored root view, logging under the same tag the Ad
 * Manager top listener uses.
 */
package unnamed;

import android.view.View;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.velvino.core.utils.LogUtils;

/**
 * The OpenWrap top-of-story banner's answers: a received ad shows the ad's root layout, a failed
 * one hides it.
 */
public final class TopDetailPobListener implements POBBannerView.POBBannerViewListener {
    /**
     * May be null, so both callbacks check it before changing visibility.
     */
    public final View rootLayout;
    public final POBBannerView bannerView;
    /**
     * Read only by the received log line, together with innerAdId.
     */
    public final String outerAdId;
    public final String innerAdId;

    public TopDetailPobListener(View rootLayout, POBBannerView bannerView, String outerAdId, String innerAdId) {
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
        this.outerAdId = outerAdId;
        this.innerAdId = innerAdId;
    }

    @Override
    public void onAdReceived(POBBannerView view) {
        LogUtils.LOGD("DFP_Top_Ads", "POB top ad received: " + outerAdId + " , " + innerAdId);
        if (rootLayout != null) {
            rootLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailed(POBBannerView view, POBError error) {
        // The failure log prints the POBError itself, not the two ad ids.
        LogUtils.LOGD("DFP_Top_Ads", "POB top ad failed: " + error);
        if (rootLayout != null) {
            rootLayout.setVisibility(View.GONE);
        }
    }
}
