/*
 * Moves the podcast player's bottom sheet between a floating mini player and a full player as
 * BottomSheetBehavior reports slides and state changes. Sliding past an offset of 0.03 shows the
 * detailed view and moves the shared ExoPlayer from the mini view to the full view. Settling
 * collapsed does the reverse and styles the sheet as a rounded, shadowed pill placed by the bottom
 * bar translation. Hiding stops playback and hides the container, and reaching the expanded state
 * sends a screen view.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvino.core.R;
import com.velvino.core.mediaplayer.services.MediaPlayerService;
import com.velvino.core.ui.BaseActivity;

public final class PodcastSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseActivity activity;

    public PodcastSheetCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // onSlide is called repeatedly while the sheet moves, so this whole block runs again for
        // every offset above 0.03, such as 0.5. At 0.03 or below, such as 0.02 near collapsed,
        // nothing changes until onStateChanged runs.
        if (slideOffset > 0.03) {
            BaseActivity.getPodcastCollapsableView(activity).setVisibility(View.GONE);
            BaseActivity.getPodcastDetailedView(activity).setVisibility(View.VISIBLE);

            // The player is cleared from the mini view before it is set on the full view, so the
            // one ExoPlayer instance is never bound to both views at once.
            BaseActivity.getPodcastMiniVideoPlayer(activity).setPlayer(null);
            BaseActivity.getPodcastVideoPlayer(activity).setPlayer(MediaPlayerService.Companion.getExoPlayer());

            // Expanding - apply screen styles, restore parent bg, reset margins
            bottomSheet.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            bottomSheet.setClipToOutline(false);
            bottomSheet.setElevation(activity.getResources().getDimension(R.dimen.podcast_sheet_expanded_elevation));
            bottomSheet.setBackgroundColor(ContextCompat.getColor(activity, R.color.background));

            // Ensure collapsable view is opaque when expanded
            BaseActivity.getPodcastCollapsableView(activity).setBackgroundColor(ContextCompat.getColor(activity, R.color.background));

            // Clears the translation that the collapsed state applied, so the expanded container
            // sits at its layout position.
            activity.mPodcastPlayerContainer.setTranslationY(0);

            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            activity.mPodcastPlayerContainer.setLayoutParams(params);
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.setInteractionCount();
            BaseActivity.resetPodcastExpandedScreenViewSent(activity);
            BaseActivity.getPodcastCollapsableView(activity).setVisibility(View.VISIBLE);
            BaseActivity.getPodcastDetailedView(activity).setVisibility(View.INVISIBLE);

            // Manage ExoPlayer Surface - Detach from Main, Attach to Mini
            BaseActivity.getPodcastVideoPlayer(activity).setPlayer(null);
            BaseActivity.getPodcastMiniVideoPlayer(activity).setPlayer(MediaPlayerService.Companion.getExoPlayer());

            // Apply rounded corners and shadow for collapsed/floating state
            int backgroundColor = ColorUtils.blendARGB(
                    ContextCompat.getColor(activity, R.color.status_color),
                    Color.WHITE,
                    0.15f);
            // The color is status_color blended 15% toward white. It is applied to both the sheet
            // and the collapsable view so they show one tone.
            bottomSheet.setBackgroundColor(backgroundColor);
            BaseActivity.getPodcastCollapsableView(activity).setBackgroundColor(backgroundColor);

            // This is 20 dp converted to pixels and truncated by the cast; for example, density
            // 3.0 gives 60 px.
            int cornerRadius = (int) (20 * activity.getResources().getDisplayMetrics().density);
            int miniPlayerHeight = (int) activity.getResources().getDimension(R.dimen.podcast_mini_player_height);
            // RoundedOutlineProvider2 gets the radius, the mini player height and 0. Clipping the
            // sheet to this outline rounds its corners.
            bottomSheet.setOutlineProvider(new RoundedOutlineProvider2(cornerRadius, miniPlayerHeight, 0));
            bottomSheet.setClipToOutline(true);
            bottomSheet.setElevation(activity.getResources().getDimension(R.dimen.floating_pill_shadow_elevation));

            // Disable clipping on the parent container
            activity.mPodcastPlayerContainer.setClipChildren(false);
            activity.mPodcastPlayerContainer.setClipToPadding(false);
            // updateBottomSheetClipping runs after the container's clip flags change, both here
            // and in the hidden branch.
            BaseActivity.updateBottomSheetClipping(activity);

            // Reset margins for collapsed state
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);

            activity.mPodcastPlayerContainer.setLayoutParams(params);

            // Position it using the bottom bar translation
            activity.mPodcastPlayerContainer.setTranslationY(activity.getBottomBarTranslation());
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Stop playback and reset the container when hidden
            activity.getPodcastPlaybackManager().stopPlaybackOnDismiss();
            BaseActivity.resetPodcastExpandedScreenViewSent(activity);
            // Zero elevation removes the pill shadow while the sheet is hidden.
            bottomSheet.setElevation(0);
            // Turns clipping back on after the collapsed state switched it off, clears the pill
            // translation and hides the container.
            if (activity.mPodcastPlayerContainer != null) {
                activity.mPodcastPlayerContainer.setClipChildren(true);
                activity.mPodcastPlayerContainer.setClipToPadding(true);
                BaseActivity.updateBottomSheetClipping(activity);
                activity.mPodcastPlayerContainer.setTranslationY(0);
                activity.mPodcastPlayerContainer.setVisibility(View.GONE);
            }
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            BaseActivity.sendPodcastScreenView(activity);
        }
    }
}
