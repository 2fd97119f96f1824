/*
 * Binds the custom_video_player layout to typed fields. Its ConstraintLayout root holds a media3
 * PlayerView, an AppCompatImageView, a circular progress indicator, a RelativeLayout, an ImageView
 * and an ImageButton. Both inflate overloads inflate without attaching, optionally add the root to
 * a parent, and return bind's result. bind looks up six required children in a fixed order and
 * builds the binding only when every one exists; otherwise it reports the first missing id's
 * resource name and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class CustomVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView autoPlay;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final PlayerView styledPlayerView;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageButton unmuteBtn;

  public CustomVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView autoPlay,
      @NonNull CircularProgressIndicator circularProgress, @NonNull RelativeLayout playerLayout,
      @NonNull PlayerView styledPlayerView, @NonNull ImageView thumbImage,
      @NonNull ImageButton unmuteBtn) {
    this.rootView = rootView;
    this.autoPlay = autoPlay;
    this.circularProgress = circularProgress;
    this.playerLayout = playerLayout;
    this.styledPlayerView = styledPlayerView;
    this.thumbImage = thumbImage;
    this.unmuteBtn = unmuteBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout params do not come from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout root instead of parent;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.custom_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the failing id to the report. For
    // example, if styledPlayerView is missing, autoPlay, circular_progress and playerLayout were
    // found, and thumbImage and unmuteBtn are never searched.
    missingId: {
      id = R.id.autoPlay;
      AppCompatImageView autoPlay = ViewBindings.findChildViewById(rootView, id);
      if (autoPlay == null) {
        break missingId;
      }

      id = R.id.circular_progress;
      CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.styledPlayerView;
      // findChildViewById is generic, so the PlayerView type comes from this variable's
      // declaration. A view with this id of another type fails the implicit cast with
      // ClassCastException.
      PlayerView styledPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (styledPlayerView == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.unmuteBtn;
      ImageButton unmuteBtn = ViewBindings.findChildViewById(rootView, id);
      if (unmuteBtn == null) {
        break missingId;
      }

      // Reached only with all six children non-null; the root must be a ConstraintLayout or the
      // cast throws.
      return new CustomVideoPlayerBinding((ConstraintLayout) rootView, autoPlay, circularProgress,
          playerLayout, styledPlayerView, thumbImage, unmuteBtn);
    }
    // The report uses the full resource name of the failed id, and null is returned rather than an
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
