/*
 * Ad-load callback for a listing's top banner: on success it hands the ad view to the fragment
 * wrapped as a list item, and on failure it calls the fragment's reset.
 */
package unnamed;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.utils.LogUtils;

/**
 * The listing's top banner: a loaded ad becomes the listing's top ad item; a failure lets the
 * listing ask again.
 */
public final class TopAdsLoadCallback implements TopAdsUtility.AdListener {
    public final NewsListingFragment fragment;
    public final String sectionTitle;

    public TopAdsLoadCallback(NewsListingFragment fragment, String sectionTitle) {
        this.fragment = fragment;
        this.sectionTitle = sectionTitle;
    }

    @Override
    public void loadBannerAd(AdManagerAdView adView) {
        LogUtils.LOGD("NewsListFragment", "Top ad loaded for " + sectionTitle);
        // An otherwise empty NewsItems carries the ad view, because the listing holds items of
        // that type.
        NewsItems item = new NewsItems();
        item.publisherAdView = adView;
        NewsListingFragment.setNewsTopAdView(fragment, item);
    }

    @Override
    public void loadBannerAdFailed() {
        NewsListingFragment.resetAdsCalled(fragment);
    }
}
