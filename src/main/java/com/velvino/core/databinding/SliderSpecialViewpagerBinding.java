/*
 * Gives typed access to the views of the slider_special_viewpager layout: a FrameLayout root
 * holding text views, two thumbnail images, a logo, a Compose overlay, a media3 PlayerView and a
 * share container. inflate builds the view tree and hands it to bind, which resolves ten children
 * by id in a fixed order and passes them, with the root, to the constructor. Any missing child
 * stops bind: the message naming it is reported and then thrown. A binding that is returned
 * therefore has all twelve final fields set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class SliderSpecialViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnView;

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

  @NonNull
  public final PlayerView playerView;

  /**
   * Not looked up by id. bind stores the cast root here, so rootLayout and getRoot() give the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout share;

  @NonNull
  public final TextView txtTitle;

  public SliderSpecialViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnView, @NonNull ComposeView composeHeroImageOverlay,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgThumb,
      @NonNull ImageView imgThumbBg, @NonNull AppCompatImageView ivWidgetLogo,
      @NonNull LinearLayout linearLayout, @NonNull PlayerView playerView,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout share, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.composeHeroImageOverlay = composeHeroImageOverlay;
    this.constraintLayout = constraintLayout;
    this.imgThumb = imgThumb;
    this.imgThumbBg = imgThumbBg;
    this.ivWidgetLogo = ivWidgetLogo;
    this.linearLayout = linearLayout;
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
  public static SliderSpecialViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderSpecialViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attaching false lets the inflater derive the root's layout params from
    // parent. The view is only added below when attachToParent asks for it.
    View root = inflater.inflate(R.layout.slider_special_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderSpecialViewpagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first gap. With a layout that lacks both imgThumb
      // and txtTitle, id is R.id.imgThumb when the break happens, and txtTitle is never searched.
      id = R.id.btnView;
      AppCompatTextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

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

      // This id constant is player_view with an underscore, unlike the camelCase ids around it. It
      // has to match the id in the layout resource for the lookup to succeed.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a FrameLayout passes the first eight
      // lookups and then throws ClassCastException here, before share and txtTitle are checked.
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

      // rootView is cast again for the first argument. It is the same object as rootLayout, so the
      // binding holds the root twice.
      return new SliderSpecialViewpagerBinding((FrameLayout) rootView, btnView,
          composeHeroImageOverlay, constraintLayout, imgThumb, imgThumbBg, ivWidgetLogo,
          linearLayout, playerView, rootLayout, share, txtTitle);
    }
    // Only a missed lookup gets here, with id naming that child. The failure is reported and then
    // thrown, so no null result is returned.
    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    ErrorReporter3.report(message);
    throw new NullPointerException(message);
  }
}
