/*
 * Binds the slider_special_viewpager_item layout: a FrameLayout root whose children include a
 * title, two thumbnail images, a logo, a Compose overlay, a share container, a CardView and a
 * PlayerView. The inflate overloads create the tree and then pass it to bind. bind looks up ten
 * children by id in sequence and hands them to the constructor, together with the root twice. A
 * binding is returned only when every lookup succeeds; otherwise bind reports the first missing id
 * and throws.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class SliderSpecialViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeHeroImageOverlay;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView imgThumbBg;

  @NonNull
  public final AppCompatImageView ivWidgetLogo;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Found by its own lookup of player_container, separately from playerView. Each must exist under
   * the root for bind to succeed.
   */
  @NonNull
  public final CardView playerContainer;

  @NonNull
  public final PlayerView playerView;

  /**
   * Holds the root itself, cast in bind, so it is the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout share;

  @NonNull
  public final TextView txtTitle;

  public SliderSpecialViewpagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeHeroImageOverlay, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgThumb, @NonNull ImageView imgThumbBg,
      @NonNull AppCompatImageView ivWidgetLogo, @NonNull LinearLayout linearLayout,
      @NonNull CardView playerContainer, @NonNull PlayerView playerView,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout share, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.composeHeroImageOverlay = composeHeroImageOverlay;
    this.constraintLayout = constraintLayout;
    this.imgThumb = imgThumb;
    this.imgThumbBg = imgThumbBg;
    this.ivWidgetLogo = ivWidgetLogo;
    this.linearLayout = linearLayout;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.rootLayout = rootLayout;
    this.share = share;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderSpecialViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderSpecialViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it only to build the root's layout params, because
    // attach is false. Adding to parent happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.slider_special_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderSpecialViewpagerItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // If only player_container were absent, the first six lookups would succeed, the seventh
      // would break with id set to R.id.player_container, and playerView would never be searched.
      id = R.id.composeHeroImageOverlay;
      ComposeView composeHeroImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (composeHeroImageOverlay == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.imgThumbBg;
      ImageView imgThumbBg = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbBg == null) {
        break missingId;
      }

      id = R.id.ivWidgetLogo;
      AppCompatImageView ivWidgetLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.player_container;
      CardView playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Cast after eight lookups. A root of another type throws ClassCastException here rather
      // than the missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.share;
      FrameLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two same-typed ones, such as
      // imgThumb and imgThumbBg, would still compile but would bind each field to the other view.
      return new SliderSpecialViewpagerItemBinding((FrameLayout) rootView,
          composeHeroImageOverlay, constraintLayout, imgThumb, imgThumbBg, ivWidgetLogo,
          linearLayout, playerContainer, playerView, rootLayout, share, txtTitle);
    }
    // Reached only through a break, with id set to the missing child. The method then throws.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is resolved once into missingId and reused for both the report and the
    // exception text. The local can share its name with the block label because Java keeps labels
    // in a separate namespace.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
