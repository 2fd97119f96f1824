/*
 * Wraps the view tree of the fragment_video layout so callers get typed references to its player,
 * ad container, autoplay image, unmute button, progress indicator and layouts. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up the required children by
 * resource id and builds the binding. If a child is missing, it reports that view's resource name
 * through ErrorReporter3 and throws NullPointerException. The instance holds only final
 * references, set once in the constructor.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adUiContainer;

  @NonNull
  public final ImageView autoplay;

  @NonNull
  public final ImageButton buttonUnmute;

  @NonNull
  public final CircularProgressIndicator playerProgress;

  @NonNull
  public final PlayerView playerView;

  /**
   * This is the same object as the root view, because bind casts the root instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final RelativeLayout videoLayout;

  public FragmentVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adUiContainer, @NonNull ImageView autoplay,
      @NonNull ImageButton buttonUnmute, @NonNull CircularProgressIndicator playerProgress,
      @NonNull PlayerView playerView, @NonNull LinearLayout videoContainer,
      @NonNull ImageView videoImage, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.adUiContainer = adUiContainer;
    this.autoplay = autoplay;
    this.buttonUnmute = buttonUnmute;
    this.playerProgress = playerProgress;
    this.playerView = playerView;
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
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. parent is used only to build
    // layout params, so the inflater returns the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each id is assigned before its lookup, so when a break leaves this block, id still holds the
    // lookup that failed. Moving an assignment after its lookup would name the wrong view.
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

      id = R.id.button_unmute;
      ImageButton buttonUnmute = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnmute == null) {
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

      // The root itself serves as videoContainer. This cast, and the one in the return below,
      // throw ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout videoContainer = (LinearLayout) rootView;

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new FragmentVideoBinding((LinearLayout) rootView, adUiContainer, autoplay,
          buttonUnmute, playerProgress, playerView, videoContainer, videoImage, videoLayout);
    }
    // Reached only through a break. For example, if player_view is absent, the earlier checks
    // pass, id holds R.id.player_view, and its full resource name goes into both messages.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
