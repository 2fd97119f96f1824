/*
 * Binds the activity_playback_overlay layout, a FrameLayout root containing a required
 * FullScreenVideoView with id videoView, and exposes that view. bind performs one lookup and
 * throws if it fails. inflate wraps LayoutInflater and then calls bind.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.ui.FullScreenVideoView;

public final class ActivityPlaybackOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FullScreenVideoView videoView;

  private ActivityPlaybackOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and the parent is added to only when requested, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_playback_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Returns null when no view with this id exists. A view with the id but of another type
      // would fail with a ClassCastException on assignment.
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
      if (videoView == null) {
        id = R.id.videoView;
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new ActivityPlaybackOverlayBinding((FrameLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException naming the resource rather than as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
