/*
 * Routes banner ad results to the fragment that asked for them. On success it logs and passes the
 * ad view to showTopAd on whichever of four known fragment types it holds. On failure it leaves
 * hiding the top slot to NativeVideoUtils.hideTopAdIfSupported.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.nativedetail.io.NativeVideoUtils;
import com.velvino.core.nativedetail.ui.CheatSheatNativeFragment;
import com.velvino.core.nativedetail.ui.NewsDetailNativeFragment;
import com.velvino.core.nativedetail.ui.OpinionBlogNativeFragment;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.utils.LogUtils;

public final class FragmentBannerAdListener implements TopAdsUtility.AdListener {
    public final Fragment fragment;

    public FragmentBannerAdListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void loadBannerAd(AdManagerAdView adView) {
        Fragment fragment = this.fragment;
        // A null fragment ends the callback silently, with no log line.
        if (fragment != null) {
            LogUtils.LOGD("StripAd", "Ad loaded");
            // A fragment of any other type still gets the log line, but the ad view is shown
            // nowhere.
            if (fragment instanceof NewsDetailNativeFragment) {
                ((NewsDetailNativeFragment) fragment).showTopAd(adView);
            } else if (fragment instanceof OpinionBlogNativeFragment) {
                ((OpinionBlogNativeFragment) fragment).showTopAd(adView);
            } else if (fragment instanceof CheatSheatNativeFragment) {
                ((CheatSheatNativeFragment) fragment).showTopAd(adView);
            } else if (fragment instanceof NewsDetailWebFragment) {
                ((NewsDetailWebFragment) fragment).showTopAd(adView);
            }
        }
    }

    @Override
    public final void loadBannerAdFailed() {
        // Unlike the success path, this has no null check, so the fragment is passed on even when
        // null.
        NativeVideoUtils.hideTopAdIfSupported(this.fragment);
    }
}
