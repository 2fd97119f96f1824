/*
 * A listener for an OpenWrap banner. It keeps the banner it may hide and two ad ids, which appear
 * only in the received log line. onAdReceived only logs. onAdFailed logs the error and sets the
 * stored banner, not the view passed to the callback, to GONE.
 */
package unnamed;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.velvino.core.utils.LogUtils;

/**
 * The OpenWrap mid-story banner's answers, logged with its ad ids; a failed banner is hidden.
 */
public final class MidDetailPobListener implements POBBannerView.POBBannerViewListener {
    public final POBBannerView banner;
    public final String outerAdId;
    public final String innerAdId;

    public MidDetailPobListener(POBBannerView banner, String outerAdId, String innerAdId) {
        this.banner = banner;
        this.outerAdId = outerAdId;
        this.innerAdId = innerAdId;
    }

    @Override
    public void onAdReceived(POBBannerView view) {
        LogUtils.LOGD("DFP_Mid_Ads", "POB mid ad received: " + outerAdId + " , " + innerAdId);
    }

    @Override
    public void onAdFailed(POBBannerView view, POBError error) {
        LogUtils.LOGD("DFP_Mid_Ads", "POB mid ad failed: " + error);
        banner.setVisibility(android.view.View.GONE);
    }
}
