/*
 * Binds the activity_daiplayback layout and exposes an ad UI container, an ExoPlayer PlayerView, a
 * progress bar, an image and an inner RelativeLayout, along with the LinearLayout root under two
 * names. bind looks up five required children in a fixed order. At the first one missing, it
 * leaves the labelled block and throws with that view's resource name, so the holder is built only
 * when all five are found. inflate creates the view tree without attaching it and then calls bind.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvino.core.R;

public final class ActivityDaiplaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adUiContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Holds the same object as rootView, because bind assigns the root itself to this field instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final RelativeLayout videoLayout;

  private ActivityDaiplaybackBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adUiContainer, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressbar, @NonNull LinearLayout videoContainer,
      @NonNull ImageView videoImage, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.adUiContainer = adUiContainer;
    this.playerView = playerView;
    this.progressbar = progressbar;
    this.videoContainer = videoContainer;
    this.videoImage = videoImage;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaiplaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaiplaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its layout params but with attachToRoot false. Any attachment is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_daiplayback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaiplaybackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before breaking out, so the code after the block knows which view
    // was absent.
    missingId: {
      FrameLayout adUiContainer = ViewBindings.findChildViewById(rootView, R.id.ad_ui_container);
      // Checks run in a fixed order, so only the first missing view is reported. If both the ad
      // container and the player view are missing, only ad_ui_container is named.
      if (adUiContainer == null) {
        id = R.id.ad_ui_container;
        break missingId;
      }

      PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        id = R.id.player_view;
        break missingId;
      }

      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }

      // The root itself serves as videoContainer with no lookup, so this field can never be the
      // one reported missing.
      LinearLayout videoContainer = (LinearLayout) rootView;

      ImageView videoImage = ViewBindings.findChildViewById(rootView, R.id.video_image);
      if (videoImage == null) {
        id = R.id.video_image;
        break missingId;
      }

      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, R.id.video_layout);
      if (videoLayout == null) {
        id = R.id.video_layout;
        break missingId;
      }

      // rootView and videoContainer receive the same LinearLayout instance.
      return new ActivityDaiplaybackBinding((LinearLayout) rootView, adUiContainer, playerView,
          progressbar, videoContainer, videoImage, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the missing resource, which keeps every exposed
    // field non-null once bind succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
