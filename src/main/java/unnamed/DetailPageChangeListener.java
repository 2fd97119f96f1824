/*
 * Turns ViewPager callbacks into the detail pager's side effects. Each selection updates the
 * selected item, the title, the read-percentage report and the page count, and every selection
 * after the first also runs the swipe-interstitial counting. The scroll-state callback tracks
 * whether a swipe is under way, and scroll offsets are ignored. All counters live on the fragment
 * and are reached through its static accessors.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.InterstitialAdHelper;
import com.velvino.core.nativedetail.ui.DetailFragment;

/**
 * Keeps the story pager's title, read status, read-percentage report and swipe interstitial in
 * step with page changes.
 */
public final class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DetailFragment fragment;

    public DetailPageChangeListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        DetailFragment.updateSelectedItem(fragment, position);
        // The title depends on whether the newly selected page holds an ad rather than a story.
        DetailFragment.updateActivityTitle(fragment, DetailFragment.isAdAtPosition(fragment, position));
        fragment.sendStoryReadPercentageGA(position);
        // The page count rises on every selection, including the first, unlike the swipe counters
        // below.
        DetailFragment.setPageCount(fragment, DetailFragment.getPageCount(fragment) + 1);
        if (DetailFragment.isFirstCall(fragment)) {
            // The first selection is the page the pager opened on, not a swipe.
            DetailFragment.clearFirstCall(fragment);
            return;
        }
        handleInterstitialAds();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Dragging and settling both count as a swipe in progress, and only idle clears it.
        DetailFragment.setPagerSwipeInProgress(fragment, state != ViewPager.SCROLL_STATE_IDLE);
    }

    /**
     * Loads the interstitial adLoadCount swipes after the last show and shows it on every multiple
     * of the configured frequency.
     */
    private void handleInterstitialAds() {
        if (!AdUtils.isStoriesInterstitialAdsEnabled()) {
            return;
        }
        // swipeCount decides when the ad is shown. initAdsCount decides when it is loaded and is
        // reset to 0 on each show. Example with adLoadCount 2 and frequency 3: swipe 2 loads (init
        // 2); swipe 3 shows and resets init to 0; swipe 5 (init 2) loads again; swipe 6 shows.
        int swipeCount = DetailFragment.getSwipeCount(fragment) + 1;
        int initAdsCount = DetailFragment.getInitAdsCount(fragment) + 1;
        DetailFragment.setSwipeCount(fragment, swipeCount);
        DetailFragment.setInitAdsCount(fragment, initAdsCount);
        int adLoadCount = DetailFragment.getAdLoadCount(fragment);
        // Requiring adLoadCount above 0 keeps the modulo from dividing by zero. The first trigger
        // initialises the ad, and later triggers reload only when the helper holds no
        // interstitial.
        if (adLoadCount > 0 && initAdsCount % adLoadCount == 0) {
            if (!DetailFragment.isInterstitialInitialized(fragment)) {
                DetailFragment.initInterstitialAd(fragment);
            } else if (InterstitialAdHelper.getInstanceForDetail().pobInterstitial == null) {
                InterstitialAdHelper.getInstanceForDetail().loadPOBInterstitialAd(fragment.getActivity(), false);
            }
        }
        int frequency = AdUtils.getStoriesInterstitialAdsFrequency();
        // A frequency of 0 or less turns showing off, while swipes are still counted.
        if (frequency > 0 && swipeCount % frequency == 0) {
            DetailFragment.setInitAdsCount(fragment, 0);
            InterstitialAdHelper.getInstanceForDetail().showPOBInterstitialAd();
        }
    }
}
