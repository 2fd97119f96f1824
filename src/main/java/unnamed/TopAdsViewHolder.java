package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.velvino.core.R;
import com.velvino.core.ads.dfp.DFPTopAds;

/**
 * The banner at the top of the videos list: the item's DFP ad unit, with its PubMatic unit, in
 * top_ads_layout. A row without an ad unit stays empty.
 */
public final class TopAdsViewHolder extends RecyclerView.ViewHolder {
    private final LinearLayout topAdsLayout;

    public TopAdsViewHolder(View itemView) {
        super(itemView);
        topAdsLayout = itemView.findViewById(R.id.top_ads_layout);
    }

    public void setAdData(String dfpAdUnitId, String pubMaticAdUnitId) {
        topAdsLayout.removeAllViews();
        if (TextUtils.isEmpty(dfpAdUnitId) || !(itemView.getContext() instanceof Activity)) {
            topAdsLayout.setVisibility(View.GONE);
            return;
        }
        topAdsLayout.setVisibility(View.VISIBLE);
        POBBannerView banner = new POBBannerView(itemView.getContext());
        topAdsLayout.addView(banner);
        new DFPTopAds((Activity) itemView.getContext(), banner, -1, -1, dfpAdUnitId,
                pubMaticAdUnitId == null ? "" : pubMaticAdUnitId, 0, "").loadAd();
    }
}
