/*
 * Binds the item_inline_card_video_view layout, a LinearLayout root holding a card with a media3
 * player, an ad container, a progress indicator, images, title texts, an unmute button and a
 * scrim. inflate produces the tree and hands its root to bind. bind finds fourteen children by id
 * in a fixed order and constructs the binding only when every one of them exists. The root fills
 * both the private root field and rootContainer. On the first missing child, bind builds a message
 * from that id's resource name and passes it to ErrorReporter3.report.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import unnamed.ErrorReporter3;

/**
 * Sixteen final fields, fifteen public views plus the private root, all set once by the
 * constructor.
 */
public final class ItemInlineCardVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adUiContainer;

  @NonNull
  public final ImageView autoplay;

  @NonNull
  public final ImageView blockedImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final AppCompatImageView ivDot;

  @NonNull
  public final CircularProgressIndicator playerProgress;

  @NonNull
  public final PlayerView playerView;

  /**
   * Same object as the root, obtained by cast in bind rather than by id.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final StyledTextView tvVideoTitle;

  @NonNull
  public final StyledTextView tvVideoTitleOutside;

  @NonNull
  public final RobotoBoldTextView txtPlaying;

  @NonNull
  public final ImageButton unmute;

  /**
   * Plain View type, so any view with the scrim id satisfies the lookup.
   */
  @NonNull
  public final View verticalCardScrim;

  /**
   * Arguments follow the field order with the root first; all are annotated non-null and are
   * stored as given.
   */
  public ItemInlineCardVideoViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adUiContainer, @NonNull ImageView autoplay,
      @NonNull ImageView blockedImage, @NonNull CardView cardView,
      @NonNull LinearLayout indicatorLayout, @NonNull AppCompatImageView ivDot,
      @NonNull CircularProgressIndicator playerProgress, @NonNull PlayerView playerView,
      @NonNull LinearLayout rootContainer, @NonNull ImageView storyImage,
      @NonNull StyledTextView tvVideoTitle, @NonNull StyledTextView tvVideoTitleOutside,
      @NonNull RobotoBoldTextView txtPlaying, @NonNull ImageButton unmute,
      @NonNull View verticalCardScrim) {
    this.rootView = rootView;
    this.adUiContainer = adUiContainer;
    this.autoplay = autoplay;
    this.blockedImage = blockedImage;
    this.cardView = cardView;
    this.indicatorLayout = indicatorLayout;
    this.ivDot = ivDot;
    this.playerProgress = playerProgress;
    this.playerView = playerView;
    this.rootContainer = rootContainer;
    this.storyImage = storyImage;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoTitleOutside = tvVideoTitleOutside;
    this.txtPlaying = txtPlaying;
    this.unmute = unmute;
    this.verticalCardScrim = verticalCardScrim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlineCardVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlineCardVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the root is added by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_inline_card_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlineCardVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup searches only the root's descendants. A view found with the right id but a
      // different class throws ClassCastException on assignment rather than counting as missing.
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

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.ivDot;
      AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      // If the first six children exist but this one does not, id is R.id.player_progress on exit
      // and the report names it.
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

      // Cast mid-sequence because findChildViewById cannot return the root itself. A root that is
      // not a LinearLayout throws here, before story_image is searched.
      LinearLayout rootContainer = (LinearLayout) rootView;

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

      id = R.id.tv_video_title_outside;
      StyledTextView tvVideoTitleOutside = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleOutside == null) {
        break missingId;
      }

      id = R.id.txtPlaying;
      RobotoBoldTextView txtPlaying = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaying == null) {
        break missingId;
      }

      id = R.id.unmute;
      ImageButton unmute = ViewBindings.findChildViewById(rootView, id);
      if (unmute == null) {
        break missingId;
      }

      // This is the final lookup; reaching the return below means all fourteen children were
      // found.
      id = R.id.vertical_card_scrim;
      View verticalCardScrim = ViewBindings.findChildViewById(rootView, id);
      if (verticalCardScrim == null) {
        break missingId;
      }

      // The root object is passed twice, once as the root and once as rootContainer.
      return new ItemInlineCardVideoViewBinding((LinearLayout) rootView, adUiContainer, autoplay,
          blockedImage, cardView, indicatorLayout, ivDot, playerProgress, playerView,
          rootContainer, storyImage, tvVideoTitle, tvVideoTitleOutside, txtPlaying, unmute,
          verticalCardScrim);
    }
    // getResourceName yields the package:type/entry name, which is clearer in the report than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // If report returns, the caller receives null instead of a binding.
    return null;
  }
}
