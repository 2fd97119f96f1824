package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.ui.BaseActivity;

/**
 * Callback for [BottomSheetBehavior] that handles the player bar fade animation,
 * status bar color changes, and bottom navigation hide/show.
 *
 * Uses [onSlide] for smooth real-time animation fractions during drag
 * and [onStateChanged] for state-specific cleanup and configuration.
 *
 * Animation fraction mapping:
 *   0.0 = collapsed (slideOffset=0)
 *   1.0 = expanded  (slideOffset=1)
 */
public final class AudioSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseActivity activity;
    /**
     * expandedView and collapsedView may be null. Every access below checks them first, as it does
     * for the activity's views.
     */
    public final View expandedView;
    public final View collapsedView;
    public final int peekHeight;

    public AudioSheetCallback(BaseActivity activity, View expandedView, View collapsedView, int peekHeight) {
        this.activity = activity;
        this.expandedView = expandedView;
        this.collapsedView = collapsedView;
        this.peekHeight = peekHeight;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // BottomSheetBehavior reports offsets from -1 to 0 between hidden and collapsed. Clamping
        // to 0..1 keeps the alphas from going negative and keeps the bar from moving past its
        // collapsed translation.
        float frac = Math.max(0.0f, Math.min(1.0f, slideOffset));
        View bar = activity.mAudioPlayerContainer;
        if (bar != null) {
            // The bar moves in a straight line toward 0. With a bottom bar translation of 150 px,
            // frac 0.5 gives 75 px.
            bar.setTranslationY(activity.getBottomBarTranslation() * (1f - frac));
        }

        // Once the sheet starts opening, switch to the expanded outline and elevation
        if (frac > 0.03) {
            // This runs on every slide callback past 3% and builds a new provider each time.
            // Nothing here switches back below 3%, so the pill outline returns only when
            // STATE_COLLAPSED arrives.
            bottomSheet.setOutlineProvider(new SheetOutlineProvider(this, 1));
            bottomSheet.setClipToOutline(true);
            bottomSheet.setElevation(activity.getResources().getDimension(R.dimen.beeps_sheet_expanded_elevation));
        }

        // Collapsable view fades out quickly, expanded view fades in after 20%, collapsed view follows the fraction
        float collapsableFade = Math.max(0f, 1f - frac / 0.40f);
        // Collapsable alpha is 0.5 at frac 0.2 and reaches 0 at frac 0.4.
        if (activity.mAudioCollapsableView != null) {
            activity.mAudioCollapsableView.setAlpha(collapsableFade);
        }
        if (expandedView != null) {
            // Stays 0 up to frac 0.2, then rises in a straight line: frac 0.6 gives 0.5 and frac 1
            // gives 1. Between frac 0.2 and 0.4, both this view and the collapsable view are
            // partly visible.
            expandedView.setAlpha(Math.max(0f, (frac - 0.20f) / 0.80f));
        }
        if (collapsedView != null) {
            // This view is GONE in both settled states, so its alpha only shows after DRAGGING or
            // SETTLING has made it VISIBLE.
            collapsedView.setAlpha(frac);
        }
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // Settled states write final alpha and visibility values, because the last onSlide offset
        // need not be exactly 0 or 1.
        switch (newState) {
            case BottomSheetBehavior.STATE_EXPANDED: {
                // Reset: show expanded, hide collapsable completely, hide collapsed
                if (activity.mAudioCollapsableView != null) {
                    activity.mAudioCollapsableView.setAlpha(0f);
                    activity.mAudioCollapsableView.setVisibility(View.GONE);
                }
                if (expandedView != null) {
                    expandedView.setAlpha(1f);
                    expandedView.setVisibility(View.VISIBLE);
                }
                if (collapsedView != null) {
                    collapsedView.setVisibility(View.GONE);
                }

                // Rounded background for the expanded sheet
                bottomSheet.setBackgroundResource(R.drawable.bg_audio_bottom_sheet_rounded);
                bottomSheet.setOutlineProvider(new SheetOutlineProvider(this, 0));
                bottomSheet.setClipToOutline(true);

                // Restore player bar alignment (undo collapsed positioning)
                View bar = activity.mAudioPlayerContainer;
                if (bar != null) {
                    bar.setTranslationY(0f);
                }

                // Not hideable while expanded, so a downward drag stops at collapsed. It becomes
                // hideable again at collapsed, and hiding stops playback below.
                activity.mAudioBottomSheetBehaviour.setHideable(false);

                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.audio_sheet_bg));
                activity.hideBottomNavigation();
                CharSequence screenName = activity.getToolbarTitle();
                // Sent each time the sheet settles expanded. A null toolbar title is sent as an
                // empty string.
                GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(
                    activity,
                    "Audio Beeps Playlist",
                    "BaseActivity",
                    (screenName != null ? screenName.toString() : ""),
                    "",
                    false,
                    ""
                );
                return;
            }

            case BottomSheetBehavior.STATE_COLLAPSED: {
                // Show only the collapsable content
                if (activity.mAudioCollapsableView != null) {
                    activity.mAudioCollapsableView.setAlpha(1f);
                    activity.mAudioCollapsableView.setVisibility(View.VISIBLE);
                }
                if (expandedView != null) {
                    expandedView.setAlpha(0f);
                    expandedView.setVisibility(View.GONE);
                }
                if (collapsedView != null) {
                    collapsedView.setVisibility(View.GONE);
                }

                // Status color blended with white as the collapsed background
                bottomSheet.setBackgroundColor(
                    ColorUtils.blendARGB(
                        ContextCompat.getColor(activity, R.color.status_color),
                        Color.WHITE,
                        0.15f
                    )
                );
                // Swap outline to pill for floating feel
                // Pill height matches the mini player height
                int pillRadius = (int) (activity.getResources().getDisplayMetrics().density * 20.0f);
                int pillHeight = (int) activity.getResources().getDimension(R.dimen.beeps_mini_player_height);
                // pillRadius is 20 dp truncated to whole pixels; for example, density 2.75 gives
                // 55 px.
                bottomSheet.setOutlineProvider(new RoundedOutlineProvider(pillRadius, pillHeight, 1));
                bottomSheet.setClipToOutline(true);

                // Elevation so shadow renders around the full pill shape
                bottomSheet.setElevation(activity.getResources().getDimension(R.dimen.floating_pill_shadow_elevation));
                // Allow shadow to render outside the container bounds
                ViewGroup container = activity.mAudioPlayerContainer;
                if (container != null) {
                    // Clipping is turned off here and turned back on in STATE_HIDDEN. Keep the two
                    // in step.
                    container.setClipChildren(false);
                    activity.mAudioPlayerContainer.setClipToPadding(false);
                }

                // Called after the clip flags change, as STATE_HIDDEN also does.
                BaseActivity.updateBottomSheetClipping(activity);

                // Move the player bar to its collapsed position
                View bar = activity.mAudioPlayerContainer;
                if (bar != null) {
                    // This is the same value onSlide uses at frac 0, so the bar does not jump when
                    // a drag starts from collapsed.
                    bar.setTranslationY(activity.getBottomBarTranslation());
                }

                activity.mAudioBottomSheetBehaviour.setHideable(true);

                activity.setStatusBarParams();
                // Set after setStatusBarParams, so this color overrides anything that call sets.
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.background));
                activity.showBottomNavigation();
                return;
            }

            // Settled states leave layers GONE, and alpha alone cannot show a GONE view. Making
            // all three VISIBLE lets the onSlide alphas decide what is seen.
            case BottomSheetBehavior.STATE_DRAGGING:
            case BottomSheetBehavior.STATE_SETTLING: {
                // Keep all layers visible during gesture so colors/content crossfade smoothly
                if (activity.mAudioCollapsableView != null) {
                    activity.mAudioCollapsableView.setVisibility(View.VISIBLE);
                }
                if (expandedView != null) {
                    expandedView.setVisibility(View.VISIBLE);
                }
                if (collapsedView != null) {
                    collapsedView.setVisibility(View.VISIBLE);
                }
                return;
            }

            case BottomSheetBehavior.STATE_HIDDEN: {
                // Hide all content — sheet is off-screen, nothing visible
                if (collapsedView != null) {
                    collapsedView.setVisibility(View.GONE);
                }
                if (expandedView != null) {
                    expandedView.setAlpha(0f);
                    expandedView.setVisibility(View.GONE);
                }
                if (activity.mAudioCollapsableView != null) {
                    activity.mAudioCollapsableView.setAlpha(0f);
                    activity.mAudioCollapsableView.setVisibility(View.GONE);
                }
                // Cancel running animations and hide the player container
                ViewGroup container = activity.mAudioPlayerContainer;
                if (container != null) {
                    // Cancelled before the container is hidden, so a running animation cannot keep
                    // changing it afterwards.
                    container.animate().cancel();
                    activity.mAudioPlayerContainer.setClipChildren(true);
                    activity.mAudioPlayerContainer.setClipToPadding(true);
                    // INVISIBLE rather than GONE, so the container keeps its layout space.
                    activity.mAudioPlayerContainer.setVisibility(View.INVISIBLE);
                }

                BaseActivity.updateBottomSheetClipping(activity);

                activity.showBottomNavigation();
                // Restore status bar to app default
                activity.setStatusBarParams();
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.background));
                // Stop audio playback when sheet goes away
                BaseActivity.markBeepsStoppedByUser(activity);
                // Runs after markBeepsStoppedByUser, so the stop is already recorded as
                // user-initiated when playback ends.
                activity.stopBeepsAudioPlayback();
                BaseActivity.cancelBeepsAudio(activity);
                return;
            }

            // Other states, such as half-expanded, leave everything unchanged.
            default:
                break;
        }
    }
}
