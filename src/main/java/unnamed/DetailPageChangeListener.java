package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.InterstitialAdHelper;
import com.velvino.core.nativedetail.ui.DetailFragment;
import com.velvino.core.ui.BaseFragment;

/**
 * Follows the detail pager of DetailFragment: on each page it updates the selection, the title
 * (ad pages get the ads title), the read percentage of the page left, pauses the left page's video,
 * and counts swipes for the stories interstitial: the ad is requested a couple of swipes before
 * the configured frequency and shown once that many swipes have passed and it has loaded.
 */
public final class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DetailFragment fragment;
    private int selectedPosition = -1;

    public DetailPageChangeListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Fragment left = selectedPosition >= 0 ? fragment.getPrevFragment(selectedPosition) : null;
        if (left instanceof BaseFragment.PageSelectedNativeFragmentListener) {
            ((BaseFragment.PageSelectedNativeFragmentListener) left).onPauseVideoOnPageChange();
        }
        selectedPosition = position;
        fragment.setCurrentPosition(position);
        DetailFragment.updateSelectedItem(fragment, position);
        DetailFragment.updateActivityTitle(fragment, DetailFragment.isAdAtPosition(fragment, position));
        fragment.sendStoryReadPercentageGA(position);
        DetailFragment.setPageCount(fragment, DetailFragment.getPageCount(fragment) + 1);

        if (DetailFragment.isFirstCall(fragment)) {
            DetailFragment.clearFirstCall(fragment);
            return;
        }
        if (AdUtils.isStoriesInterstitialAdsEnabled()) {
            int swipes = DetailFragment.getSwipeCount(fragment) + 1;
            DetailFragment.setSwipeCount(fragment, swipes);
            if (!DetailFragment.isInterstitialInitialized(fragment) && swipes >= DetailFragment.getAdLoadCount(fragment)) {
                DetailFragment.setInitAdsCount(fragment, DetailFragment.getInitAdsCount(fragment) + 1);
                DetailFragment.initInterstitialAd(fragment);
            } else if (swipes >= AdUtils.getStoriesInterstitialAdsFrequency()) {
                InterstitialAdHelper.getInstanceForDetail().showPOBInterstitialAd();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        DetailFragment.setPagerSwipeInProgress(fragment, state != ViewPager.SCROLL_STATE_IDLE);
    }
}
