/*
 * Wraps item_view_podcast, a ConstraintLayout root holding a thumbnail, title, description,
 * duration label, play/pause image, a PillProgressBar, a separator, a spacer view and two nested
 * layouts. inflate builds the tree and passes it to bind. bind finds ten children by ID in a fixed
 * order and takes the root itself as itemLayout, constructing the binding only when every lookup
 * succeeds. On the first failed lookup it stops and reports that view's resource name. Fields,
 * constructor parameters and bind's constructor call share one order, so a new view has to be
 * added consistently in all three.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.podcast.utils.PillProgressBar;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class ItemViewPodcastBinding implements ViewBinding {
  /**
   * Same object as itemLayout; the separate constraintLayout field is a child found by
   * R.id.constraintLayout, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final RobotoRegularTextView itemDesc;

  @NonNull
  public final AppCompatTextView itemDuration;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView itemThumbnail;

  @NonNull
  public final RobotoBoldTextView itemTitle;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final PillProgressBar playerProgress;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View viewSeparator;

  /**
   * Stores each reference unchanged, with no checks; bind passes the same root view for both
   * rootView and itemLayout.
   */
  public ItemViewPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View emptySpace,
      @NonNull RobotoRegularTextView itemDesc, @NonNull AppCompatTextView itemDuration,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatImageView itemThumbnail,
      @NonNull RobotoBoldTextView itemTitle, @NonNull AppCompatImageView playPause,
      @NonNull PillProgressBar playerProgress, @NonNull RelativeLayout relativeLayout,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.emptySpace = emptySpace;
    this.itemDesc = itemDesc;
    this.itemDuration = itemDuration;
    this.itemLayout = itemLayout;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.playPause = playPause;
    this.playerProgress = playerProgress;
    this.relativeLayout = relativeLayout;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and bind gets the layout
    // root rather than the parent; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPodcastBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned before each of the ten lookups, so a break names the first absent view;
    // e.g. with constraintLayout through item_duration found but item_thumbnail missing,
    // item_thumbnail is reported and item_title onward are never searched.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.emptySpace;
      // emptySpace and viewSeparator are typed as plain View, so any view class carrying these IDs
      // is accepted.
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.item_desc;
      RobotoRegularTextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_duration;
      AppCompatTextView itemDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemDuration == null) {
        break missingId;
      }

      // itemLayout is the root, obtained by cast rather than lookup; id is untouched here, so the
      // root never becomes the reported ID.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_thumbnail;
      AppCompatImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbnail == null) {
        break missingId;
      }

      id = R.id.item_title;
      RobotoBoldTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.play_pause;
      AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.playerProgress;
      // findChildViewById's generic result is checked only at this assignment, so a view with this
      // ID that is not a PillProgressBar throws ClassCastException rather than producing null.
      PillProgressBar playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views; the argument order mirrors the
      // constructor's parameters.
      return new ItemViewPodcastBinding((ConstraintLayout) rootView, constraintLayout, emptySpace,
          itemDesc, itemDuration, itemLayout, itemThumbnail, itemTitle, playPause, playerProgress,
          relativeLayout, viewSeparator);
    }
    // Turns the last assigned id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportNull("Missing required view with ID: ".concat(missingId));
    // Reached only when ErrorReporter3.reportNull returns.
    return null;
  }
}
