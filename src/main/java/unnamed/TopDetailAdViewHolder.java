/*
 * RecyclerView holder for a top-of-detail ad slot. It finds its layout and banner views, registers
 * the app's store URL with the OpenWrap SDK, and forwards ad requests to DFPTopDetailAds.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.ads.dfp.DFPTopDetailAds;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.Nullable;

public final class TopDetailAdViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    private ConstraintLayout mDfpTopLayout;
    @Nullable
    private POBBannerView pobTopRectBanner;

    public TopDetailAdViewHolder(View itemView) {
        super(itemView);
        mDfpTopLayout = itemView.findViewById(R.id.dfp_top_layout);
        pobTopRectBanner = itemView.findViewById(R.id.pobTopRectBanner);
        POBApplicationInfo pobApplicationInfo = new POBApplicationInfo();
        // A malformed store URL only prints a stack trace; the application info is still
        // registered, just without a store URL.
        try {
            pobApplicationInfo.setStoreURL(new URL(itemView.getContext().getString(R.string.app_store_url)));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // This SDK-wide setting is applied again each time a holder is constructed.
        OpenWrapSDK.setApplicationInfo(pobApplicationInfo);

    }

    public final void loadAds(String adPath, String pobPlacementType) {
        // The context comes from the layout view and is null when that view is missing from the
        // item layout.
        DFPTopDetailAds.loadTopDetailPOBAds(mDfpTopLayout != null ? mDfpTopLayout.getContext() : null, pobTopRectBanner, 0, 0,adPath, pobPlacementType,1, mDfpTopLayout);
    }
}
