/*
 * Binds the item_inline_video_view layout to typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up nine child views by id and packs them, with the
 * ConstraintLayout root, into a holder whose fields are final. Lookups run in a fixed order and
 * stop at the first view that cannot be found.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

/**
 * Each field is assigned once in the constructor, and the root stays private behind getRoot.
 */
public final class ItemInlineVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adUiContainer;

  @NonNull
  public final ImageView autoplay;

  @NonNull
  public final ImageView blockedImage;

  @NonNull
  public final CircularProgressIndicator playerProgress;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final StyledTextView tvVideoTitle;

  @NonNull
  public final ImageButton unmute;

  @NonNull
  public final View viewSeparator;

  /**
   * The constructor only stores its arguments; bind is the path that first checks each view exists
   * under the root.
   */
  public ItemInlineVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adUiContainer, @NonNull ImageView autoplay,
      @NonNull ImageView blockedImage, @NonNull CircularProgressIndicator playerProgress,
      @NonNull PlayerView playerView, @NonNull ImageView storyImage,
      @NonNull StyledTextView tvVideoTitle, @NonNull ImageButton unmute,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.adUiContainer = adUiContainer;
    this.autoplay = autoplay;
    this.blockedImage = blockedImage;
    this.playerProgress = playerProgress;
    this.playerView = playerView;
    this.storyImage = storyImage;
    this.tvVideoTitle = tvVideoTitle;
    this.unmute = unmute;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlineVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout attributes from the XML are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlineVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and returns
    // the layout root rather than the parent, which bind needs. Adding the view to the parent is
    // then done explicitly on the next lines.
    View root = inflater.inflate(com.velvino.core.R.layout.item_inline_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlineVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break jumps past the return to the failure report, with id still holding the last id
    // tried. For example, if autoplay is absent, id equals R.id.autoplay and the message names
    // that resource.
    missingId: {
      id = R.id.ad_ui_container;
      FrameLayout adUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (adUiContainer == null) {
        break missingId;
      }

      id = R.id.autoplay;
      ImageView autoplay = ViewBindings.findChildViewById(rootView, id);
      if (autoplay == null) {
        break missingId;
      }

      id = R.id.blocked_image;
      ImageView blockedImage = ViewBindings.findChildViewById(rootView, id);
      if (blockedImage == null) {
        break missingId;
      }

      id = R.id.player_progress;
      CircularProgressIndicator playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.story_image;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      StyledTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.unmute;
      ImageButton unmute = ViewBindings.findChildViewById(rootView, id);
      if (unmute == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast expects the inflated layout's root element to be a ConstraintLayout.
      return new ItemInlineVideoViewBinding((ConstraintLayout) rootView, adUiContainer, autoplay,
          blockedImage, playerProgress, playerView, storyImage, tvVideoTitle, unmute,
          viewSeparator);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message. After reporting it, bind returns null instead of a binding.
    ErrorReporter3.report("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

}
