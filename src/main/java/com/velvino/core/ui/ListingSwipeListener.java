/*
 * Turns swipes on the latest-story banner into dismissals. A left or right swipe counts an
 * interaction and gives haptic feedback. Only while the banner is visible, it also stores the
 * dismissal time in preferences, slides the banner out in the swipe's direction, hides it, and
 * zeroes the scroll distance the listing uses to auto-hide it. A top-to-bottom swipe hands off to
 * the fragment's own hide routine.
 */
package com.velvino.core.ui;

import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import com.velvino.core.R;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.OnSwipeTouchListener;
import com.velvino.core.utils.PreferencesManager;

public final class ListingSwipeListener extends OnSwipeTouchListener {
    public final NewsListingFragment listingFragment;

    public ListingSwipeListener(NewsListingFragment listingFragment, FragmentActivity activity) {
        super(activity);
        this.listingFragment = listingFragment;
    }

    @Override
    public final void onSwipeLeft() {
        if (listingFragment.getActivity() != null && listingFragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) listingFragment.getActivity()).setInteractionCount();
        }
        // Haptic feedback fires on every horizontal swipe, even when the banner is already gone
        // and nothing else changes.
        AppUtilsKt.setAndUpdateHaptics(listingFragment.mLatestStory, HapticFeedbackConstants.CONTEXT_CLICK);
        if (listingFragment.mLatestStory.getVisibility() == View.VISIBLE) {
            PreferencesManager.getInstance(listingFragment.getActivity()).setLatestStoryPrevUpdateTime();
            Animation fadeout = AnimationUtils.loadAnimation(listingFragment.getActivity(), R.anim.slide_out_left);
            listingFragment.mLatestStory.startAnimation(fadeout);
            listingFragment.mLatestStory.setVisibility(View.GONE);
            // Resetting latestStoryPosition to 0 means the scroll listener's auto-hide distance
            // counts from zero the next time the banner is shown.
            listingFragment.latestStoryPosition = 0;
        }
    }

    @Override
    public final void onSwipeRight() {
        if (listingFragment.getActivity() != null && listingFragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) listingFragment.getActivity()).setInteractionCount();
        }
        AppUtilsKt.setAndUpdateHaptics(listingFragment.mLatestStory, HapticFeedbackConstants.CONTEXT_CLICK);
        if (listingFragment.mLatestStory.getVisibility() == View.VISIBLE) {
            PreferencesManager.getInstance(listingFragment.getActivity()).setLatestStoryPrevUpdateTime();
            Animation fadeout = AnimationUtils.loadAnimation(listingFragment.getActivity(), R.anim.slide_out_right);
            listingFragment.mLatestStory.startAnimation(fadeout);
            listingFragment.mLatestStory.setVisibility(View.GONE);
            listingFragment.latestStoryPosition = 0;
        }
    }

    @Override
    public final void onSwipeTopBottom() {
        NewsListingFragment.hideLatestStory(listingFragment);
    }
}
