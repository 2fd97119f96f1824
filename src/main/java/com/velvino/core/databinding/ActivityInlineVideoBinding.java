/*
 * View binding for activity_inline_video, whose ConstraintLayout root holds a FrameLayout for ad
 * UI and a Media3 PlayerView. inflate builds the view tree without attaching it, adds it to the
 * parent when asked, and passes it to bind. bind looks up ad_ui_container and then player_view. If
 * either is missing, its resource name is reported through ErrorReporter and a
 * NullPointerException is thrown rather than returning a partial binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter;

public final class ActivityInlineVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adUiContainer;

  @NonNull
  public final PlayerView playerView;

  public ActivityInlineVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adUiContainer, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.adUiContainer = adUiContainer;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInlineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInlineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only lends layout params; with attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_inline_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInlineVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ad_ui_container is checked first, so when both views are missing the error names it rather
      // than player_view.
      id = R.id.ad_ui_container;
      FrameLayout adUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (adUiContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityInlineVideoBinding((ConstraintLayout) rootView, adUiContainer, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
