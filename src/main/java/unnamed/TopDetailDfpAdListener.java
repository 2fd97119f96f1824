package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.velvino.core.utils.LogUtils;

/**
 * The Ad Manager top-of-story ad's answers: a loaded ad shows the root layout, a failed one (no
 * fill) empties the frame and hides the root layout.
 */
public final class TopDetailDfpAdListener extends AdListener {
    public final View rootLayout;
    public final FrameLayout layout;

    public TopDetailDfpAdListener(View rootLayout, FrameLayout layout) {
        this.rootLayout = rootLayout;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        if (rootLayout != null) {
            rootLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        LogUtils.LOGD("DFP_Top_Ads", "DFP top ad failed: " + error.getMessage());
        layout.removeAllViews();
        if (rootLayout != null) {
            rootLayout.setVisibility(View.GONE);
        }
    }
}
