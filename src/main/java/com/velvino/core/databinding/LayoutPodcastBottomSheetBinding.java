/*
 * Binds the podcast bottom-sheet layout, whose root is a CoordinatorLayout, and keeps direct
 * references to its twenty-four required child views. These include the play/pause buttons, seek
 * bar, progress indicators and two PlayerView instances. Callers get an instance from inflate,
 * which inflates the layout resource and hands the root to bind, or call bind on a view that is
 * already inflated. bind resolves every child by ID in a fixed order and calls the constructor
 * only after all lookups succeed, so a binding it returns has every field set. The first missing
 * child ends the lookups, is passed to ErrorReporter3 and is thrown as a NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class LayoutPodcastBottomSheetBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout, so getRoot hands out the root with no cast; callers
   * reach it only through that method.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final RobotoBoldTextView currentDur;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView fastFwd;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatImageView playPauseDetail;

  @NonNull
  public final View playerDragDismissView;

  @NonNull
  public final CircularProgressIndicator playerProgress;

  @NonNull
  public final CircularProgressIndicator playerProgressMini;

  @NonNull
  public final LinearLayout podcastBottomSheet;

  @NonNull
  public final ConstraintLayout podcastCollapsableView;

  @NonNull
  public final ConstraintLayout podcastDetailedView;

  @NonNull
  public final AppCompatImageView podcastImage;

  @NonNull
  public final PlayerView podcastMiniVideoPlayer;

  @NonNull
  public final RobotoRegularTextView podcastName;

  @NonNull
  public final AppCompatSeekBar podcastProgress;

  @NonNull
  public final RobotoBoldTextView podcastTitle;

  @NonNull
  public final PlayerView podcastVideoPlayer;

  @NonNull
  public final AppCompatTextView publishDate;

  @NonNull
  public final AppCompatImageView rewind;

  @NonNull
  public final AppCompatTextView showName;

  @NonNull
  public final AppCompatImageView thumbSmall;

  @NonNull
  public final RobotoBoldTextView totalDur;

  public LayoutPodcastBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1, @NonNull RobotoBoldTextView currentDur,
      @NonNull View divider, @NonNull AppCompatImageView fastFwd,
      @NonNull AppCompatImageView playPause, @NonNull AppCompatImageView playPauseDetail,
      @NonNull View playerDragDismissView, @NonNull CircularProgressIndicator playerProgress,
      @NonNull CircularProgressIndicator playerProgressMini,
      @NonNull LinearLayout podcastBottomSheet,
      @NonNull ConstraintLayout podcastCollapsableView,
      @NonNull ConstraintLayout podcastDetailedView, @NonNull AppCompatImageView podcastImage,
      @NonNull PlayerView podcastMiniVideoPlayer, @NonNull RobotoRegularTextView podcastName,
      @NonNull AppCompatSeekBar podcastProgress, @NonNull RobotoBoldTextView podcastTitle,
      @NonNull PlayerView podcastVideoPlayer, @NonNull AppCompatTextView publishDate,
      @NonNull AppCompatImageView rewind, @NonNull AppCompatTextView showName,
      @NonNull AppCompatImageView thumbSmall, @NonNull RobotoBoldTextView totalDur) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.currentDur = currentDur;
    this.divider = divider;
    this.fastFwd = fastFwd;
    this.playPause = playPause;
    this.playPauseDetail = playPauseDetail;
    this.playerDragDismissView = playerDragDismissView;
    this.playerProgress = playerProgress;
    this.playerProgressMini = playerProgressMini;
    this.podcastBottomSheet = podcastBottomSheet;
    this.podcastCollapsableView = podcastCollapsableView;
    this.podcastDetailedView = podcastDetailedView;
    this.podcastImage = podcastImage;
    this.podcastMiniVideoPlayer = podcastMiniVideoPlayer;
    this.podcastName = podcastName;
    this.podcastProgress = podcastProgress;
    this.podcastTitle = podcastTitle;
    this.podcastVideoPlayer = podcastVideoPlayer;
    this.publishDate = publishDate;
    this.rewind = rewind;
    this.showName = showName;
    this.thumbSmall = thumbSmall;
    this.totalDur = totalDur;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodcastBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and nothing is
    // attached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step below
   * dereferences it.
   */
  @NonNull
  public static LayoutPodcastBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so LayoutParams are generated from it.
    // Attaching separately keeps the returned root as this layout's own root, whereas inflating
    // with attachment would return the parent.
    View root = inflater.inflate(R.layout.layout_podcast_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // binding exists.
      parent.addView(root);
    }
    // bind runs after any attachment, so its lookups see the finished view tree and do not depend
    // on the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPodcastBottomSheetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the ID of the view that was not found.
    int id;
    // Each failed lookup breaks out to the shared error path after the block; reaching the return
    // inside means all twenty-four lookups succeeded.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches only below rootView, so the root itself is never matched; the
      // root therefore enters the constructor by a cast instead of a lookup.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.currentDur;
      RobotoBoldTextView currentDur = ViewBindings.findChildViewById(rootView, id);
      if (currentDur == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fastFwd;
      AppCompatImageView fastFwd = ViewBindings.findChildViewById(rootView, id);
      if (fastFwd == null) {
        break missingId;
      }

      // Lookups continue in the same order; if play_pause and several later views are missing,
      // only play_pause is reported because the first null breaks out.
      id = R.id.play_pause;
      AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.play_pause_detail;
      AppCompatImageView playPauseDetail = ViewBindings.findChildViewById(rootView, id);
      if (playPauseDetail == null) {
        break missingId;
      }

      id = R.id.playerDragDismissView;
      View playerDragDismissView = ViewBindings.findChildViewById(rootView, id);
      if (playerDragDismissView == null) {
        break missingId;
      }

      id = R.id.player_progress;
      CircularProgressIndicator playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.player_progress_mini;
      CircularProgressIndicator playerProgressMini = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressMini == null) {
        break missingId;
      }

      id = R.id.podcast_bottom_sheet;
      LinearLayout podcastBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (podcastBottomSheet == null) {
        break missingId;
      }

      id = R.id.podcastCollapsableView;
      ConstraintLayout podcastCollapsableView = ViewBindings.findChildViewById(rootView, id);
      if (podcastCollapsableView == null) {
        break missingId;
      }

      id = R.id.podcastDetailedView;
      ConstraintLayout podcastDetailedView = ViewBindings.findChildViewById(rootView, id);
      if (podcastDetailedView == null) {
        break missingId;
      }

      id = R.id.podcast_image;
      AppCompatImageView podcastImage = ViewBindings.findChildViewById(rootView, id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.podcastMiniVideoPlayer;
      PlayerView podcastMiniVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (podcastMiniVideoPlayer == null) {
        break missingId;
      }

      id = R.id.podcast_name;
      RobotoRegularTextView podcastName = ViewBindings.findChildViewById(rootView, id);
      if (podcastName == null) {
        break missingId;
      }

      id = R.id.podcast_progress;
      AppCompatSeekBar podcastProgress = ViewBindings.findChildViewById(rootView, id);
      if (podcastProgress == null) {
        break missingId;
      }

      id = R.id.podcast_title;
      RobotoBoldTextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      id = R.id.podcastVideoPlayer;
      PlayerView podcastVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (podcastVideoPlayer == null) {
        break missingId;
      }

      id = R.id.publish_date;
      AppCompatTextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      id = R.id.rewind;
      AppCompatImageView rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.show_name;
      AppCompatTextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.thumb_small;
      AppCompatImageView thumbSmall = ViewBindings.findChildViewById(rootView, id);
      if (thumbSmall == null) {
        break missingId;
      }

      id = R.id.totalDur;
      RobotoBoldTextView totalDur = ViewBindings.findChildViewById(rootView, id);
      if (totalDur == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, after all children were found.
      return new LayoutPodcastBottomSheetBinding((CoordinatorLayout) rootView, barrier, barrier1,
          currentDur, divider, fastFwd, playPause, playPauseDetail, playerDragDismissView,
          playerProgress, playerProgressMini, podcastBottomSheet, podcastCollapsableView,
          podcastDetailedView, podcastImage, podcastMiniVideoPlayer, podcastName, podcastProgress,
          podcastTitle, podcastVideoPlayer, publishDate, rewind, showName, thumbSmall, totalDur);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry. For
    // example, a layout that lacks play_pause but has every earlier view breaks at that lookup and
    // produces a message ending in id/play_pause.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to ErrorReporter3.report before the throw, so the report is made even if
    // the caller catches the exception.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // No partial binding is ever returned; callers get either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
