/*
 * Reacts to page changes in the home fragment's ViewPager2. It posts follow-up work when scrolling
 * stops and flags the fragment while a swipe is in progress. It hides the soft keyboard while
 * pages scroll. On each selection it updates the activity's chrome, sends GA4 screen and click
 * events, and resets pager swiping and inline video playback. All state is read from and written
 * to the fragment passed in.
 */
package unnamed;

import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.Section;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.HomeFragment;
import com.velvino.core.ui.adapters.InfiniteInlineHolder;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.video.videoplayerutil.InlineCardVideoViewHolder;

public final class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;

    public HomePageChangeCallback(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * ViewPager2 reports 0 for idle, 1 for dragging and 2 for settling. Idle posts a
     * SwitchRunnable onto the pager so it runs on a later pass of the message loop; the other two
     * states mark a swipe as in progress.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        HomeFragment homeFragment = this.fragment;
        switch (state) {
            case 0:
                homeFragment.mPager.post(new SwitchRunnable(this, 16));
                break;
            case 1:
            case 2:
                HomeFragment.setPagerSwipeInProgress(homeFragment, true);
                break;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        HomeFragment homeFragment = this.fragment;
        // Called for every scroll frame, so the keyboard is hidden repeatedly during a swipe.
        // Failures are only printed so that scrolling is never interrupted.
        if (homeFragment.getActivity() != null) {
            try {
                ApplicationUtils.hideSoftKeyboard(homeFragment.getActivity());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        HomeFragment homeFragment = this.fragment;
        // Nothing happens, not even swipe or player handling, until the fragment has a current
        // navigation.
        if (HomeFragment.getCurrentNavigation(homeFragment) != null) {
            Section subSection;
            String sectionTitle = "";
            if (homeFragment.getActivity() != null && (homeFragment.getActivity() instanceof HomeActivity)) {
                ((HomeActivity) homeFragment.getActivity()).hideLatestStoryPill();
            }
            if (homeFragment.getActivity() != null && (homeFragment.getActivity() instanceof BaseActivity)) {
                ((BaseActivity) homeFragment.getActivity()).slideUpBottomNavigation();
            }
            String parentSectionTitle = HomeFragment.getCurrentNavigation(homeFragment).getTitle();
            if (TextUtils.isEmpty(parentSectionTitle)) {
                parentSectionTitle = "";
            }
            // A sub-section is used only when the list is non-null and non-empty and the entry at
            // position has a title; otherwise subSection stays null and sectionTitle stays empty.
            if (homeFragment.sectionList != null && !(homeFragment.sectionList.isEmpty() || TextUtils.isEmpty(((Section) homeFragment.sectionList.get(position)).title))) {
                subSection = (Section) homeFragment.sectionList.get(position);
                sectionTitle = subSection.getTitle();
            } else {
                subSection = null;
            }
            // Sub-sections with an item subtype send a screen view, for example a parent "News"
            // and a section "Polls" give "News - Polls - Election Native", and that title is
            // stored as the previous selection.
            if (!(subSection == null || TextUtils.isEmpty(subSection.getItemSubType()))) {

                String nextSelectedSubSection = CommonUtils.concatFourStrings(parentSectionTitle, " - ", sectionTitle, " - Election Native");
                GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(homeFragment.getActivity(), nextSelectedSubSection, "HomeFragment", parentSectionTitle, subSection.getWebUrl(), false, subSection.getWebUrl());
                HomeFragment.setPrevSelectedTitle(homeFragment, sectionTitle);
            }
            // A click is logged only after an earlier selection has set isInitialized, so the
            // first selection after setup does not count as a user click. Without a sub-section
            // the URLs are sent as empty strings.
            if (homeFragment.isInitialized) {
                sectionTitle = CommonHelpers.concatThree(parentSectionTitle, " - ", sectionTitle);
                if (subSection != null) {
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(homeFragment.getActivity(), "sub_navigation_click", "element_title", sectionTitle, subSection.getWebUrl(), subSection.getWebUrl());
                } else {
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(homeFragment.getActivity(), "sub_navigation_click", "element_title", sectionTitle, "", "");
                }
                if (homeFragment.getActivity() != null && (homeFragment.getActivity() instanceof BaseActivity)) {
                    ((BaseActivity) homeFragment.getActivity()).setInteractionCount();
                }
            }
            homeFragment.isInitialized = true;
            // Swipe is disabled only when enableSwipe is "1" in any case. A missing sub-section or
            // any other value enables it. Every branch also stops the inline and infinite video
            // players.
            if (!(subSection == null || TextUtils.isEmpty(subSection.enableSwipe))) {
                if (subSection.enableSwipe.equalsIgnoreCase("1")) {
                    homeFragment.disablePagerSwipe();
                    InlineCardVideoViewHolder.Companion.stopCurrentPlayer();
                    InfiniteInlineHolder.Companion.stopInfinitePlayer();
                    return;
                }
                homeFragment.enablePagerSwipe();
                InlineCardVideoViewHolder.Companion.stopCurrentPlayer();
                InfiniteInlineHolder.Companion.stopInfinitePlayer();
                return;
            }
            homeFragment.enablePagerSwipe();
            InlineCardVideoViewHolder.Companion.stopCurrentPlayer();
            InfiniteInlineHolder.Companion.stopInfinitePlayer();
        }
    }
}
