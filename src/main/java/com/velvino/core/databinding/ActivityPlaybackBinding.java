/*
 * Binds the activity_playback layout, which has a LinearLayout root that is also exposed as
 * container and a required ExoPlayer PlayerView with id player_view. inflate produces the view
 * tree and defers to bind. bind throws with the name player_view if that child is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvino.core.R;

public final class ActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PlayerView playerView;

  private ActivityPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.container = container;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params without receiving the view. The manual addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as container without any lookup, so only the player view can ever be
      // reported missing.
      LinearLayout container = (LinearLayout) rootView;

      PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
      // findChildViewById yields null when no view with this id is found under the root, which
      // triggers the break.
      if (playerView == null) {
        id = R.id.player_view;
        break missingId;
      }

      // rootView and container refer to the same LinearLayout.
      return new ActivityPlaybackBinding((LinearLayout) rootView, container, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view's resource, which ends in player_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
