package unnamed;

import com.velvino.core.ui.NewsListingFragment;

/**
 * The delayed steps NewsListingFragment posts, chosen by mode: 0 requests the top ads not yet
 * requested, 1 brings the channel pagers back to their pages, 2 hides the sub navigation again
 * for a vertical list, 3 hides the latest-story pill on pause, 4 retries the bottom banner.
 */
public final class BannerAdRetryRunnable implements Runnable {
    public final int mode;
    public final NewsListingFragment fragment;

    public BannerAdRetryRunnable(NewsListingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NewsListingFragment.loadBannerAdsIfNeeded(this.fragment);
                return;
            case 1:
                NewsListingFragment.syncChannelPagers(this.fragment);
                return;
            case 2:
                this.fragment.applyVerticalLayout();
                return;
            case 3:
                NewsListingFragment.hideLatestStoryOnPause(this.fragment);
                return;
            default:
                this.fragment.loadBottomBannerAd();
                return;
        }
    }
}
